/*
 * Maps one row of the notebook_record table as a JPA entity that is also marked for search
 * indexing, holding an owner profile id, a notebook type, four nullable key columns of different
 * Java types and two free-text columns. Each NotebookTypeEnum constant names one of those key
 * fields (keyLong, keyInt, keyStr or keyUuid) together with its class. Child NotebookComment rows
 * hang off the record through a two-way one-to-many set, which addNotebookComment and
 * deleteNotebookComment keep in step on both sides. equals, hashCode and toString work over the
 * scalar fields only and leave the comment set out.
 */
package com.norvivel.persistence.models.notebook;

import io.searchbox.annotations.JestId;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.Type;
import org.hibernate.search.annotations.DocumentId;
import org.hibernate.search.annotations.IndexedEmbedded;

@Entity
@Table(name = "notebook_record")
public class NotebookRecord implements Serializable {
	private static final long serialVersionUID = 1L;
	
    /**
     * The database assigns the identity value on insert, so a new record reads 0 here until it has
     * been saved and flushed. The same value serves as the entity id, the Jest document id and the
     * Hibernate Search document id.
     */
    @JestId
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY)
    @DocumentId
	private long id;
	
	@Column(name = "profile_id")
	private long ownerProfileId;

	/**
	 * The column stores the constant's name, so renaming a NotebookTypeEnum constant strands
	 * existing rows, while reordering the constants does not.
	 */
	@Enumerated(EnumType.STRING)
	private NotebookTypeEnum bookType;

    private int phenotypeMimNumber;
    
	@Column(name = "key_long")
	private Long keyLong;
	
	@Column(name = "key_int")
	private Integer keyInt;
	
	@Column(name = "key_str")
	private String keyStr;
	
	/**
	 * The uuid-char type stores the UUID as its text form in a character column rather than as
	 * binary.
	 */
	@Column(name = "key_uuid")
	@Type(type="uuid-char")
	public UUID keyUuid;
	
	@Column(name = "create_time")
	private Timestamp createTime;
	
	private String additional1;
	
	private String additional2;
	
    /**
     * The comment's notebookRec field owns the foreign key, so only that side decides the stored
     * link. Persist, merge and save-update cascade to comments when the record is saved, but no
     * remove cascade is declared, so comments are not deleted with the record or when they are
     * dropped from the set. Eager loading with FetchMode.SELECT fetches the set with a second
     * query each time a record is loaded.
     */
    @OneToMany(mappedBy="notebookRec", fetch=FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.SELECT)
    private Set<NotebookComment> comments = new HashSet<NotebookComment>();

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getOwnerProfileId() {
		return ownerProfileId;
	}

	public void setOwnerProfileId(long ownerProfileId) {
		this.ownerProfileId = ownerProfileId;
	}

	public NotebookTypeEnum getBookType() {
		return bookType;
	}

	public void setBookType(NotebookTypeEnum bookType) {
		this.bookType = bookType;
	}

	public int getPhenotypeMimNumber() {
		return phenotypeMimNumber;
	}

	public void setPhenotypeMimNumber(int phenotypeMimNumber) {
		this.phenotypeMimNumber = phenotypeMimNumber;
	}

	public Long getKeyLong() {
		return keyLong;
	}

	public void setKeyLong(Long keyLong) {
		this.keyLong = keyLong;
	}

	public Integer getKeyInt() {
		return keyInt;
	}

	public void setKeyInt(Integer keyInt) {
		this.keyInt = keyInt;
	}

	public String getKeyStr() {
		return keyStr;
	}

	public void setKeyStr(String keyStr) {
		this.keyStr = keyStr;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public UUID getKeyUuid() {
		return keyUuid;
	}

	public void setKeyUuid(UUID keyUuid) {
		this.keyUuid = keyUuid;
	}

	public String getAdditional1() {
		return additional1;
	}

	public void setAdditional1(String additional1) {
		this.additional1 = additional1;
	}

	public String getAdditional2() {
		return additional2;
	}

	public void setAdditional2(String additional2) {
		this.additional2 = additional2;
	}
	
	   /**
	    * Sets the owning side first, because adding the comment only to the set would leave its
	    * notebookRec unset and no link would be stored.
	    */
	   public void addNotebookComment(NotebookComment comment) {
	        comment.setNotebookRec(this);
	        comments.add(comment);
	    }
	    
	    /**
	     * Nulling notebookRec detaches the comment from this record. Because neither orphan
	     * removal nor a remove cascade is declared, the comment row itself is not deleted here.
	     */
	    public void deleteNotebookComment(NotebookComment comment) {
	        comments.remove(comment);
	        comment.setNotebookRec(null);
	    }

	    /**
	     * The set is embedded into this record's search document. Callers get the live set, so
	     * changes made through it skip the back-reference handling of the add and delete methods.
	     */
	    @IndexedEmbedded
	    public Set<NotebookComment> getNotebookComment() {
	        return comments;
	    }

	    protected void setNotebookComment(Set<NotebookComment> comments) {
	        this.comments = comments;
	    }

	/**
	 * Each long is folded as (int)(x ^ (x >>> 32)); id 5 gives 5, and id 2^32 gives 1. Every
	 * scalar field, including id, feeds the hash, so changing any of them while the record sits in
	 * a hash-based collection leaves it unreachable there.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((additional1 == null) ? 0 : additional1.hashCode());
		result = prime * result + ((additional2 == null) ? 0 : additional2.hashCode());
		result = prime * result + ((bookType == null) ? 0 : bookType.hashCode());
		result = prime * result + ((createTime == null) ? 0 : createTime.hashCode());
		result = prime * result + (int) (id ^ (id >>> 32));
		result = prime * result + ((keyInt == null) ? 0 : keyInt.hashCode());
		result = prime * result + ((keyLong == null) ? 0 : keyLong.hashCode());
		result = prime * result + ((keyStr == null) ? 0 : keyStr.hashCode());
		result = prime * result + ((keyUuid == null) ? 0 : keyUuid.hashCode());
		result = prime * result + (int) (ownerProfileId ^ (ownerProfileId >>> 32));
		result = prime * result + phenotypeMimNumber;
		return result;
	}

	/**
	 * The getClass comparison means an instance of any subclass never equals a NotebookRecord. Two
	 * unsaved records with id 0 and the same field values compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NotebookRecord other = (NotebookRecord) obj;
		if (additional1 == null) {
			if (other.additional1 != null)
				return false;
		} else if (!additional1.equals(other.additional1))
			return false;
		if (additional2 == null) {
			if (other.additional2 != null)
				return false;
		} else if (!additional2.equals(other.additional2))
			return false;
		if (bookType != other.bookType)
			return false;
		if (createTime == null) {
			if (other.createTime != null)
				return false;
		} else if (!createTime.equals(other.createTime))
			return false;
		if (id != other.id)
			return false;
		if (keyInt == null) {
			if (other.keyInt != null)
				return false;
		} else if (!keyInt.equals(other.keyInt))
			return false;
		if (keyLong == null) {
			if (other.keyLong != null)
				return false;
		} else if (!keyLong.equals(other.keyLong))
			return false;
		if (keyStr == null) {
			if (other.keyStr != null)
				return false;
		} else if (!keyStr.equals(other.keyStr))
			return false;
		if (keyUuid == null) {
			if (other.keyUuid != null)
				return false;
		} else if (!keyUuid.equals(other.keyUuid))
			return false;
		if (ownerProfileId != other.ownerProfileId)
			return false;
		if (phenotypeMimNumber != other.phenotypeMimNumber)
			return false;
		return true;
	}

	/**
	 * The comment set is left out, so printing a record does not walk its comments.
	 */
	@Override
	public String toString() {
		return "NotebookRecord [id=" + id + ", ownerProfileId=" + ownerProfileId + ", bookType=" + bookType
				+ ", phenotypeMimNumber=" + phenotypeMimNumber + ", keyLong=" + keyLong + ", keyInt=" + keyInt + ", keyStr="
				+ keyStr + ", keyUuid=" + keyUuid + ", createTime=" + createTime + ", additional1=" + additional1
				+ ", additional2=" + additional2 + "]";
	}
}
