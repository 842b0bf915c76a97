/*
 * Maps a named milestone_category row with an int identity key, and indexes its name for text
 * search. It also holds the category's subcategories as a set that is loaded eagerly, by a
 * separate select, each time a category is loaded. A new category starts with an empty HashSet
 * rather than null.
 */
package com.norvivel.persistence.models.story;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.Store;

/**
 * The persistent class for the milestone_category database table.
 */
@Entity
@Table(name = "milestone_category")
public class MilestoneCategory implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The database assigns this key on insert, so an unsaved category holds 0.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  private String name;

  // Inverse side, without orphanRemoval: MilestoneCategorySubcategoryTransformer trims this set on
  // loaded categories, and that must not change or delete any row.
  @OneToMany(mappedBy = "milestoneCategory", fetch = FetchType.EAGER)
  @Fetch(value = FetchMode.SELECT)
  private Set<MilestoneSubcategory> milestoneSubcategory = new HashSet<MilestoneSubcategory>();

  public MilestoneCategory() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  /**
   * The name is analyzed, so Milestone's embedded index can match single words of the category
   * name.
   */
  @Field(index = Index.YES, analyze = Analyze.YES, store = Store.NO)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Returns the live set, not a copy. Changes to it are never written, because each subcategory's
   * milestoneCategory is the stored link and nothing cascades, so a new subcategory needs that
   * field set and its own save.
   */
  public Set<MilestoneSubcategory> getMilestoneSubcategory() {
    return milestoneSubcategory;
  }

  /**
   * Replaces the whole set. Passing null here makes the getter return null.
   */
  public void setMilestoneSubcategory(Set<MilestoneSubcategory> milestoneSubcategory) {
    this.milestoneSubcategory = milestoneSubcategory;
  }
}
