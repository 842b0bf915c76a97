package com.norvivel.persistence.models.symptoms;

import com.norvivel.persistence.models.Profile;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the symptoms database table: a symptom (a SymptomsItem) a profile
 * reported. The id is an int, as in the other symptoms tables (dao/symptoms/SymptomsDAO is keyed
 * by Integer).
 */
@Entity
@Table(name = "symptoms")
public class Symptoms implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  @ManyToOne
  @JoinColumn(name = "profile_id")
  private Profile profile;

  @ManyToOne
  @JoinColumn(name = "symptoms_item_id")
  private SymptomsItem symptomsItem;

  public Symptoms() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public Profile getProfile() {
    return profile;
  }

  public void setProfile(Profile profile) {
    this.profile = profile;
  }

  public SymptomsItem getSymptomsItem() {
    return symptomsItem;
  }

  public void setSymptomsItem(SymptomsItem symptomsItem) {
    this.symptomsItem = symptomsItem;
  }
}
