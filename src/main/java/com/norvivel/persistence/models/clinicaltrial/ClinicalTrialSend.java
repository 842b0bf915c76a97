package com.norvivel.persistence.models.clinicaltrial;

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
 * A clinical trial sent to a profile. expired and favourite are 0/1 ints, as the DAO compares
 * them. Notifications of type ClinicalTrialsSend refer to it by id.
 */
@Entity
@Table(name = "clinical_trial_send")
public class ClinicalTrialSend implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  // The property name is profile_id, as ClinicalTrialSendImpl's Criteria use it.
  @Column(name = "profile_id")
  private long profile_id;

  private int expired;

  private int favourite;

  @Column(name = "create_time")
  private Timestamp createTime;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getProfile_id() {
    return profile_id;
  }

  public void setProfile_id(long profile_id) {
    this.profile_id = profile_id;
  }

  public int getExpired() {
    return expired;
  }

  public void setExpired(int expired) {
    this.expired = expired;
  }

  public int getFavourite() {
    return favourite;
  }

  public void setFavourite(int favourite) {
    this.favourite = favourite;
  }

  public Timestamp getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Timestamp createTime) {
    this.createTime = createTime;
  }
}
