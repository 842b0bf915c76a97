package com.norvivel.persistence.models.notebook;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.searchbox.annotations.JestId;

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

import org.hibernate.search.annotations.DocumentId;

/**
 * A profile's like of a notebook comment. It is saved through the comment.
 */
@Entity
@Table(name = "notebook_comment_like")
public class NotebookCommentLike implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  @Column(name = "profile_id")
  private long profileId;

  @Column(name = "create_time")
  private Timestamp createTime;

  // The mapped property is "comment" (Criteria path comment.id, NotebookComment.likes mappedBy),
  // while callers use the accessors get/setNotebookComment.
  @ManyToOne
  @JoinColumn(name = "notebook_comment_id")
  private NotebookComment comment;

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

  public Timestamp getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Timestamp createTime) {
    this.createTime = createTime;
  }

  // Jackson names the property after this getter, so the ignore is here rather than on the
  // field. It keeps serializing a comment from recursing.
  @JsonIgnore
  public NotebookComment getNotebookComment() {
    return comment;
  }

  public void setNotebookComment(NotebookComment comment) {
    this.comment = comment;
  }
}
