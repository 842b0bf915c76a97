package com.norvivel.persistence.models;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The persistent class for the link database table: profileIdFrom follows profileId. haspair is
 * true when the follow is mutual. LinkDAOImpl expects at most one link per ordered pair.
 */
@Entity
@Table(name = "link", uniqueConstraints = {@UniqueConstraint(columnNames = {"profile_id_from", "profile_id"})})
public class Link implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  @Column(name = "profile_id_from")
  private long profileIdFrom;

  @Column(name = "profile_id")
  private long profileId;

  private boolean haspair;

  public Link() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getProfileIdFrom() {
    return profileIdFrom;
  }

  public void setProfileIdFrom(long profileIdFrom) {
    this.profileIdFrom = profileIdFrom;
  }

  public long getProfileId() {
    return profileId;
  }

  public void setProfileId(long profileId) {
    this.profileId = profileId;
  }

  public boolean isHaspair() {
    return haspair;
  }

  public void setHaspair(boolean haspair) {
    this.haspair = haspair;
  }
}
