/*
 * Maps one row of the symptoms_skinnailhair_skin table to a JPA entity: an id, eleven yes/no flags
 * and a free-text field, each with a plain getter and setter. The named query findAll loads every
 * row. The persistence provider reads and writes the fields directly rather than through these
 * accessors.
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
 * The persistent class for the symptoms_skinnailhair_skin database table.
 * 
 */
@Entity
@Table(name="symptoms_skinnailhair_skin")
@NamedQuery(name="SymptomsSkinnailhairSkin.findAll", query="SELECT s FROM SymptomsSkinnailhairSkin s")
public class SymptomsSkinnailhairSkin implements Serializable {
	/**
	 * Fixed version for Java serialization; changing it makes previously serialized instances fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	private long id;
	
	/**
	 * Every flag column is declared non-null TINYINT(1), which only matters when the schema is
	 * generated from these annotations; a flag never set stays false and is stored as 0.
	 */
	@Column(nullable=false, columnDefinition = "TINYINT(1)")
	private boolean abnormalpigmentation;

	@Column(nullable=false, columnDefinition = "TINYINT(1)")
	private boolean abnormalscars;

	@Column(nullable=false, columnDefinition = "TINYINT(1)")
	private boolean cafespots;

	@Column(nullable=false, columnDefinition = "TINYINT(1)")
	private boolean dryskin;

	@Column(nullable=false, columnDefinition = "TINYINT(1)")
	private boolean easybruising;

	@Column(nullable=false, columnDefinition = "TINYINT(1)")
	private boolean eczema;

	@Column(nullable=false, columnDefinition = "TINYINT(1)")
	private boolean freckles;

	@Column(nullable=false, columnDefinition = "TINYINT(1)")
	private boolean hemangiomas;

	@Column(nullable=false, columnDefinition = "TINYINT(1)")
	private boolean longfingers;

	@Column(nullable=false, columnDefinition = "TINYINT(1)")
	private boolean looseskin;

	private String other;

	@Column(nullable=false, columnDefinition = "TINYINT(1)")
	private boolean striae;

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public boolean getAbnormalpigmentation() {
		return this.abnormalpigmentation;
	}

	public void setAbnormalpigmentation(boolean abnormalpigmentation) {
		this.abnormalpigmentation = abnormalpigmentation;
	}

	public boolean getAbnormalscars() {
		return this.abnormalscars;
	}

	public void setAbnormalscars(boolean abnormalscars) {
		this.abnormalscars = abnormalscars;
	}

	public boolean getDryskin() {
		return this.dryskin;
	}

	public void setDryskin(boolean dryskin) {
		this.dryskin = dryskin;
	}

	public boolean getEasybruising() {
		return this.easybruising;
	}

	public void setEasybruising(boolean easybruising) {
		this.easybruising = easybruising;
	}

	public boolean getEczema() {
		return this.eczema;
	}

	public void setEczema(boolean eczema) {
		this.eczema = eczema;
	}

	public boolean getFreckles() {
		return this.freckles;
	}

	public void setFreckles(boolean freckles) {
		this.freckles = freckles;
	}

	public boolean getHemangiomas() {
		return this.hemangiomas;
	}

	public void setHemangiomas(boolean hemangiomas) {
		this.hemangiomas = hemangiomas;
	}

	public boolean getLongfingers() {
		return this.longfingers;
	}

	public void setLongfingers(boolean longfingers) {
		this.longfingers = longfingers;
	}

	public boolean getLooseskin() {
		return this.looseskin;
	}

	public void setLooseskin(boolean looseskin) {
		this.looseskin = looseskin;
	}

	/**
	 * Returns null when no free text was stored, unlike the boolean flags, which always have a
	 * value.
	 */
	public String getOther() {
		return this.other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public boolean getCafespots() {
		return this.cafespots;
	}

	public void setCafespots(boolean cafespots) {
		this.cafespots = cafespots;
	}

	public boolean getStriae() {
		return this.striae;
	}

	public void setStriae(boolean striae) {
		this.striae = striae;
	}

}
