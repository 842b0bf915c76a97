package com.norvivel.persistence.models.notebook;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.searchbox.annotations.JestId;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.search.annotations.DocumentId;

/**
 * A comment on a notebook record. It keeps Object's equals and hashCode, so its hash in the
 * record's set never changes.
 */
@Entity
@Table(name = "notebook_comment")
public class NotebookComment implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  // Owns the foreign key of NotebookRecord.comments; null once the record lets the comment go.
  // Left out of JSON so that serializing a record cannot recurse.
  @ManyToOne
  @JoinColumn(name = "notebook_record_id")
  @JsonIgnore
  private NotebookRecord notebookRec;

  // Every operation cascades, so NotebookCommentDAOImpl saves a new like by updating the comment.
  // The likes load eagerly in their own select.
  @OneToMany(mappedBy = "comment", fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(FetchMode.SELECT)
  private Set<NotebookCommentLike> likes = new HashSet<NotebookCommentLike>();

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public NotebookRecord getNotebookRec() {
    return notebookRec;
  }

  public void setNotebookRec(NotebookRecord notebookRec) {
    this.notebookRec = notebookRec;
  }

  public Set<NotebookCommentLike> getLikes() {
    return likes;
  }

  public void setLikes(Set<NotebookCommentLike> likes) {
    this.likes = likes;
  }

  /**
   * Sets the owning side first. Adding a like already held changes nothing, so a profile keeps one
   * like per comment.
   */
  public void addLike(NotebookCommentLike like) {
    like.setNotebookComment(this);
    likes.add(like);
  }
}
