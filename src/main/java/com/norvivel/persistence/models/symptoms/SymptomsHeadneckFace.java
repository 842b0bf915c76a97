/*
 * Maps a row of the symptoms_headneck_face table to a JPA entity with a generated key, six
 * required boolean flags and an optional text field. The provider reads and writes the fields
 * directly, the accessors just pass values through, and SymptomsHeadneckFace.findAll returns all
 * rows.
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
 * The persistent class for the symptoms_headneck_face database table.
 * 
 */
@Entity
@Table(name="symptoms_headneck_face")
@NamedQuery(name="SymptomsHeadneckFace.findAll", query="SELECT s FROM SymptomsHeadneckFace s")
public class SymptomsHeadneckFace implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * With AUTO generation the provider picks the key mechanism and fills this field on persist.
	 * Until then it holds 0.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	private long id;

	/**
	 * These are primitive booleans, so a new instance has every flag false and can always satisfy
	 * the nullable=false columns.
	 */
	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean asymmetric;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean coarseface;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean flatmidface;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean hairyface;

	private String other;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean protrudingjaw;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean smalljaw;

	public SymptomsHeadneckFace() {
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Like every getter here, this returns the field with no conversion; persistence works on the
	 * fields, not these methods.
	 */
	public boolean getAsymmetric() {
		return this.asymmetric;
	}

	public void setAsymmetric(boolean asymmetric) {
		this.asymmetric = asymmetric;
	}

	public boolean getCoarseface() {
		return this.coarseface;
	}

	public void setCoarseface(boolean coarseface) {
		this.coarseface = coarseface;
	}

	public boolean getFlatmidface() {
		return this.flatmidface;
	}

	public void setFlatmidface(boolean flatmidface) {
		this.flatmidface = flatmidface;
	}

	public boolean getHairyface() {
		return this.hairyface;
	}

	public void setHairyface(boolean hairyface) {
		this.hairyface = hairyface;
	}

	public String getOther() {
		return this.other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public boolean getProtrudingjaw() {
		return this.protrudingjaw;
	}

	public void setProtrudingjaw(boolean protrudingjaw) {
		this.protrudingjaw = protrudingjaw;
	}

	public boolean getSmalljaw() {
		return this.smalljaw;
	}

	public void setSmalljaw(boolean smalljaw) {
		this.smalljaw = smalljaw;
	}

}
