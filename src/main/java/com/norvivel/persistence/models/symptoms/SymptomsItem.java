package com.norvivel.persistence.models.symptoms;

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

/**
 * The persistent class for the symptoms_item database table, the leaves of the symptoms tree.
 */
@Entity
@Table(name = "symptoms_item")
public class SymptomsItem implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  // Stored in the displayname column, as SymptomSubcategory's display field.
  @Column(name = "displayname")
  private String displayName;

  // The owning side of SymptomSubcategory.symItems; left out of JSON.
  @ManyToOne
  @JoinColumn(name = "symptoms_subcategory_id")
  @JsonIgnore
  private SymptomSubcategory symptomsSubcategory;

  public SymptomsItem() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public SymptomSubcategory getSymptomsSubcategory() {
    return symptomsSubcategory;
  }

  public void setSymptomsSubcategory(SymptomSubcategory symptomsSubcategory) {
    this.symptomsSubcategory = symptomsSubcategory;
  }
}
