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
 * A device push token, of an iOS or an Android device. APNSTokenDAOImpl looks tokens up by their
 * token string.
 */
@Entity
@Table(name = "apns_token")
public class APNStoken implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  private String token;

  // Stored by constant name, so renaming a constant leaves existing rows unreadable.
  @Enumerated(EnumType.STRING)
  @Column(name = "token_type")
  private TokenTypeEnum tokenType;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public TokenTypeEnum getTokenType() {
    return tokenType;
  }

  public void setTokenType(TokenTypeEnum tokenType) {
    this.tokenType = tokenType;
  }
}
