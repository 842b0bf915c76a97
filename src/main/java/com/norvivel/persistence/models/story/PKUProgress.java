/*
 * Holds one phenylketonuria progress record: a whole-number PHE level with its unit and the daily
 * exchanges linked to it. Equality and hashing use only the level and its unit, so the id and the
 * exchanges never affect whether two records match.
 */
package com.norvivel.persistence.models.story;

import java.io.Serializable;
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
 * The persistent class for the pku_progress database table.
 * 
 */
@Entity
@Table(name="pku_progress")
public class PKUProgress implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private long id;

	/**
	 * Null means no level was recorded; equals and hashCode both treat two null levels as equal.
	 */
	private Integer phelevel;
    
	private PHELevelType pheleveltype = PHELevelType.UMOL;

    //bi-directional many-to-one association to DailyExchange
    @OneToMany( mappedBy="pkuProgress", fetch=FetchType.EAGER, cascade=CascadeType.ALL)
    private Set<DailyExchange> dailyexchanges;

	/**
	 * PHE is the single measurement this record tracks.
	 */
	public static enum PARAMS {
    	PHE;
    }
	
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }
    
	public Integer getPhelevel() {
		return this.phelevel;
	}

	public void setPhelevel(Integer phelevel) {
		this.phelevel = phelevel;
	}
	
	public Set<DailyExchange> getDailyexchanges() {
		return this.dailyexchanges;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((phelevel == null) ? 0 : phelevel.hashCode());
		result = prime * result
				+ ((pheleveltype == null) ? 0 : pheleveltype.hashCode());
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
		PKUProgress other = (PKUProgress) obj;
		if (phelevel == null) {
			if (other.phelevel != null)
				return false;
		} else if (!phelevel.equals(other.phelevel))
			return false;
		if (pheleveltype != other.pheleveltype)
			return false;
		return true;
	}

	public void setDailyexchanges(Set<DailyExchange> dailyexchanges) {
		this.dailyexchanges = dailyexchanges;
	}

	/**
	 * Creates the set on first use, so calling this on a new record with no set works.
	 */
	public void addDailyexchanges(DailyExchange exchange) {
		if (dailyexchanges == null)
			dailyexchanges = new HashSet<DailyExchange>();
		dailyexchanges.add(exchange);
	}

	public PHELevelType getPheleveltype() {
		return pheleveltype;
	}

	public void setPheleveltype(PHELevelType pheleveltype) {
		this.pheleveltype = pheleveltype;
	}
}
