/*
 * Maps a gene row and the set of mutations linked to it through gene_has_mutation. The name and
 * the embedded mutations are indexed. Conditions embeds its genes, so a profile's index document
 * gains conditions.genes.name and conditions.genes.mutations.name.
 */
package com.norvivel.persistence.models;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.IndexedEmbedded;

/**
 * The persistent class for the gene database table. GeneDAOImpl queries it by example on the name.
 */
@Entity
@Table(name = "gene")
public class Gene implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Generated by the database on insert, so a new Gene reads 0 until it is saved.
   */
  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  private String name;

  // The gene owns the join table; a mutation has no link back.
  @ManyToMany(fetch = FetchType.EAGER)
  @JoinTable(name = "gene_has_mutation", joinColumns = {@JoinColumn(name = "gene_id")},
      inverseJoinColumns = {@JoinColumn(name = "mutation_id")})
  @Fetch(value = FetchMode.SELECT)
  private Set<Mutation> mutations = new HashSet<Mutation>();

  public Gene() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  @Field
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Loaded eagerly, by a select of its own, whenever a gene loads, and indexed as mutations.name
   * beneath this gene's path.
   */
  @IndexedEmbedded
  public Set<Mutation> getMutations() {
    return mutations;
  }

  /**
   * The set passed in becomes the mapped collection, so its contents decide the join rows written
   * on the next flush.
   */
  public void setMutations(Set<Mutation> mutations) {
    this.mutations = mutations;
  }
}
