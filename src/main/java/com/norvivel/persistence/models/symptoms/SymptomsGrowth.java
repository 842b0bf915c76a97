/*
 * Maps one row of the symptoms_growth table to a JPA entity with a generated numeric key, eight
 * required yes/no flags stored as TINYINT(1) columns, and an optional free-text field. The
 * persistence provider reads and writes the fields directly, while application code uses one plain
 * getter and setter per field. The findAll named query loads every row as an instance of this
 * class.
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
 * The persistent class for the symptoms_growth database table.
 * 
 */
@Entity
@Table(name="symptoms_growth")
@NamedQuery(name="SymptomsGrowth.findAll", query="SELECT s FROM SymptomsGrowth s")
public class SymptomsGrowth implements Serializable {
	/**
	 * Fixed at 1 so that Java serialization checks this value rather than one computed from the
	 * class layout.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	private long id;

	/**
	 * The columnDefinition only shapes generated DDL. The primitive boolean starts as false, so a
	 * flag never set is stored as false, which meets nullable=false.
	 */
	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean largebirthweight;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean obese;

	private String other;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean shortstature;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean smallbirthweight;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean tallstature;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean thin;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean weightgain;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean weightloss;

	/**
	 * The provider needs this no-argument constructor to create an instance before it fills in the
	 * mapped fields.
	 */
	public SymptomsGrowth() {
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public boolean getLargebirthweight() {
		return this.largebirthweight;
	}

	public void setLargebirthweight(boolean largebirthweight) {
		this.largebirthweight = largebirthweight;
	}

	public boolean getObese() {
		return this.obese;
	}

	public void setObese(boolean obese) {
		this.obese = obese;
	}

	public String getOther() {
		return this.other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public boolean getShortstature() {
		return this.shortstature;
	}

	public void setShortstature(boolean shortstature) {
		this.shortstature = shortstature;
	}

	public boolean getSmallbirthweight() {
		return this.smallbirthweight;
	}

	public void setSmallbirthweight(boolean smallbirthweight) {
		this.smallbirthweight = smallbirthweight;
	}

	public boolean getTallstature() {
		return this.tallstature;
	}

	public void setTallstature(boolean tallstature) {
		this.tallstature = tallstature;
	}

	public boolean getThin() {
		return this.thin;
	}

	public void setThin(boolean thin) {
		this.thin = thin;
	}

	public boolean getWeightgain() {
		return this.weightgain;
	}

	public void setWeightgain(boolean weightgain) {
		this.weightgain = weightgain;
	}

	public boolean getWeightloss() {
		return this.weightloss;
	}

	public void setWeightloss(boolean weightloss) {
		this.weightloss = weightloss;
	}

}
