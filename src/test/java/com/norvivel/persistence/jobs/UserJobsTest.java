/*
 * Checks UserDAO's single-property finders, its paging and its created-since queries against users
 * made with JobTest.user, then changed and flushed. Other tests may leave users in the database,
 * so most checks test membership: the test's matching users are in and its non-matching ones are
 * out. Times are fixed values set after creation and written by flushAndClear before any query.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvivel.persistence.models.Gender;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.UserStatus;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Issue 7, job 1: UserDAO finders, paging and the created-since queries.
 */
public class UserJobsTest extends JobTest {

  /**
   * A fixed midnight time; the day-based finders are asked for its date.
   */
  private static final Timestamp DAY = Timestamp.valueOf("2021-03-04 00:00:00");

  /** The probe finders return the users holding the value, and not those holding another. */
  @Test
  public void findsUsersByEachProperty() {
    // a and b differ in gender and role, and only a gets a status, birthday, comments and times,
    // so each finder must return a and not b.
    User a = user(Gender.Female, Role.HCP);
    User b = user(Gender.Male, Role.Patient);
    a.setStatus(UserStatus.Disabled);
    a.setBirthday(Date.valueOf("1980-05-06"));
    a.setComments(unique("comment"));
    a.setCreateTime(DAY);
    a.setUpdateTime(DAY);
    flushAndClear();

    // email matches whole and ignoring case
    assertEquals(a.getId(), userDao.getUserByEmail(a.getEmail().toUpperCase()).getId());
    // Dropping the first character finds no one, so there is no partial match.
    assertEquals(null, userDao.getUserByEmail(a.getEmail().substring(1)));
    assertOnlyA(a, b, userDao.getUserByFirstName(a.getFirstName()));
    assertOnlyA(a, b, userDao.getUserByLastName(a.getLastName()));
    assertOnlyA(a, b, userDao.getUserByBirthday(Date.valueOf("1980-05-06")));
    assertOnlyA(a, b, userDao.getUserByComments(a.getComments()));
    // The finder takes a date and matches a, whose create time is that day's midnight; the next
    // day finds nobody.
    assertOnlyA(a, b, userDao.getUserByCreateTime(Date.valueOf("2021-03-04")));
    assertOnlyA(a, b, userDao.getUserByUpdateTime(Date.valueOf("2021-03-04")));
    assertTrue(userDao.getUserByCreateTime(Date.valueOf("2021-03-05")).isEmpty());
    assertOnlyA(a, b, userDao.getUserByStatus(UserStatus.Disabled));
    assertOnlyA(a, b, userDao.getUserByGender(Gender.Female));
    assertOnlyA(a, b, userDao.getUserByRole(Role.HCP));
  }

  /**
   * Only a's presence and b's absence are checked, since other users may hold the same value.
   */
  private static void assertOnlyA(User a, User b, List<User> found) {
    assertTrue(ids(found).contains(a.getId()));
    assertFalse(ids(found).contains(b.getId()));
  }

  private static List<Long> ids(List<User> users) {
    return users.stream().map(User::getId).collect(Collectors.toList());
  }

  /** Pages run over all users in id order. */
  @Test
  public void pagesUsersInIdOrder() {
    User a = user(Gender.Female, Role.Patient);
    User b = user(Gender.Female, Role.Patient);
    User c = user(Gender.Female, Role.Patient);
    // A large page from which a's position is read; a, b and c were made one after another and
    // must sit side by side in it.
    List<Long> all = ids(userDao.getUserPagination(0, 100000));
    int at = all.indexOf(a.getId());
    assertEquals(Arrays.asList(a.getId(), b.getId(), c.getId()), all.subList(at, at + 3));
    // The first argument is a row offset: starting one past a, two rows give b and c. If a sits at
    // index 40, getUserPagination(41, 2) returns them.
    assertEquals(Arrays.asList(b.getId(), c.getId()), ids(userDao.getUserPagination(at + 1, 2)));
  }

  /** Users created strictly after the date, in all conditions or in one. */
  @Test
  public void findsUsersCreatedSinceADate() {
    // Four users placed around from: one exactly on it, one a second after, one a month after in
    // another condition, and one a second before.
    Timestamp from = Timestamp.valueOf("2031-01-01 00:00:00");
    User at = user(Gender.Female, Role.Patient);
    User after = user(Gender.Female, Role.Patient);
    User elsewhere = user(Gender.Female, Role.Patient);
    User before = user(Gender.Female, Role.Patient);
    at.setCreateTime(from);
    after.setCreateTime(Timestamp.valueOf("2031-01-01 00:00:01"));
    elsewhere.setCreateTime(Timestamp.valueOf("2031-02-01 00:00:00"));
    before.setCreateTime(Timestamp.valueOf("2030-12-31 23:59:59"));
    at.setPhenotypeMimNumber(707001);
    after.setPhenotypeMimNumber(707001);
    before.setPhenotypeMimNumber(707001);
    elsewhere.setPhenotypeMimNumber(707002);
    flushAndClear();

    List<Long> since = ids(userDao.getUsersCreatedFromDate(from, 0, 100000));
    assertTrue(since.containsAll(Arrays.asList(after.getId(), elsewhere.getId())));
    // The user created exactly at from is left out, so the comparison is strict.
    assertFalse(since.contains(at.getId()));
    assertFalse(since.contains(before.getId()));
    // Offset 1 with limit 1 still returns a row, since at least after and elsewhere match.
    assertEquals(1, userDao.getUsersCreatedFromDate(from, 1, 1).size());

    // Limited to the first condition, elsewhere drops out and after is the only match, so offset 1
    // below gives nothing.
    assertEquals(Arrays.asList(after.getId()),
        ids(userDao.getUsersCreatedInConditionFromDate(707001, from, 0, 10)));
    assertTrue(userDao.getUsersCreatedInConditionFromDate(707001, from, 1, 10).isEmpty());
  }
}
