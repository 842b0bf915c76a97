/*
 * Tests the Hibernate Search queries of StoryDAO and ProfileDAO, plus two database queries,
 * searchByNames and getSimilarStoriesIDs. Tests that need the index write rows, then call
 * commit(), which commits the test transaction and opens a new one. Every row made through kept,
 * condition, named and story is recorded in committed as a class and id pair. After each test,
 * deleteCommitted deletes those rows in reverse order in a committed transaction. Tests that never
 * commit only flush and rely on the rollback. Each test uses its own phenotype numbers (43xx, 44xx
 * and so on), so rows from other tests cannot match.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvivel.persistence.customdaosupport.PairParameter;
import com.norvivel.persistence.dao.LinkDAO;
import com.norvivel.persistence.dao.story.CommentDAO;
import com.norvivel.persistence.dao.story.StoryDAO;
import com.norvivel.persistence.models.BoolType;
import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Link;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.ProfileSearch;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.SearchPreference;
import com.norvivel.persistence.models.SearchType;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.story.Comment;
import com.norvivel.persistence.models.story.DoctorsCorner;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.StoryTag;
import com.norvivel.persistence.models.story.StoryType;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;
import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TestTransaction;

/**
 * Full-text search on the Hibernate Search index (which sees committed rows only), profile name
 * search and similar-question lookup.
 */
public class FullTextSearchJobsTest extends JobTest {

  @Autowired
  private StoryDAO storyDao;
  @Autowired
  private LinkDAO linkDao;
  @Autowired
  private CommentDAO commentDao;

  /** Class and id of each row the test makes, deleted in reverse order afterwards if it committed. */
  private final List<Object[]> committed = new ArrayList<Object[]>();
  /**
   * Set by commit(); while it is false, the rollback at the end of the test already removes every
   * row, and cleanup is skipped.
   */
  private boolean didCommit;

  @Test
  public void searchExactInStories() {
    // The counter's digits make the word occur in no other row.
    String word = unique("word");
    Profile author = kept(profile(Role.Patient));
    // The only story that has the word, condition 4301 and hidden 0; the next three each break one
    // of these.
    Story match = story(author, "about " + word + " today", 4301, 0);
    Story otherCondition = story(author, word, 4302, 0);
    story(author, word, 4301, 1);
    story(author, "plain text", 4301, 0);
    commit();

    assertEquals(Arrays.asList(match.getId()), storyDao.searchExactInStories(word, new int[] {4301}, 0, 10));
    Set<Long> both = ids(match, otherCondition);
    assertEquals(both, new HashSet<Long>(storyDao.searchExactInStories(word, new int[] {4301, 4302}, 0, 10)));
    // Two pages of size 1, at offsets 0 and 1, must give both ids; size 2 rules out a repeat,
    // while the order across the pages is left open.
    List<Long> pages = new ArrayList<Long>(storyDao.searchExactInStories(word, new int[] {4301, 4302}, 0, 1));
    pages.addAll(storyDao.searchExactInStories(word, new int[] {4301, 4302}, 1, 1));
    assertEquals(2, pages.size());
    assertEquals(both, new HashSet<Long>(pages));
    assertTrue(storyDao.searchExactInStories(word, new int[] {4303}, 0, 10).isEmpty());

    // A comment is found through its story as soon as the comment is written. (A word without
    // digits: the note's n-grams would match those of the unique words.)
    Comment comm = new Comment();
    comm.setCommentOwner(author);
    comm.setComment("Tried aquajogging yesterday");
    match.addComment(comm);
    // The comment is created directly, and then committed so the index sees it.
    commentDao.create(comm);
    commit();
    assertEquals(Arrays.asList(match.getId()), storyDao.searchExactInStories("aquajogging", new int[] {4301}, 0, 10));
  }

  @Test
  public void searchExactInNames() {
    String word = unique("name");
    Conditions first = condition(4401);
    Conditions second = condition(4402);
    // a has the word as first name in 4401, b as last name in 4402; the 4403 profile and the
    // profile without the word must not match.
    Profile a = named(word, unique("last"), first);
    Profile b = named(unique("first"), word, second);
    named(word, unique("last"), condition(4403));
    named(unique("first"), unique("last"), first);
    commit();

    Set<Long> both = ids(a, b);
    assertEquals(both, new HashSet<Long>(profileDao.searchExactInNames(new int[] {4401, 4402}, word, 0, 10)));
    assertEquals(Arrays.asList(a.getId()), profileDao.searchExactInNames(new int[] {4401}, word, 0, 10));
    // The words are lower-cased for the wildcard clauses, as the index holds them.
    assertEquals(both, new HashSet<Long>(profileDao.searchExactInNames(new int[] {4401, 4402},
        word.toUpperCase(), 0, 10)));
    List<Long> pages = new ArrayList<Long>(profileDao.searchExactInNames(new int[] {4401, 4402}, word, 0, 1));
    pages.addAll(profileDao.searchExactInNames(new int[] {4401, 4402}, word, 1, 1));
    assertEquals(both, new HashSet<Long>(pages));
    assertEquals(2, pages.size());
  }

  @Test
  public void searchPagesAndCombinesPreferences() {
    String word = unique("sname");
    Profile a = named(word, unique("last"));
    Profile b = named(word, unique("last"));
    Profile both = named(word, word);
    commit();

    SearchPreference first = SearchPreference.createPref("Profile", "firstName", SearchType.MATCH, BoolType.MUST);
    // Three first names match, so offset 0 with size 2 gives two rows and offset 2 gives the
    // third.
    List<Profile> page = profileDao.search(word, 0, 2, first);
    assertEquals(2, page.size());
    List<Profile> rest = profileDao.search(word, 2, 2, first);
    assertEquals(1, rest.size());
    page.addAll(rest);
    assertEquals(ids(a, b, both), ids(page.toArray(new Profile[0])));

    SearchPreference last = SearchPreference.createPref("Profile", "lastName", SearchType.MATCH, BoolType.MUST);
    // With two MUST clauses a row must match both, and only the profile named word word does.
    assertEquals(ids(both), ids(profileDao.search(word, 0, 10, first, last).toArray(new Profile[0])));
    // A SHOULD clause only raises the score of the rows that match it.
    last.setBoolType(BoolType.SHOULD);
    // With last as SHOULD, all three rows return, and the one matching both fields scores highest,
    // so it comes first.
    List<Profile> scored = profileDao.search(word, 0, 10, first, last);
    assertEquals(3, scored.size());
    assertEquals(both.getId(), scored.get(0).getId());
    // The word with its last character replaced by "?" must still match all three first names as a
    // one-character wildcard.
    SearchPreference prefix = SearchPreference.createPref("Profile", "firstName", SearchType.WILDCARD, BoolType.MUST);
    assertEquals(ids(a, b, both), ids(profileDao.search(word.substring(0, word.length() - 1) + "?", 0, 10,
        prefix).toArray(new Profile[0])));
  }

  @Test
  public void searchInFulltextPagesIds() throws Exception {
    String word = unique("fname");
    Profile a = named(word, unique("last"), condition(4701));
    Profile b = named(unique("first"), word);
    named(unique("first"), unique("last"));
    commit();

    // searchInFulltext returns ids; a null refine table adds no filter, and the trailing names are
    // the fields searched.
    assertEquals(ids(a, b), new HashSet<Long>(profileDao.searchInFulltext(new Profile(), word, null, 0, 10,
        "firstName", "lastName")));
    // With only firstName searched, b (who has the word as last name) drops out.
    assertEquals(Arrays.asList(a.getId()), profileDao.searchInFulltext(new Profile(), word, null, 0, 10,
        "firstName"));
    List<Long> pages = new ArrayList<Long>(profileDao.searchInFulltext(new Profile(), word, null, 0, 1,
        "firstName", "lastName"));
    pages.addAll(profileDao.searchInFulltext(new Profile(), word, null, 1, 1, "firstName", "lastName"));
    assertEquals(ids(a, b), new HashSet<Long>(pages));
    assertEquals(2, pages.size());
    // a refine filter takes its field and values from the PairParameter
    Hashtable<String, PairParameter> refine = new Hashtable<String, PairParameter>();
    // Only a is in condition 4701, so this refine narrows the search to a.
    refine.put("ProfilePhenotypeMimNumber", new PairParameter("conditions.phenotypeMimNumber", "4701,"));
    assertEquals(Arrays.asList(a.getId()), profileDao.searchInFulltext(new Profile(), word, refine, 0, 10,
        "firstName", "lastName"));
  }

  @Test
  public void searchByNamesOrdersFollowersThenSameCondition() {
    // The letters a to e appended to the word fix the first-name order of a, b, c and d; e has the
    // word only as last name.
    String word = unique("ann");
    Conditions mine = condition(4501);
    Conditions other = condition(4502);
    Profile me = profile(Role.Patient, mine);
    Profile a = named(word + "a", unique("last"), other);
    Profile b = named(word + "b", unique("last"), other);
    Profile c = named(word + "c", unique("last"), mine);
    Profile d = named(word + "d", unique("last"));
    Profile e = named(unique("first"), word + "e", mine);
    // A link from b to me makes b a follower of me; follow(me, c) points the other way, so c is
    // not a follower.
    follow(b, me);
    follow(e, me);
    follow(me, c);
    // Only flushed: searchByNames is checked here without a commit, and its rows are rolled back
    // at the end.
    flushAndClear();

    List<ProfileSearch> rows = profileDao.searchByNames(me, new int[] {4501}, word, 0, 10);
    // Expected order: the followers b and e, then c (same condition as me, 4501), then a and d
    // (neither).
    assertEquals(Arrays.asList(b.getId(), e.getId(), c.getId(), a.getId(), d.getId()), rowIds(rows));
    assertTrue(rows.get(0).isFollower() && !rows.get(0).isSameCondition());
    assertTrue(rows.get(1).isFollower() && rows.get(1).isSameCondition());
    assertTrue(!rows.get(2).isFollower() && rows.get(2).isSameCondition());
    assertFalse(rows.get(3).isHCP());
    assertTrue(rows.get(4).isHCP());

    // The page is cut in first-name order (a, b, c, d, e), then sorted.
    assertEquals(Arrays.asList(b.getId(), c.getId(), d.getId()),
        rowIds(profileDao.searchByNames(me, new int[] {4501}, word, 1, 3)));
    // Two words match first and last name either way round; the caller's own profile never comes back.
    assertEquals(Arrays.asList(e.getId()),
        rowIds(profileDao.searchByNames(me, new int[] {4501}, word + "e " + e.getFirstName(), 0, 10)));
    // The caller's own first name is unique, so only me could match, and me is left out.
    assertTrue(profileDao.searchByNames(me, new int[] {4501}, me.getFirstName(), 0, 10).isEmpty());
  }

  @Test
  public void similarStoriesAreAnsweredQuestionsOfTheConditions() {
    Profile author = profile(Role.Patient);
    // Arguments: condition, category, detail, answer comment id, hidden, and an age in ms that
    // sets updateTime, where a larger value means more recent.
    Story older = question(author, 4601, "Diet", "Sugar", 5L, 0, 1000);
    Story newer = question(author, 4601, "diet", "Salt", 6L, 0, 2000);
    Story sleep = question(author, 4602, "Sleep", "Night", 7L, 0, 3000);
    // These three must not appear: unanswered (null answer), hidden, and condition 4603, which is
    // not in the list.
    question(author, 4601, "Diet", "Sugar", null, 0, 4000);
    question(author, 4601, "Diet", "Sugar", 8L, 1, 5000);
    question(author, 4603, "Diet", "Sugar", 9L, 0, 6000);
    flushAndClear();

    int[] conditions = {4601, 4602};
    // "DIET" matches both "Diet" and "diet". newer (2000) comes before older (1000), so the order
    // is by updateTime, newest first.
    assertEquals(Arrays.asList(newer.getId(), older.getId()),
        storyDao.getSimilarStoriesIDs(conditions, "DIET", null, 0, 10));
    assertEquals(Arrays.asList(older.getId()), storyDao.getSimilarStoriesIDs(conditions, "Diet", "sugar", 0, 10));
    // With no category, every answered and visible question of 4601 and 4602 comes back, newest
    // first: sleep (3000), newer, older.
    assertEquals(Arrays.asList(sleep.getId(), newer.getId(), older.getId()),
        storyDao.getSimilarStoriesIDs(conditions, null, null, 0, 10));
    // Offset 1 with size 1 is the second row of the list above.
    assertEquals(Arrays.asList(newer.getId()), storyDao.getSimilarStoriesIDs(conditions, null, null, 1, 1));
  }

  @After
  public void deleteCommitted() {
    if (!didCommit) {
      return;
    }
    // Starts a transaction when none is open, so the deletes have one to run in.
    if (!TestTransaction.isActive()) {
      TestTransaction.start();
    }
    Session session = sessionFactory.getCurrentSession();
    // Clears the session so get loads each row from the database, not an instance left over from
    // the test.
    session.clear();
    // Reverse order deletes each profile before its user, and each row before any condition
    // created ahead of it.
    for (int i = committed.size() - 1; i >= 0; i--) {
      Object row = session.get((Class<?>) committed.get(i)[0], (Serializable) committed.get(i)[1]);
      // Ids that no longer have a row are skipped.
      if (row != null) {
        session.delete(row);
      }
    }
    // The test transaction rolls back by default, so it is flagged to commit the deletes.
    TestTransaction.flagForCommit();
    TestTransaction.end();
  }

  /** Commits what the test wrote, so that the full-text index holds it, and opens a new transaction. */
  private void commit() {
    // Recorded first, so cleanup runs even if the test fails later.
    didCommit = true;
    TestTransaction.flagForCommit();
    TestTransaction.end();
    // A fresh transaction lets the rest of the test keep reading and writing through the DAOs.
    TestTransaction.start();
  }

  /**
   * The user is recorded before its profile, so the reverse-order cleanup removes the profile
   * first.
   */
  private Profile kept(Profile profile) {
    committed.add(new Object[] {User.class, profile.getUser_id()});
    committed.add(new Object[] {Profile.class, profile.getId()});
    return profile;
  }

  @Override
  protected Conditions condition(int phenotypeMimNumber) {
    Conditions condition = super.condition(phenotypeMimNumber);
    committed.add(new Object[] {Conditions.class, condition.getId()});
    return condition;
  }

  private Profile named(String firstName, String lastName, Conditions... conditions) {
    // The base helper gives the profile generated names; they are replaced and saved with update
    // so the given names are stored and indexed.
    Profile profile = kept(profile(Role.Patient, conditions));
    profile.setFirstName(firstName);
    profile.setLastName(lastName);
    profileDao.update(profile);
    return profile;
  }

  private Story story(Profile author, String note, int phenotypeMimNumber, int hidden) {
    Story story = new Story();
    story.setProfile(author);
    story.setNote(note);
    story.setPhenotypeMimNumber(phenotypeMimNumber);
    story.setHidden(hidden);
    storyDao.create(story);
    // Recorded after create, once the story has its id.
    committed.add(new Object[] {Story.class, story.getId()});
    return story;
  }

  /** A DoctorsCorner story, answered by the given comment id unless it is null. */
  private Story question(Profile author, int phenotypeMimNumber, String category, String detail,
                         Long answer, int hidden, long age) {
    // Not recorded for cleanup; it is used only in a test that never commits.
    DoctorsCorner corner = new DoctorsCorner();
    corner.setQuestionCategory(category);
    corner.setDetailCategory(detail);
    corner.setAnswerCommentId(answer);
    StoryTag tag = new StoryTag();
    tag.setType(StoryType.DoctorsCorner);
    tag.setDoctorsCorner(corner);
    Story story = new Story();
    story.setProfile(author);
    story.setStoryTag(tag);
    story.setPhenotypeMimNumber(phenotypeMimNumber);
    story.setHidden(hidden);
    storyDao.create(story);
    // Set after create, and written at the next flush: System.currentTimeMillis() - 100000 + age,
    // so age 2000 is 98 s ago and age 1000 is 99 s ago.
    story.setUpdateTime(new Timestamp(System.currentTimeMillis() - 100000 + age));
    return story;
  }

  private void follow(Profile from, Profile to) {
    Link link = new Link();
    // The link goes from from to to, which makes from a follower of to.
    link.setProfileIdFrom(from.getId());
    link.setProfileId(to.getId());
    linkDao.create(link);
  }

  private static Set<Long> ids(Profile... profiles) {
    Set<Long> ids = new HashSet<Long>();
    for (Profile profile : profiles) {
      ids.add(profile.getId());
    }
    return ids;
  }

  private static Set<Long> ids(Story... stories) {
    Set<Long> ids = new HashSet<Long>();
    for (Story story : stories) {
      ids.add(story.getId());
    }
    return ids;
  }

  /**
   * A list, unlike ids(), so the order the query returns is kept.
   */
  private static List<Long> rowIds(List<ProfileSearch> rows) {
    List<Long> ids = new ArrayList<Long>();
    for (ProfileSearch row : rows) {
      ids.add(row.getId());
    }
    return ids;
  }
}
