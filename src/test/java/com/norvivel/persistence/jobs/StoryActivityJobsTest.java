/*
 * Tests the story DAO's activity queries, each asked about a cut-off time: stories, comments and
 * likes made since then, new stories of others matching the profile's symptoms, medicine,
 * physician, procedure or mutation, tags of the profile in notes and comments, and per-condition
 * counts for one day. Stories, comments and likes are made with base-class helpers at times given
 * as hours back. Most tests call flushAndClear before querying. Results are compared as sorted id
 * lists or as sorted "first:second" strings built by pairs.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Gene;
import com.norvivel.persistence.models.MSTypeEnum;
import com.norvivel.persistence.models.Mutation;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.story.Like;
import com.norvivel.persistence.models.story.MedicalPros;
import com.norvivel.persistence.models.story.MedicineName;
import com.norvivel.persistence.models.story.MilestoneCategory;
import com.norvivel.persistence.models.story.MilestoneSubcategory;
import com.norvivel.persistence.models.story.Reason;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.StoryType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * What happened since a date: new stories, comments, likes and tags, stories like the profile's
 * own, daily counts per condition.
 */
public class StoryActivityJobsTest extends StoryJobBase {

  /** Rows of two values (ids, or a condition and a count) as sorted "first:second" strings. */
  private static List<String> pairs(List<?> rows) {
    List<String> res = new ArrayList<String>();
    // Each row must be an Object[] of at least two values; a story id 12 with comment id 34 gives
    // "12:34".
    for (Object row : rows) res.add(((Object[]) row)[0] + ":" + ((Object[]) row)[1]);
    return sorted(res);
  }

  /**
   * Expected pairs for one story: its id joined to each given id, left unsorted so callers can
   * merge lists and sort once.
   */
  private static List<String> pairs(Story st, long... ids) {
    List<String> res = new ArrayList<String>();
    for (long id : ids) res.add(st.getId() + ":" + id);
    return res;
  }

  @Test
  public void storiesNewSinceADateInACondition() {
    // since is 10 hours back; stories made 11 hours back are older than it, and those made 9 or 1
    // hours back are newer.
    Timestamp since = hoursAgo(10);
    Profile patient = profile(Role.Patient);
    story(patient, 300, StoryType.General, hoursAgo(11));
    Story fresh = story(patient, 300, StoryType.General, hoursAgo(9));
    Story duplicated = newStory(patient, 300, StoryType.General, hoursAgo(11));
    // Created 11 hours back but duplicated 1 hour back: the condition query counts it as new,
    // while getStoriesFromDate does not.
    duplicated.setDuplicateTime(hoursAgo(1));
    storyDao.create(duplicated);
    // Made exactly at since, this story is left out by both queries, so the bound is exclusive.
    Story atBound = story(patient, 300, StoryType.General, since);
    Story hidden = hidden(patient, 300, "x", hoursAgo(1));
    Story otherCondition = story(patient, 301, StoryType.General, hoursAgo(1));
    Story byDoctor = story(profile(Role.HCP), 300, StoryType.General, hoursAgo(1));
    flushAndClear();

    assertEquals(sorted(ids(fresh, duplicated, byDoctor)),
        sorted(storyDao.getStoriesInConditionFromDate(300, false, since)));
    // Passing true leaves only the story written by the HCP profile.
    assertEquals(ids(byDoctor), storyDao.getStoriesInConditionFromDate(300, true, since));
    List<Long> created = idsOf(storyDao.getStoriesFromDate(since));
    assertTrue(created.containsAll(ids(fresh, byDoctor, otherCondition)));
    // retainAll keeps only the ids that must be absent, so a size of 0 proves all three are
    // excluded while other tests' stories are ignored.
    created.retainAll(ids(duplicated, atBound, hidden));
    assertEquals(0, created.size());
  }

  @Test
  public void commentsLikesAndTagsSinceADate() {
    Timestamp since = hoursAgo(10);
    Profile me = profile(Role.Patient);
    Profile friend = profile(Role.Patient);
    Profile doctor = profile(Role.HCP);
    // mine is 20 hours old, but comments count by their own time, so old, at 11 hours, is the only
    // comment left out.
    Story mine = story(me, 302, StoryType.General, hoursAgo(20));
    long old = comment(mine, friend, "old", hoursAgo(11)).getId();
    long byFriend = comment(mine, friend, "new", hoursAgo(5)).getId();
    long byMe = comment(mine, me, "mine", hoursAgo(4)).getId();
    long byDoctor = comment(mine, doctor, "advice", hoursAgo(3)).getId();
    // Only the like made 2 hours back is newer than since.
    Like oldLike = like(mine, friend, hoursAgo(11));
    Like newLike = like(mine, doctor, hoursAgo(2));
    Story theirs = story(friend, 302, StoryType.General, hoursAgo(30));
    comment(theirs, me, "me too", hoursAgo(20));
    long reply = comment(theirs, friend, "hi ${" + me.getId() + "}", hoursAgo(1)).getId();
    Story tagging = story(friend, 303, StoryType.General, hoursAgo(1));
    tagging.setNote("hello ${" + me.getId() + "}");
    // A marker of my id followed by a 0 is a different id, and a marker in my own story's note is
    // not counted, so only tagging is returned.
    story(friend, 303, StoryType.General, hoursAgo(1)).setNote("${" + me.getId() + "0}");
    story(me, 303, StoryType.General, hoursAgo(1)).setNote("${" + me.getId() + "}");
    flushAndClear();

    // Every new comment on my story counts, my own included.
    assertEquals(sorted(pairs(mine, byFriend, byMe, byDoctor)),
        pairs(storyDao.getMyStoriesCommentedFromDate(me.getId(), since)));
    assertEquals(pairs(mine, newLike.getId()), pairs(storyDao.getMyStoriesLikedFromDate(me.getId(), since)));
    // Only the comment by the HCP profile in condition 302 is returned.
    assertEquals(pairs(mine, byDoctor), pairs(storyDao.getStoriesCommentedByHCPFromDate(302, since)));
    // new comments of others on stories I commented on too
    List<String> also = pairs(theirs, reply);
    also.addAll(pairs(mine, byFriend, byDoctor));
    assertEquals(sorted(also), pairs(storyDao.getStoriesAlsoCommentedFromDate(me.getId(), since)));
    List<Long> comments = storyDao.getCommentsFromDate(since);
    // retainAll narrows the list of all comments to this test's comments before comparing.
    comments.retainAll(Arrays.asList(old, byFriend, byMe, byDoctor, reply));
    assertEquals(Arrays.asList(byFriend, byMe, byDoctor, reply), sorted(comments));
    List<Long> likes = new ArrayList<Long>();
    for (Like lk : storyDao.getLikesFromDate(since)) likes.add(lk.getId());
    likes.retainAll(Arrays.asList(oldLike.getId(), newLike.getId()));
    assertEquals(Arrays.asList(newLike.getId()), likes);

    assertEquals(ids(tagging), storyDao.getTaggedStories(me.getId(), since));
    // the window is on the story's time, not the comment's
    assertEquals(0, storyDao.getTaggedComments(me.getId(), since).size());
    assertEquals(ids(theirs), storyDao.getTaggedComments(me.getId(), hoursAgo(31)));
  }

  @Test
  public void newStoriesOfOthersLikeMineInTheSameCondition() {
    Timestamp since = hoursAgo(10);
    Profile me = profile(Role.Patient);
    Profile other = profile(Role.Patient);
    Reason pain = save(new Reason());
    Reason fever = save(new Reason());
    // My symptom story is old; a match must be someone else's, newer than since and in 304:
    // samePain shares pain, while the fever-only story, the 11-hour one and the 305 one do not
    // qualify.
    symptoms(me, 304, hoursAgo(20), pain);
    Story samePain = symptoms(other, 304, hoursAgo(1), pain, fever);
    symptoms(other, 304, hoursAgo(1), fever);
    symptoms(other, 304, hoursAgo(11), pain);
    symptoms(other, 305, hoursAgo(1), pain);
    assertEquals(ids(samePain), storyDao.getStoriesWithSameSymptomsFromDate(me.getId(), 304, since));

    MedicineName aspirin = save(new MedicineName());
    medicine(me, 304, aspirin, hoursAgo(20));
    Story sameMedicine = medicine(other, 304, aspirin, hoursAgo(1));
    // A story with a different medicine name in the same condition is not returned.
    medicine(other, 304, save(new MedicineName()), hoursAgo(1));
    medicine(other, 305, aspirin, hoursAgo(1));
    assertEquals(ids(sameMedicine), storyDao.getStoriesWithSameMedicineFromDate(me.getId(), 304, since));

    medicalPro(me, 304, "House", hoursAgo(20));
    Story sameDoctor = medicalPro(other, 304, "House", hoursAgo(1));
    // Only the physician's lastname differs between these stories, and it alone decides which one
    // matches.
    medicalPro(other, 304, "Who", hoursAgo(1));
    medicalPro(other, 305, "House", hoursAgo(1));
    assertEquals(ids(sameDoctor), storyDao.getStoriesWithSameMDRatingFromDate(me.getId(), 304, since));

    MilestoneCategory procedures = milestoneCategory(5);
    MilestoneCategory walking = milestoneCategory(6);
    MilestoneSubcategory surgery = new MilestoneSubcategory();
    MilestoneSubcategory steps = new MilestoneSubcategory();
    // Each subcategory gets its category after it is saved.
    save(surgery).setMilestoneCategory(procedures);
    save(steps).setMilestoneCategory(walking);
    milestone(me, 304, procedures, surgery, hoursAgo(20));
    milestone(me, 304, walking, steps, hoursAgo(20));
    Story sameProcedure = milestone(other, 304, procedures, surgery, hoursAgo(1));
    // other also shares my walking milestone, yet only sameProcedure, in the procedures category,
    // is returned.
    milestone(other, 304, walking, steps, hoursAgo(1));
    milestone(other, 305, procedures, surgery, hoursAgo(1));
    assertEquals(ids(sameProcedure), storyDao.getStoriesWithSameProcedureFromDate(me.getId(), 304, since));
  }

  /**
   * Builds a medical-procedure story whose physician firstname is always "Dr" and whose lastname
   * is given.
   */
  private Story medicalPro(Profile owner, int mim, String lastname, Timestamp created) {
    Story st = newStory(owner, mim, StoryType.MedicalProc, created);
    st.getStoryTag().setMedicalPro(new MedicalPros());
    st.getStoryTag().getMedicalPro().setPhisicianFirstname("Dr");
    st.getStoryTag().getMedicalPro().setPhisicianLastname(lastname);
    return storyDao.create(st);
  }

  @Test
  public void newStoriesOfProfilesWithTheSameMutationOrMsType() {
    Mutation mutation = new Mutation();
    mutation.setName(unique("F508del"));
    Gene gene = new Gene();
    gene.getMutations().add(save(mutation));
    // withMutation holds a gene with the mutation, while ms is another condition in 306 with an MS
    // type and no gene.
    Conditions withMutation = condition(306);
    withMutation.getGenes().add(save(gene));
    Conditions ms = condition(306);
    ms.setMstype(MSTypeEnum.PrimaryProgressive);
    Profile me = profile(Role.Patient, withMutation);
    Story sameMutation = story(profile(Role.Patient, withMutation), 306, StoryType.General, hoursAgo(1));
    Story sameType = story(profile(Role.Patient, ms), 306, StoryType.General, hoursAgo(1));
    // A profile whose condition has neither the mutation nor the type, and my own story, are not
    // returned.
    story(profile(Role.Patient, condition(306)), 306, StoryType.General, hoursAgo(1));
    story(me, 306, StoryType.General, hoursAgo(1));
    flushAndClear();

    List<String> names = Arrays.asList(mutation.getName());
    MSTypeEnum[] none = new MSTypeEnum[0];
    assertEquals(ids(sameMutation),
        storyDao.getStoriesWithSameMutation(me.getId(), 306, names, none, hoursAgo(10)));
    // Passing the MS type adds stories of profiles whose condition has that type to those sharing
    // the mutation.
    assertEquals(sorted(ids(sameMutation, sameType)), sorted(storyDao.getStoriesWithSameMutation(me.getId(), 306,
        names, new MSTypeEnum[] {MSTypeEnum.PrimaryProgressive}, hoursAgo(10))));
    // A cut-off of now leaves out stories made an hour ago.
    assertEquals(0, storyDao.getStoriesWithSameMutation(me.getId(), 306, names, none, hoursAgo(0)).size());
  }

  @Test
  public void storiesCommentsAndLikesCountedPerConditionForADay() {
    // day is noon, and the counts cover its whole calendar day, from midnight inclusive to the
    // next midnight exclusive.
    Timestamp day = Timestamp.valueOf("2001-02-03 12:00:00");
    Profile me = profile(Role.Patient);
    // The stories at the first second and the last second of the day count, while the one at the
    // next midnight does not, so condition 307 has 2.
    Story first = story(me, 307, StoryType.General, Timestamp.valueOf("2001-02-03 00:00:00"));
    Story last = story(me, 307, StoryType.General, Timestamp.valueOf("2001-02-03 23:59:59"));
    story(me, 308, StoryType.General, Timestamp.valueOf("2001-02-03 08:00:00"));
    story(me, 307, StoryType.General, Timestamp.valueOf("2001-02-04 00:00:00"));
    Story old = story(me, 308, StoryType.General, Timestamp.valueOf("2001-01-01 08:00:00"));
    // Comments count under their story's condition, 308, however old the story is; the comment one
    // second before the day starts is left out.
    comment(old, me, "a", day);
    comment(old, me, "b", day);
    comment(first, me, "c", Timestamp.valueOf("2001-02-02 23:59:59"));
    like(last, me, day);
    // This like falls one second into the next day, so only the like on last counts, under 307.
    like(old, me, Timestamp.valueOf("2001-02-04 00:00:01"));
    flushAndClear();

    // Each count row holds a condition and its count, rendered by pairs as "condition:count".
    assertEquals(Arrays.asList("307:2", "308:1"), pairs(storyDao.getStoriesCountForDate(day)));
    assertEquals(Arrays.asList("308:2"), pairs(storyDao.getCommentsCountForDate(day)));
    assertEquals(Arrays.asList("307:1"), pairs(storyDao.getLikesCountForDate(day)));
  }
}
