package com.norvivel.persistence.models.story;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the whatsinnews_url database table. Only the id is used by the code (WhatsinnewsUrlDAO).
 */
@Entity
@Table(name = "whatsinnews_url")
public class WhatsinnewsUrl implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  public WhatsinnewsUrl() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }
}
