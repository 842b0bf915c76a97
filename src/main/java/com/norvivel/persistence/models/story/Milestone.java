package com.norvivel.persistence.models.story;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.search.annotations.IndexedEmbedded;

/**
 * The persistent class for the milestone database table: the milestone detail of a Milestone
 * story, with the age it was reached at. MilestoneCategoryDAOImpl computes "years*12+ months" in
 * raw SQL, so the columns are named years and months and no other table of that query has them.
 */
@Entity
@Table(name = "milestone")
public class Milestone implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  // Categories and subcategories are shared lists, so nothing cascades to them.
  @ManyToOne
  @JoinColumn(name = "milestone_category_id")
  private MilestoneCategory milestoneCategory;

  @ManyToOne
  @JoinColumn(name = "milestone_subcategory_id")
  private MilestoneSubcategory milestoneSubcategory;

  private int years;

  private int months;

  @Column(name = "done_in_year")
  private int doneInYear;

  // The progress readings belong to the milestone, which owns both links (neither progress class
  // points back).
  @OneToOne(cascade = CascadeType.ALL)
  @JoinColumn(name = "pku_progress_id")
  private PKUProgress pkuprogress;

  @OneToOne(cascade = CascadeType.ALL)
  @JoinColumn(name = "cf_progress_id")
  private CFProgress cfprogress;

  public Milestone() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  @IndexedEmbedded
  public MilestoneCategory getMilestoneCategory() {
    return milestoneCategory;
  }

  public void setMilestoneCategory(MilestoneCategory milestoneCategory) {
    this.milestoneCategory = milestoneCategory;
  }

  @IndexedEmbedded
  public MilestoneSubcategory getMilestoneSubcategory() {
    return milestoneSubcategory;
  }

  public void setMilestoneSubcategory(MilestoneSubcategory milestoneSubcategory) {
    this.milestoneSubcategory = milestoneSubcategory;
  }

  public int getYears() {
    return years;
  }

  public void setYears(int years) {
    this.years = years;
  }

  public int getMonths() {
    return months;
  }

  public void setMonths(int months) {
    this.months = months;
  }

  public int getDoneInYear() {
    return doneInYear;
  }

  public void setDoneInYear(int doneInYear) {
    this.doneInYear = doneInYear;
  }

  public PKUProgress getPkuprogress() {
    return pkuprogress;
  }

  public void setPkuprogress(PKUProgress pkuprogress) {
    this.pkuprogress = pkuprogress;
  }

  public CFProgress getCfprogress() {
    return cfprogress;
  }

  public void setCfprogress(CFProgress cfprogress) {
    this.cfprogress = cfprogress;
  }
}
