package com.norvivel.persistence.models.story;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the doctors_corner database table: the question detail of a
 * DoctorsCorner story.
 */
@Entity
@Table(name = "doctors_corner")
public class DoctorsCorner implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  @Column(name = "question_category")
  private String questionCategory;

  @Column(name = "detail_category")
  private String detailCategory;

  // The id of the comment that answers the question; null while it is unanswered.
  @Column(name = "answer_comment_id")
  private Long answerCommentId;

  public DoctorsCorner() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getQuestionCategory() {
    return questionCategory;
  }

  public void setQuestionCategory(String questionCategory) {
    this.questionCategory = questionCategory;
  }

  public String getDetailCategory() {
    return detailCategory;
  }

  public void setDetailCategory(String detailCategory) {
    this.detailCategory = detailCategory;
  }

  public Long getAnswerCommentId() {
    return answerCommentId;
  }

  public void setAnswerCommentId(Long answerCommentId) {
    this.answerCommentId = answerCommentId;
  }
}
