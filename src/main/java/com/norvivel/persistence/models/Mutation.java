/*
 * Maps a mutation row with a database-generated id and a name.
 */
package com.norvivel.persistence.models;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.search.annotations.Field;

/**
 * The persistent class for the mutation database table. MutationDAOImpl queries it by example on
 * the name.
 */
@Entity
@Table(name = "mutation")
public class Mutation implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Assigned by the database on insert.
   */
  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  private String name;

  public Mutation() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  /**
   * Indexed with the default analyzer; a profile's document holds it as
   * conditions.genes.mutations.name, through Gene and Conditions.
   */
  @Field
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
