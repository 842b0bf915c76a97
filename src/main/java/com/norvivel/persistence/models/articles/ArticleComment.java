/*
 * Maps the article_comment table: a generated numeric id and the key of the article the comment
 * belongs to.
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
 * A comment on an article. Articles are keyed by a String, comments by a Long.
 */
@Entity
@Table(name = "article_comment")
public class ArticleComment implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  /**
   * Held as text, so lookups compare the key character by character, and "12" and "012" name
   * different articles.
   */
  @Column(name = "article_key")
  private String articleKey;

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
}
