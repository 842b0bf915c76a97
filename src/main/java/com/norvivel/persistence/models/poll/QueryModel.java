package com.norvivel.persistence.models.poll;

import java.util.ArrayList;
import java.util.List;

/**
 * A poll query as the StoryDAO counts take it. queryMessage is the question text that poll
 * stories carry in their note; answers are the answer texts, in order. id is the query's String
 * key.
 */
public class QueryModel {

  private String id;

  private String queryMessage;

  private List<String> answers = new ArrayList<String>();

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getQueryMessage() {
    return queryMessage;
  }

  public void setQueryMessage(String queryMessage) {
    this.queryMessage = queryMessage;
  }

  public List<String> getAnswers() {
    return answers;
  }

  public void setAnswers(List<String> answers) {
    this.answers = answers;
  }
}
