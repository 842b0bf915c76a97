/*
 * Exercises StoryDAO and CommentDAO on single stories: the create, update and merge hooks that
 * stamp updateTime, Story's named queries, what deletion removes and leaves, and the rules for
 * story likes and comment likes. Each test builds its rows with the StoryJobBase builders. It
 * calls flushAndClear so reads come from the database rather than the session, then checks results
 * by id or by counting rows. One test runs outside the test transaction and deletes the rows it
 * committed itself.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvivel.persistence.customdaosupport.DAOParameter;
import com.norvivel.persistence.dao.story.LikeDAO;
import com.norvivel.persistence.models.Media;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.story.Comment;
import com.norvivel.persistence.models.story.CommentLike;
import com.norvivel.persistence.models.story.Like;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.StoryType;

import java.sql.Timestamp;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stories through GenericHibernateDao with Story's hooks and named queries; story and comment likes.
 */
public class StoryJobsTest extends StoryJobBase {
  @Autowired
  private LikeDAO likeDao;

  private long count(String entity, String path, long id) {
    // Counts the rows of the entity whose property path equals id. For example, count("Like",
    // "story.id", 5) runs select count(*) from Like x where x.story.id = :id.
    return (Long) sessionFactory.getCurrentSession()
        .createQuery("select count(*) from " + entity + " x where x." + path + " = :id").setParameter("id", id)
        .uniqueResult();
  }

  @Test
  public void createUpdateAndMergeStampUpdateTime() {
    Profile owner = profile(Role.Patient);
    Timestamp old = hoursAgo(48);
    // A story with no profile prints profileId=null instead of failing in toString.
    assertTrue(new Story().toString().contains("profileId=null"));
    Story st = story(owner, 100, StoryType.General, hoursAgo(1));
    // create has already stamped the update time.
    assertNotNull(st.getUpdateTime());
    flushAndClear();
    Story loaded = storyDao.findById(st.getId());
    assertEquals(owner.getId(), loaded.getProfileId());
    assertEquals(StoryType.General, loaded.getStoryTag().getType());

    // The old time is set by hand, and the update hook must overwrite it, so the reload shows a
    // later time.
    loaded.setUpdateTime(old);
    loaded.setNote("updated");
    storyDao.update(loaded);
    flushAndClear();
    loaded = storyDao.findById(st.getId());
    assertEquals("updated", loaded.getNote());
    assertTrue(loaded.getUpdateTime().after(old));

    // Clearing detaches loaded, so merge, not update, carries the change back.
    flushAndClear();
    loaded.setUpdateTime(old);
    loaded.setNote("merged");
    storyDao.merge(loaded);
    flushAndClear();
    loaded = storyDao.findById(st.getId());
    assertEquals("merged", loaded.getNote());
    assertTrue(loaded.getUpdateTime().after(old));
  }

  @Test
  public void namedQueriesFilterByProfileTypeAndDatesNewestFirst() {
    // Three stories of owner at 30, 20 and 10 hours ago and one of another profile at 5; h30 and
    // h20 are kept as exact bounds.
    Profile owner = profile(Role.Patient);
    Timestamp h30 = hoursAgo(30), h20 = hoursAgo(20);
    Story general30 = story(owner, 101, StoryType.General, h30);
    Story milestone20 = story(owner, 101, StoryType.Milestone, h20);
    Story general10 = story(owner, 101, StoryType.General, hoursAgo(10));
    Story others = story(profile(Role.Patient), 101, StoryType.General, hoursAgo(5));
    flushAndClear();
    DAOParameter prof = new DAOParameter("profileId", owner.getId());
    DAOParameter general = new DAOParameter("type", StoryType.General);
    DAOParameter from = new DAOParameter("createTime", h20);
    DAOParameter start = new DAOParameter("startDate", h30);
    DAOParameter end = new DAOParameter("endDate", h20);

    assertEquals(ids(general10, milestone20, general30),
        idsOf(storyDao.findByNamedQueryWithParam("Story.findByProfile", prof)));
    List<Long> byType = idsOf(storyDao.findByNamedQueryWithParam("Story.findByType", general));
    // Story.findByType sees every General story in the database, so the result is cut down to this
    // test's stories while keeping its order.
    byType.retainAll(ids(general30, milestone20, general10, others));
    assertEquals(ids(others, general10, general30), byType);
    assertEquals(ids(general10, general30),
        idsOf(storyDao.findByNamedQueryWithParam("Story.findByProfileAndType", prof, general)));
    // milestone20 was created exactly at h20 and is included, so the from date is inclusive.
    assertEquals(ids(general10, milestone20),
        idsOf(storyDao.findByNamedQueryWithParam("Story.findByProfileAndFromDate", prof, from)));
    assertEquals(ids(general10),
        idsOf(storyDao.findByNamedQueryWithParam("Story.findByProfileTypeAndFromDate", prof, general, from)));
    // The stories created exactly on each bound are both returned, so the range includes both
    // ends.
    assertEquals(ids(milestone20, general30),
        idsOf(storyDao.findByNamedQueryWithParam("Story.findByProfileAndBetweenDates", prof, start, end)));
    assertEquals(ids(general30), idsOf(
        storyDao.findByNamedQueryWithParam("Story.findByProfileTypeAndBetweenDates", prof, general, start, end)));
  }

  @Test
  public void deleteTakesLikesCommentsAndLinksButNotProfileOrReferencedStory() {
    Profile owner = profile(Role.Patient);
    Profile other = profile(Role.Patient);
    // st gets a like, a comment with its own like and media, a media of its own and a reference to
    // kept. kept and owner must outlive its deletion.
    Story st = story(owner, 102, StoryType.General, hoursAgo(2));
    Story kept = story(owner, 102, StoryType.General, hoursAgo(2));
    like(st, other, hoursAgo(1));
    Comment comm = comment(st, other, "nice", hoursAgo(1));
    commentDao.addCommentLike(comm.getId(), owner.getId());
    Media media = new Media();
    comm.getMedias().add(media);
    commentDao.update(comm);
    st.addMedia(new Media());
    st.addReferencedStory(kept);
    storyDao.update(st);
    flushAndClear();

    // as the back end deletes it: the story an earlier call returned, from a session now gone
    Story earlier = storyDao.findById(st.getId());
    flushAndClear();
    storyDao.delete(earlier);
    flushAndClear();
    assertNull(storyDao.findById(st.getId()));
    // The four counts add up to zero: the story's likes, its comments, the comment's like and the
    // story's tag are all gone.
    assertEquals(0, count("Like", "story.id", st.getId()) + count("Comment", "post.id", st.getId())
        + count("CommentLike", "comment.id", comm.getId()) + count("StoryTag", "id", st.getStoryTag().getId()));
    // The media attached to the comment still exists after the comment is gone.
    assertNotNull(sessionFactory.getCurrentSession().get(Media.class, media.getId()));
    // kept still exists, and its owner still exists with a story set that holds only kept.
    assertEquals(1, storyDao.findById(kept.getId()).getProfile().getStory().size());
  }

  @Test
  public void aProfileLikesAStoryOnce() {
    Profile owner = profile(Role.Patient);
    Profile fan = profile(Role.Patient);
    Story st = story(owner, 103, StoryType.General, hoursAgo(2));
    // The first like gets a generated id.
    assertTrue(storyDao.addStoryLike(st.getId(), fan.getId()).getId() > 0);
    flushAndClear();
    assertTrue(storyDao.findById(st.getId()).isLikeExist(fan.getId()));

    // Story.addLike refuses a second like by the same profile: addStoryLike finds it in the set
    try {
      storyDao.addStoryLike(st.getId(), fan.getId());
      fail();
    } catch (RuntimeException e) {
      assertEquals("You already like it.", e.getMessage());
    }
    // The owner may like its own story, which makes the second like.
    storyDao.addStoryLike(st.getId(), owner.getId());
    flushAndClear();
    assertEquals(2, count("Like", "story.id", st.getId()));
  }

  @Test
  public void aProfileKeepsOneLikePerCommentAndTheLikeLeadsBackToIt() {
    Profile owner = profile(Role.Patient);
    Profile fan = profile(Role.Patient);
    Story st = story(owner, 104, StoryType.General, hoursAgo(2));
    Comment comm = comment(st, owner, "first", hoursAgo(2));
    // fan already likes a different comment, so the one-like-per-comment rule is tested with a
    // like elsewhere present.
    commentDao.addCommentLike(comment(st, owner, "second", hoursAgo(2)).getId(), fan.getId());
    CommentLike like = commentDao.addCommentLike(comm.getId(), fan.getId());
    flushAndClear();

    // A repeated like by fan returns the existing row, with the same id and a creation time no
    // earlier than the first.
    CommentLike again = commentDao.addCommentLike(comm.getId(), fan.getId());
    assertEquals(like.getId(), again.getId());
    assertTrue(again.getCreateTime().getTime() >= like.getCreateTime().getTime());
    // A different profile adds a second like to the same comment.
    commentDao.addCommentLike(comm.getId(), owner.getId());
    flushAndClear();
    assertEquals(2, count("CommentLike", "comment.id", comm.getId()));
    // getCommentLikedBy maps a like id back to its comment; an unknown id gives null.
    assertEquals(comm.getId(), commentDao.getCommentLikedBy(like.getId()).getId());
    assertNull(commentDao.getCommentLikedBy(-1L));
  }

  /**
   * NOT_SUPPORTED suspends the test transaction, so what these calls write is not rolled back at
   * the end.
   */
  @Test
  @Transactional(propagation = Propagation.NOT_SUPPORTED)
  public void aLikeAnEarlierCallReturnedIsUndone() {
    Profile owner = profile(Role.Patient);
    Story st = story(owner, 105, StoryType.General, hoursAgo(2));
    // Likes by bare profile ids 1 and 2; the one returned here is later removed by its id.
    Like undone = storyDao.addStoryLike(st.getId(), 1L);
    storyDao.addStoryLike(st.getId(), 2L);
    try {
      // The like is fetched again by id before deletion. The reloaded story then has one like
      // left, the one by profile 2.
      likeDao.delete(likeDao.findById(undone.getId()));
      Story loaded = storyDao.findById(st.getId());
      assertEquals(1, loaded.likesCount());
      assertTrue(loaded.isLikeExist(2L));
    } finally {
      // committed rows other tests must not see
      storyDao.delete(storyDao.findById(st.getId()));
      profileDao.delete(profileDao.findById(owner.getId()));
      userDao.delete(userDao.findById(owner.getUser_id()));
    }
  }
}
