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
 * The persistent class for the symptoms_headneck_head database table.
 * 
 */
@Entity
@Table(name="symptoms_headneck_head")
@NamedQuery(name="SymptomsHeadneckHead.findAll", query="SELECT s FROM SymptomsHeadneckHead s")
public class SymptomsHeadneckHead implements Serializable {
	/**
	 * Explicit serialization version, so the value checked at deserialization does not shift when
	 * members change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * GenerationType.AUTO hands the key strategy to the provider. The primitive long reads 0
	 * before the first persist, so 0 also marks an instance that has never been saved.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	private long id;

	/**
	 * columnDefinition is the SQL type used in generated DDL. The Java side is a primitive
	 * boolean, so the stored value is false unless a setter changed it.
	 */
	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean flattenedheadback;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean flatteningsidehead;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean headache;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean largehead;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean largesoftspotbackhead;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean largesoftspotfronthead;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean longnarrowhead;

	private String other;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean smallhead;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean tallforehead;

	/**
	 * This constructor is needed so JPA can create an instance before populating its fields.
	 */
	public SymptomsHeadneckHead() {
	}

	/**
	 * This returns the provider-assigned key, or 0 for an object that has not been persisted yet.
	 */
	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public boolean getFlattenedheadback() {
		return this.flattenedheadback;
	}

	public void setFlattenedheadback(boolean flattenedheadback) {
		this.flattenedheadback = flattenedheadback;
	}

	public boolean getFlatteningsidehead() {
		return this.flatteningsidehead;
	}

	public void setFlatteningsidehead(boolean flatteningsidehead) {
		this.flatteningsidehead = flatteningsidehead;
	}

	public boolean getHeadache() {
		return this.headache;
	}

	public void setHeadache(boolean headache) {
		this.headache = headache;
	}

	public boolean getLargehead() {
		return this.largehead;
	}

	public void setLargehead(boolean largehead) {
		this.largehead = largehead;
	}

	public boolean getLargesoftspotbackhead() {
		return this.largesoftspotbackhead;
	}

	public void setLargesoftspotbackhead(boolean largesoftspotbackhead) {
		this.largesoftspotbackhead = largesoftspotbackhead;
	}

	public boolean getLargesoftspotfronthead() {
		return this.largesoftspotfronthead;
	}

	public void setLargesoftspotfronthead(boolean largesoftspotfronthead) {
		this.largesoftspotfronthead = largesoftspotfronthead;
	}

	public boolean getLongnarrowhead() {
		return this.longnarrowhead;
	}

	public void setLongnarrowhead(boolean longnarrowhead) {
		this.longnarrowhead = longnarrowhead;
	}

	public String getOther() {
		return this.other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public boolean getSmallhead() {
		return this.smallhead;
	}

	public void setSmallhead(boolean smallhead) {
		this.smallhead = smallhead;
	}

	public boolean getTallforehead() {
		return this.tallforehead;
	}

	public void setTallforehead(boolean tallforehead) {
		this.tallforehead = tallforehead;
	}

}
