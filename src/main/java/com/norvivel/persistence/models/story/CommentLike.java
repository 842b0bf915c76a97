/*
 * Maps one like of a comment: the liking profile's id, the time, and a link back to the comment.
 * Comment.addLike sets that link and skips a second like by the same profile, and the comment's
 * cascade saves new likes.
 */
package com.norvivel.persistence.models.story;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the comment_like database table: one profile's like of a comment.
 */
@Entity
@Table(name = "comment_like")
public class CommentLike implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  // The owning side of Comment.likes (mappedBy "comment"); left out of JSON.
  @ManyToOne
  @JoinColumn(name = "comment_id")
  @JsonIgnore
  private Comment comment;

  /**
   * A plain id, not a Profile association. Comment.addLike compares it to keep one like per
   * profile.
   */
  @Column(name = "profile_id")
  private long profileId;

  @Column(name = "create_time")
  private Timestamp createTime;

  public CommentLike() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public Comment getComment() {
    return comment;
  }

  /**
   * The comment_id column is written from this field, not from Comment.likes. Comment.addLike
   * calls this before adding the like.
   */
  public void setComment(Comment comment) {
    this.comment = comment;
  }

  public long getProfileId() {
    return profileId;
  }

  public void setProfileId(long profileId) {
    this.profileId = profileId;
  }

  public Timestamp getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Timestamp createTime) {
    this.createTime = createTime;
  }
}
