/*
 * Maps a notebook row to the id of the profile that owns it. The key comes from the database, and
 * the class holds no other data and no association.
 */
package com.norvivel.persistence.models.notebook;

import io.searchbox.annotations.JestId;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.search.annotations.DocumentId;

/**
 * A profile's notebook. NotebookDAOImpl expects at most one per profile.
 */
@Entity
@Table(name = "notebook")
public class Notebook implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Identity column: the id stays 0 until the insert. It is also the Jest and Hibernate Search
   * document id.
   */
  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  @Column(name = "profile_id")
  private long profileId;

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
}
