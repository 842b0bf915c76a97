/*
 * Maps the hcpworkplace table to an entity whose only mapped column is the generated key.
 */
package com.norvivel.persistence.models.hcp;

import io.searchbox.annotations.JestId;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.search.annotations.DocumentId;

/**
 * An HCP workplace; Profile holds a collection of them.
 */
@Entity
@Table(name = "hcpworkplace")
public class Hcpworkplace implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The same value serves as database key, Hibernate Search document id and Jest document id, and
   * it is 0 before insert.
   */
  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }
}
