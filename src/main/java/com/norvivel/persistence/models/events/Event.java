/*
 * Maps the event table: a generated id, the owning profile's id as a plain number, and the start
 * and end timestamps.
 */
package com.norvivel.persistence.models.events;

import io.searchbox.annotations.JestId;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.search.annotations.DocumentId;

/**
 * An event of a profile, lasting from start to end.
 */
@Entity
@Table(name = "event")
public class Event implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  /**
   * A bare number, not a relation, so reading an event never loads its profile.
   */
  @Column(name = "profile_id")
  private long profileId;

  /**
   * java.sql.Timestamp carries both date and time of day.
   */
  private Timestamp start;

  /**
   * Nothing in this class checks its order against start, so a row keeps whatever pair the caller
   * set.
   */
  private Timestamp end;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getProfileId() {
    return profileId;
  }

  public void setProfileId(long profileId) {
    this.profileId = profileId;
  }

  public Timestamp getStart() {
    return start;
  }

  public void setStart(Timestamp start) {
    this.start = start;
  }

  public Timestamp getEnd() {
    return end;
  }

  public void setEnd(Timestamp end) {
    this.end = end;
  }
}
