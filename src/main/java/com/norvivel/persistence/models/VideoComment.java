package com.norvivel.persistence.models;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the video_comment database table. videoKey is the numeric id of the
 * video commented on; VideoCommentsDAOImpl binds an int to it.
 */
@Entity
@Table(name = "video_comment")
public class VideoComment implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  @Column(name = "video_key")
  private int videoKey;

  public VideoComment() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public int getVideoKey() {
    return videoKey;
  }

  public void setVideoKey(int videoKey) {
    this.videoKey = videoKey;
  }
}
