package com.norvivel.persistence.models.views;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

/**
 * A read-only row of the top_items_per_condition view: an item name of a condition on a TPC site.
 * The id is the phenotype MIM number, which the view repeats on many rows; so query it only
 * through projections, as TopItemsPerConditionDAOImpl does. Loading whole entities would fold the
 * rows of one condition into one instance.
 */
@Entity
@Immutable
@Table(name = "top_items_per_condition")
public class TopItemsPerCondition implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "phenotype_mim_number")
  private int phenotypeMimNumber;

  @Column(name = "tpc_id")
  private int tpcId;

  private String name;

  public int getPhenotypeMimNumber() {
    return phenotypeMimNumber;
  }

  public int getTpcId() {
    return tpcId;
  }

  public String getName() {
    return name;
  }
}
