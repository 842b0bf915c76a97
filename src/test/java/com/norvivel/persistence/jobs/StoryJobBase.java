/*
 * Builds the fixtures for the story DAO tests. Each builder makes a story whose StoryTag has one
 * type, or a comment or like on a story, sets the given creation time and saves it through
 * StoryDAO or CommentDAO in the test's session. Stories belong to a profile and are filed under a
 * condition number the caller picks. Because saving stamps update times, tests that order by
 * update time call updateTimeIsCreateTime after building and before querying. ids, idsOf and
 * sorted turn query results into the id lists that assertions compare.
 */
package com.norvivel.persistence.jobs;

import com.norvivel.persistence.dao.story.CommentDAO;
import com.norvivel.persistence.dao.story.StoryDAO;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.story.Comment;
import com.norvivel.persistence.models.story.Like;
import com.norvivel.persistence.models.story.Medicine;
import com.norvivel.persistence.models.story.MedicineName;
import com.norvivel.persistence.models.story.Milestone;
import com.norvivel.persistence.models.story.MilestoneCategory;
import com.norvivel.persistence.models.story.MilestoneSubcategory;
import com.norvivel.persistence.models.story.Reason;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.StoryTag;
import com.norvivel.persistence.models.story.StoryType;
import com.norvivel.persistence.models.story.SymptomsPost;
import com.norvivel.persistence.models.story.SymptomsPostItem;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Builders of the story job tests: stories with a tag of a type, comments and likes at a given time.
 */
public abstract class StoryJobBase extends JobTest {
  @Autowired
  protected StoryDAO storyDao;
  @Autowired
  protected CommentDAO commentDao;

  /** A whole-second time (datetime columns keep seconds) the given hours before now. */
  protected static Timestamp hoursAgo(int hours) {
    // The division drops the milliseconds and the final multiplication restores them as zeros; the
    // subtraction is done in long. For hours 2 this gives now in seconds minus 7200, times 1000.
    return new Timestamp((System.currentTimeMillis() / 1000 - hours * 3600L) * 1000);
  }

  /** A visible story of the owner in condition mim, not saved yet, tagged with type. */
  protected Story newStory(Profile owner, int mim, StoryType type, Timestamp created) {
    Story st = new Story();
    st.setProfile(owner);
    st.setPhenotypeMimNumber(mim);
    st.setCreateTime(created);
    // Each story gets a distinct note; callers that care about the text, as hidden() does, replace
    // it.
    st.setNote(unique("note"));
    StoryTag tag = new StoryTag();
    tag.setType(type);
    // Both sides of the story-tag link are set, so the tag is tied to its story whichever side the
    // mapping reads.
    tag.setStory(st);
    st.setStoryTag(tag);
    return st;
  }

  protected Story story(Profile owner, int mim, StoryType type, Timestamp created) {
    // Returns what create returns, which the tests use as the saved story with its id.
    return storyDao.create(newStory(owner, mim, type, created));
  }

  protected Story hidden(Profile owner, int mim, String note, Timestamp created) {
    Story st = newStory(owner, mim, StoryType.General, created);
    // The value 1 marks the story hidden. The note becomes the caller's text because the
    // poll-question query searches it.
    st.setHidden(1);
    st.setNote(note);
    return storyDao.create(st);
  }

  protected Comment comment(Story st, Profile owner, String text, Timestamp created) {
    Comment comm = new Comment();
    comm.setCommentOwner(owner);
    comm.setComment(text);
    comm.setCreateTime(created);
    // The comment is attached to the story before it is saved, so it is saved as that story's
    // comment.
    st.addComment(comm);
    return commentDao.create(comm);
  }

  protected Like like(Story st, Profile liker, Timestamp created) {
    Like lk = new Like();
    lk.setProfileId(liker.getId());
    lk.setCreateTime(created);
    // The like is saved through the story: addLike puts it in the story's set and the update
    // writes it. addLike refuses a second like by the same profile.
    st.addLike(lk);
    storyDao.update(st);
    return lk;
  }

  protected Story symptoms(Profile owner, int mim, Timestamp created, Reason... reasons) {
    Story st = newStory(owner, mim, StoryType.Symptoms, created);
    st.getStoryTag().setSymptomsPost(new SymptomsPost());
    for (Reason reason : reasons) {
      // Adds one item per reason, setting the reason on the item that addSymptomsPostItem returns.
      // With no reasons the post has no items.
      st.getStoryTag().getSymptomsPost().addSymptomsPostItem(new SymptomsPostItem()).setReason(reason);
    }
    return storyDao.create(st);
  }

  protected Story medicine(Profile owner, int mim, MedicineName name, Timestamp created) {
    Story st = newStory(owner, mim, StoryType.Medicine, created);
    st.getStoryTag().setMedicine(new Medicine());
    st.getStoryTag().getMedicine().setMedicinename(name);
    return storyDao.create(st);
  }

  protected Story milestone(Profile owner, int mim, MilestoneCategory cat, MilestoneSubcategory sub,
                            Timestamp created) {
    Story st = newStory(owner, mim, StoryType.Milestone, created);
    st.getStoryTag().setMilestone(new Milestone());
    // Category and subcategory may each be null, as for a milestone without a category.
    st.getStoryTag().getMilestone().setMilestoneCategory(cat);
    st.getStoryTag().getMilestone().setMilestoneSubcategory(sub);
    return storyDao.create(st);
  }

  /** A milestone category with a fixed id: the jobs give ids 1-3 and 5 a meaning. */
  protected MilestoneCategory milestoneCategory(int id) {
    MilestoneCategory cat = (MilestoneCategory) sessionFactory.getCurrentSession().get(MilestoneCategory.class, id);
    // Reused if an earlier test already made it, so the fixed id is never inserted twice.
    if (cat != null) return cat;
    // A native insert gives the row exactly this id; its name is the same value.
    sessionFactory.getCurrentSession().createSQLQuery("insert into milestone_category (id, name) values (:id, :id)")
        .setParameter("id", id).executeUpdate();
    // Loaded back so the caller gets an entity from the current session.
    return (MilestoneCategory) sessionFactory.getCurrentSession().get(MilestoneCategory.class, id);
  }

  /** Sets every story's updateTime, which preCreate and preUpdate stamp, to its createTime. */
  protected void updateTimeIsCreateTime() {
    // Pending inserts and updates are written first, and the session is cleared so no loaded story
    // keeps its old updateTime.
    flushAndClear();
    // A bulk HQL update does not run per-entity hooks, so the stamp is not put back.
    sessionFactory.getCurrentSession().createQuery("update Story set updateTime = createTime").executeUpdate();
  }

  protected static List<Long> ids(Story... stories) {
    List<Long> ids = new ArrayList<Long>();
    for (Story st : stories) ids.add(st.getId());
    return ids;
  }

  protected static List<Long> idsOf(List<Story> stories) {
    // Keeps the list's order, as ids() does.
    return ids(stories.toArray(new Story[0]));
  }

  /** A sorted copy, for results whose order the job leaves open. */
  protected static <T extends Comparable<T>> List<T> sorted(List<T> list) {
    // Copied so the caller's list, which may be a subList view, keeps its own order.
    List<T> copy = new ArrayList<T>(list);
    Collections.sort(copy);
    return copy;
  }
}
