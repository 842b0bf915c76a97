/*
 * Maps one row of the symptoms_headneck_mouth table to a JPA entity: a generated key, seven
 * non-null boolean flags in TINYINT(1) columns and an optional text field. The provider sets the
 * fields directly, and each getter and setter pair reads or replaces one field without checks.
 * SymptomsHeadneckMouth.findAll loads every row with no ordering.
 */
package com.norvivel.persistence.models.symptoms;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the symptoms_headneck_mouth database table.
 * 
 */
@Entity
@Table(name="symptoms_headneck_mouth")
@NamedQuery(name="SymptomsHeadneckMouth.findAll", query="SELECT s FROM SymptomsHeadneckMouth s")
public class SymptomsHeadneckMouth implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from the provider's AUTO strategy. Being a primitive long, it is 0 until the
	 * entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	private long id;

	/**
	 * A primitive boolean cannot be null, so this flag always meets the nullable=false constraint
	 * and defaults to false on a new instance.
	 */
	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean abnormalteeth;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean cleftlipleft;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean fulllips;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean higharchedpalate;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean largemouth;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean largetongue;

	/**
	 * This field has no explicit column mapping, so it uses JPA defaults and may be saved as null.
	 */
	private String other;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean smallmouth;

	/**
	 * JPA needs this empty constructor to build instances from query results before it sets the
	 * fields.
	 */
	public SymptomsHeadneckMouth() {
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public boolean getAbnormalteeth() {
		return this.abnormalteeth;
	}

	public void setAbnormalteeth(boolean abnormalteeth) {
		this.abnormalteeth = abnormalteeth;
	}

	public boolean getCleftlipleft() {
		return this.cleftlipleft;
	}

	public void setCleftlipleft(boolean cleftlipleft) {
		this.cleftlipleft = cleftlipleft;
	}

	public boolean getFulllips() {
		return this.fulllips;
	}

	public void setFulllips(boolean fulllips) {
		this.fulllips = fulllips;
	}

	public boolean getHigharchedpalate() {
		return this.higharchedpalate;
	}

	public void setHigharchedpalate(boolean higharchedpalate) {
		this.higharchedpalate = higharchedpalate;
	}

	public boolean getLargemouth() {
		return this.largemouth;
	}

	public void setLargemouth(boolean largemouth) {
		this.largemouth = largemouth;
	}

	public boolean getLargetongue() {
		return this.largetongue;
	}

	public void setLargetongue(boolean largetongue) {
		this.largetongue = largetongue;
	}

	public String getOther() {
		return this.other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	/**
	 * This returns the stored flag directly, like the other accessors. Persistence reads the field
	 * rather than calling this method.
	 */
	public boolean getSmallmouth() {
		return this.smallmouth;
	}

	public void setSmallmouth(boolean smallmouth) {
		this.smallmouth = smallmouth;
	}

}
