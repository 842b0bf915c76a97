/*
 * Tests the two message DAOs: direct messages sent through ConversationDAO, and threads sent
 * through ConversationsDAO. A thread is a Conversations holding its Messages and one Conversation
 * entry per participant, each with a hasRead flag. A direct message is a Conversation without a
 * thread. Most tests store both kinds, then flushAndClear, to show that each DAO's queries pick up
 * only their own kind. Profile ids are fresh numbers from id().
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.norvivel.persistence.dao.messages.ConversationDAO;
import com.norvivel.persistence.dao.messages.ConversationsDAO;
import com.norvivel.persistence.models.messages.Conversation;
import com.norvivel.persistence.models.messages.Conversations;
import com.norvivel.persistence.models.messages.Messages;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Issue 12, jobs 1 and 2: one-to-one messages (ConversationDAO) and conversation threads
 * (ConversationsDAO). Both keep their rows in the table of Conversation.
 */
public class MessagesJobsTest extends JobTest {
  @Autowired
  private ConversationDAO conversationDao;
  @Autowired
  private ConversationsDAO conversationsDao;

  /** A profile id no other row has; the message tables hold plain profile ids. */
  private static long id() {
    return Long.parseLong(unique(""));
  }

  /** A direct message, with its time set apart (the column keeps whole seconds). */
  private Conversation send(long from, long to, long minutesAgo) {
    // The time is changed on the returned object after sending; the ordering test relies on that
    // change reaching the row by the next flushAndClear. With minutesAgo 30 the time is 1,800,000
    // ms earlier.
    Conversation conv = conversationDao.sendConversation(from, to, "m" + minutesAgo);
    conv.setCreateTime(new Timestamp(System.currentTimeMillis() - minutesAgo * 60000));
    return conv;
  }

  /**
   * Keeps query order, so ordered results can be compared as lists.
   */
  private static List<Integer> ids(List<Conversation> convs) {
    List<Integer> ids = new ArrayList<Integer>();
    for (Conversation conv : convs) {
      ids.add(conv.getId());
    }
    return ids;
  }

  /**
   * A set, because the order of a thread's messages is not checked.
   */
  private static Set<Integer> messageIds(Conversations thread) {
    Set<Integer> ids = new HashSet<Integer>();
    for (Messages mess : thread.getMessages()) {
      ids.add(mess.getId());
    }
    return ids;
  }

  /** receiver -> hasRead of each entry of the thread. */
  private static Map<Long, Integer> entries(Conversations thread) {
    Map<Long, Integer> res = new HashMap<Long, Integer>();
    for (Conversation conv : thread.getConversations()) {
      res.put(conv.getReceiverProfileId(), conv.getHasRead());
    }
    return res;
  }

  private static Map<Long, Integer> entries(long p1, int r1, long p2, int r2) {
    Map<Long, Integer> res = new HashMap<Long, Integer>();
    res.put(p1, r1);
    res.put(p2, r2);
    return res;
  }

  // ConversationDAO

  @Test
  public void sendConversationStoresAnUnreadDirectMessage() {
    long a = id(), b = id();
    // flushAndClear makes findById read the stored row rather than the sent object.
    int id = conversationDao.sendConversation(a, b, "hello").getId();
    flushAndClear();

    Conversation read = conversationDao.findById(id);
    // The sender id is compared as a Long object, while the receiver id is a primitive long.
    assertEquals(Long.valueOf(a), read.getSenderProfileId());
    assertEquals(b, read.getReceiverProfileId());
    assertEquals("hello", read.getMessage());
    // A new direct message starts unread (0).
    assertEquals(0, read.getHasRead());
    assertNotNull(read.getCreateTime());
    assertNull(read.getConversations());
  }

  @Test
  public void getConversationsBetweenProfilesHoldsBothDirectionsNewestFirst() {
    long a = id(), b = id(), c = id();
    // Sent 30, 10 and 20 minutes ago, so newest first is newest, reply, old.
    Conversation old = send(a, b, 30);
    Conversation newest = send(a, b, 10);
    Conversation reply = send(b, a, 20);
    // Messages involving c and the thread message below must not show up between a and b.
    send(a, c, 5);
    send(c, b, 5);
    conversationsDao.sendConversation(a, b, "in a thread");
    flushAndClear();

    assertEquals(Arrays.asList(newest.getId(), reply.getId(), old.getId()),
        ids(conversationDao.getConversationsBetweenProfiles(a, b)));
    // Swapping the two profiles gives the same list.
    assertEquals(Arrays.asList(newest.getId(), reply.getId(), old.getId()),
        ids(conversationDao.getConversationsBetweenProfiles(b, a)));
  }

  @Test
  public void getConversationProfilesListsEachPartnerOnce() {
    long a = id(), b = id(), c = id(), d = id(), e = id();
    // Three messages between a and b in both directions still list b only once.
    send(a, b, 1);
    send(a, b, 2);
    send(b, a, 3);
    send(c, a, 4);
    send(d, e, 5);
    // a thread of a and d is no direct message: it adds neither d nor a null sender
    conversationsDao.sendConversation(d, a, "in a thread");
    flushAndClear();

    // The expected lists fix the partner order as b, then c.
    assertEquals(Arrays.asList(b, c), conversationDao.getConversationProfiles(a));
    assertEquals(Arrays.asList(a), conversationDao.getConversationProfiles(b));
    // A profile without messages gets an empty list, not null.
    assertEquals(new ArrayList<Long>(), conversationDao.getConversationProfiles(id()));
  }

  @Test
  public void setReadFlagClearsTheUnreadMessagesOfOneSender() {
    long a = id(), b = id(), c = id();
    send(b, a, 1);
    send(b, a, 2);
    send(c, a, 3);
    send(a, b, 4);
    // a's unread thread entry is no direct message and is not counted
    conversationsDao.sendConversation(c, a, "in a thread");
    flushAndClear();
    // a got 2 from b and 1 from c, so 3; b got 1 from a.
    assertEquals(3, conversationDao.getUnreadCounterForProfile(a));
    assertEquals(1, conversationDao.getUnreadCounterForProfile(b));

    // the reader comes first: a reads what b sent, not what a sent to b
    conversationDao.setReadFlag(a, b);
    flushAndClear();
    // Only c's message to a stays unread, and b's count is unchanged.
    assertEquals(1, conversationDao.getUnreadCounterForProfile(a));
    assertEquals(1, conversationDao.getUnreadCounterForProfile(b));
    for (Conversation conv : conversationDao.getConversationsBetweenProfiles(a, b)) {
      // Inside a and b's exchange, only the messages a received are now read.
      assertEquals(conv.getReceiverProfileId() == a ? 1 : 0, conv.getHasRead());
    }
  }

  // ConversationsDAO

  @Test
  public void sendConversationKeepsOneThreadForTwoProfiles() {
    long a = id(), b = id(), c = id();
    // The first message creates the thread. It is flushed before b marks its entry read, and b's
    // reply then reuses that thread instead of making a second one.
    Messages first = conversationsDao.sendConversation(a, b, "hi b");
    flushAndClear();
    conversationsDao.setReadFlag(b, a);
    Messages reply = conversationsDao.sendConversation(b, a, "hi a");
    Messages other = conversationsDao.sendConversation(a, c, "hi c");
    flushAndClear();

    List<Conversations> threads = conversationsDao.getConversationsForProfile(b);
    assertEquals(1, threads.size());
    Conversations thread = threads.get(0);
    // a's entry is unread again, b's entry keeps the read flag
    assertEquals(entries(a, 0, b, 1), entries(thread));
    assertEquals(new HashSet<Integer>(Arrays.asList(first.getId(), reply.getId())), messageIds(thread));
    Messages read = conversationsDao.getMessageById(reply.getId());
    assertEquals(b, read.getSenderProfileId());
    assertEquals("hi a", read.getMessage());
    assertEquals(thread.getId(), read.getConversations().getId());
    assertNotNull(read.getCreateTime());
    // a belongs to two threads: one with b and one with c.
    assertEquals(2, conversationsDao.getConversationsForProfile(a).size());
    // A new thread starts with both entries unread, the sender's included.
    assertEquals(entries(a, 0, c, 0),
        entries(conversationsDao.getMessageById(other.getId()).getConversations()));
  }

  @Test
  public void setReadFlagMarksTheReadersEntryOfTheSharedThread() {
    long a = id(), b = id(), c = id();
    // Both messages from b go into one thread, and c's message opens a second one.
    conversationsDao.sendConversation(b, a, "1");
    conversationsDao.sendConversation(b, a, "2");
    conversationsDao.sendConversation(c, a, "3");
    // c as reader marks its own entry of the thread with a, so c's count drops to 0.
    conversationsDao.setReadFlag(c, a);
    flushAndClear();
    // entries are counted, not messages: two threads with a's entry unread
    assertEquals(2, conversationsDao.getUnreadCounterForProfile(a));
    assertEquals(0, conversationsDao.getUnreadCounterForProfile(c));

    // a's entry of the thread with b becomes read, leaving only the thread with c unread for a.
    conversationsDao.setReadFlag(a, b);
    flushAndClear();
    assertEquals(1, conversationsDao.getUnreadCounterForProfile(a));
    // b's own entry of the new thread was never flagged
    assertEquals(1, conversationsDao.getUnreadCounterForProfile(b));
    try {
      // A pair with no thread throws a RuntimeException with the message checked below.
      conversationsDao.setReadFlag(b, c);
      fail("no thread of b and c");
    } catch (RuntimeException expected) {
      assertEquals("Can not found conversations between those profiles.", expected.getMessage());
    }
  }

  @Test
  public void getMessageByIdIsNullForAnUnknownId() {
    Messages mess = conversationsDao.sendConversation(id(), id(), "text");
    flushAndClear();

    assertEquals("text", conversationsDao.getMessageById(mess.getId()).getMessage());
    // An unknown id gives null rather than an exception.
    assertNull(conversationsDao.getMessageById(mess.getId() + 1000));
  }

  @Test
  public void getNewMessagesReturnsTheMessagesOfUnreadThreads() {
    long a = id(), b = id(), c = id();
    // m1 and m2 share one thread. Reading it after m2 and then receiving m3 makes a's entry unread
    // again.
    Messages m1 = conversationsDao.sendConversation(b, a, "1");
    Messages m2 = conversationsDao.sendConversation(a, b, "2");
    conversationsDao.setReadFlag(a, b);
    Messages m3 = conversationsDao.sendConversation(b, a, "3");
    // The thread with c is read by a, and the thread of b and c does not include a.
    conversationsDao.sendConversation(c, a, "4");
    conversationsDao.setReadFlag(a, c);
    conversationsDao.sendConversation(b, c, "5");
    flushAndClear();

    List<Integer> ids = new ArrayList<Integer>();
    for (Messages mess : conversationsDao.getNewMessages(a)) {
      ids.add(mess.getId());
    }
    // Every message of the unread thread is returned, including m1, m2 (a's own), and the one read
    // before. The size check rules out duplicates.
    assertEquals(new HashSet<Integer>(Arrays.asList(m1.getId(), m2.getId(), m3.getId())),
        new HashSet<Integer>(ids));
    assertEquals(3, ids.size());

    conversationsDao.setReadFlag(a, b);
    flushAndClear();
    // Once the thread is read, nothing new remains.
    assertEquals(0, conversationsDao.getNewMessages(a).size());
  }
}
