/*
 * Maps a named milestone_subcategory row that belongs to one category and to one condition (or to
 * all, when the number is 0). Its stored category link is what fills MilestoneCategory's set, and
 * its name is indexed inside Milestone.
 */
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
import javax.persistence.Table;

import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.Store;

/**
 * The persistent class for the milestone_subcategory database table. A phenotypeMimNumber of 0
 * marks a generic subcategory, offered for every condition.
 */
@Entity
@Table(name = "milestone_subcategory")
public class MilestoneSubcategory implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The key comes from an identity column on insert, so an unsaved subcategory reads 0.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  private String name;

  /**
   * This is a primitive int, so a new object defaults to 0 and counts as generic until a number is
   * set.
   */
  @Column(name = "phenotype_mim_number")
  private int phenotypeMimNumber;

  // The owning side of MilestoneCategory.milestoneSubcategory; left out of JSON.
  @ManyToOne
  @JoinColumn(name = "milestone_category_id")
  @JsonIgnore
  private MilestoneCategory milestoneCategory;

  public MilestoneSubcategory() {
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

  public int getPhenotypeMimNumber() {
    return phenotypeMimNumber;
  }

  public void setPhenotypeMimNumber(int phenotypeMimNumber) {
    this.phenotypeMimNumber = phenotypeMimNumber;
  }

  /**
   * The category serializes its subcategories, so leaving this back link out of JSON stops the
   * output from looping from category to subcategory and back.
   */
  public MilestoneCategory getMilestoneCategory() {
    return milestoneCategory;
  }

  /**
   * Setting this is what links the row in the database, and the category's in-memory set is not
   * updated by it.
   */
  public void setMilestoneCategory(MilestoneCategory milestoneCategory) {
    this.milestoneCategory = milestoneCategory;
  }
}
