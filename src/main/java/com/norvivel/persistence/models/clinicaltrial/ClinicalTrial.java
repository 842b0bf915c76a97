package com.norvivel.persistence.models.clinicaltrial;

import com.norvivel.persistence.models.Profile;

import io.searchbox.annotations.JestId;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.search.annotations.DocumentId;

/**
 * A profile's clinical trial subscription. ProfileDAOImpl lists as subscribers the profiles having
 * at least one row, whatever its action.
 */
@Entity
@Table(name = "clinicaltrial")
public class ClinicalTrial implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  // One-directional: Profile has no collection of clinical trials.
  @ManyToOne
  @JoinColumn(name = "profile_id")
  private Profile profile;

  // Stored by ordinal, so reordering ClinicalTrialActionsEnum changes how existing rows are read.
  @Enumerated(EnumType.ORDINAL)
  private ClinicalTrialActionsEnum action;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public Profile getProfile() {
    return profile;
  }

  public void setProfile(Profile profile) {
    this.profile = profile;
  }

  public ClinicalTrialActionsEnum getAction() {
    return action;
  }

  public void setAction(ClinicalTrialActionsEnum action) {
    this.action = action;
  }
}
