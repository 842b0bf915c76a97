package com.norvivel.persistence.models.messages;

import io.searchbox.annotations.JestId;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.search.annotations.DocumentId;

/**
 * A message thread between profiles: one Conversation entry per participant, holding that
 * participant's read flag, and the thread's messages.
 */
@Entity
@Table(name = "conversations")
public class Conversations implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private int id;

  // Both sets cascade every operation, so saveOrUpdate and merge of the thread save new entries
  // and messages. Each set loads eagerly in its own select.
  @OneToMany(mappedBy = "conversations", fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(FetchMode.SELECT)
  private Set<Conversation> conversations = new HashSet<Conversation>();

  @OneToMany(mappedBy = "conversations", fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(FetchMode.SELECT)
  private Set<Messages> messages = new HashSet<Messages>();

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public Set<Conversation> getConversations() {
    return conversations;
  }

  public void setConversations(Set<Conversation> conversations) {
    this.conversations = conversations;
  }

  public Set<Messages> getMessages() {
    return messages;
  }

  public void setMessages(Set<Messages> messages) {
    this.messages = messages;
  }

  /**
   * Sets the owning side first. An entry equal to one already held (same receiver) is not added.
   */
  public void addConversation(Conversation conversation) {
    conversation.setConversations(this);
    conversations.add(conversation);
  }

  public void addMessage(Messages message) {
    message.setConversations(this);
    messages.add(message);
  }
}
