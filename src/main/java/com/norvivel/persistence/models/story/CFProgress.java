/*
 * Holds one cystic fibrosis progress record: FEV1 percent, FVC, body weight with its unit, and the
 * microbiology results linked to it. Microbiology rows own the foreign key through their
 * cfProgress field, so they are attached with addMicrobiology, which sets both sides of the link.
 * Equality and hashing use only the four measurement fields, so two records with the same readings
 * count as equal whether or not they have been saved.
 */
package com.norvivel.persistence.models.story;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The persistent class for the cf_progress database table.
 * 
 */
@Entity
@Table(name="cf_progress")
public class CFProgress implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private long id;

    /**
     * Whole-number FEV1 percentage; null means no reading was given.
     */
    private Integer fevpercent;

    private BigDecimal fvc;

    private BigDecimal weight;
    
    private WeightType weighttype = WeightType.LB;
    
    /**
     * Loaded with the record and saved or deleted with it; the cfProgress field on each
     * Microbiology row holds the link.
     */
    @OneToMany( mappedBy="cfProgress", fetch=FetchType.EAGER, cascade=CascadeType.ALL)
    private Set<Microbiology> microbiology;
    
    /**
     * Names the three measurements this record tracks: FEV1, FVC and Weight.
     */
    public static enum PARAMS {
    	FEV1, FVC, Weight;
    }
    
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

	public Integer getFevpercent() {
		return fevpercent;
	}

	public void setFevpercent(Integer fevpercent) {
		this.fevpercent = fevpercent;
	}
	
	public BigDecimal getFvc() {
		return this.fvc;
	}
	
	public void setFvc(BigDecimal fvc) {
		this.fvc = fvc;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	public WeightType getWeighttype() {
		return weighttype;
	}

	public void setWeighttype(WeightType weighttype) {
		this.weighttype = weighttype;
	}

	public Set<Microbiology> getMicrobiology() {
		return microbiology;
	}

	public void setMicrobiology(Set<Microbiology> microbiology) {
		this.microbiology = microbiology;
	}

	/**
	 * Creates the set on first use, then sets the back-reference so the row's foreign key points
	 * at this record when it is saved.
	 */
	public void addMicrobiology(Microbiology microbiology) {
		if (this.microbiology == null) this.microbiology = new HashSet<Microbiology>();
		this.microbiology.add(microbiology);
		microbiology.setCfProgress(this);
	}

	/**
	 * The id and microbiology fields are left out, so the hash stays the same when the database
	 * assigns an id after insert.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((fevpercent == null) ? 0 : fevpercent.hashCode());
		result = prime * result + ((fvc == null) ? 0 : fvc.hashCode());
		result = prime * result + ((weight == null) ? 0 : weight.hashCode());
		result = prime * result
				+ ((weighttype == null) ? 0 : weighttype.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CFProgress other = (CFProgress) obj;
		if (fevpercent == null) {
			if (other.fevpercent != null)
				return false;
		} else if (!fevpercent.equals(other.fevpercent))
			return false;
		// BigDecimal equality also compares scale, so an FVC of 3.5 does not equal one of 3.50.
		if (fvc == null) {
			if (other.fvc != null)
				return false;
		} else if (!fvc.equals(other.fvc))
			return false;
		if (weight == null) {
			if (other.weight != null)
				return false;
		} else if (!weight.equals(other.weight))
			return false;
		// Enum constants are singletons, so comparing references is enough here.
		if (weighttype != other.weighttype)
			return false;
		return true;
	}

	
}
