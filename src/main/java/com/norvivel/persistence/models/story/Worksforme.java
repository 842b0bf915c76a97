package com.norvivel.persistence.models.story;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.search.annotations.IndexedEmbedded;

/**
 * The persistent class for the worksforme database table: the detail of a WhatWorksForMe story.
 */
@Entity
@Table(name = "worksforme")
public class Worksforme implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  // Categories and subcategories are shared lists, so nothing cascades to them.
  @ManyToOne
  @JoinColumn(name = "worksforme_category_id")
  private WorksformeCategory worksformeCategory;

  @ManyToOne
  @JoinColumn(name = "worksforme_subcategory_id")
  private WorksformeSubcategory worksformeSubcategory;

  // A digit string, or null when not rated; WorksformeDAOImpl parses it when averaging.
  private String rating;

  public Worksforme() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  @IndexedEmbedded
  public WorksformeCategory getWorksformeCategory() {
    return worksformeCategory;
  }

  public void setWorksformeCategory(WorksformeCategory worksformeCategory) {
    this.worksformeCategory = worksformeCategory;
  }

  @IndexedEmbedded
  public WorksformeSubcategory getWorksformeSubcategory() {
    return worksformeSubcategory;
  }

  public void setWorksformeSubcategory(WorksformeSubcategory worksformeSubcategory) {
    this.worksformeSubcategory = worksformeSubcategory;
  }

  public String getRating() {
    return rating;
  }

  public void setRating(String rating) {
    this.rating = rating;
  }
}
