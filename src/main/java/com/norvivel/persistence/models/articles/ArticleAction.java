package com.norvivel.persistence.models.articles;

import io.searchbox.annotations.JestId;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.search.annotations.DocumentId;

/**
 * An action taken on an article: opened, commented or liked.
 */
@Entity
@Table(name = "article_action")
public class ArticleAction implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  // Stored by ordinal, so reordering ArticleActionEnum changes how existing rows are read.
  @Enumerated(EnumType.ORDINAL)
  private ArticleActionEnum action;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public ArticleActionEnum getAction() {
    return action;
  }

  public void setAction(ArticleActionEnum action) {
    this.action = action;
  }
}
