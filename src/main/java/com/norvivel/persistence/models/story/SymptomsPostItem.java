package com.norvivel.persistence.models.story;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.Store;

/**
 * The persistent class for the symptoms_post_item database table: one symptom of a Symptoms story.
 * Its category, subcategory and item are indexed inside the story's document.
 */
@Entity
@Table(name = "symptoms_post_item")
public class SymptomsPostItem implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  // The owning side of SymptomsPost.symptomsPostItems; left out of JSON.
  @ManyToOne
  @JoinColumn(name = "symptoms_post_id")
  @JsonIgnore
  private SymptomsPost symptomsPost;

  // The symptom, from the shared reason list.
  @ManyToOne
  @JoinColumn(name = "reason_id")
  private Reason reason;

  // Inverse side: SymptomState owns symptoms_post_item_id.
  @OneToOne(mappedBy = "symptomsPostItem")
  private SymptomState state;

  // The age in years; -1 means not given.
  private int years;

  private String category;

  private String subcategory;

  private String item;

  public SymptomsPostItem() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public SymptomsPost getSymptomsPost() {
    return symptomsPost;
  }

  public void setSymptomsPost(SymptomsPost symptomsPost) {
    this.symptomsPost = symptomsPost;
  }

  public Reason getReason() {
    return reason;
  }

  public void setReason(Reason reason) {
    this.reason = reason;
  }

  public SymptomState getState() {
    return state;
  }

  public void setState(SymptomState state) {
    this.state = state;
  }

  public int getYears() {
    return years;
  }

  public void setYears(int years) {
    this.years = years;
  }

  @Field(index = Index.YES, analyze = Analyze.YES, store = Store.NO)
  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  @Field(index = Index.YES, analyze = Analyze.YES, store = Store.NO)
  public String getSubcategory() {
    return subcategory;
  }

  public void setSubcategory(String subcategory) {
    this.subcategory = subcategory;
  }

  @Field(index = Index.YES, analyze = Analyze.YES, store = Store.NO)
  public String getItem() {
    return item;
  }

  public void setItem(String item) {
    this.item = item;
  }
}
