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
 * An HCP area of interest; Profile holds a collection of them. ProfileDAOImpl matches name
 * exactly against a condition name.
 */
@Entity
@Table(name = "hcpareasofinterest")
public class Hcpareasofinterest implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  private String name;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
