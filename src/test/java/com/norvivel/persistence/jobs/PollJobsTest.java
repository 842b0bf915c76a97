/*
 * Checks the poll DAOs against the database: Poll2PostDAO listing and single lookup, Poll2HomeDAO
 * keyed by story id, and PollActionDAO counting answered actions. The helpers poll, home and
 * action build and save rows, with creation times offset from one fixed base so the expected
 * newest-first order is known. Tests save rows, call flushAndClear, then query. One test runs
 * without the surrounding test transaction to observe a failed create on its own.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.norvivel.persistence.dao.poll.Poll2HomeDAO;
import com.norvivel.persistence.dao.poll.Poll2PostDAO;
import com.norvivel.persistence.dao.poll.PollActionDAO;
import com.norvivel.persistence.models.poll.Poll2Home;
import com.norvivel.persistence.models.poll.Poll2Post;
import com.norvivel.persistence.models.poll.PollAction;
import com.norvivel.persistence.models.poll.QueryActionEnum;
import com.norvivel.persistence.models.story.StoryType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.NonUniqueResultException;
import org.hibernate.exception.ConstraintViolationException;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Polls linked to posts and to the home feed, and answered poll questions.
 */
public class PollJobsTest extends JobTest {

  @Autowired
  private Poll2PostDAO poll2PostDao;
  @Autowired
  private Poll2HomeDAO poll2HomeDao;
  @Autowired
  private PollActionDAO pollActionDao;

  @Test
  public void pollItemsOfASiteInTheListedConditionsNewestFirst() {
    // A topic id taken from the unique suffix and reduced below 1000000 to fit an int. unique("")
    // must yield digits only for parseLong to succeed.
    int tpc = (int) (Long.parseLong(unique("")) % 1000000);
    String key = unique("Poll");
    long old = poll(tpc, 100, 1L, key + "-a", 1000);
    long newest = poll(tpc, 200, 1L, key + "-b", 3000);
    long otherKey = poll(tpc, 100, 1L, unique("other"), 2000);
    // Condition 300 is left out by the listed conditions and tpc + 1 by the topic id. The times
    // 1000 to 5000 set the expected order.
    poll(tpc, 300, 1L, key + "-c", 4000);
    poll(tpc + 1, 100, 1L, key + "-d", 5000);
    flushAndClear();

    // The key template matches anywhere in the key, ignoring case.
    assertEquals(Arrays.asList(newest, old),
        ids(poll2PostDao.getPoll2PostItems(tpc, new int[] {100, 200}, key.toLowerCase())));
    // No template: every key; no condition listed: every condition.
    assertEquals(Arrays.asList(newest, otherKey, old),
        ids(poll2PostDao.getPoll2PostItems(tpc, new int[] {100, 200}, null)));
    // An empty condition array acts as no filter: all four polls of this topic, including
    // condition 300, but not the one of tpc + 1.
    assertEquals(4, poll2PostDao.getPoll2PostItems(tpc, new int[0], null).size());
  }

  @Test
  public void pollItemOfAProfileByKey() {
    int tpc = (int) (Long.parseLong(unique("")) % 1000000);
    String key = unique("poll");
    long mine = poll(tpc, 100, 5L, key, 1000);
    poll(tpc, 100, 6L, key, 2000);
    poll(tpc, 100, 5L, key + "x", 3000);
    flushAndClear();

    // The key must match exactly: key + "x" of the same profile is not returned, nor the same key
    // of profile 6.
    assertEquals(mine, poll2PostDao.getPoll2PostItem(5L, key).getId());
    assertNull(poll2PostDao.getPoll2PostItem(7L, key));
    // A second poll of profile 5 with the same key, in another condition, makes the lookup
    // ambiguous, and the call is expected to end in NonUniqueResultException.
    poll(tpc, 200, 5L, key, 4000);
    try {
      poll2PostDao.getPoll2PostItem(5L, key);
      fail("two items of one profile and key gave one result");
    } catch (NonUniqueResultException expected) {
    }
  }

  /**
   * The reference story is story + 1, so the two ids can be told apart when read back.
   */
  private Poll2Home home(long story) {
    Poll2Home home = new Poll2Home();
    home.setStoryId(story);
    home.setRefStoryId(story + 1);
    home.setPhenotypeMimNumber(219700);
    home.setType(StoryType.Medicine);
    home.setCreateTime(new Timestamp(1500000000000L));
    return home;
  }

  @Test
  public void pollOnTheHomeFeedIsKeyedByItsStory() {
    long story = Long.parseLong(unique(""));
    poll2HomeDao.create(home(story));
    flushAndClear();

    // findById takes the story id, which serves as the record's key.
    Poll2Home found = poll2HomeDao.findById(story);
    assertEquals(story + 1, found.getRefStoryId());
    assertEquals(219700, found.getPhenotypeMimNumber());
    assertEquals(StoryType.Medicine, found.getType());
  }

  /** Each call in a transaction of its own, as the back end makes them: a failed one rolls it back. */
  @Test
  @Transactional(propagation = Propagation.NOT_SUPPORTED)
  public void aFailedCallRollsBackItsTransaction() {
    long story = Long.parseLong(unique(""));
    poll2HomeDao.create(home(story));
    try {
      // A second row with the same story id breaks the key, and ConstraintViolationException
      // reaches the caller.
      poll2HomeDao.create(home(story));
      fail("a second home poll of one story");
    } catch (ConstraintViolationException expected) {
    } finally {
      // The finally block removes the first row, which its own call kept despite the later
      // failure.
      poll2HomeDao.delete(poll2HomeDao.findById(story));
    }
    // findByIds given an empty list is expected to return null rather than an empty list.
    assertNull(poll2HomeDao.findByIds(new ArrayList<Long>()));
  }

  @Test
  public void answeredQuestionsOfAQuery() {
    String query = unique("query");
    action(query, QueryActionEnum.Answered);
    action(query, QueryActionEnum.Answered);
    action(query, QueryActionEnum.Closed);
    action(unique("query"), QueryActionEnum.Answered);
    flushAndClear();

    // Two Answered actions of this query give 2. The Closed action and the other query's action
    // are not counted.
    assertEquals(2L, pollActionDao.getAnsweredQuestionsCount(query));
    // A fresh query key with no actions gives 0.
    assertEquals(0L, pollActionDao.getAnsweredQuestionsCount(unique("query")));
  }

  private long poll(int tpc, int mim, long profileId, String key, long time) {
    Poll2Post poll = new Poll2Post();
    poll.setTpcId(tpc);
    poll.setPhenotypeMimNumber(mim);
    poll.setProfileId(profileId);
    poll.setPollKey(key);
    poll.setCreateTime(new Timestamp(1500000000000L + time));
    return poll2PostDao.create(poll).getId();
  }

  private void action(String query, QueryActionEnum kind) {
    PollAction action = new PollAction();
    action.setQueryKey(query);
    action.setAction(kind);
    pollActionDao.create(action);
  }

  private static List<Long> ids(List<Poll2Post> polls) {
    List<Long> ids = new ArrayList<Long>();
    for (Poll2Post poll : polls) {
      ids.add(poll.getId());
    }
    return ids;
  }
}
