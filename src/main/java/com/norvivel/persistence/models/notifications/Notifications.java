package com.norvivel.persistence.models.notifications;

import io.searchbox.annotations.JestId;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.search.annotations.DocumentId;

/**
 * A notification for a profile. refObjectId is the plain id of the object it refers to, a Story,
 * Like, Comment, CommentLike or ClinicalTrialSend, as NotificationsMapping tells by type.
 * NotificationsDAOImpl's native SQL reads table notifications and its columns id and profile_id,
 * and deletes rows by id alone: so no version column and no association.
 */
@Entity
@Table(name = "notifications")
public class Notifications implements Serializable {

  private static final long serialVersionUID = 1L;

  // Identity, so a higher id is a newer notification.
  @JestId
  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  @Column(name = "profile_id")
  private long profileId;

  @Column(name = "ref_object_id")
  private Long refObjectId;

  // Stored by constant name, so renaming a constant leaves existing rows unreadable.
  @Enumerated(EnumType.STRING)
  private NotificationType type;

  // 0 unread, 1 read.
  @Column(name = "has_read")
  private int hasRead;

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

  public Long getRefObjectId() {
    return refObjectId;
  }

  public void setRefObjectId(Long refObjectId) {
    this.refObjectId = refObjectId;
  }

  public NotificationType getType() {
    return type;
  }

  public void setType(NotificationType type) {
    this.type = type;
  }

  public int getHasRead() {
    return hasRead;
  }

  public void setHasRead(int hasRead) {
    this.hasRead = hasRead;
  }
}
