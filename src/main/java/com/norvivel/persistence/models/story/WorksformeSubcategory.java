package com.norvivel.persistence.models.story;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.Store;

/**
 * The persistent class for the worksforme_subcategory database table. A profileId of 0 marks a
 * subcategory shared by every profile; any other value is the profile that added it.
 */
@Entity
@Table(name = "worksforme_subcategory")
// The category's shared subcategories plus the profile's own; :categoryId is bound as an Integer
// and :profileId as a Long.
@NamedQuery(name = "WorksformeSubcategory.findByCategoryAndProfile", query = "SELECT s FROM " +
    "WorksformeSubcategory s where s.worksformeCategory.id = :categoryId and " +
    "(s.profileId = 0 or s.profileId = :profileId)")
public class WorksformeSubcategory implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  private String name;

  @Column(name = "profile_id")
  private long profileId;

  @Column(name = "phenotype_mim_number")
  private int phenotypeMimNumber;

  // The owning side of WorksformeCategory.worksformeSubcategories; left out of JSON.
  @ManyToOne
  @JoinColumn(name = "worksforme_category_id")
  @JsonIgnore
  private WorksformeCategory worksformeCategory;

  public WorksformeSubcategory() {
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

  public int getPhenotypeMimNumber() {
    return phenotypeMimNumber;
  }

  public void setPhenotypeMimNumber(int phenotypeMimNumber) {
    this.phenotypeMimNumber = phenotypeMimNumber;
  }

  public WorksformeCategory getWorksformeCategory() {
    return worksformeCategory;
  }

  public void setWorksformeCategory(WorksformeCategory worksformeCategory) {
    this.worksformeCategory = worksformeCategory;
  }
}
