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
 * An HCP work name. Unlike the other HCP classes it is keyed by Integer, and Profile does not
 * refer to it.
 */
@Entity
@Table(name = "hcpworkname")
public class Hcpworkname implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
