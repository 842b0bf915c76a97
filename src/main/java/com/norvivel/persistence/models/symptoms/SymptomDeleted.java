package com.norvivel.persistence.models.symptoms;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the symptom_deleted database table. Only the id is used by the code
 * (SymptomDeletedDAO).
 */
@Entity
@Table(name = "symptom_deleted")
public class SymptomDeleted implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  public SymptomDeleted() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }
}
