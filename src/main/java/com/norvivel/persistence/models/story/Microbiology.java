package com.norvivel.persistence.models.story;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the microbiology database table: one microbiology entry of a CF
 * progress reading.
 */
@Entity
@Table(name = "microbiology")
public class Microbiology implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  // The text of the entry, the String that ProgressHolder.microbiology holds.
  private String name;

  // The owning side of CFProgress.microbiology (mappedBy "cfProgress"); left out of JSON.
  @ManyToOne
  @JoinColumn(name = "cf_progress_id")
  @JsonIgnore
  private CFProgress cfProgress;

  public Microbiology() {
  }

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

  public CFProgress getCfProgress() {
    return cfProgress;
  }

  public void setCfProgress(CFProgress cfProgress) {
    this.cfProgress = cfProgress;
  }
}
