/*
 * Maps one row of the poll2post table as a JPA entity holding a profile id, a phenotype MIM
 * number, a tpcId, a poll key string and a creation timestamp. Its database-generated id also
 * serves as the search document id. Apart from plain getters and setters, the class defines only
 * equality, hashing and a string form over those fields.
 */
package com.norvivel.persistence.models.poll;

import io.searchbox.annotations.JestId;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.search.annotations.DocumentId;

@Entity
@Table(name = "poll2post")
public class Poll2Post implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation leaves id at 0 on a new object until the insert has run, so unsaved
	 * objects all share that value.
	 */
	@JestId
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY)
	@DocumentId
	private long id;

	private int phenotypeMimNumber;

	private int tpcId;
	
	@Column(name = "profile_id")
	private long profileId;

	private String pollKey;

	@Column(name = "create_time")
	private Timestamp createTime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getPhenotypeMimNumber() {
		return phenotypeMimNumber;
	}

	public void setPhenotypeMimNumber(int phenotypeMimNumber) {
		this.phenotypeMimNumber = phenotypeMimNumber;
	}

	public long getProfileId() {
		return profileId;
	}

	public void setProfileId(long profileId) {
		this.profileId = profileId;
	}

	public String getPollKey() {
		return pollKey;
	}

	public void setPollKey(String pollKey) {
		this.pollKey = pollKey;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public int getTpcId() {
		return tpcId;
	}

	public void setTpcId(int tpcId) {
		this.tpcId = tpcId;
	}

	/**
	 * The hash covers id, phenotypeMimNumber, pollKey, profileId and tpcId but not createTime,
	 * which matches equals. Each long is folded as (int)(x ^ (x >>> 32)), so a profileId of 7
	 * contributes 7 before the multiply.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (id ^ (id >>> 32));
		result = prime * result + phenotypeMimNumber;
		result = prime * result + ((pollKey == null) ? 0 : pollKey.hashCode());
		result = prime * result + (int) (profileId ^ (profileId >>> 32));
		result = prime * result + tpcId;
		return result;
	}

	/**
	 * Two rows that differ only in createTime compare equal, and so do unsaved rows with id 0 and
	 * the same other values.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Poll2Post other = (Poll2Post) obj;
		if (id != other.id)
			return false;
		if (phenotypeMimNumber != other.phenotypeMimNumber)
			return false;
		if (pollKey == null) {
			if (other.pollKey != null)
				return false;
		} else if (!pollKey.equals(other.pollKey))
			return false;
		if (profileId != other.profileId)
			return false;
		if (tpcId != other.tpcId)
			return false;
		return true;
	}

	/**
	 * Unlike equals and hashCode, the string form does include createTime.
	 */
	@Override
	public String toString() {
		return "Poll2Post [id=" + id + ", phenotypeMimNumber=" + phenotypeMimNumber + ", tpcId=" + tpcId
				+ ", profileId=" + profileId + ", pollKey=" + pollKey + ", createTime=" + createTime + "]";
	}
}
