/*
 * Maps a mutation_names row: one mutation name tied to one condition's phenotype MIM number, with
 * an int identity key. Several rows can share a number, one for each name offered for that
 * condition.
 */
package com.norvivel.persistence.models.story;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the mutation_names database table: a mutation name offered for one
 * condition (phenotype MIM number).
 */
@Entity
@Table(name = "mutation_names")
public class MutationNames implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The database assigns the key on insert, so an unsaved row holds 0.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  /**
   * A primitive int, so a new object holds 0 until it is set, and the column is filled even when
   * no condition was chosen.
   */
  @Column(name = "phenotype_mim_number")
  private int phenotypeMimNumber;

  private String name;

  public MutationNames() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getPhenotypeMimNumber() {
    return phenotypeMimNumber;
  }

  public void setPhenotypeMimNumber(int phenotypeMimNumber) {
    this.phenotypeMimNumber = phenotypeMimNumber;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
