/*
 * Maps the article_like table, which links a text article key to a numeric profile id under a
 * generated row id.
 */
package com.norvivel.persistence.models.articles;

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
 * A like of an article, keyed by String, from a profile. ArticleLikeDAOImpl allows one like per
 * article and profile.
 */
@Entity
@Table(name = "article_like")
public class ArticleLike implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  /**
   * Compared as text, so the key must be written exactly as the article stores it.
   */
  @Column(name = "article_key")
  private String articleKey;

  /**
   * The pair with articleKey is not declared unique in this mapping, so only the one-like rule in
   * ArticleLikeDAOImpl keeps a profile to a single row per article.
   */
  @Column(name = "profile_id")
  private long profileId;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getArticleKey() {
    return articleKey;
  }

  public void setArticleKey(String articleKey) {
    this.articleKey = articleKey;
  }

  public long getProfileId() {
    return profileId;
  }

  public void setProfileId(long profileId) {
    this.profileId = profileId;
  }
}
