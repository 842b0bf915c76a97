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
 * The persistent class for the story_like database table: one profile's like of a story. The table
 * is not named like, a reserved word in MySQL and MariaDB.
 */
@Entity
@Table(name = "story_like")
public class Like implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  // The owning side of Story.likes (mappedBy "story"); left out of JSON so a story and its likes
  // do not serialize each other.
  @ManyToOne
  @JoinColumn(name = "story_id")
  @JsonIgnore
  private Story story;

  @Column(name = "profile_id")
  private long profileId;

  @Column(name = "create_time")
  private Timestamp createTime;

  public Like() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public Story getStory() {
    return story;
  }

  public void setStory(Story story) {
    this.story = story;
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

  /**
   * Equality uses only profileId and story (by reference, as Story keeps Object's equals); id and
   * createTime are ignored. Story.isLikeExist and Story.addLike rely on this: a probe carrying only
   * a profile id and the story equals the stored like.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + (int) (profileId ^ (profileId >>> 32));
    result = prime * result + ((story == null) ? 0 : story.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    Like other = (Like) obj;
    if (profileId != other.profileId)
      return false;
    if (story == null) {
      if (other.story != null)
        return false;
    } else if (!story.equals(other.story))
      return false;
    return true;
  }
}
