/*
 * Checks StoryDAO's feed queries against small fixtures that each test builds itself. A test
 * creates profiles, stories, comments and likes at chosen hours ago through the StoryJobBase
 * builders, then compares the returned story ids, in order, with expected lists. Where a query
 * orders by update time, the test first calls updateTimeIsCreateTime so the order follows the
 * chosen creation hours rather than the moment of saving. Each test files its stories under its
 * own condition number, so condition queries see mainly that test's stories. Queries over the
 * whole database are checked with containsAll or contains instead of exact lists.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvivel.persistence.models.Link;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.story.DoctorsCorner;
import com.norvivel.persistence.models.story.MedicineName;
import com.norvivel.persistence.models.story.Reason;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.StoryType;
import com.norvivel.persistence.models.story.Worksforme;
import com.norvivel.persistence.models.story.WorksformeCategory;
import com.norvivel.persistence.models.story.WorksformeSubcategory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * StoryDAO's feeds: a profile's own and related stories, its network, its conditions, top stories,
 * stories by ids, and the per-profile lists.
 */
public class StoryFeedJobsTest extends StoryJobBase {

  /**
   * Me owns one story of each kind plus a hidden one. Other owns stories that reach me only
   * through my comment, my like, my like on its comment, or a reference to my story, plus one
   * story tied to me by nothing. The stories are an hour apart, so each expected list reads newest
   * first.
   */
  @Test
  public void profileFeedsTakeOwnCommentedLikedAndReviewingStories() {
    Profile me = profile(Role.Patient);
    Profile other = profile(Role.Patient);
    Story general = story(me, 200, StoryType.General, hoursAgo(9));
    Story procedure = milestone(me, 200, milestoneCategory(5), null, hoursAgo(8));
    Story milestone = milestone(me, 200, null, null, hoursAgo(7));
    Story medicine = story(me, 200, StoryType.Medicine, hoursAgo(6));
    Story hidden = hidden(me, 200, "x", hoursAgo(5));
    Story commented = story(other, 200, StoryType.General, hoursAgo(4));
    comment(commented, me, "mine", hoursAgo(4));
    Story liked = story(other, 200, StoryType.General, hoursAgo(3));
    like(liked, me, hoursAgo(3));
    Story commentLiked = story(other, 200, StoryType.General, hoursAgo(2));
    // The comment belongs to other and me only likes it, so this story can come in only through
    // the comment-like flag.
    commentDao.addCommentLike(comment(commentLiked, other, "theirs", hoursAgo(2)).getId(), me.getId());
    Story reviewing = story(other, 200, StoryType.General, hoursAgo(1));
    // Reviewing refers to my general story, and that reference is what lets it into the feed when
    // the second flag is set.
    reviewing.addReferencedStory(general);
    // A story of other's with no tie to me, which no assertion expects.
    story(other, 200, StoryType.General, hoursAgo(1));
    comment(general, other, "on mine", hoursAgo(1));
    comment(general, me, "reply", hoursAgo(1));
    like(general, other, hoursAgo(1));
    // Without this, each story's update time would be the moment it was saved or last updated (for
    // example by like()), and the newest-first order would not follow the hours chosen above.
    updateTimeIsCreateTime();
    long id = me.getId();

    // each story once, however many comments and likes it has
    assertEquals(ids(general), idsOf(storyDao.findByProfileAndType(id, 0, 10, 0, StoryType.General)));
    // The overload without a type also returns the hidden story. Newest first, the stories run
    // hidden (5h), medicine (6h), milestone (7h), procedure (8h), general (9h), and 0, 2 takes the
    // first two.
    assertEquals(ids(hidden, medicine), idsOf(storyDao.findByProfileAndType(id, 0, 2, null)));
    // Offset 3 skips hidden, medicine and milestone and leaves procedure and general; the limit of
    // 10 is more than remains.
    assertEquals(ids(procedure, general), idsOf(storyDao.findByProfileAndType(id, 3, 10, null)));
    // a milestone of category 5 counts as a medicine story, not as a milestone
    assertEquals(ids(medicine, procedure), idsOf(storyDao.findByProfileAndType(id, 0, 10, 0, StoryType.Medicine)));
    // The milestone without a category is the only one left, because the category-5 one counts as
    // medicine.
    assertEquals(ids(milestone), idsOf(storyDao.findByProfileAndType(id, 0, 10, 0, StoryType.Milestone)));

    // With every flag off, the id variant leaves out the hidden story and all of other's stories.
    assertEquals(ids(medicine, milestone, procedure, general), storyDao.findByProfileAndTypeIDs(id, 0, 10));
    // The first flag adds the story me commented on; other's comment on my own story adds nothing
    // new.
    assertEquals(ids(commented, medicine, milestone, procedure, general),
        storyDao.findByProfileAndTypeIDs(id, 0, 10, true, false, false));
    // The second flag adds the story that references one of mine.
    assertEquals(ids(reviewing, medicine, milestone, procedure, general),
        storyDao.findByProfileAndTypeIDs(id, 0, 10, false, true, false));
    // The third flag adds the story me liked and the one whose comment me liked. The General type
    // then drops medicine, milestone and procedure, leaving commentLiked (2h), liked (3h) and
    // general (9h).
    assertEquals(ids(commentLiked, liked, general), storyDao.findByProfileAndTypeIDs(id, 0, 10, false, false,
        true, StoryType.General));
    // only stories with a comment: my own that got one and the one I commented on
    assertEquals(ids(commented, general), storyDao.findByProfileCommentsAndTypeIDs(id, 0, 10));
    // Offset 1 skips commented, the newer of the two.
    assertEquals(ids(general), storyDao.findByProfileCommentsAndTypeIDs(id, 1, 10, StoryType.General));
  }

  @Test
  public void networkConditionAndTopStories() {
    // Me follows one profile through a Link row whose profileIdFrom is me. The stranger is tied to
    // me only by my comments, and each story sits in condition 201, 202 or 203 at its own hour.
    Profile me = profile(Role.Patient);
    Profile followed = profile(Role.Patient);
    Profile stranger = profile(Role.Patient);
    Link link = new Link();
    link.setProfileIdFrom(me.getId());
    link.setProfileId(followed.getId());
    save(link);
    Story f1 = story(followed, 201, StoryType.General, hoursAgo(9));
    Story f2 = story(followed, 202, StoryType.Medicine, hoursAgo(8));
    hidden(followed, 201, "x", hoursAgo(7));
    Story s1 = story(stranger, 201, StoryType.General, hoursAgo(6));
    Story s2 = story(stranger, 201, StoryType.Medicine, hoursAgo(5));
    // Set after create; the flush at the start of updateTimeIsCreateTime writes it before any
    // query runs.
    s2.setPinned(true);
    Story mine = story(me, 203, StoryType.General, hoursAgo(4));
    // Two comments on s1 and one on f1 give the comment counts the top-story queries sort by; s2
    // and mine get none.
    comment(s1, me, "a", hoursAgo(3));
    comment(s1, me, "b", hoursAgo(3));
    comment(f1, me, "c", hoursAgo(3));
    updateTimeIsCreateTime();

    // Only the followed profile's visible stories come back, whatever their condition; its hidden
    // one, the stranger's and my own are absent.
    assertEquals(ids(f2, f1), idsOf(storyDao.getNetworkStories(me.getId(), 0, 10)));
    // Offset 1 with limit 1 skips f2 and returns f1.
    assertEquals(ids(f1), storyDao.getNetworkStoriesIDs(me.getId(), 1, 1));
    assertEquals(ids(f1), storyDao.getNetworkStoriesIDs(me.getId(), 0, 10, StoryType.General));
    // pinned first, then newest update first
    assertEquals(ids(s2, mine, s1, f1), storyDao.getConditionsStoriesIDs(new int[] {201, 203}, 0, 10));
    // The General type drops the pinned medicine story s2, and mine is in 203, which this array
    // leaves out.
    assertEquals(ids(s1, f1), storyDao.getConditionsStoriesIDs(new int[] {201}, 0, 10, StoryType.General));
    // most comments first
    assertEquals(ids(s1, f1), idsOf(storyDao.getTopStoriesInCondition(201, 0, 2)));
    // s2 has no comments, so it comes last even though it is pinned; the hidden 201 story never
    // shows.
    assertEquals(ids(s1, f1, s2), storyDao.getTopStoriesInConditionIDs(new int[] {201}, 0, 10));
    // Only f1 was created between 10 and 8 hours ago.
    assertEquals(ids(f1), idsOf(storyDao.getTopStoriesBetweenDates(201, hoursAgo(10), hoursAgo(8), 0, 10)));
    // s1 and s2 fall in the later window, and s1 leads on comment count; the hidden story is not
    // returned.
    assertEquals(ids(s1, s2), idsOf(storyDao.getTopStoriesBetweenDates(201, hoursAgo(7), hoursAgo(0), 0, 10)));
  }

  @Test
  public void storiesByIdsAndTheirInfoRows() {
    // a and b are visible and h is hidden. a gets comments from both profiles and one like from
    // other, while b gets nothing, so their info rows differ in number and content.
    Profile me = profile(Role.Patient);
    Profile other = profile(Role.Patient);
    Story a = story(me, 204, StoryType.General, hoursAgo(3));
    Story b = story(other, 204, StoryType.General, hoursAgo(2));
    Story h = hidden(me, 204, "x", hoursAgo(1));
    long c1 = comment(a, other, "one", hoursAgo(1)).getId();
    long c2 = comment(a, me, "two", hoursAgo(1)).getId();
    like(a, other, hoursAgo(1));
    flushAndClear();

    // The hidden id is left out of the result even though it was asked for.
    assertEquals(ids(b, a), idsOf(storyDao.getStories(ids(b, h, a))));
    // An empty id list gives an empty list here, while getStoriesInfo gives null for the same
    // input.
    assertEquals(0, storyDao.getStories(new ArrayList<Long>()).size());
    // b, then a once per comment: [0] id, [7] owner, [12] comment, [22] liker
    List<String> rows = new ArrayList<String>();
    // The info rows are for me as viewer. Each row is cut to four columns and turned into text.
    for (Object[] row : storyDao.getStoriesInfo(ids(b, a), me.getId())) {
      // Comparing the string forms lets a column match by its printed value, whatever number class
      // the query returns for it.
      rows.add(Arrays.asList(row[0], row[7], row[12], row[22]) + "");
    }
    // b has no comment or like, so its comment and liker columns are null.
    assertEquals(Arrays.asList(b.getId(), other.getId(), null, null) + "", rows.get(0));
    // a yields one row per comment, each with other as liker. Their order is left open, so both
    // sides are sorted.
    assertEquals(sorted(Arrays.asList(Arrays.asList(a.getId(), me.getId(), c1, other.getId()) + "",
        Arrays.asList(a.getId(), me.getId(), c2, other.getId()) + "")), sorted(rows.subList(1, 3)));
    // With no ids there are no rows, and the method returns null rather than an empty list.
    assertNull(storyDao.getStoriesInfo(new ArrayList<Long>(), me.getId()));
  }

  @Test
  public void unansweredDoctorsCornerAndNewestStoryPerMedicineSymptomAndWorksforme() {
    // Three doctors-corner stories: the first has no DoctorsCorner at all, the second has one with
    // no answer, and the third has an answer comment id set.
    Profile me = profile(Role.Patient);
    Story[] dc = new Story[3];
    for (int i = 0; i < 3; i++) {
      dc[i] = newStory(me, 205, StoryType.DoctorsCorner, hoursAgo(5));
      if (i > 0) dc[i].getStoryTag().setDoctorsCorner(new DoctorsCorner());
      if (i > 1) dc[i].getStoryTag().getDoctorsCorner().setAnswerCommentId(7L);
      storyDao.create(dc[i]);
    }
    List<Long> open = idsOf(storyDao.getUnAnsweredDoctorCornersPosts());
    // Rows from other tests may be unanswered too, so the check is containment: both open stories
    // are in and the answered one is out.
    assertTrue(open.containsAll(ids(dc[0], dc[1])) && !open.contains(dc[2].getId()));

    MedicineName aspirin = save(new MedicineName());
    medicine(me, 205, aspirin, hoursAgo(4));
    Story aspirinLast = medicine(me, 205, aspirin, hoursAgo(2));
    Story otherOnly = medicine(me, 205, save(new MedicineName()), hoursAgo(3));
    // A newer aspirin story from another profile must not displace mine.
    medicine(profile(Role.Patient), 205, aspirin, hoursAgo(1));
    // One story per medicine name for this profile, the newest of each, newest first: aspirinLast
    // (2h) then otherOnly (3h). The 4h aspirin story is dropped.
    assertEquals(ids(aspirinLast, otherOnly), idsOf(storyDao.getUniqueMedicineStoriesForProfile(me.getId())));

    Reason pain = save(new Reason());
    symptoms(me, 205, hoursAgo(4), pain);
    Story painLast = symptoms(me, 205, hoursAgo(2), pain, save(new Reason()));
    // painLast is the newest story for both of its reasons, so it appears once and the older pain
    // story is dropped.
    assertEquals(ids(painLast), idsOf(storyDao.getUniqueSymptomsStoriesForProfile(me.getId())));

    WorksformeCategory cat = new WorksformeCategory();
    cat.setName("diet");
    WorksformeSubcategory sub = new WorksformeSubcategory();
    sub.setName("no sugar");
    cat.addWorksformeSubcategory(sub);
    save(cat);
    Story wwfmLast = null;
    // Two what-works-for-me stories with the same category and subcategory, 4 and 2 hours ago;
    // only the newer is expected.
    for (Timestamp created : new Timestamp[] {hoursAgo(4), hoursAgo(2)}) {
      wwfmLast = newStory(me, 205, StoryType.WhatWorksForMe, created);
      wwfmLast.getStoryTag().setWorksforme(new Worksforme());
      wwfmLast.getStoryTag().getWorksforme().setWorksformeCategory(cat);
      wwfmLast.getStoryTag().getWorksforme().setWorksformeSubcategory(sub);
      storyDao.create(wwfmLast);
    }
    assertEquals(ids(wwfmLast), idsOf(storyDao.getUniqueWWFMStoriesForProfile(me.getId())));
  }

  @Test
  public void referencingStoryAndPollQuestions() {
    Profile me = profile(Role.Patient);
    Story ref = story(me, 206, StoryType.General, hoursAgo(3));
    Story review = story(me, 206, StoryType.General, hoursAgo(2));
    review.addReferencedStory(ref);
    flushAndClear();
    // The lookup returns the referencing story itself as a Story, so its id is read through getId.
    assertEquals(review.getId(), storyDao.getStoryIdFromReferncedStory(ref.getId()).getId());
    // Nothing references review, so the lookup gives null.
    assertNull(storyDao.getStoryIdFromReferncedStory(review.getId()));

    // hidden stories of the profile whose note holds the text, oldest first
    Story later = hidden(me, 206, "poll: which question?", hoursAgo(1));
    Story first = hidden(me, 206, "poll: which question first", hoursAgo(2));
    // Hidden but without the searched text.
    hidden(me, 206, "poll: other", hoursAgo(2));
    // A visible story of the same profile, which must not count as a poll question.
    story(me, 206, StoryType.General, hoursAgo(2)).setNote("which question");
    // Hidden and matching, but it belongs to another profile.
    hidden(profile(Role.Patient), 206, "which question", hoursAgo(2));
    // The text matches anywhere in the note, since both expected notes hold more than the searched
    // words; first (2h) comes before later (1h).
    assertEquals(ids(first, later), idsOf(storyDao.getMyGenericPollQuestions(me.getId(), "which question")));
  }
}
