/*
 * JPA entity for the poll2home table, one row per story keyed by story_id, carrying its phenotype
 * MIM number, story type, referenced story id and creation time. Equality and hash code use only
 * storyId, so two instances with the same id compare equal whatever their other fields hold.
 */
package com.norvivel.persistence.models.poll;

import com.norvivel.persistence.models.story.StoryType;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/*
 *poll2home mapping
 */
@Entity
@Table(name = "poll2home")
public class Poll2Home {

	/**
	 * Story id
	 */
	@Id
	@Column(name="story_id")
	private long storyId;
	/**
	 * MIM number
	 */
	private int phenotypeMimNumber;
	/**
	 * Story type
	 */
	private StoryType type;
	/**
	 * Id of the referenced story
	 */
	@Column(name="ref_story_id")
	private long refStoryId;
	/**
	 * Creation time of the story
	 */
	@Column(name="create_time")
	private Timestamp createTime;

	public long getStoryId() {
		return storyId;
	}

	public void setStoryId(long storyId) {
		this.storyId = storyId;
	}

	public int getPhenotypeMimNumber() {
		return phenotypeMimNumber;
	}

	public void setPhenotypeMimNumber(int phenotypeMimNumber) {
		this.phenotypeMimNumber = phenotypeMimNumber;
	}

	/**
	 * Ordinal mapping stores the StoryType position, so reordering or inserting constants in that
	 * enum changes what existing rows decode to.
	 */
	@Enumerated(EnumType.ORDINAL)
	public StoryType getType() {
		return type;
	}

	public void setType(StoryType type) {
		this.type = type;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public long getRefStoryId() {
		return refStoryId;
	}

	public void setRefStoryId(long refStoryId) {
		this.refStoryId = refStoryId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit id into an int by XOR of its high and low halves, for example id 5
		// gives 5 ^ 0 = 5, then 31 * 1 + 5 = 36.
		result = prime * result + (int) (storyId ^ (storyId >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// The exact class check means a subclass instance never equals a Poll2Home with the same
		// id.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Poll2Home other = (Poll2Home) obj;
		if (storyId != other.storyId) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "Poll2Home [storyId=" + storyId + ", phenotypeMimNumber="
				+ phenotypeMimNumber + ", type=" + type + ", createTime="
				+ createTime + "]";
	}

}
