/*
 * Maps a directed link row: a generated long id, the id of the profile the link starts from, and
 * the id of the profile it points to.
 */
package com.norvivel.persistence.models;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the network_link database table: a link from one profile to another.
 */
@Entity
@Table(name = "network_link")
@NamedQueries({
    // Direction matters: the query finds only rows from :from to :to, so checking for a link
    // either way takes two calls with the ids swapped.
    @NamedQuery(name = "NetworkLink.findByFromTo", query = "SELECT n FROM NetworkLink n WHERE n.profileIdFrom = :from " +
        "and n.profileIdTo = :to")
})
public class NetworkLink implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  // Plain ids rather than associations, so a link can be saved without loading either profile.
  @Column(name = "profile_id_from")
  private long profileIdFrom;

  @Column(name = "profile_id_to")
  private long profileIdTo;

  public NetworkLink() {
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

  public long getProfileIdTo() {
    return profileIdTo;
  }

  public void setProfileIdTo(long profileIdTo) {
    this.profileIdTo = profileIdTo;
  }
}
