package com.norvivel.persistence.models.story;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.norvivel.persistence.models.Media;
import com.norvivel.persistence.models.Profile;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;
import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.ContainedIn;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.IndexedEmbedded;
import org.hibernate.search.annotations.Store;

/**
 * The persistent class for the comment database table: a comment on a story. Its text and its
 * owner's profile fields are indexed inside the story's document (comments.*).
 */
@Entity
@Table(name = "comment")
public class Comment implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  // The owning side of Story.comments (mappedBy "post"); left out of JSON and of the index, since
  // it points back to the story. A written comment re-indexes its story, which embeds it.
  @ManyToOne
  @JoinColumn(name = "story_id")
  @JsonIgnore
  @ContainedIn
  private Story post;

  @ManyToOne
  @JoinColumn(name = "profile_id")
  private Profile commentOwner;

  @Lob
  @Column(length = 16777216)
  private String comment;

  @Column(name = "create_time")
  private Timestamp createTime;

  // Likes are stored through the comment (CommentDAOImpl saves a like by updating its comment),
  // so every operation cascades. The database also deletes them with the comment.
  @OneToMany(mappedBy = "comment", fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(value = FetchMode.SELECT)
  @OnDelete(action = OnDeleteAction.CASCADE)
  private Set<CommentLike> likes = new HashSet<CommentLike>();

  // As Story's medias: saved and updated with the comment, never deleted with it.
  @ManyToMany(fetch = FetchType.EAGER)
  @JoinTable(name = "comment_has_media", joinColumns = {@JoinColumn(name = "comment_id")},
      inverseJoinColumns = {@JoinColumn(name = "media_id")})
  @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
  @Fetch(value = FetchMode.SELECT)
  private Set<Media> medias = new HashSet<Media>();

  public Comment() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public Story getPost() {
    return post;
  }

  public void setPost(Story post) {
    this.post = post;
  }

  @IndexedEmbedded
  public Profile getCommentOwner() {
    return commentOwner;
  }

  public void setCommentOwner(Profile commentOwner) {
    this.commentOwner = commentOwner;
  }

  @Field(index = Index.YES, analyze = Analyze.YES, store = Store.NO)
  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public Timestamp getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Timestamp createTime) {
    this.createTime = createTime;
  }

  public Set<CommentLike> getLikes() {
    return likes;
  }

  protected void setLikes(Set<CommentLike> likes) {
    this.likes = likes;
  }

  /**
   * A profile keeps one like per comment: a like whose profile already likes this comment is not
   * added again, and nothing is thrown (unlike Story.addLike). CommentLike owns the comment column,
   * so the back-reference is always set.
   */
  public void addLike(CommentLike like) {
    like.setComment(this);
    for (CommentLike lk : likes) {
      if (lk.getProfileId() == like.getProfileId()) return;
    }
    likes.add(like);
  }

  public Set<Media> getMedias() {
    return medias;
  }

  public void setMedias(Set<Media> medias) {
    this.medias = medias;
  }
}
