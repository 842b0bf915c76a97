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
 * The persistent class for the daily_exchange database table: one daily exchange entry of a PKU
 * progress reading. PKUProgress.addDailyexchanges does not set pkuProgress, so callers set it.
 */
@Entity
@Table(name = "daily_exchange")
public class DailyExchange implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  // The text of the entry, the String that ProgressHolder.dailyexchanges holds.
  private String name;

  // The owning side of PKUProgress.dailyexchanges (mappedBy "pkuProgress"); left out of JSON.
  @ManyToOne
  @JoinColumn(name = "pku_progress_id")
  @JsonIgnore
  private PKUProgress pkuProgress;

  public DailyExchange() {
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

  public PKUProgress getPkuProgress() {
    return pkuProgress;
  }

  public void setPkuProgress(PKUProgress pkuProgress) {
    this.pkuProgress = pkuProgress;
  }
}
