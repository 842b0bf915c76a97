/*
 * Represents one row of the symptoms_headneck_eyes table as a JPA entity: a provider-generated
 * key, sixteen yes/no flags in non-null TINYINT(1) columns, and a free-text field that may be
 * empty. The provider fills the fields directly through field access, and the getter and setter
 * pairs only expose them to application code without checks or side effects.
 * SymptomsHeadneckEye.findAll selects every row with no filter or ordering.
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
 * The persistent class for the symptoms_headneck_eyes database table.
 * 
 */
@Entity
@Table(name="symptoms_headneck_eyes")
@NamedQuery(name="SymptomsHeadneckEye.findAll", query="SELECT s FROM SymptomsHeadneckEye s")
public class SymptomsHeadneckEye implements Serializable {
	/**
	 * Constant serialization version, so a serialized instance is checked against this number
	 * rather than a computed one.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The key is a primitive long, so "no key yet" shows as 0 rather than null until the provider
	 * assigns one with the AUTO strategy.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	private long id;

	/**
	 * The nullable=false and TINYINT(1) settings only take effect when the provider generates the
	 * schema. At runtime the primitive type already rules out null, and the default is false.
	 */
	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean abnormalshapeeyes;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean bluesclera;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean cataractleft;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean colobomaleft;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean cornealcloudingleft;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean droopyeyelidsleft;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean esotropialeft;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean glassesleft;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean glaucoma;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean narrowlyspacedeyes;

	/**
	 * This is a plain String with default column mapping, so it is nullable and unbounded by any
	 * explicit length in the code.
	 */
	private String other;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean paineyes;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean rednesseyes;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean retinalproblems;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean specks;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean visionlossleft;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean widelyspacedeyes;

	/**
	 * JPA instantiates the entity through this empty constructor and then sets the fields by
	 * reflection.
	 */
	public SymptomsHeadneckEye() {
	}

	/**
	 * This returns the key the provider generated, or 0 if the object has not been persisted.
	 */
	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Each flag accessor returns the stored field unchanged. The getter and setter pairs are
	 * independent, so setting one flag never changes another.
	 */
	public boolean getAbnormalshapeeyes() {
		return this.abnormalshapeeyes;
	}

	public void setAbnormalshapeeyes(boolean abnormalshapeeyes) {
		this.abnormalshapeeyes = abnormalshapeeyes;
	}

	public boolean getBluesclera() {
		return this.bluesclera;
	}

	public void setBluesclera(boolean bluesclera) {
		this.bluesclera = bluesclera;
	}

	public boolean getCataractleft() {
		return this.cataractleft;
	}

	public void setCataractleft(boolean cataractleft) {
		this.cataractleft = cataractleft;
	}

	public boolean getColobomaleft() {
		return this.colobomaleft;
	}

	public void setColobomaleft(boolean colobomaleft) {
		this.colobomaleft = colobomaleft;
	}

	public boolean getCornealcloudingleft() {
		return this.cornealcloudingleft;
	}

	public void setCornealcloudingleft(boolean cornealcloudingleft) {
		this.cornealcloudingleft = cornealcloudingleft;
	}

	public boolean getDroopyeyelidsleft() {
		return this.droopyeyelidsleft;
	}

	public void setDroopyeyelidsleft(boolean droopyeyelidsleft) {
		this.droopyeyelidsleft = droopyeyelidsleft;
	}

	public boolean getEsotropialeft() {
		return this.esotropialeft;
	}

	public void setEsotropialeft(boolean esotropialeft) {
		this.esotropialeft = esotropialeft;
	}

	public boolean getGlassesleft() {
		return this.glassesleft;
	}

	public void setGlassesleft(boolean glassesleft) {
		this.glassesleft = glassesleft;
	}

	public boolean getGlaucoma() {
		return this.glaucoma;
	}

	public void setGlaucoma(boolean glaucoma) {
		this.glaucoma = glaucoma;
	}

	public boolean getNarrowlyspacedeyes() {
		return this.narrowlyspacedeyes;
	}

	public void setNarrowlyspacedeyes(boolean narrowlyspacedeyes) {
		this.narrowlyspacedeyes = narrowlyspacedeyes;
	}

	/**
	 * This can return null, because the column is optional and the field has no default value.
	 */
	public String getOther() {
		return this.other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public boolean getPaineyes() {
		return this.paineyes;
	}

	public void setPaineyes(boolean paineyes) {
		this.paineyes = paineyes;
	}

	public boolean getRednesseyes() {
		return this.rednesseyes;
	}

	public void setRednesseyes(boolean rednesseyes) {
		this.rednesseyes = rednesseyes;
	}

	public boolean getRetinalproblems() {
		return this.retinalproblems;
	}

	public void setRetinalproblems(boolean retinalproblems) {
		this.retinalproblems = retinalproblems;
	}

	public boolean getSpecks() {
		return this.specks;
	}

	public void setSpecks(boolean specks) {
		this.specks = specks;
	}

	public boolean getVisionlossleft() {
		return this.visionlossleft;
	}

	public void setVisionlossleft(boolean visionlossleft) {
		this.visionlossleft = visionlossleft;
	}

	public boolean getWidelyspacedeyes() {
		return this.widelyspacedeyes;
	}

	public void setWidelyspacedeyes(boolean widelyspacedeyes) {
		this.widelyspacedeyes = widelyspacedeyes;
	}

}
