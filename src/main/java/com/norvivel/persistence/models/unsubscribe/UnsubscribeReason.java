package com.norvivel.persistence.models.unsubscribe;

import io.searchbox.annotations.JestId;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.search.annotations.DocumentId;

/**
 * A reason offered when unsubscribing, keyed by Integer. UnsubscribeReasonDAOImpl returns the
 * rows in the order of the ids it is given.
 */
@Entity
@Table(name = "unsubscribe_reason")
public class UnsubscribeReason implements Serializable {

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
