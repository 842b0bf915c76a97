/*
 * Maps the offer_store table, one row per profile and offer, and holds both references as plain
 * long values rather than JPA relations.
 */
package com.norvivel.persistence.models.appoffers;

import io.searchbox.annotations.JestId;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.search.annotations.DocumentId;

/**
 * Records that a profile has read an offer. offerId holds the AppOffer id, widened to long.
 */
@Entity
@Table(name = "offer_store")
public class OfferStore implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  /**
   * A bare number, not a relation, so loading a row never loads the profile, and callers match on
   * the value itself.
   */
  @Column(name = "profile_id")
  private long profileId;

  /**
   * Also a bare number, so any conversion from the offer's own id type happens in the caller
   * before setting it.
   */
  @Column(name = "offer_id")
  private long offerId;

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

  public long getOfferId() {
    return offerId;
  }

  public void setOfferId(long offerId) {
    this.offerId = offerId;
  }
}
