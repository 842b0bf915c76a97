/*
 * Checks MediaDAO's lookups: by owner profile, by condition numbers with paging, by condition and
 * owner age, by condition and location, and the combined findMedia. Each media row gets the create
 * time NOW plus a given number of minutes, so the expected order follows from those minutes.
 * aged() and at() set the owner's birthday and location before the flush. The location tests
 * commit their Location rows first through commitLocations, so MariaDB FULLTEXT can rank them.
 * They run the test body in try, and deleteCommitted in finally first rolls back the test's own
 * rows, then deletes the locations in a committed transaction.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;

import com.norvivel.persistence.dao.MediaDAO;
import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Location;
import com.norvivel.persistence.models.Media;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.intf.ProfileStatus;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TestTransaction;

/**
 * Media queries of MediaDAO. The location searches rank with MariaDB FULLTEXT, which sees committed
 * rows only: their locations are committed first and deleted at the end of the test.
 */
public class MediaJobsTest extends JobTest {

  @Autowired
  private MediaDAO mediaDao;

  /**
   * Taken once per class load, so every media row of a run has the same base time.
   */
  private static final long NOW = System.currentTimeMillis();

  @Test
  public void mediaOfAProfileOldestFirst() {
    Profile owner = profile(Role.Patient);
    Profile other = profile(Role.Patient);
    // Created first but one minute later than first, so the order must come from create time, not
    // from insertion.
    Media second = media(owner, 0, 2);
    Media first = media(owner, 0, 1);
    media(other, 0, 3);
    flushAndClear();

    // ids() returns lists, so the order is checked too: oldest first, minute 1 before minute 2.
    assertEquals(ids(first, second), ids(mediaDao.findByProfileId(owner.getId())));
  }

  @Test
  public void mediaOfConditionsNewestFirstByPage() {
    Profile owner = profile(Role.Patient);
    Media a1 = media(owner, 910001, 1);
    Media b3 = media(owner, 910002, 3);
    media(owner, 910003, 2);
    Media a4 = media(owner, 910001, 4);
    flushAndClear();

    int[] ab = {910001, 910002};
    // Newest first among 910001 and 910002: a4 (minute 4), b3 (minute 3), a1 (minute 1); the
    // 910003 row is left out.
    assertEquals(ids(a4, b3, a1), ids(mediaDao.findAllByCondition(ab, 0, 10)));
    // Offset 1 with size 1 is the second row, b3.
    assertEquals(ids(b3), ids(mediaDao.findAllByCondition(ab, 1, 1)));
  }

  @Test
  public void mediaOfActiveProfilesInConditionAndAgeRangeOldestOwnerFirst() {
    Conditions a = condition(910011);
    Conditions b = condition(910012);
    // With the age range 5..10, ages 7 and 9 qualify and ages 3 and 12 do not; the age 8 owner is
    // in condition b, and the frozen one is not active.
    Media age7 = media(aged(7, a), 910011, 1);
    Media age9 = media(aged(9, a), 910011, 2);
    media(aged(3, a), 910011, 3);
    media(aged(12, a), 910011, 4);
    media(aged(8, b), 910012, 5);
    Profile frozen = aged(8, a);
    // The profile is already stored; the status change is written by the flush below.
    frozen.setStatus(ProfileStatus.Freeze);
    media(frozen, 910011, 6);
    flushAndClear();

    int[] ca = {910011};
    // The oldest owner comes first: age9 comes before age7 although its media is newer.
    assertEquals(ids(age9, age7), ids(mediaDao.findByConditionAndAge(ca, 5, 10, 0, 10)));
    assertEquals(ids(age7), ids(mediaDao.findByConditionAndAge(ca, 5, 10, 1, 1)));
  }

  @Test
  public void mediaOfProfilesInConditionAndLocation() {
    Location[] locs = commitLocations(
        new String[] {"Quorvale", "Brenmark", "Tavessia"},
        new String[] {"Lindholt", "Ostrava", "Merunia"});
    try {
      Conditions a = condition(910021);
      Conditions b = condition(910022);
      // here and there share condition a but sit in different committed locations; the third row
      // has condition b and must never come back.
      Media here = media(at(locs[0], 0, a), 910021, 1);
      Media there = media(at(locs[1], 0, a), 910021, 2);
      media(at(locs[0], 0, b), 910022, 3);
      flushAndClear();

      int[] ca = {910021};
      // Only the city matches, and only locs[0] has that city.
      assertEquals(ids(here),
          ids(mediaDao.findByConditionAndLocation(ca, location("Quorvale", "Elsewhere", "Nowhere"), 0, 10)));
      // a match on the country alone ranks above zero too
      assertEquals(ids(there),
          ids(mediaDao.findByConditionAndLocation(ca, location("Elsewhere", "Nowhere", "Merunia"), 0, 10)));
      // No part of the location matches any stored one, so no row ranks above zero.
      assertEquals(ids(), ids(mediaDao.findByConditionAndLocation(ca, location("Elsewhere", "Nowhere", "Nothing"), 0, 10)));
    } finally {
      deleteCommitted(locs);
    }
  }

  @Test
  public void mediaOfProfilesInConditionAgeAndLocation() {
    Location[] locs = commitLocations(
        new String[] {"Vellport", "Carradine", "Ystrelia"},
        new String[] {"Dunmarrow", "Ostfeld", "Kaldora"});
    try {
      Conditions a = condition(910031);
      Conditions b = condition(910032);
      // These differ in one respect each: hereAged12 in age, thereAged7 in place, and the last row
      // in condition.
      Media hereAged7 = media(at(locs[0], 7, a), 910031, 1);
      Media hereAged12 = media(at(locs[0], 12, a), 910031, 2);
      Media thereAged7 = media(at(locs[1], 7, a), 910031, 3);
      media(at(locs[0], 7, b), 910032, 4);
      flushAndClear();

      int[] ca = {910031};
      // City alone, together with the age range 5..10: hereAged7 only.
      assertEquals(ids(hereAged7),
          ids(mediaDao.findMedia(ca, 5, 10, location("Vellport", null, null), null, null, 0, 10)));
      // a zero age bound drops the age filter
      assertEquals(ids(hereAged7, hereAged12),
          sorted(mediaDao.findMedia(ca, 0, 10, location(null, "Carradine", "Ystrelia"), null, null, 0, 10)));
      // A city no location has gives an empty result even with the age filter passing.
      assertEquals(ids(), ids(mediaDao.findMedia(ca, 5, 10, location("Elsewhere", null, null), null, null, 0, 10)));
      // no location: the condition and age filters alone; a page holds at most size media
      assertEquals(ids(hereAged7, thereAged7), sorted(mediaDao.findMedia(ca, 5, 10, null, null, null, 0, 10)));
      // a location with no part given is no location
      assertEquals(ids(hereAged7, thereAged7), sorted(mediaDao.findMedia(ca, 5, 10, location("", null, ""), null, null, 0, 10)));
      // The second page of size 1 of the two-row result from the zero-age query holds one row.
      assertEquals(1, mediaDao.findMedia(ca, 0, 10, location(null, "Carradine", "Ystrelia"), null, null, 1, 1).size());
    } finally {
      deleteCommitted(locs);
    }
  }

  /** A media row of the profile, created the given number of minutes after NOW. */
  private Media media(Profile owner, int phenotypeMimNumber, int minutes) {
    Media media = new Media();
    media.setProfileId(owner.getId());
    media.setPhenotypeMimNumber(phenotypeMimNumber);
    // The long literal keeps minutes * 60000 in long arithmetic.
    media.setCreate_time(new Timestamp(NOW + minutes * 60000L));
    return mediaDao.create(media);
  }

  /** A profile in the conditions, born the given number of years (and a month) ago. */
  private Profile aged(int years, Conditions... conditions) {
    // The extra month places the birthday past its anniversary, so the age in whole years is
    // years: for example, aged(7) gives an owner born 7 years and 1 month ago.
    Profile profile = profile(Role.Patient, conditions);
    Calendar cal = Calendar.getInstance();
    cal.add(Calendar.YEAR, -years);
    cal.add(Calendar.MONTH, -1);
    profile.setBirthday(new Date(cal.getTimeInMillis()));
    return profile;
  }

  private Profile at(Location location, int years, Conditions... conditions) {
    // The location tests pass 0 years when the age plays no part.
    Profile profile = aged(years, conditions);
    profile.setLocation(location);
    return profile;
  }

  private static Location location(String city, String region, String country) {
    Location location = new Location();
    location.setCity(city);
    location.setRegion(region);
    location.setCountry(country);
    return location;
  }

  /** Commits the locations (city, region, country) so that FULLTEXT sees them. */
  private Location[] commitLocations(String[]... rows) {
    Location[] locs = new Location[rows.length];
    for (int i = 0; i < rows.length; i++) {
      locs[i] = location(rows[i][0], rows[i][1], rows[i][2]);
      // Saved in the session of the current test transaction, which the next lines commit.
      sessionFactory.getCurrentSession().save(locs[i]);
    }
    TestTransaction.flagForCommit();
    TestTransaction.end();
    // A new transaction for the rest of the test, which Spring rolls back at its end.
    TestTransaction.start();
    return locs;
  }

  /** Rolls back what the test made, then deletes the committed locations. */
  private void deleteCommitted(Location[] locs) {
    // Ending without the commit flag rolls back the test's media and profiles, which refer to the
    // locations, before the locations themselves are deleted.
    TestTransaction.end();
    TestTransaction.start();
    // The new transaction is flagged so the bulk delete below is committed.
    TestTransaction.flagForCommit();
    List<Integer> ids = new ArrayList<Integer>();
    for (Location location : locs) {
      ids.add(location.getId());
    }
    // A bulk HQL delete by id, which needs only the ids the saved locations were given.
    sessionFactory.getCurrentSession().createQuery("delete from Location where id in (:ids)")
        .setParameterList("ids", ids).executeUpdate();
    TestTransaction.end();
  }

  /**
   * A list, so comparisons check order as well as content.
   */
  private static List<UUID> ids(Media... media) {
    List<UUID> ids = new ArrayList<UUID>();
    for (Media m : media) {
      ids.add(m.getId());
    }
    return ids;
  }

  private static List<UUID> ids(List<Media> media) {
    return ids(media.toArray(new Media[0]));
  }

  /** Ids in the order of creation time, for results the code returns in no set order. */
  private static List<UUID> sorted(List<Media> media) {
    Media[] rows = media.toArray(new Media[0]);
    // Ascending by create time, which the tests set to distinct minutes.
    Arrays.sort(rows, (x, y) -> x.getCreate_time().compareTo(y.getCreate_time()));
    return ids(rows);
  }
}
