/*
 * Exercises the Elasticsearch side of persistence against a node at a local address: the Hibernate
 * listeners that mirror entity writes, the service's single, bulk and search calls, the profile
 * fulltext search with condition filters and field rates, and the indexer's background load.
 * Documents are read back over plain HTTP with http. Most writes reach the node asynchronously, so
 * each check is a Callable that returns null until the node shows the expected state, and waitFor
 * polls it for up to 10 seconds. The load test commits its data outside the test transaction, so
 * it removes that data itself in a finally block.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvivel.persistence.DBNotifications;
import com.norvivel.persistence.customdaosupport.PairParameter;
import com.norvivel.persistence.customdaosupport.RateField;
import com.norvivel.persistence.customdaosupport.listeners.ElasticSearchIndexer;
import com.norvivel.persistence.customdaosupport.listeners.HibernatePreOperationsListener;
import com.norvivel.persistence.dao.ElasticSearchSerivce;
import com.norvivel.persistence.dao.impl.ProfileDAOImpl;
import com.norvivel.persistence.dao.story.StoryDAO;
import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Gender;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.story.Story;

import io.searchbox.action.BulkableAction;
import io.searchbox.core.Bulk;
import io.searchbox.core.BulkResult;
import io.searchbox.core.Index;
import io.searchbox.core.Search;
import io.searchbox.core.SearchResult;
import io.searchbox.core.Update;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.hibernate.Session;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.EventType;
import org.hibernate.event.spi.LoadEventListener;
import org.hibernate.event.spi.PostInsertEventListener;
import org.hibernate.stat.Statistics;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.transaction.TestTransaction;

/**
 * The Elasticsearch mirror of entity writes, ElasticSearchImpl's calls, the Elasticsearch search
 * and the background loader. What the code wrote is read back from the node at es.searchurl.
 */
public class ElasticSearchJobsTest extends JobTest {

  /**
   * Base URL; every path is appended to it, e.g. index + "/Note/" + id.
   */
  private static final String NODE = "http://127.0.0.1:9200/";

  @Autowired
  @Qualifier("elasticSearch")
  private ElasticSearchSerivce elasticSearch;
  @Autowired
  private HibernatePreOperationsListener listener;
  @Autowired
  private ElasticSearchIndexer indexer;
  @Autowired
  private StoryDAO storyDao;

  @Test
  public void listenerIsAppendedToHibernatesOwn() {
    // The listener groups are read from the session factory's service registry.
    EventListenerRegistry registry = ((SessionFactoryImplementor) sessionFactory).getServiceRegistry()
        .getService(EventListenerRegistry.class);
    List<PostInsertEventListener> postInsert = new ArrayList<PostInsertEventListener>();
    for (PostInsertEventListener l : registry.getEventListenerGroup(EventType.POST_INSERT).listeners()) {
      postInsert.add(l);
    }
    // Hibernate Search's own indexing listener stays, and ours comes once, after it.
    assertEquals(2, postInsert.size());
    assertTrue(postInsert.get(0).getClass().getName().startsWith("org.hibernate.search"));
    // Identity check: the registered listener is the same Spring bean that was injected.
    assertTrue(postInsert.get(1) == listener);
    List<LoadEventListener> load = new ArrayList<LoadEventListener>();
    for (LoadEventListener l : registry.getEventListenerGroup(EventType.LOAD).listeners()) {
      load.add(l);
    }
    assertEquals(2, load.size());
    // The default load listener keeps first place, and ours is appended after it.
    assertTrue(load.get(0).getClass().getName().startsWith("org.hibernate.event.internal.Default"));
    assertTrue(load.get(1) == listener);
    assertTrue(listener.getNotifListener() instanceof DBNotifications);
  }

  @Test
  public void entityWritesAreMirrored() throws Exception {
    // Creating the profile alone must produce its document under index/Profile/id.
    Profile profile = profile(Role.Patient, condition(4101));
    final String path = elasticSearch.getIndexname() + "/Profile/" + profile.getId();
    // Waits for the first name, then checks other fields of the same document, including the
    // nested conditions array.
    JsonObject doc = waitFor(source(path, "firstName", profile.getFirstName()));
    assertEquals(profile.getLastName(), doc.get("lastName").getAsString());
    assertEquals(4101, doc.getAsJsonArray("conditions").get(0).getAsJsonObject()
        .get("phenotypeMimNumber").getAsInt());

    String lastName = unique("renamed");
    profile.setLastName(lastName);
    profileDao.update(profile);
    // Waits for the new last name, and the first name must be kept in the updated document.
    doc = waitFor(source(path, "lastName", lastName));
    assertEquals(profile.getFirstName(), doc.get("firstName").getAsString());

    profileDao.delete(profile);
    // Deleting the entity must remove its document, so the GET returns 404.
    waitFor(gone(path));
  }

  @Test
  public void singleDocumentCalls() throws Exception {
    String id = unique("note");
    String path = elasticSearch.getIndexname() + "/Note/" + id;
    // Raw JSON goes straight in as the document body, under type Note and the given id.
    elasticSearch.add("Note", id, "{\"title\":\"first\",\"text\":\"one\"}");
    waitFor(source(path, "text", "one"));

    // An update sends a partial document: the fields it leaves out keep their values.
    elasticSearch.update("Note", id, "{\"text\":\"two\"}");
    JsonObject doc = waitFor(source(path, "text", "two"));
    assertEquals("first", doc.get("title").getAsString());

    elasticSearch.delete("Note", id);
    waitFor(gone(path));

    // An update of a missing document fails on the node and creates nothing.
    elasticSearch.update("Note", id, "{\"text\":\"three\"}");
    elasticSearch.add("Note", id + "x", "{\"text\":\"marker\"}");
    waitFor(source(path + "x", "text", "marker"));
    assertEquals(404, http("GET", path).code);
  }

  @Test
  public void bulkSearchAndIndexCalls() throws Exception {
    String index = elasticSearch.getIndexname();
    String word = unique("bulkword");
    String a = unique("doc");
    String b = unique("doc");
    List<BulkableAction> actions = new ArrayList<BulkableAction>();
    actions.add(elasticSearch.getAddAction("Note", a, "{\"text\":\"" + word + "\"}"));
    actions.add(elasticSearch.getAddAction("Note", b, "{\"text\":\"" + word + "\"}"));
    // bulk is synchronous: both documents are there when it returns.
    elasticSearch.bulk(actions, "Note");
    assertEquals(200, http("GET", index + "/Note/" + a).code);
    assertEquals(200, http("GET", index + "/Note/" + b).code);
    // an action the node refuses, an update of a document that is not there, fails the bulk
    List<BulkableAction> refused = new ArrayList<BulkableAction>();
    // An Update built by hand for a fresh random id, so no such document exists.
    refused.add(new Update.Builder("{\"doc\":{\"text\":\"" + word + "\"}}").index(index).type("Note")
        .id(unique("doc")).build());
    try {
      // bulk must throw an IOException when any action is refused.
      elasticSearch.bulk(refused, "Note");
      fail("a refused action passed as indexed");
    } catch (IOException expected) {
    }

    String c = unique("doc");
    // execute hands back the BulkResult, with one item per action sent.
    BulkResult result = elasticSearch.execute(new Bulk.Builder()
        .addAction(elasticSearch.getAddAction("Note", c, "{\"text\":\"" + word + "\"}")).build());
    assertTrue(result.isSucceeded());
    assertEquals(1, result.getItems().size());
    assertEquals(200, http("GET", index + "/Note/" + c).code);

    String d = unique("doc");
    // executeAsync returns without waiting, so the document is polled for. The Index action takes
    // its index and type from the bulk defaults.
    elasticSearch.executeAsync(new Bulk.Builder().defaultIndex(index).defaultType("Note")
        .addAction(new Index.Builder("{\"text\":\"" + word + "\"}").id(d).build()).build());
    waitFor(source(index + "/Note/" + d, "text", word));

    // The refresh makes the new documents visible to the search.
    http("POST", index + "/_refresh");
    SearchResult found = elasticSearch.execute(new Search.Builder(
        "{\"query\":{\"term\":{\"text\":\"" + word + "\"}}}").addIndex(index).addType("Note").build());
    Set<String> ids = new HashSet<String>();
    for (SearchResult.Hit<JsonObject, Void> hit : found.getHits(JsonObject.class)) {
      ids.add(hit.id);
    }
    // Exactly the four documents carrying the unique word are found, whichever call wrote them.
    assertEquals(new HashSet<String>(Arrays.asList(a, b, c, d)), ids);

    // The whole index is dropped, so its path answers 404.
    elasticSearch.deleteIndex();
    waitFor(gone(index));
  }

  @Test
  public void elasticSearchInFulltextWithRate() throws Exception {
    String word = unique("esword");
    Conditions first = condition(4201);
    Conditions second = condition(4202);
    // a has the word as first name in condition 4201. b has it as last name in 4202. c has it as
    // last name in both.
    Profile a = named(word, unique("last"), first);
    Profile b = named(unique("first"), word, second);
    Profile c = named(unique("first"), word, first, second);
    // Has the word but no condition, so only searches without a condition filter find it.
    named(word, unique("last"));
    named(unique("first"), unique("last"), first);
    // Comma-separated phenotype numbers matching both conditions.
    final Hashtable<String, PairParameter> both = conditions("4201,4202,");
    // Refreshes and searches on each poll until all four profiles with the word are searchable.
    waitFor(new Callable<Object>() {
      public Object call() throws Exception {
        http("POST", elasticSearch.getIndexname() + "/_refresh");
        return search(word, null, 0, 10).size() == 4 ? "" : null;
      }
    });

    assertEquals(set(a, b, c), new HashSet<Long>(search(word, both, 0, 10)));
    assertEquals(set(a, c), new HashSet<Long>(search(word, conditions("4201"), 0, 10)));
    // Paging by start and size: start 0, size 2 gives two ids, and start 2 gives the last one. The
    // total of 3 and the set equality show no id repeats across pages.
    List<Long> pages = new ArrayList<Long>(search(word, both, 0, 2));
    assertEquals(2, pages.size());
    pages.addAll(search(word, both, 2, 2));
    assertEquals(set(a, b, c), new HashSet<Long>(pages));
    assertEquals(3, pages.size());
    assertEquals(4, search(word, null, 0, 10).size());
    assertTrue(search(unique("none"), both, 0, 10).isEmpty());

    // The text is analysed as typed, and each field's rate weighs on the order.
    assertEquals(set(a, b, c), new HashSet<Long>(search(word.toUpperCase() + " " + unique("other"), both, 0, 10)));
    RateField[] firstHeavy = {new RateField("firstName", 5f), new RateField("lastName", 1f)};
    RateField[] lastHeavy = {new RateField("firstName", 1f), new RateField("lastName", 5f)};
    // With first name weighted 5 and last name 1, a, the only one of the three with the word in
    // its first name, ranks first. With the weights swapped it ranks last, at index 2 of three.
    assertEquals(a.getId(), (long) profileDao.elasticSearchInFulltextWithRate(new Profile(), word, both, 0, 3,
        firstHeavy).get(0));
    assertEquals(a.getId(), (long) profileDao.elasticSearchInFulltextWithRate(new Profile(), word, both, 0, 3,
        lastHeavy).get(2));
  }

  @Test
  public void indexerLoadsUsersAndStoriesInPages() throws Exception {
    Set<Long> users = new HashSet<Long>();
    // 101 users plus the profile's user: 102 users the load must reach.
    for (int i = 0; i < 101; i++) {
      users.add(user(Gender.Male, Role.Patient).getId());
    }
    Profile profile = profile(Role.Patient);
    users.add(profile.getUser_id());
    Story story = new Story();
    story.setProfile(profile);
    story.setNote(unique("note"));
    storyDao.create(story);
    // Commit and end the test transaction so the rows are visible to the indexer's own session.
    // For the same reason the finally block deletes them explicitly.
    TestTransaction.flagForCommit();
    TestTransaction.end();
    // two documents missing from the index come back with the load
    String userDoc = elasticSearch.getIndexname() + "/User/" + profile.getUser_id();
    String storyDoc = elasticSearch.getIndexname() + "/Story/" + story.getId();
    waitFor(source(storyDoc, "note", story.getNote()));
    waitFor(source(userDoc, "id", String.valueOf(profile.getUser_id())));
    // The two documents are removed directly on the node, so only the load can bring them back.
    http("DELETE", userDoc);
    http("DELETE", storyDoc);

    final List<Object[]> loads = Collections.synchronizedList(new ArrayList<Object[]>());
    // Records the class, id and thread of every post-load notification. The list is synchronized
    // because the notifications arrive from the load's threads.
    listener.setNotifListener(new DBNotifications() {
      @Override
      public void notifyOnPostLoad(Object obj, Serializable id) {
        loads.add(new Object[] {obj.getClass(), id, Thread.currentThread()});
      }
    });
    try {
      Future<Void> done = indexer.load();
      assertNotNull(done.get(60, TimeUnit.SECONDS));
      assertTrue(done.isDone());
      assertEquals(200, http("GET", userDoc).code);
      assertNotNull(source(storyDoc, "note", story.getNote()).call());

      // a load cancelled while it runs closes its session all the same (its loads are not
      // among those checked below)
      listener.setNotifListener(new DBNotifications());
      final Statistics stats = sessionFactory.getStatistics();
      stats.setStatisticsEnabled(true);
      // Sessions open before the second load starts; the count must return to this number after
      // the cancel.
      final long open = stats.getSessionOpenCount() - stats.getSessionCloseCount();
      long opened = stats.getSessionOpenCount();
      long end = System.currentTimeMillis() + 10000;
      Future<Void> cancelled = indexer.load();
      // Spins until the new load has opened a session, or 10 s have passed, so the cancel hits a
      // load that is running.
      while (stats.getSessionOpenCount() == opened && System.currentTimeMillis() < end) {
        Thread.yield();
      }
      // Cancels with interrupt, then waits until every session the load opened has been closed
      // again.
      cancelled.cancel(true);
      waitFor(new Callable<Object>() {
        public Object call() {
          return stats.getSessionOpenCount() - stats.getSessionCloseCount() == open ? "" : null;
        }
      });
    } finally {
      // The listener is restored and a new transaction deletes the committed rows even if an
      // assertion above failed.
      listener.setNotifListener(new DBNotifications());
      TestTransaction.start();
      Session session = sessionFactory.getCurrentSession();
      session.delete(session.get(Story.class, story.getId()));
      session.delete(session.get(Profile.class, profile.getId()));
      for (Long user : users) {
        session.delete(session.get(User.class, user));
      }
      TestTransaction.flagForCommit();
      TestTransaction.end();
    }

    Set<Long> loadedUsers = new HashSet<Long>();
    Set<Long> loadedStories = new HashSet<Long>();
    for (Object[] load : loads) {
      // Every load ran on a thread other than the test's.
      assertNotEquals(Thread.currentThread(), load[2]);
      if (load[0] == User.class) {
        // add returns false on a repeat, so each user must be loaded exactly once.
        assertTrue(loadedUsers.add((Long) load[1]));
      }
      if (load[0] == Story.class) {
        loadedStories.add((Long) load[1]);
      }
    }
    assertTrue(loadedUsers.containsAll(users));
    assertTrue(loadedStories.contains(story.getId()));
  }

  /** A profile with these names, written with them from its first insert on. */
  private Profile named(String firstName, String lastName, Conditions... conditions) {
    // Names and role are set before create, so the first insert, and the document it mirrors,
    // already carry them.
    Profile profile = new Profile();
    profile.setFirstName(firstName);
    profile.setLastName(lastName);
    profile.setRole(Role.Patient);
    profile.setConditions(new HashSet<Conditions>(Arrays.asList(conditions)));
    return profileDao.create(profile);
  }

  private Hashtable<String, PairParameter> conditions(String mimNumbers) {
    Hashtable<String, PairParameter> refine = new Hashtable<String, PairParameter>();
    // The refine key selects a filter on the conditions' phenotype number field, with the
    // comma-separated numbers as its value.
    refine.put("ProfilePhenotypeMimNumber", new PairParameter("conditions.phenotypeMimNumber", mimNumbers));
    return refine;
  }

  private List<Long> search(String word, Hashtable<String, PairParameter> refine, int start, int size)
      throws Exception {
    // Searches with the DAO's default field rates and returns profile ids in the order the search
    // ranks them.
    return profileDao.elasticSearchInFulltextWithRate(new Profile(), word, refine, start, size,
        ProfileDAOImpl.PROFILE_SEARCH_RATE_FIELDS);
  }

  private static Set<Long> set(Profile... profiles) {
    Set<Long> ids = new HashSet<Long>();
    for (Profile profile : profiles) {
      ids.add(profile.getId());
    }
    return ids;
  }

  /** The document's source once its field holds the value, else null. */
  private static Callable<JsonObject> source(final String path, final String field, final String value) {
    return new Callable<JsonObject>() {
      public JsonObject call() throws Exception {
        Reply reply = http("GET", path);
        if (reply.code != 200) {
          return null;
        }
        // null when the field is missing or holds a different value, so waitFor keeps polling.
        JsonObject source = new JsonParser().parse(reply.body).getAsJsonObject().getAsJsonObject("_source");
        return source.has(field) && value.equals(source.get(field).getAsString()) ? source : null;
      }
    };
  }

  private static Callable<Object> gone(final String path) {
    return new Callable<Object>() {
      public Object call() throws Exception {
        // Any non-null value, here "", tells waitFor that the path is gone.
        return http("GET", path).code == 404 ? "" : null;
      }
    };
  }

  /** Polls until the check gives a value; add, update and delete reach the node asynchronously. */
  private static <V> V waitFor(Callable<V> check) throws Exception {
    // 10 s deadline. An exception from the check is not caught and ends the wait at once.
    long end = System.currentTimeMillis() + 10000;
    while (true) {
      V value = check.call();
      if (value != null) {
        return value;
      }
      // Fails the test once the deadline has passed without a non-null value; otherwise it waits
      // 100 ms before the next try.
      assertTrue("the node did not show the write within 10 s", System.currentTimeMillis() < end);
      Thread.sleep(100);
    }
  }

  /**
   * Status code and whole body of one HTTP reply.
   */
  private static class Reply {
    int code;
    String body;
  }

  private static Reply http(String method, String path) throws Exception {
    HttpURLConnection conn = (HttpURLConnection) new URL(NODE + path).openConnection();
    conn.setRequestMethod(method);
    Reply reply = new Reply();
    reply.code = conn.getResponseCode();
    // Codes of 400 and above have their body on the error stream. A missing stream gives an empty
    // body.
    InputStream in = reply.code < 400 ? conn.getInputStream() : conn.getErrorStream();
    // The \A delimiter makes Scanner read the whole stream as one token.
    reply.body = in == null ? "" : new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    conn.disconnect();
    return reply;
  }
}
