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
 * Serves two DAOs. For ConversationDAOImpl a row is a direct message from senderProfileId to
 * receiverProfileId. For ConversationsDAOImpl a row is one participant's entry in a Conversations
 * thread: it has a receiver, a read flag and a time, but no sender and no message.
 */
@Entity
@Table(name = "conversation")
public class Conversation implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private int id;

  // Null on thread entries.
  @Column(name = "sender_profile_id")
  private Long senderProfileId;

  @Column(name = "receiver_profile_id")
  private long receiverProfileId;

  // Null on thread entries.
  @Lob
  private String message;

  @Column(name = "create_time")
  private Timestamp createTime;

  // 0 unread, 1 read.
  @Column(name = "has_read")
  private int hasRead;

  // The thread this entry belongs to; null on direct messages. Left out of JSON so that
  // serializing a thread cannot recurse.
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

  public Long getSenderProfileId() {
    return senderProfileId;
  }

  public void setSenderProfileId(Long senderProfileId) {
    this.senderProfileId = senderProfileId;
  }

  public long getReceiverProfileId() {
    return receiverProfileId;
  }

  public void setReceiverProfileId(long receiverProfileId) {
    this.receiverProfileId = receiverProfileId;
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

  public int getHasRead() {
    return hasRead;
  }

  public void setHasRead(int hasRead) {
    this.hasRead = hasRead;
  }

  public Conversations getConversations() {
    return conversations;
  }

  public void setConversations(Conversations conversations) {
    this.conversations = conversations;
  }

  /**
   * Uses receiverProfileId alone, matching equals. Set the receiver before adding an entry to a
   * thread, so the hash stays stable.
   */
  @Override
  public int hashCode() {
    return (int) (receiverProfileId ^ (receiverProfileId >>> 32));
  }

  /**
   * Two entries are equal when their receiverProfileId matches, whatever their other fields hold.
   * ConversationsDAOImpl finds a thread of two profiles by probes that carry only a receiver. So a
   * thread holds at most one entry per receiver.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Conversation)) {
      return false;
    }
    return receiverProfileId == ((Conversation) obj).getReceiverProfileId();
  }
}
