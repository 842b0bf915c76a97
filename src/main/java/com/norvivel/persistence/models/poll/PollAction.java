/*
 * Stores one action taken on a poll query as a row holding the query's String key and the action.
 * The key is a plain column, not an association, so the row is tied to its query only by equal
 * text.
 */
package com.norvivel.persistence.models.poll;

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
 * An action on a poll query, keyed by the query's String key: answered or closed.
 */
@Entity
@Table(name = "poll_action")
public class PollAction implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The database assigns this on insert, so it reads 0 before the row is saved.
   */
  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  /**
   * Holds the same String as QueryModel.id for the query that was acted on.
   */
  @Column(name = "query_key")
  private String queryKey;

  // Stored by constant name, which is case-sensitive.
  @Enumerated(EnumType.STRING)
  private QueryActionEnum action;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getQueryKey() {
    return queryKey;
  }

  public void setQueryKey(String queryKey) {
    this.queryKey = queryKey;
  }

  public QueryActionEnum getAction() {
    return action;
  }

  public void setAction(QueryActionEnum action) {
    this.action = action;
  }
}
