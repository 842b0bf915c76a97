/*
 * Checks three DAO queries against rows written in the test's own transaction: a profile's events
 * within a time window, the offers a profile has read, and unsubscribe reasons fetched by a list
 * of ids. Each test builds its rows through small helpers that call the DAO create methods. It
 * then calls flushAndClear, so the queries read from the database rather than from the session.
 * Times are whole minutes past the fixed instant T0, so each window is written as two small
 * numbers.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvivel.persistence.dao.events.EventDAO;
import com.norvivel.persistence.dao.offers.OfferStoreDAO;
import com.norvivel.persistence.dao.unsubscribe.UnsubscribeReasonDAO;
import com.norvivel.persistence.models.appoffers.OfferStore;
import com.norvivel.persistence.models.events.Event;
import com.norvivel.persistence.models.unsubscribe.UnsubscribeReason;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Events of a profile, offers a profile has read, unsubscribe reasons (UnsubscribeDAO is in
 * PlainRecordsJobsTest).
 */
public class EventsOffersUnsubscribeJobsTest extends JobTest {

  /**
   * Base instant for time(): time(5) is T0 + 5 * 60000 = T0 + 300000 ms.
   */
  private static final long T0 = 1500000000000L;

  @Autowired
  private EventDAO eventDao;
  @Autowired
  private OfferStoreDAO offerStoreDao;
  @Autowired
  private UnsubscribeReasonDAO unsubscribeReasonDao;

  @Test
  public void eventsOfAProfileLyingInTheWindow() {
    // unique("") returns only the counter's digits, so it parses as a long; profile + 1 and
    // profile + 2 then serve as other profiles.
    long profile = Long.parseLong(unique(""));
    long inside = event(profile, 10, 20);
    // Starts and ends exactly on the window 5..30; the test expects it inside, so both bounds
    // count as inside.
    long onBounds = event(profile, 5, 30);
    // Starts at minute 4, one minute before the lower bound.
    long startsBefore = event(profile, 4, 20);
    long endsAfter = event(profile, 10, 31);
    // Same times but another profile, so it must never come back.
    event(profile + 1, 10, 20);
    flushAndClear();

    assertEquals(set(inside, onBounds),
        ids(eventDao.getEventsByProfileId(profile, time(5), time(30))));
    // A missing bound leaves that side open.
    assertEquals(set(inside, onBounds, endsAfter),
        ids(eventDao.getEventsByProfileId(profile, time(5), null)));
    // Open start: startsBefore now counts, while endsAfter still falls past minute 30.
    assertEquals(set(inside, onBounds, startsBefore),
        ids(eventDao.getEventsByProfileId(profile, null, time(30))));
    // Both bounds open: all four of this profile's events, still none of profile + 1.
    assertEquals(set(inside, onBounds, startsBefore, endsAfter),
        ids(eventDao.getEventsByProfileId(profile, null, null)));
  }

  @Test
  public void offersAProfileHasRead() {
    long profile = Long.parseLong(unique(""));
    // Returns the OfferStore row's own id, not the offer id 3 that hasReadOffer is asked about.
    long first = offer(profile, 3);
    long second = offer(profile, 4);
    offer(profile + 1, 5);
    flushAndClear();

    assertTrue(offerStoreDao.hasReadOffer(profile, 3));
    assertFalse(offerStoreDao.hasReadOffer(profile, 5));
    // Offer 3 was read by profile only, so the check is per profile and offer.
    assertFalse(offerStoreDao.hasReadOffer(profile + 1, 3));
    Set<Long> read = new HashSet<Long>();
    // getReadOffers returns the stored rows, so they are compared by row id against first and
    // second.
    for (OfferStore offer : offerStoreDao.getReadOffers(profile)) {
      read.add(offer.getId());
    }
    assertEquals(set(first, second), read);
    // A profile with no rows gives an empty list, not null.
    assertTrue(offerStoreDao.getReadOffers(profile + 2).isEmpty());
  }

  @Test
  public void unsubscribeReasonsInTheOrderOfTheIdsGiven() {
    // Reasons are created with no fields set; only the ids that create assigns matter here.
    int first = unsubscribeReasonDao.create(new UnsubscribeReason()).getId();
    int second = unsubscribeReasonDao.create(new UnsubscribeReason()).getId();
    int third = unsubscribeReasonDao.create(new UnsubscribeReason()).getId();
    flushAndClear();

    List<Integer> got = new ArrayList<Integer>();
    for (UnsubscribeReason reason : unsubscribeReasonDao
        .getUnsubscribeReasons(Arrays.asList(third, first, second + 1000))) {
      got.add(reason.getId());
    }
    assertEquals(Arrays.asList(third, first), got);
    assertTrue(unsubscribeReasonDao.getUnsubscribeReasons(new ArrayList<Integer>()).isEmpty());
    assertTrue(unsubscribeReasonDao.getUnsubscribeReasons(null).isEmpty());
  }

  /**
   * Stores an event of the profile from minute start to minute end past T0 and returns its id.
   */
  private long event(long profile, long start, long end) {
    Event event = new Event();
    event.setProfileId(profile);
    event.setStart(time(start));
    event.setEnd(time(end));
    return eventDao.create(event).getId();
  }

  /**
   * Stores that the profile read offerId; returns the row id, which differs from offerId.
   */
  private long offer(long profile, long offerId) {
    OfferStore offer = new OfferStore();
    offer.setProfileId(profile);
    offer.setOfferId(offerId);
    return offerStoreDao.create(offer).getId();
  }

  private static Timestamp time(long minutes) {
    return new Timestamp(T0 + minutes * 60000L);
  }

  /**
   * Sets, because the order of the query results is not part of what is checked.
   */
  private static Set<Long> set(Long... ids) {
    return new HashSet<Long>(Arrays.asList(ids));
  }

  private static Set<Long> ids(List<Event> events) {
    Set<Long> ids = new HashSet<Long>();
    for (Event event : events) {
      ids.add(event.getId());
    }
    return ids;
  }
}
