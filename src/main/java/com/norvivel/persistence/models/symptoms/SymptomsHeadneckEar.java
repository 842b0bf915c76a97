/*
 * Holds one row of the symptoms_headneck_ears table as a JPA entity whose fields map to columns: a
 * generated key, sixteen required boolean flags and one nullable text field. Each flag has a
 * getter and setter that neither validate nor touch other fields, so an instance enforces no rules
 * across its fields. The named query SymptomsHeadneckEar.findAll returns every row of the table;
 * its JPQL has no ORDER BY, so the database decides the order.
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
 * The persistent class for the symptoms_headneck_ears database table.
 * 
 */
@Entity
@Table(name="symptoms_headneck_ears")
@NamedQuery(name="SymptomsHeadneckEar.findAll", query="SELECT s FROM SymptomsHeadneckEar s")
public class SymptomsHeadneckEar implements Serializable {
	/**
	 * Serialization compares against this constant, so class changes do not alter the version that
	 * serialized copies are checked against.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * GenerationType.AUTO leaves the choice of key strategy to the provider. The value is assigned
	 * when the entity is persisted or flushed, so a new instance reads 0 until then.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	private long id;

	/**
	 * Each TINYINT(1) column is backed by a primitive boolean, so the field can never be null, and
	 * a newly constructed object starts with every flag false.
	 */
	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean abnormalshapeears;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean creasesrightback;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean creasesrightfront;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean decreasedhearingleft;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean decreasedhearingright;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean largeears;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean lowsetears;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean middleearabnormalities;

	private String other;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean pitsleftback;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean pitsleftfront;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean posteriorlyrotated;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean prominent;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean ringingearsleft;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean skintagsleftmultiple;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean skintagsleftsingle;

	@Column(nullable=false, columnDefinition="TINYINT(1)")
	private boolean smallears;

	/**
	 * A public no-argument constructor is required by JPA so the provider can instantiate rows
	 * from query results.
	 */
	public SymptomsHeadneckEar() {
	}

	/**
	 * This returns 0 for an instance that has not been persisted yet, because the key is a
	 * primitive long and only the provider assigns it.
	 */
	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * The boolean getters use the get prefix rather than is. This does not affect persistence,
	 * which reads fields, and JavaBeans naming accepts either prefix for booleans.
	 */
	public boolean getAbnormalshapeears() {
		return this.abnormalshapeears;
	}

	public void setAbnormalshapeears(boolean abnormalshapeears) {
		this.abnormalshapeears = abnormalshapeears;
	}

	public boolean getCreasesrightback() {
		return this.creasesrightback;
	}

	public void setCreasesrightback(boolean creasesrightback) {
		this.creasesrightback = creasesrightback;
	}

	public boolean getCreasesrightfront() {
		return this.creasesrightfront;
	}

	public void setCreasesrightfront(boolean creasesrightfront) {
		this.creasesrightfront = creasesrightfront;
	}

	public boolean getDecreasedhearingleft() {
		return this.decreasedhearingleft;
	}

	public void setDecreasedhearingleft(boolean decreasedhearingleft) {
		this.decreasedhearingleft = decreasedhearingleft;
	}

	public boolean getDecreasedhearingright() {
		return this.decreasedhearingright;
	}

	public void setDecreasedhearingright(boolean decreasedhearingright) {
		this.decreasedhearingright = decreasedhearingright;
	}

	public boolean getLargeears() {
		return this.largeears;
	}

	public void setLargeears(boolean largeears) {
		this.largeears = largeears;
	}

	public boolean getLowsetears() {
		return this.lowsetears;
	}

	public void setLowsetears(boolean lowsetears) {
		this.lowsetears = lowsetears;
	}

	public boolean getMiddleearabnormalities() {
		return this.middleearabnormalities;
	}

	public void setMiddleearabnormalities(boolean middleearabnormalities) {
		this.middleearabnormalities = middleearabnormalities;
	}

	/**
	 * Callers must handle null here, since nothing in the mapping or setter requires a value.
	 */
	public String getOther() {
		return this.other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public boolean getPitsleftback() {
		return this.pitsleftback;
	}

	public void setPitsleftback(boolean pitsleftback) {
		this.pitsleftback = pitsleftback;
	}

	public boolean getPitsleftfront() {
		return this.pitsleftfront;
	}

	public void setPitsleftfront(boolean pitsleftfront) {
		this.pitsleftfront = pitsleftfront;
	}

	public boolean getPosteriorlyrotated() {
		return this.posteriorlyrotated;
	}

	public void setPosteriorlyrotated(boolean posteriorlyrotated) {
		this.posteriorlyrotated = posteriorlyrotated;
	}

	public boolean getProminent() {
		return this.prominent;
	}

	public void setProminent(boolean prominent) {
		this.prominent = prominent;
	}

	public boolean getRingingearsleft() {
		return this.ringingearsleft;
	}

	public void setRingingearsleft(boolean ringingearsleft) {
		this.ringingearsleft = ringingearsleft;
	}

	public boolean getSkintagsleftmultiple() {
		return this.skintagsleftmultiple;
	}

	public void setSkintagsleftmultiple(boolean skintagsleftmultiple) {
		this.skintagsleftmultiple = skintagsleftmultiple;
	}

	public boolean getSkintagsleftsingle() {
		return this.skintagsleftsingle;
	}

	public void setSkintagsleftsingle(boolean skintagsleftsingle) {
		this.skintagsleftsingle = skintagsleftsingle;
	}

	public boolean getSmallears() {
		return this.smallears;
	}

	public void setSmallears(boolean smallears) {
		this.smallears = smallears;
	}

}
