/*
 * Tests the community statistics queries of the story, milestone, symptom and top-item DAOs
 * against data built in the database. Each test builds profiles, categories and stories through
 * the inherited helpers, then calls flushAndClear so the DAO queries read stored rows and not
 * objects still held in the session. Result rows are turned into lists by rows(). Where the
 * query's order is not under test, both sides become sets. topItems writes its rows with native
 * SQL and reads them back through the two view DAOs.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;

import com.norvivel.persistence.dao.story.MilestoneCategoryDAO;
import com.norvivel.persistence.dao.story.WorksformeCategoryDAO;
import com.norvivel.persistence.dao.story.WorksformeDAO;
import com.norvivel.persistence.dao.symptoms.SymptomsPostItemDAO;
import com.norvivel.persistence.dao.view.TopItemsPerConditionDAO;
import com.norvivel.persistence.dao.view.TopItemsPerProfileDAO;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.story.MilestoneCategory;
import com.norvivel.persistence.models.story.MilestoneSubcategory;
import com.norvivel.persistence.models.story.Reason;
import com.norvivel.persistence.models.story.SymptomsPost;
import com.norvivel.persistence.models.story.WorksformeCategory;
import com.norvivel.persistence.models.story.WorksformeSubcategory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * What-works-for-me, milestone and symptom statistics over the stories of the given conditions,
 * and the top items of the two views.
 */
public class CommunityStatisticsJobsTest extends StatisticsJobTest {
  /**
   * The one condition number handed to every query, so stories filed under OTHER_MIM must drop
   * out.
   */
  private static final int[] MIMS = {MIM};

  @Autowired
  private WorksformeDAO worksformeDao;
  @Autowired
  private WorksformeCategoryDAO worksformeCategoryDao;
  @Autowired
  private MilestoneCategoryDAO milestoneCategoryDao;
  @Autowired
  private SymptomsPostItemDAO symptomsPostItemDao;
  @Autowired
  private TopItemsPerConditionDAO topItemsPerConditionDao;
  @Autowired
  private TopItemsPerProfileDAO topItemsPerProfileDao;

  /** The rows in no particular order. */
  private static Set<List<Object>> unordered(List<?> rows) {
    // Equal rows collapse in the set, so this only suits results whose rows all differ, as every
    // expected set here does.
    return new HashSet<List<Object>>(rows(rows));
  }

  @SafeVarargs
  private static Set<List<Object>> set(List<Object>... rows) {
    return new HashSet<List<Object>>(Arrays.asList(rows));
  }

  /**
   * Other profiles rated Diet/Low fat 5, 5 and 2; the asking profile's own rating, an unrated
   * entry and another condition count not in the average, but do in the counts of MIM.
   */
  @Test
  public void worksformeStatistics() {
    Profile own = patient();
    Profile other = patient();
    WorksformeCategory diet = wwfmCategory("Diet");
    WorksformeSubcategory lowFat = wwfmSubcategory(diet, "Low fat");
    WorksformeSubcategory vegan = wwfmSubcategory(diet, "Vegan");
    WorksformeSubcategory swim = wwfmSubcategory(wwfmCategory("Sport"), "Swim");
    // Three rated entries and one unrated entry for Low fat by the other profile; the null rating
    // adds to the count but not to the average.
    for (String rating : new String[] {"5", "5", "2", null})
      story(other, worksforme(lowFat, rating));
    story(own, worksforme(lowFat, "1"));
    // Same subcategory under OTHER_MIM: outside MIMS, so it counts neither in the average nor in
    // the counts.
    story(other, OTHER_MIM, 0, null, worksforme(lowFat, "1"));
    story(other, worksforme(vegan, "3"));
    story(other, worksforme(swim, "3"));
    story(other, worksforme(swim, "4"));
    flushAndClear();

    // Average over the other profiles' rated entries in MIM only: (5 + 5 + 2) / 3 = 4.0, leaving
    // out the own profile's 1, the null rating and the OTHER_MIM entry.
    assertEquals(4.0, worksformeDao.getAverageRatedWWFMSubcategoryInCondition(own.getId(), "Diet", "Low fat", MIMS), 1e-9);
    // A subcategory with no entries yields 0 and not an error.
    assertEquals(0, worksformeDao.getAverageRatedWWFMSubcategoryInCondition(own.getId(), "Diet", "Keto", MIMS), 0);
    // Low fat counts 5 = the other profile's four entries (null included) + the own profile's one;
    // the OTHER_MIM entry is left out.
    assertEquals(set(row(5L, "Low fat"), row(1L, "Vegan")),
        unordered(worksformeCategoryDao.getWorksformeDataByCategoryAndCondition(MIMS, diet.getId())));
    // The extra subcategory id narrows the rows to that subcategory.
    assertEquals(set(row(1L, "Vegan")),
        unordered(worksformeCategoryDao.getWorksformeDataByCategoryAndCondition(MIMS, diet.getId(), vegan.getId())));
    // Without a category the rows carry the category name too, and Swim's two entries show up
    // under Sport.
    assertEquals(set(row(5L, "Diet", "Low fat"), row(1L, "Diet", "Vegan"), row(2L, "Sport", "Swim")),
        unordered(worksformeCategoryDao.getWorksformeSplitByCondition(MIMS)));
  }

  /**
   * Rows group by subcategory and age; subcategories of another condition drop out, generic ones
   * (phenotype number 0) stay. The age rows leave out milestones at age 0 years 0 months.
   */
  @Test
  public void milestoneStatistics() {
    Profile profile = patient();
    MilestoneCategory motor = milestoneCategory("Motor");
    MilestoneSubcategory walking = milestoneSubcategory(motor, "Walking", 0);
    MilestoneSubcategory talking = milestoneSubcategory(motor, "Talking", MIM);
    // The third row value asserted below is total months, years * 12 + months, here 1 * 12 + 3 =
    // 15.
    story(profile, milestone(walking, 1, 3, 0));
    story(profile, milestone(walking, 1, 3, 0));
    story(profile, milestone(walking, 2, 0, 0));
    story(profile, milestone(walking, 0, 0, 0));
    story(profile, milestone(talking, 0, 6, 0));
    // Filed under OTHER_MIM, so it drops out of every row below.
    story(profile, milestone(milestoneSubcategory(motor, "Skiing", OTHER_MIM), 1, 0, 0));
    // Same subcategory name but under Social, so the query on Motor leaves it out.
    story(profile, milestone(milestoneSubcategory(milestoneCategory("Social"), "Walking", 0), 1, 3, 0));
    flushAndClear();

    // Equal subcategory and age merge: the two 1 year 3 month Walking stories give one row with
    // count 2. The 0 year 0 month story still appears here.
    assertEquals(set(row(2L, "Walking", 15, 1, 3), row(1L, "Walking", 24, 2, 0), row(1L, "Walking", 0, 0, 0),
        row(1L, "Talking", 6, 0, 6)),
        unordered(milestoneCategoryDao.getMilestoneDataByCategoryAndCondition(MIMS, motor.getId())));
    assertEquals(set(row(1L, "Talking", 6, 0, 6)),
        unordered(milestoneCategoryDao.getMilestoneDataByCategoryAndCondition(MIMS, motor.getId(), talking.getId())));
    // Ages group by whole years only, and the 0 year 0 month Walking story is gone. Talking at 0
    // years 6 months stays, as year 0.
    assertEquals(set(row(2L, "Walking", 1), row(1L, "Walking", 2), row(1L, "Talking", 0)),
        unordered(milestoneCategoryDao.getMilestoneDataAgeByCategoryAndCondition(MIMS, motor.getId())));
  }

  /**
   * Names count every item with a reason; ages leave out -1 (not given); progression and the
   * name list need a state, and the name list an age too.
   */
  @Test
  public void symptomStatistics() {
    Profile profile = patient();
    Reason cough = reason("Cough");
    // Four Cough posts, two sharing age 3 and state Better; one Cough post and the Fever post have
    // age -1; two posts have no state.
    SymptomsPost[] posts = {symptom(cough, 3, "Better"), symptom(cough, 3, "Better"),
        symptom(cough, -1, "Worse"), symptom(cough, 5, null), symptom(reason("Rash"), 2, null),
        symptom(reason("Fever"), -1, "Same")};
    for (SymptomsPost post : posts)
      story(profile, post);
    SymptomsPost asthma = symptom(reason("Asthma"), 1, "Better");
    story(profile, OTHER_MIM, 0, null, asthma);
    // States are saved for every post, the OTHER_MIM one included, before the flush, because the
    // progression and name queries only see posts with a state.
    saveStates(posts);
    saveStates(asthma);
    flushAndClear();

    // Compared as an ordered list: highest count first, and with these data the tie between Fever
    // and Rash comes out in name order.
    assertEquals(Arrays.asList(row(4L, "Cough"), row(1L, "Fever"), row(1L, "Rash")),
        rows(symptomsPostItemDao.getSymptomsNamesPerCondition(MIMS)));
    // Cough ages 3, 3, -1, 5: the -1 drops out, leaving 3 twice and 5 once.
    assertEquals(Arrays.asList(row(2L, 3), row(1L, 5)),
        rows(symptomsPostItemDao.getSymptomsAgePerCondition(MIMS, "Cough")));
    // Posts without a state drop out: the Cough post at age 5 and Rash are missing.
    assertEquals(Arrays.asList(row(2L, "Cough", "Better"), row(1L, "Cough", "Worse"), row(1L, "Fever", "Same")),
        rows(symptomsPostItemDao.getSymptomsProgressionPerCondition(MIMS)));
    // Only Cough has a post with both a state and an age other than -1. Fever's only post has age
    // -1 and Rash has no state.
    assertEquals(Arrays.asList("Cough"), symptomsPostItemDao.getSymptomsNames(MIMS));
    // Adding OTHER_MIM brings in Asthma, which has age 1 and state Better.
    assertEquals(Arrays.asList("Asthma", "Cough"), symptomsPostItemDao.getSymptomsNames(new int[] {MIM, OTHER_MIM}));
  }

  /**
   * Runs a native SQL statement on the current session, binding values to its ? placeholders by
   * position, starting at 0.
   */
  private void insert(String sql, Object... values) {
    org.hibernate.SQLQuery query = sessionFactory.getCurrentSession().createSQLQuery(sql);
    for (int i = 0; i < values.length; i++)
      query.setParameter(i, values[i]);
    query.executeUpdate();
  }

  /** Both tables repeat a condition or profile on many rows, one per item name. */
  @Test
  public void topItems() {
    // The rows are written directly into the tables that the view DAOs read.
    String sql = "insert into top_items_per_condition (phenotype_mim_number, tpc_id, name) values (?, ?, ?)";
    insert(sql, MIM, 1, "Cough");
    insert(sql, MIM, 1, "Wheeze");
    insert(sql, OTHER_MIM, 1, "Cough");
    insert(sql, MIM + 5, 1, "Rash");
    insert(sql, MIM + 6, 2, "Fever");
    Profile profile = patient();
    insert("insert into top_items_per_profile (profile_id, name) values (?, ?)", profile.getId(), "Cough");
    insert("insert into top_items_per_profile (profile_id, name) values (?, ?)", profile.getId(), "Fever");
    // A profile id that does not belong to the test profile, so its row must not come back.
    insert("insert into top_items_per_profile (profile_id, name) values (?, ?)", profile.getId() + 1000, "Rash");

    // Category 1 rows of all four conditions: Cough appears for both MIM and OTHER_MIM. The set
    // hides whether it comes back once or twice. Fever is excluded because its row has tpc_id 2.
    assertEquals(new HashSet<String>(Arrays.asList("Cough", "Wheeze", "Rash")), new HashSet<String>(
        topItemsPerConditionDao.getItemsNamesByCondition(new int[] {MIM, OTHER_MIM, MIM + 5, MIM + 6}, 1)));
    // As a list, so OTHER_MIM must give exactly one row.
    assertEquals(Collections.singletonList("Cough"),
        topItemsPerConditionDao.getItemsNamesByCondition(new int[] {OTHER_MIM}, 1));
    assertEquals(Collections.singletonList("Fever"), topItemsPerConditionDao.getItemsNamesByCondition(new int[] {MIM + 6}, 2));
    // Only the two rows with the profile's own id come back.
    assertEquals(new HashSet<String>(Arrays.asList("Cough", "Fever")),
        new HashSet<String>(topItemsPerProfileDao.getItemsNamesByProfileId(profile.getId())));
  }
}
