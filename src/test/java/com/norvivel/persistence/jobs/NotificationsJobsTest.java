/*
 * Tests NotificationsDAO and APNSTokenDAO. notification() and token() create rows through the
 * DAOs, and each test flushes, clears, then compares id sets. The delete test is the exception: it
 * commits and ends the test transaction with TestTransaction so its deletes see the rows. It then
 * removes whatever is left in a finally block and starts a new transaction.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;

import com.norvivel.persistence.dao.notifications.APNSTokenDAO;
import com.norvivel.persistence.dao.notifications.NotificationsDAO;
import com.norvivel.persistence.models.clinicaltrial.ClinicalTrialSend;
import com.norvivel.persistence.models.notifications.APNStoken;
import com.norvivel.persistence.models.notifications.NotificationType;
import com.norvivel.persistence.models.notifications.Notifications;
import com.norvivel.persistence.models.notifications.TokenTypeEnum;
import com.norvivel.persistence.models.story.Like;
import com.norvivel.persistence.models.story.Story;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TestTransaction;

/**
 * Issue 12, job 3: notifications and push tokens.
 */
public class NotificationsJobsTest extends JobTest {
  @Autowired
  private NotificationsDAO notificationsDao;
  @Autowired
  private APNSTokenDAO tokenDao;

  /** A profile or object id no other row has; notifications hold plain ids. */
  private static long id() {
    return Long.parseLong(unique(""));
  }

  /**
   * hasRead is 0 for unread and 1 for read.
   */
  private Notifications notification(long profileId, NotificationType type, long refId, int hasRead) {
    Notifications n = new Notifications();
    n.setProfileId(profileId);
    n.setType(type);
    n.setRefObjectId(refId);
    n.setHasRead(hasRead);
    return notificationsDao.create(n);
  }

  private static Set<Long> ids(List<Notifications> list) {
    Set<Long> ids = new HashSet<Long>();
    for (Notifications n : list) {
      ids.add(n.getId());
    }
    return ids;
  }

  /**
   * Builds expected id sets from the created rows.
   */
  private static Set<Long> ids(Notifications... list) {
    return ids(Arrays.asList(list));
  }

  @Test
  public void getNotificationsReturnsEveryNotificationOfTheProfile() {
    long p = id();
    Notifications n1 = notification(p, NotificationType.LikedMyPost, id(), 0);
    Notifications n2 = notification(p, NotificationType.AddToFollowers, id(), 1);
    notification(id(), NotificationType.LikedMyPost, id(), 0);
    flushAndClear();

    // Read and unread rows are both returned; the other profile's row is not.
    assertEquals(ids(n1, n2), ids(notificationsDao.getNotifications(p)));
  }

  @Test
  public void getNotificationsOfATypeTakesTheReadFlagAsTheOneToMatch() {
    long p = id();
    Notifications unread = notification(p, NotificationType.LikedMyPost, id(), 0);
    Notifications read = notification(p, NotificationType.LikedMyPost, id(), 1);
    notification(p, NotificationType.CommentedOnMyPost, id(), 0);
    notification(id(), NotificationType.LikedMyPost, id(), 0);
    flushAndClear();

    assertEquals(ids(unread),
        ids(notificationsDao.getNotifications(p, NotificationType.LikedMyPost, false)));
    // true gives the read ones only, not read and unread
    assertEquals(ids(read),
        ids(notificationsDao.getNotifications(p, NotificationType.LikedMyPost, true)));
  }

  @Test
  public void getFullStackNotificationsCountsProfilesAboveTheStackSize() {
    long p = id(), q = id(), r = id();
    // p gets 3 rows, q gets 2 and r gets 1, so with a stack size of 2 only p is over it.
    for (long profile : new long[] {p, p, p, q, q, r}) {
      notification(profile, NotificationType.NewProfile, id(), 0);
    }
    flushAndClear();

    // rows are [profile_id, count]; a profile with exactly stacksize rows is not listed
    Map<Long, Long> counts = new HashMap<Long, Long>();
    // The result is untyped, so each row is cast to Object[].
    for (Object row : (List<?>) notificationsDao.getFullStackNotifications(2)) {
      Object[] cols = (Object[]) row;
      counts.put((Long) cols[0], (Long) cols[1]);
    }
    assertEquals(Collections.singletonMap(p, 3L), counts);
  }

  /**
   * The deletes run in a session of their own and commit, so the rows are committed first and
   * removed at the end.
   */
  @Test
  public void deleteNotificationsKeepsTheNewestOfEachProfile() {
    long p = id(), q = id();
    // the profiles' rows interleave, so the ranks must follow profile_id and then id
    List<Notifications> ofP = new ArrayList<Notifications>();
    ofP.add(notification(p, NotificationType.NewProfile, id(), 0));
    Notifications q1 = notification(q, NotificationType.NewProfile, id(), 0);
    ofP.add(notification(p, NotificationType.NewProfile, id(), 0));
    ofP.add(notification(p, NotificationType.NewProfile, id(), 1));
    Notifications q2 = notification(q, NotificationType.NewProfile, id(), 1);
    ofP.add(notification(p, NotificationType.NewProfile, id(), 0));
    ofP.add(notification(p, NotificationType.NewProfile, id(), 0));
    // Commits the created rows and ends the transaction before the delete runs.
    TestTransaction.flagForCommit();
    TestTransaction.end();
    try {
      // Keeping 3 per profile removes p's two oldest rows and none of q's 2, so 2 rows go. The
      // read flag plays no part: the kept ofP.get(2) is read.
      assertEquals(2, notificationsDao.deleteNotifications(3));

      // A new transaction is needed to read after the commit.
      TestTransaction.start();
      assertEquals(ids(ofP.get(2), ofP.get(3), ofP.get(4)), ids(notificationsDao.getNotifications(p)));
      assertEquals(ids(q1, q2), ids(notificationsDao.getNotifications(q)));
      // one profile alone: its ranks start from 1 too
      notificationsDao.delete(notificationsDao.getNotifications(q));
      TestTransaction.flagForCommit();
      TestTransaction.end();
      // Keeping 2 of p's 3 removes only ofP.get(2).
      assertEquals(1, notificationsDao.deleteNotifications(2));
      TestTransaction.start();
      assertEquals(ids(ofP.get(3), ofP.get(4)), ids(notificationsDao.getNotifications(p)));
      TestTransaction.end();
    } finally {
      // Removes every row that p and q still have and commits. It then starts a transaction again,
      // as one was open when the test began.
      TestTransaction.start();
      List<Notifications> left = new ArrayList<Notifications>(notificationsDao.getNotifications(p));
      left.addAll(notificationsDao.getNotifications(q));
      notificationsDao.delete(left);
      TestTransaction.flagForCommit();
      TestTransaction.end();
      TestTransaction.start();
    }
  }

  @Test
  public void deleteNotificationsByRefDeletesTheTypesOfTheReferencedClass() {
    long p = id(), like1 = id(), like2 = id(), like3 = id(), ct = id();
    notification(p, NotificationType.LikedMyPost, like1, 0);
    notification(p, NotificationType.HCPLike, like2, 1);
    Notifications sameIdOtherClass = notification(p, NotificationType.CommentedOnMyPost, like1, 0);
    Notifications otherLike = notification(p, NotificationType.LikedFollowerPost, like3, 0);
    notification(p, NotificationType.ClinicalTrialsSend, ct, 0);
    flushAndClear();

    // Like.class covers LikedMyPost and HCPLike, so like1 and like2 go. The CommentedOnMyPost row
    // with like1's id stays, because its type belongs to another class.
    assertEquals(2, notificationsDao.deleteNotificationsByRef(Like.class, Arrays.asList(like1, like2)));
    // one id and one type: the eq branches
    assertEquals(1, notificationsDao.deleteNotificationsByRef(ClinicalTrialSend.class, Arrays.asList(ct)));
    // An empty id list deletes nothing.
    assertEquals(0, notificationsDao.deleteNotificationsByRef(Story.class, new ArrayList<Long>()));
    // A class with no notification types deletes nothing, even for an id that has a row.
    assertEquals(0, notificationsDao.deleteNotificationsByRef(String.class, Arrays.asList(like3)));
    flushAndClear();
    // Only the notifications that were not matched by both type and id remain.
    assertEquals(ids(sameIdOtherClass, otherLike), ids(notificationsDao.getNotifications(p)));
  }

  @Test
  public void getTokensByNameMatchesWholeTokens() {
    String t1 = unique("tok"), t2 = unique("tok");
    APNStoken k1 = token(t1, TokenTypeEnum.IOS);
    APNStoken k2 = token(t2, TokenTypeEnum.Android);
    token(unique("tok"), TokenTypeEnum.IOS);
    flushAndClear();

    Set<Long> ids = new HashSet<Long>();
    // Only whole tokens match: the 5-character prefix of t1 and "none" find nothing, and the order
    // of the list does not matter.
    for (APNStoken tok : tokenDao.getTokensByName(Arrays.asList(t2, t1, t1.substring(0, 5), "none"))) {
      ids.add(tok.getId());
    }
    assertEquals(new HashSet<Long>(Arrays.asList(k1.getId(), k2.getId())), ids);
  }

  private APNStoken token(String value, TokenTypeEnum type) {
    APNStoken tok = new APNStoken();
    tok.setToken(value);
    tok.setTokenType(type);
    return tokenDao.create(tok);
  }
}
