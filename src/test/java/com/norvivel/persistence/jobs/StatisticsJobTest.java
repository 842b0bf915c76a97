/*
 * Base class for the statistics job tests, with builders for stories and for reference rows.
 * Reasons, side effects, medicine names, categories and subcategories are saved as soon as they
 * are built. Medicine, Worksforme, Milestone and SymptomsPost details are only built, and they
 * reach the database with the story whose tag carries them. Symptom states are saved separately
 * through saveStates. rows and row turn query projections and expected values into lists that
 * assertEquals can compare.
 */
package com.norvivel.persistence.jobs;

import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.story.MedicalPros;
import com.norvivel.persistence.models.story.Medicine;
import com.norvivel.persistence.models.story.MedicineName;
import com.norvivel.persistence.models.story.MedicineSideEffect;
import com.norvivel.persistence.models.story.Milestone;
import com.norvivel.persistence.models.story.MilestoneCategory;
import com.norvivel.persistence.models.story.MilestoneSubcategory;
import com.norvivel.persistence.models.story.Reason;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.StoryTag;
import com.norvivel.persistence.models.story.SymptomState;
import com.norvivel.persistence.models.story.SymptomsPost;
import com.norvivel.persistence.models.story.SymptomsPostItem;
import com.norvivel.persistence.models.story.Worksforme;
import com.norvivel.persistence.models.story.WorksformeCategory;
import com.norvivel.persistence.models.story.WorksformeSubcategory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builders shared by the statistics job tests: stories carrying one tag detail, and rows of the
 * shared name lists.
 */
public abstract class StatisticsJobTest extends JobTest {
  /**
   * MIM is the condition used by the short story overload; OTHER_MIM gives tests a second,
   * distinct condition.
   */
  protected static final int MIM = 600001;
  protected static final int OTHER_MIM = 600002;

  protected Profile patient() {
    return profile(Role.Patient);
  }

  /**
   * A story of the profile in the condition whose tag carries detail: a Medicine, Milestone,
   * Worksforme, MedicalPros or SymptomsPost. Saving it cascades to the tag and the detail.
   */
  protected Story story(Profile profile, int mim, int hidden, String note, Object detail) {
    // Each instanceof check stands alone, so a detail of any other type, or null, leaves the tag
    // without a detail.
    StoryTag tag = new StoryTag();
    if (detail instanceof Medicine) tag.setMedicine((Medicine) detail);
    if (detail instanceof Milestone) tag.setMilestone((Milestone) detail);
    if (detail instanceof Worksforme) tag.setWorksforme((Worksforme) detail);
    if (detail instanceof MedicalPros) tag.setMedicalPro((MedicalPros) detail);
    if (detail instanceof SymptomsPost) tag.setSymptomsPost((SymptomsPost) detail);
    Story story = new Story();
    story.setProfile(profile);
    story.setPhenotypeMimNumber(mim);
    story.setHidden(hidden);
    story.setNote(note);
    // Creation time is the current clock time, so these stories are newer than any cut-off taken
    // before the test.
    story.setCreateTime(new Timestamp(System.currentTimeMillis()));
    story.setStoryTag(tag);
    // The tag points back to the story; both sides are set before the single save of the story.
    tag.setStory(story);
    return save(story);
  }

  /** A visible story in MIM with no note. */
  protected Story story(Profile profile, Object detail) {
    return story(profile, MIM, 0, null, detail);
  }

  protected Reason reason(String name) {
    Reason reason = new Reason();
    reason.setName(name);
    return save(reason);
  }

  protected MedicineSideEffect sideEffect(String name) {
    MedicineSideEffect sideEffect = new MedicineSideEffect();
    sideEffect.setName(name);
    return save(sideEffect);
  }

  protected Medicine medicine(String name, String effect, MedicineSideEffect sideEffect, Reason why) {
    MedicineName medicineName = new MedicineName();
    medicineName.setName(name);
    Medicine medicine = new Medicine();
    // The medicine name is saved right away, unlike the medicine itself, which is saved through
    // its story.
    medicine.setMedicinename(save(medicineName));
    medicine.setEffect(effect);
    medicine.setSideEffect(sideEffect);
    medicine.setWhyitgiven(why);
    return medicine;
  }

  protected WorksformeCategory wwfmCategory(String name) {
    WorksformeCategory category = new WorksformeCategory();
    category.setName(name);
    return save(category);
  }

  protected WorksformeSubcategory wwfmSubcategory(WorksformeCategory category, String name) {
    WorksformeSubcategory subcategory = new WorksformeSubcategory();
    subcategory.setName(name);
    subcategory.setWorksformeCategory(category);
    return save(subcategory);
  }

  protected Worksforme worksforme(WorksformeSubcategory subcategory, String rating) {
    Worksforme worksforme = new Worksforme();
    // The category is copied from the subcategory, so the two never disagree.
    worksforme.setWorksformeCategory(subcategory.getWorksformeCategory());
    worksforme.setWorksformeSubcategory(subcategory);
    worksforme.setRating(rating);
    return worksforme;
  }

  protected MilestoneCategory milestoneCategory(String name) {
    MilestoneCategory category = new MilestoneCategory();
    category.setName(name);
    return save(category);
  }

  protected MilestoneSubcategory milestoneSubcategory(MilestoneCategory category, String name, int mim) {
    MilestoneSubcategory subcategory = new MilestoneSubcategory();
    subcategory.setName(name);
    subcategory.setPhenotypeMimNumber(mim);
    subcategory.setMilestoneCategory(category);
    return save(subcategory);
  }

  protected Milestone milestone(MilestoneSubcategory subcategory, int years, int months, int doneInYear) {
    Milestone milestone = new Milestone();
    // As with worksforme, the category is taken from the subcategory, and the milestone itself is
    // not saved here.
    milestone.setMilestoneCategory(subcategory.getMilestoneCategory());
    milestone.setMilestoneSubcategory(subcategory);
    milestone.setYears(years);
    milestone.setMonths(months);
    milestone.setDoneInYear(doneInYear);
    return milestone;
  }

  /** A symptoms post of one item; state may be null. Save the story before the state. */
  protected SymptomsPost symptom(Reason reason, int years, String state) {
    SymptomsPostItem item = new SymptomsPostItem();
    item.setReason(reason);
    item.setYears(years);
    SymptomsPost post = new SymptomsPost();
    post.addSymptomsPostItem(item);
    // With a null state the item has none, and saveStates then skips it.
    if (state != null) {
      SymptomState symptomState = new SymptomState();
      symptomState.setName(state);
      // The state is linked back to its item as well as set on it.
      symptomState.setSymptomsPostItem(item);
      item.setState(symptomState);
    }
    return post;
  }

  /** Saves the states of the items of posts whose stories are saved. */
  protected void saveStates(SymptomsPost... posts) {
    // Visits every item of every post and saves only the states that are set; states of posts
    // built with a null state are left alone.
    for (SymptomsPost post : posts)
      for (SymptomsPostItem item : post.getSymptomsPostItems())
        if (item.getState() != null) save(item.getState());
  }

  /** The rows of a projection, each as a list, so that they compare with assertEquals. */
  protected static List<List<Object>> rows(List<?> result) {
    List<List<Object>> rows = new ArrayList<List<Object>>();
    // A multi-column row arrives as Object[] and becomes its list of values; a single-column row
    // is one scalar and becomes a one-element list, for example [5L] for a lone count.
    for (Object row : result)
      rows.add(row instanceof Object[] ? Arrays.asList((Object[]) row) : Arrays.asList(row));
    return rows;
  }

  protected static List<Object> row(Object... values) {
    // Builds an expected row in the same list form that rows produces.
    return Arrays.asList(values);
  }
}
