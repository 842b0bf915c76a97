/*
 * Maps the affiliate_user_callback table: a generated id and a callback type, with no other
 * columns mapped.
 */
package com.norvivel.persistence.models.affiliate;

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
 * An affiliate callback of a user, by callback type.
 */
@Entity
@Table(name = "affiliate_user_callback")
public class AffiliateUserCallback implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The one field serves as JPA key, Hibernate Search document id and Jest document id, and it is
   * 0 until the insert assigns it.
   */
  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  // Stored by constant name, so renaming a constant leaves existing rows unreadable.
  @Enumerated(EnumType.STRING)
  @Column(name = "callback_type")
  private CallbackTypeEnum callbackType;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  /**
   * Returns null for a row whose callback_type column is NULL, since the column is not mapped NOT
   * NULL.
   */
  public CallbackTypeEnum getCallbackType() {
    return callbackType;
  }

  public void setCallbackType(CallbackTypeEnum callbackType) {
    this.callbackType = callbackType;
  }
}
