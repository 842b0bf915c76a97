package com.norvivel.persistence.models.story;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.Store;

/**
 * The persistent class for the worksforme_category database table. A profileId of 0 marks a
 * category shared by every profile; any other value is the profile that added it.
 */
@Entity
@Table(name = "worksforme_category")
// The shared categories plus the profile's own; :profileId is bound as a Long.
@NamedQuery(name = "WorksformeCategory.findByProfile", query = "SELECT c FROM WorksformeCategory c " +
    "where c.profileId = 0 or c.profileId = :profileId")
public class WorksformeCategory implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  private String name;

  @Column(name = "profile_id")
  private long profileId;

  // Inverse side, without orphanRemoval, so trimming the loaded set never deletes rows. New
  // subcategories are saved with their category.
  @OneToMany(mappedBy = "worksformeCategory", fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(value = FetchMode.SELECT)
  private Set<WorksformeSubcategory> worksformeSubcategories = new HashSet<WorksformeSubcategory>();

  public WorksformeCategory() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  @Field(index = Index.YES, analyze = Analyze.YES, store = Store.NO)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public long getProfileId() {
    return profileId;
  }

  public void setProfileId(long profileId) {
    this.profileId = profileId;
  }

  public Set<WorksformeSubcategory> getWorksformeSubcategories() {
    return worksformeSubcategories;
  }

  public void setWorksformeSubcategories(Set<WorksformeSubcategory> worksformeSubcategories) {
    this.worksformeSubcategories = worksformeSubcategories;
  }

  /**
   * Sets both sides, because the subcategory's worksformeCategory is the stored link.
   */
  public void addWorksformeSubcategory(WorksformeSubcategory subcategory) {
    subcategory.setWorksformeCategory(this);
    worksformeSubcategories.add(subcategory);
  }
}
