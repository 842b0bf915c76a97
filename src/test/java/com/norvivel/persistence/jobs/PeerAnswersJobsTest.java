/*
 * Checks the peer-answer counts of StoryDAO against stories saved in the database. Each test
 * builds a poll question through query(), saves stories whose note carries that question text
 * (sometimes followed by an answer) using the story, medicine, symptom, worksforme and milestone
 * builders of StatisticsJobTest, and calls flushAndClear between the writes and the reads. The
 * counts are then asked for a list of MIM numbers and compared with the number of distinct
 * profiles expected. The three-argument assertEquals compares as doubles with a delta of 0, so
 * each count must match exactly.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;

import com.norvivel.persistence.dao.story.StoryDAO;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.poll.QueryModel;
import com.norvivel.persistence.models.story.MedicineSideEffect;
import com.norvivel.persistence.models.story.MilestoneCategory;
import com.norvivel.persistence.models.story.MilestoneSubcategory;
import com.norvivel.persistence.models.story.Reason;
import com.norvivel.persistence.models.story.WorksformeCategory;
import com.norvivel.persistence.models.story.WorksformeSubcategory;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The peer answer counts of StoryDAO: how many profiles gave an answer to a poll question, read
 * from the poll stories (hidden 1) whose note holds the question.
 */
public class PeerAnswersJobsTest extends StatisticsJobTest {
  /**
   * MIM of StatisticsJobTest wrapped as a one-element array, the form in which every count method
   * takes its conditions.
   */
  private static final int[] MIMS = {MIM};

  @Autowired
  private StoryDAO storyDao;

  /**
   * A unique id and question text keep stories saved by other tests from matching this question.
   * Daily is answers[0].
   */
  private QueryModel query() {
    QueryModel model = new QueryModel();
    model.setId(unique("key"));
    model.setQueryMessage(unique("How often? "));
    model.setAnswers(Arrays.asList("Daily", "Weekly"));
    return model;
  }

  @Test
  public void medicineCounts() {
    QueryModel q = query();
    String note = q.getQueryMessage();
    MedicineSideEffect nausea = sideEffect("Nausea");
    Reason pain = reason("Pain");
    Reason fever = reason("Fever");
    Profile a = patient();
    Profile b = patient();
    // Profile a writes the same Aspirin story twice, so any count that went by stories rather than
    // profiles would come out too high.
    story(a, MIM, 1, note, medicine("Aspirin", "4", nausea, pain));
    story(a, MIM, 1, note, medicine("Aspirin", "4", nausea, pain));
    story(b, MIM, 1, note, medicine("Aspirin", "2", sideEffect("Headache"), fever));
    story(b, MIM, 1, note, medicine("Ibuprofen", "4", nausea, pain));
    flushAndClear();

    // Aspirin appears in three stories of two profiles, giving 2. Nausea with Aspirin is only a's,
    // because b's nausea sits on Ibuprofen. Fever with Aspirin is only b's. The value "4" matches
    // only a's Aspirin stories, since b's holds "2".
    assertEquals(2, storyDao.getOthersTakeMedicineCount(q, "Aspirin", MIMS), 0);
    assertEquals(1, storyDao.getOthersSideEffectMedicineCount(q, "Aspirin", nausea, MIMS), 0);
    assertEquals(1, storyDao.getOthersReasonMedicineCount(q, "Aspirin", fever, MIMS), 0);
    assertEquals(1, storyDao.getOthersRateMedicineCount(q, "Aspirin", "4", MIMS), 0);
  }

  /**
   * Only poll stories of the conditions whose note holds the question count, once per profile;
   * one condition takes eq, several IN. The answer is matched ignoring case.
   */
  @Test
  public void generalCountTakesPollStoriesOfTheConditionsOncePerProfile() {
    QueryModel q = query();
    String note = q.getQueryMessage();
    Profile a = patient();
    Profile other = patient();
    story(a, MIM, 1, note + " Daily", null);
    story(a, MIM, 1, note + " daily", null);
    story(patient(), MIM, 1, "I said: " + note + " DAILY", null);
    story(patient(), MIM, 1, note + " Weekly", null);
    // Each of other's three stories misses exactly one rule: hidden 0, another question, or
    // another condition. Only the last comes back once OTHER_MIM is listed.
    story(other, MIM, 0, note + " Daily", null);
    story(other, MIM, 1, unique("What else? ") + " Daily", null);
    story(other, OTHER_MIM, 1, note + " Daily", null);
    flushAndClear();

    // a's two stories count once, and the patient whose note quotes the question inside other text
    // adds one, so 2. The Weekly patient and all of other's stories are left out.
    assertEquals(2, storyDao.getGeneralCount(q, "Daily", MIMS), 0);
    // Listing OTHER_MIM as well adds other's story there, giving 3, and the lower-case answer
    // still matches the mixed-case notes.
    assertEquals(3, storyDao.getGeneralCount(q, "daily", new int[] {MIM, OTHER_MIM}), 0);
    assertEquals(1, storyDao.getGeneralCount(q, "Weekly", MIMS), 0);
    // A MIM number with no stories gives 0 rather than failing.
    assertEquals(0, storyDao.getGeneralCount(q, "Daily", new int[] {MIM + 10}), 0);
  }

  @Test
  public void symptomsCount() {
    QueryModel q = query();
    Reason cough = reason("Cough");
    story(patient(), MIM, 1, q.getQueryMessage(), symptom(cough, 3, null));
    story(patient(), MIM, 1, q.getQueryMessage(), symptom(cough, 5, null));
    story(patient(), MIM, 1, q.getQueryMessage(), symptom(reason("Rash"), 3, null));
    flushAndClear();

    // Two profiles reported Cough with different values (3 and 5) and both count, while Rash has
    // one profile.
    assertEquals(2, storyDao.getSymptomsCount(q, "Which symptom?", "Cough", MIMS), 0);
    assertEquals(1, storyDao.getSymptomsCount(q, "Which symptom?", "Rash", MIMS), 0);
  }

  /** Category and subcategory names must both match; the note answer is "Note:" + answers[0]. */
  @Test
  public void wwfmCounts() {
    QueryModel q = query();
    String note = q.getQueryMessage();
    WorksformeCategory diet = wwfmCategory("Diet");
    WorksformeSubcategory lowFat = wwfmSubcategory(diet, "Low fat");
    story(patient(), MIM, 1, note + " Note:Daily", worksforme(lowFat, "5"));
    story(patient(), MIM, 1, note + " Note:Weekly", worksforme(lowFat, "3"));
    story(patient(), MIM, 1, note + " Note:Daily", worksforme(wwfmSubcategory(diet, "Vegan"), "5"));
    // The same subcategory name under another category, so the Diet counts must leave this story
    // out.
    story(patient(), MIM, 1, note + " Note:Daily",
        worksforme(wwfmSubcategory(wwfmCategory("Sport"), "Low fat"), "5"));
    flushAndClear();

    // Only the first two stories are Diet/Low fat, giving 2 for both the subcategory and
    // yes-option counts. Of these, only the first carries Note:Daily and only the second the
    // effect "3".
    assertEquals(2, storyDao.calculateWWFMSubcategory(q, "Diet", "Low fat", MIMS), 0);
    assertEquals(2, storyDao.calculateWWFMYesOptions(q, "Diet", "Low fat", MIMS), 0);
    assertEquals(1, storyDao.calculateWWFMNote(q, "Diet", "Low fat", MIMS), 0);
    assertEquals(1, storyDao.calculateWWFMEffect(q, "Diet", "Low fat", "3", MIMS), 0);
    // Vegan's only story has effect "5", so asking for "3" gives 0.
    assertEquals(0, storyDao.calculateWWFMEffect(q, "Diet", "Vegan", "3", MIMS), 0);
  }

  /** The milestone counts look for the query's question in the note, as the others do. */
  @Test
  public void milestoneCounts() {
    QueryModel q = query();
    MilestoneCategory motor = milestoneCategory("Motor");
    MilestoneSubcategory walking = milestoneSubcategory(motor, "Walking", 0);
    story(patient(), MIM, 1, q.getQueryMessage(), milestone(walking, 1, 3, 2015));
    story(patient(), MIM, 1, q.getQueryMessage(), milestone(walking, 2, 3, 2016));
    story(patient(), MIM, 1, q.getQueryMessage(), milestone(milestoneSubcategory(motor, "Talking", 0), 1, 3, 2015));
    flushAndClear();

    assertEquals(2, storyDao.calculateMilestoneSubcategory(q, "Motor", "Walking", MIMS), 0);
    assertEquals(2, storyDao.calculateMilestoneYesOptions(q, "Motor", "Walking", MIMS), 0);
    // The year count is given 1 and matches only the first Walking story, built with 1 where the
    // other has 2. The month count is given 3, which both Walking stories hold, so 2. DoneInYear
    // 2016 matches only the second story.
    assertEquals(1, storyDao.calculateMilestoneYear(q, "Motor", "Walking", MIMS, 1), 0);
    assertEquals(2, storyDao.calculateMilestoneMonth(q, "Motor", "Walking", MIMS, 3), 0);
    assertEquals(1, storyDao.calculateMilestoneDoneInYear(q, "Motor", "Walking", MIMS, 2016), 0);
  }
}
