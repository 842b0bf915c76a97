/*
 * Tests the notebook DAOs: finding a profile's notebook, reading records by profile and type, and
 * liking record comments. Records come from record(), and comments from comment(), which stores
 * each comment through its record. Each test stores its data, calls flushAndClear, and reads back
 * through the DAOs. Comparisons use id sets, so record order is not checked.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvivel.persistence.dao.notebook.NotebookCommentDAO;
import com.norvivel.persistence.dao.notebook.NotebookCommentLikeDAO;
import com.norvivel.persistence.dao.notebook.NotebookDAO;
import com.norvivel.persistence.dao.notebook.NotebookRecordDAO;
import com.norvivel.persistence.models.notebook.Notebook;
import com.norvivel.persistence.models.notebook.NotebookComment;
import com.norvivel.persistence.models.notebook.NotebookCommentLike;
import com.norvivel.persistence.models.notebook.NotebookRecord;
import com.norvivel.persistence.models.notebook.NotebookTypeEnum;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Issue 12, job 4: notebook, its records and the likes of record comments.
 */
public class NotebookJobsTest extends JobTest {
  @Autowired
  private NotebookDAO notebookDao;
  @Autowired
  private NotebookRecordDAO recordDao;
  @Autowired
  private NotebookCommentDAO commentDao;
  @Autowired
  private NotebookCommentLikeDAO likeDao;

  /** A profile id no other row has; the notebook tables hold plain profile ids. */
  private static long id() {
    return Long.parseLong(unique(""));
  }

  /**
   * Each record gets a fresh keyLong and the current time; the returned object from create
   * supplies the id the tests use.
   */
  private NotebookRecord record(long profileId, NotebookTypeEnum type) {
    NotebookRecord rec = new NotebookRecord();
    rec.setOwnerProfileId(profileId);
    rec.setBookType(type);
    rec.setKeyLong(id());
    rec.setCreateTime(new Timestamp(System.currentTimeMillis()));
    return recordDao.create(rec);
  }

  /** A comment added to a saved record and saved by updating the record, as the model tells. */
  private NotebookComment comment() {
    // Each comment sits on its own new record with a fresh owner.
    NotebookRecord rec = record(id(), NotebookTypeEnum.STORY);
    NotebookComment comm = new NotebookComment();
    rec.addNotebookComment(comm);
    recordDao.update(rec);
    // inserted by the record's cascade
    assertNotEquals(0, comm.getId());
    return comm;
  }

  private static Set<Long> ids(List<NotebookRecord> recs) {
    Set<Long> ids = new HashSet<Long>();
    for (NotebookRecord rec : recs) {
      ids.add(rec.getId());
    }
    return ids;
  }

  @Test
  public void findNotebookFindsTheNotebookOfTheProfile() {
    long p = id();
    Notebook nb = new Notebook();
    nb.setProfileId(p);
    long id = notebookDao.create(nb).getId();
    Notebook other = new Notebook();
    other.setProfileId(id());
    notebookDao.create(other);
    flushAndClear();

    assertEquals(id, notebookDao.findNotebook(p).getId());
    // A profile without a notebook gives null.
    assertNull(notebookDao.findNotebook(id()));
  }

  @Test
  public void recordsAreReadPerProfileAndType() {
    long p = id(), q = id();
    NotebookRecord s1 = record(p, NotebookTypeEnum.STORY);
    NotebookRecord s2 = record(p, NotebookTypeEnum.STORY);
    NotebookRecord a1 = record(p, NotebookTypeEnum.ARTICLE);
    // Another profile's record must not appear in p's results.
    record(q, NotebookTypeEnum.STORY);
    flushAndClear();

    assertEquals(new HashSet<Long>(Arrays.asList(s1.getId(), s2.getId(), a1.getId())),
        ids(recordDao.getRecords(p)));
    assertEquals(new HashSet<Long>(Arrays.asList(s1.getId(), s2.getId())),
        ids(recordDao.getRecordsByType(p, NotebookTypeEnum.STORY)));
    // A type with no records gives an empty list.
    assertEquals(0, recordDao.getRecordsByType(p, NotebookTypeEnum.MEDIA).size());
    assertTrue(recordDao.hasRecords(p));
    // A fresh profile id has no records.
    assertFalse(recordDao.hasRecords(id()));
  }

  @Test
  public void addCommentLikeSavesOneLikePerProfile() {
    NotebookComment comm = comment();
    NotebookComment other = comment();
    long p = id(), q = id();
    // The comments are stored before any like is added, so addCommentLike works on stored rows.
    flushAndClear();

    NotebookCommentLike like = commentDao.addCommentLike(comm.getId(), p);
    assertNotEquals(0, like.getId());
    // Flushed so the repeated like below has to find the stored row.
    flushAndClear();
    NotebookCommentLike again = commentDao.addCommentLike(comm.getId(), p);
    NotebookCommentLike byQ = commentDao.addCommentLike(comm.getId(), q);
    commentDao.addCommentLike(other.getId(), p);
    flushAndClear();

    // a repeated like is the same row, not a second one
    assertEquals(like.getId(), again.getId());
    assertNotEquals(like.getId(), byQ.getId());
    // Two likes on comm, by p and q; p's like on the other comment is not counted here.
    assertEquals(2, commentDao.findById(comm.getId()).getLikes().size());
    NotebookCommentLike read = likeDao.findById(byQ.getId());
    assertEquals(q, read.getProfileId());
    assertEquals(comm.getId(), read.getNotebookComment().getId());
    assertNotNull(read.getCreateTime());
  }

  @Test
  public void getCommentLikedByFindsTheCommentOfALike() {
    NotebookComment comm = comment();
    NotebookComment other = comment();
    flushAndClear();
    NotebookCommentLike like = commentDao.addCommentLike(comm.getId(), id());
    commentDao.addCommentLike(other.getId(), id());
    flushAndClear();

    assertEquals(comm.getId(), commentDao.getCommentLikedBy(like.getId()).getId());
    // A like id with no row gives null.
    assertNull(commentDao.getCommentLikedBy(like.getId() + 1000));
  }
}
