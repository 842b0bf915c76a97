/*
 * JPA entity for one row of symptoms_subcategory, sitting between a SymptomCategory parent and its
 * SymptomsItem children. The item side owns the foreign key (mappedBy), and the items are loaded
 * eagerly by a separate select when a subcategory is read. Entries go to a READ_WRITE second-level
 * cache. The parent link is left out of JSON, so serializing a subcategory writes its items but
 * not its category. addSymItems and removeSymItems update both sides of the item link in one call.
 */
package com.norvivel.persistence.models.symptoms;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name="symptoms_subcategory")
@NamedQuery(name="SymptomSubcategory.findAll", query="SELECT s FROM SymptomSubcategory s")
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class SymptomSubcategory implements Serializable {
	private static final long serialVersionUID = 1L;
	
	
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@OrderBy
	private int id;

	/**
	 * subcategoryName is stored in column displayname, while name uses the default column name.
	 */
	@Column(name = "displayname")
	private String subcategoryName;
	
	private String name;

	//bi-directional one-to-many association to SymptomsItem
	@OneToMany(mappedBy = "symptomsSubcategory", fetch = FetchType.EAGER)
	@Fetch(FetchMode.SELECT)
	private Set<SymptomsItem> symItems;

	//bi-directional many-to-one association to SymptomCategory
	@ManyToOne
	@JoinColumn(name="symptoms_category_id")
	@JsonIgnore
	private SymptomCategory symptomsCategory;

	public SymptomSubcategory() {
	}

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSubcategoryName() {
		return this.subcategoryName;
	}

	public void setSubcategoryName(String displayname) {
		this.subcategoryName = displayname;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Set<SymptomsItem> getSymItems() {
		return this.symItems;
	}

	public void setSymItems(Set<SymptomsItem> symptomsLeafs) {
		this.symItems = symptomsLeafs;
	}

	/**
	 * Adds to the set and points the item back here. Only the item's field is written to the
	 * foreign key, so calling add on the set alone leaves the database row unchanged. It throws
	 * NullPointerException when symItems is null.
	 */
	public SymptomsItem addSymItems(SymptomsItem symptomsLeaf) {
		getSymItems().add(symptomsLeaf);
		symptomsLeaf.setSymptomsSubcategory(this);

		return symptomsLeaf;
	}

	/**
	 * Removes from the set and nulls the item's back reference, so the item's row loses its
	 * subcategory id when flushed.
	 */
	public SymptomsItem removeSymItems(SymptomsItem symptomsLeaf) {
		getSymItems().remove(symptomsLeaf);
		symptomsLeaf.setSymptomsSubcategory(null);

		return symptomsLeaf;
	}

	public SymptomCategory getSymptomsCategory() {
		return this.symptomsCategory;
	}

	public void setSymptomsCategory(SymptomCategory symptomsCategory) {
		this.symptomsCategory = symptomsCategory;
	}

}
