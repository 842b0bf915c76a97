package com.norvivel.persistence.models;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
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
import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.FieldBridge;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.IndexedEmbedded;
import org.hibernate.search.annotations.Store;
import org.hibernate.search.bridge.builtin.IntegerBridge;

/**
 * The persistent class for the conditions database table: a disease, shared by the profiles that
 * have it. ConditionsDAOImpl queries it by example on the name, so no property has a non-null
 * default.
 */
@Entity
@Table(name = "conditions")
public class Conditions implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  private String name;

  @Column(name = "phenotype_mim_number")
  private int phenotypeMimNumber;

  // Genes are shared between conditions; the condition owns the join table.
  @ManyToMany(fetch = FetchType.EAGER)
  @JoinTable(name = "conditions_has_gene", joinColumns = {@JoinColumn(name = "conditions_id")},
      inverseJoinColumns = {@JoinColumn(name = "gene_id")})
  @Fetch(value = FetchMode.SELECT)
  private Set<Gene> genes = new HashSet<Gene>();

  // A wrapper, so a probe built with new Conditions() does not match on false.
  @Column(name = "unknown_gene")
  private Boolean unknownGene;

  @Enumerated(EnumType.STRING)
  private MSTypeEnum mstype;

  public Conditions() {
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

  // Indexed as a string, unanalyzed, for the ProfilePhenotypeMimNumber filter on
  // conditions.phenotypeMimNumber.
  @Field(index = Index.YES, analyze = Analyze.NO, store = Store.NO)
  @FieldBridge(impl = IntegerBridge.class)
  public int getPhenotypeMimNumber() {
    return phenotypeMimNumber;
  }

  public void setPhenotypeMimNumber(int phenotypeMimNumber) {
    this.phenotypeMimNumber = phenotypeMimNumber;
  }

  @IndexedEmbedded
  public Set<Gene> getGenes() {
    return genes;
  }

  public void setGenes(Set<Gene> genes) {
    this.genes = genes;
  }

  // An unset flag reads as false.
  public boolean isUnknownGene() {
    return Boolean.TRUE.equals(unknownGene);
  }

  public void setUnknownGene(Boolean unknownGene) {
    this.unknownGene = unknownGene;
  }

  public MSTypeEnum getMstype() {
    return mstype;
  }

  public void setMstype(MSTypeEnum mstype) {
    this.mstype = mstype;
  }
}
