package com.norvivel.persistence.models.symptoms;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the symptoms_category database table, the top level of the symptoms
 * tree. SymptomSubcategory.symptomsCategory points to it; only the id is used by the code.
 */
@Entity
@Table(name = "symptoms_category")
public class SymptomCategory implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  public SymptomCategory() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
