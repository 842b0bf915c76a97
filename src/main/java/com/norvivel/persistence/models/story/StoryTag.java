package com.norvivel.persistence.models.story;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.search.annotations.IndexedEmbedded;

/**
 * The persistent class for the story_tag database table: the type of a story and the one detail
 * record that goes with that type. The table has no create_time column, because Story's named
 * queries join story_tag and order by an unqualified create_time.
 */
@Entity
@Table(name = "story_tag")
public class StoryTag implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  // Stored by ordinal, so StoryType constants must only be appended.
  @Enumerated(EnumType.ORDINAL)
  private StoryType type;

  private String title;

  // Inverse side: Story owns story_tag_id. Left out of JSON and of the index, since it points back
  // to the story.
  @OneToOne(mappedBy = "storyTag")
  @JsonIgnore
  private Story story;

  // The detail records belong to the tag, so every operation cascades to them.
  @OneToOne(cascade = CascadeType.ALL)
  @JoinColumn(name = "medicine_id")
  private Medicine medicine;

  @OneToOne(cascade = CascadeType.ALL)
  @JoinColumn(name = "milestone_id")
  private Milestone milestone;

  @OneToOne(cascade = CascadeType.ALL)
  @JoinColumn(name = "worksforme_id")
  private Worksforme worksforme;

  @OneToOne(cascade = CascadeType.ALL)
  @JoinColumn(name = "doctors_corner_id")
  private DoctorsCorner doctorsCorner;

  @OneToOne(cascade = CascadeType.ALL)
  @JoinColumn(name = "medical_pros_id")
  private MedicalPros medicalPro;

  // SymptomsPost maps the inverse side (mappedBy "symptomsPost").
  @OneToOne(cascade = CascadeType.ALL)
  @JoinColumn(name = "symptoms_post_id")
  private SymptomsPost symptomsPost;

  public StoryTag() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public StoryType getType() {
    return type;
  }

  public void setType(StoryType type) {
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Story getStory() {
    return story;
  }

  public void setStory(Story story) {
    this.story = story;
  }

  @IndexedEmbedded
  public Medicine getMedicine() {
    return medicine;
  }

  public void setMedicine(Medicine medicine) {
    this.medicine = medicine;
  }

  @IndexedEmbedded
  public Milestone getMilestone() {
    return milestone;
  }

  public void setMilestone(Milestone milestone) {
    this.milestone = milestone;
  }

  @IndexedEmbedded
  public Worksforme getWorksforme() {
    return worksforme;
  }

  public void setWorksforme(Worksforme worksforme) {
    this.worksforme = worksforme;
  }

  public DoctorsCorner getDoctorsCorner() {
    return doctorsCorner;
  }

  public void setDoctorsCorner(DoctorsCorner doctorsCorner) {
    this.doctorsCorner = doctorsCorner;
  }

  @IndexedEmbedded
  public MedicalPros getMedicalPro() {
    return medicalPro;
  }

  public void setMedicalPro(MedicalPros medicalPro) {
    this.medicalPro = medicalPro;
  }

  @IndexedEmbedded
  public SymptomsPost getSymptomsPost() {
    return symptomsPost;
  }

  public void setSymptomsPost(SymptomsPost symptomsPost) {
    this.symptomsPost = symptomsPost;
  }
}
