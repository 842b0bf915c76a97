package com.norvivel.persistence.models.story;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.search.annotations.IndexedEmbedded;

/**
 * The persistent class for the medicine database table: the medicine detail of a Medicine story.
 * The name, side effect and reason rows are shared lists, so nothing cascades to them.
 */
@Entity
@Table(name = "medicine")
public class Medicine implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  // Its own column; StoryDAOTest sets it, and no query reads it.
  private String name;

  // Criteria reach it as med.medicinename; the index names it medicineName (see the getter).
  @ManyToOne
  @JoinColumn(name = "medicine_name_id")
  private MedicineName medicinename;

  // A digit string ("0" to "5"), compared as a String and parsed by the rating averages.
  private String effect;

  @ManyToOne
  @JoinColumn(name = "medicine_side_effect_id")
  private MedicineSideEffect sideEffect;

  @ManyToOne
  @JoinColumn(name = "reason_id")
  private Reason whyitgiven;

  public Medicine() {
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

  /**
   * Indexed under the prefix medicineName., the spelling of the story search path
   * storyTag.medicine.medicineName.name.
   */
  @IndexedEmbedded(prefix = "medicineName.")
  public MedicineName getMedicinename() {
    return medicinename;
  }

  public void setMedicinename(MedicineName medicinename) {
    this.medicinename = medicinename;
  }

  public String getEffect() {
    return effect;
  }

  public void setEffect(String effect) {
    this.effect = effect;
  }

  @IndexedEmbedded
  public MedicineSideEffect getSideEffect() {
    return sideEffect;
  }

  public void setSideEffect(MedicineSideEffect sideEffect) {
    this.sideEffect = sideEffect;
  }

  @IndexedEmbedded
  public Reason getWhyitgiven() {
    return whyitgiven;
  }

  public void setWhyitgiven(Reason whyitgiven) {
    this.whyitgiven = whyitgiven;
  }
}
