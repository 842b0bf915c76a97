/*
 * Maps a named medicine_name row with a database-assigned long key, and indexes the name for
 * full-text search.
 */
package com.norvivel.persistence.models.story;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.Store;

/**
 * The persistent class for the medicine_name database table: a medicine name, shared by the
 * Medicine rows that point to it.
 */
@Entity
@Table(name = "medicine_name")
public class MedicineName implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The database assigns the key on insert, so an unsaved name holds 0 until it is persisted.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  private String name;

  public MedicineName() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  /**
   * Medicine embeds this under the prefix medicineName., so this field becomes medicineName.name
   * in the story index, analyzed into words and not stored.
   */
  @Field(index = Index.YES, analyze = Analyze.YES, store = Store.NO)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
