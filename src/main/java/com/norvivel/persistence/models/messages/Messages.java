package com.norvivel.persistence.models.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.searchbox.annotations.JestId;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.search.annotations.DocumentId;

/**
 * A message in a Conversations thread. It is saved through the thread.
 */
@Entity
@Table(name = "messages")
public class Messages implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private int id;

  @Column(name = "sender_profile_id")
  private long senderProfileId;

  @Lob
  private String message;

  @Column(name = "create_time")
  private Timestamp createTime;

  // The single thread of this message, despite the plural name (the Criteria path is
  // "conversations"). Left out of JSON so that serializing a thread cannot recurse.
  @ManyToOne
  @JoinColumn(name = "conversations_id")
  @JsonIgnore
  private Conversations conversations;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public long getSenderProfileId() {
    return senderProfileId;
  }

  public void setSenderProfileId(long senderProfileId) {
    this.senderProfileId = senderProfileId;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public Timestamp getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Timestamp createTime) {
    this.createTime = createTime;
  }

  public Conversations getConversations() {
    return conversations;
  }

  public void setConversations(Conversations conversations) {
    this.conversations = conversations;
  }
}
