/*
 * Checks the medicine and medical-professional statistics queries against stories seeded mostly
 * under condition MIM, with a few under OTHER_MIM as noise. Each test builds its stories through
 * the inherited story helpers and then calls flushAndClear, so the queries read stored rows rather
 * than objects held in the session. Results pass through rows(...) and are compared with expected
 * row(...) values. Comparisons made with HashSet ignore order, while List comparisons fix the
 * query's sort. Medicine names come from unique, and the cross-condition test keeps only rows
 * carrying those names.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;

import com.norvivel.persistence.dao.story.MedicalProsDAO;
import com.norvivel.persistence.dao.story.MedicineNameDAO;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.story.MedicalFacility;
import com.norvivel.persistence.models.story.MedicalProcedure;
import com.norvivel.persistence.models.story.MedicalPros;
import com.norvivel.persistence.models.story.MedicineSideEffect;
import com.norvivel.persistence.models.story.Reason;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Medicine statistics (MedicineNameDAO) and medical professionals statistics (MedicalProsDAO),
 * counted over the stories of the given conditions.
 */
public class MedicineStatisticsJobsTest extends StatisticsJobTest {
  /**
   * The one-condition filter that most queries get, so OTHER_MIM stories stay out.
   */
  private static final int[] MIMS = {MIM};

  @Autowired
  private MedicineNameDAO medicineNameDao;
  @Autowired
  private MedicalProsDAO medicalProsDao;

  /**
   * Unique names keep these counts apart from medicines stored by any other test.
   */
  private final String aspirin = unique("Aspirin");
  private final String ibuprofen = unique("Ibuprofen");

  /**
   * In MIM: aspirin 3 times rated 4 with Nausea for Pain, once rated 2 with Headache for Fever;
   * ibuprofen twice rated 5 with Nausea for Pain. In OTHER_MIM: aspirin once. A story with no
   * medicine counts nowhere.
   */
  private void medicineStories() {
    Profile profile = patient();
    MedicineSideEffect nausea = sideEffect("Nausea");
    Reason pain = reason("Pain");
    // The same side-effect and reason objects are reused, so all three stories group under one
    // Nausea and one Pain.
    for (int i = 0; i < 3; i++)
      story(profile, medicine(aspirin, "4", nausea, pain));
    story(profile, medicine(aspirin, "2", sideEffect("Headache"), reason("Fever")));
    for (int i = 0; i < 2; i++)
      story(profile, medicine(ibuprofen, "5", nausea, pain));
    // Counts only when OTHER_MIM is in the asked conditions: it turns aspirin's MIM total of 4
    // into 5 below.
    story(profile, OTHER_MIM, 0, null, medicine(aspirin, "1", nausea, pain));
    // A story with no medicine, which must add to no count.
    story(profile, null);
    flushAndClear();
  }

  @Test
  public void medicineSplitByCondition() {
    medicineStories();
    // Aspirin 3 + 1 = 4 in MIM and ibuprofen 2; adding OTHER_MIM gives aspirin 5. Sets are used
    // because this query's order is not checked.
    assertEquals(new HashSet<List<Object>>(Arrays.asList(row(4L, aspirin), row(2L, ibuprofen))),
        new HashSet<List<Object>>(rows(medicineNameDao.getMedicineSplitByCondition(MIMS))));
    assertEquals(new HashSet<List<Object>>(Arrays.asList(row(5L, aspirin), row(2L, ibuprofen))),
        new HashSet<List<Object>>(rows(medicineNameDao.getMedicineSplitByCondition(new int[] {MIM, OTHER_MIM}))));
  }

  /** Rows come most frequent first; the rated rows break ties by the higher effect. */
  @Test
  public void medicinesPerConditionByRateReasonAndSideEffect() {
    medicineStories();
    // Grouped by medicine and rate: aspirin at "4" three times, ibuprofen at "5" twice, aspirin at
    // "2" once.
    assertEquals(Arrays.asList(row(3L, aspirin, "4"), row(2L, ibuprofen, "5"), row(1L, aspirin, "2")),
        rows(medicineNameDao.getRatedMedicinesPerCondition(MIMS)));
    assertEquals(Arrays.asList(row(3L, aspirin, "Pain"), row(2L, ibuprofen, "Pain"), row(1L, aspirin, "Fever")),
        rows(medicineNameDao.getReasonMedicinesPerCondition(MIMS)));
    assertEquals(Arrays.asList(row(3L, aspirin, "Nausea"), row(2L, ibuprofen, "Nausea"), row(1L, aspirin, "Headache")),
        rows(medicineNameDao.getSideEffectMedicinesPerCondition(MIMS)));
    // Same counts as the side-effect query, but the side effect comes before the medicine in each
    // row.
    assertEquals(Arrays.asList(row(3L, "Nausea", aspirin), row(2L, "Nausea", ibuprofen), row(1L, "Headache", aspirin)),
        rows(medicineNameDao.getSymptomsMedicinesPerCondition(MIMS)));
  }

  @Test
  public void topMedicinesAcrossAllConditions() {
    medicineStories();
    List<List<Object>> mine = new ArrayList<List<Object>>();
    // The query spans all conditions and all stored stories, so only this test's two medicines are
    // kept.
    for (List<Object> row : rows(medicineNameDao.getTopMedicinesAcrossAllConditions()))
      if (row.get(1).equals(aspirin) || row.get(1).equals(ibuprofen)) mine.add(row);
    // One row per medicine and condition: aspirin splits into 4 in MIM and 1 in OTHER_MIM.
    assertEquals(Arrays.asList(row(4L, aspirin, MIM), row(2L, ibuprofen, MIM), row(1L, aspirin, OTHER_MIM)), mine);
  }

  /**
   * Other profiles rated aspirin 4, 4, 2 and 3, and gave it Nausea 3 times and Headache once; the
   * asking profile's own entries, unrated entries (for the average), entries without a side
   * effect (for the share) and other conditions count not.
   */
  private Profile ratedByOthers() {
    Profile own = patient();
    Profile other = patient();
    MedicineSideEffect nausea = sideEffect("Nausea");
    MedicineSideEffect headache = sideEffect("Headache");
    // The asking profile's ratings of 1 would pull the average down if they were counted.
    story(own, medicine(aspirin, "1", headache, null));
    story(own, medicine(aspirin, "1", headache, null));
    story(other, medicine(aspirin, "4", nausea, null));
    story(other, medicine(aspirin, "4", nausea, null));
    story(other, medicine(aspirin, "2", nausea, null));
    // No rating, so it is left out of the average but still counts as a Headache entry for the
    // share.
    story(other, medicine(aspirin, null, headache, null));
    // A rating with no side effect: it enters the average but not the share.
    story(other, medicine(aspirin, "3", null, null));
    story(other, OTHER_MIM, 0, null, medicine(aspirin, "5", nausea, null));
    flushAndClear();
    return own;
  }

  @Test
  public void averageRatedMedicineLeavesOutTheProfile() {
    Profile own = ratedByOthers();
    // Only the other profile's rated MIM entries count: (4 + 4 + 2 + 3) / 4 = 13 / 4 = 3.25.
    assertEquals(13.0 / 4, medicineNameDao.getAverageRatedMedicineInCondition(own.getId(), aspirin, MIMS), 1e-9);
    // A medicine with no matching entries gives 0 rather than failing.
    assertEquals(0, medicineNameDao.getAverageRatedMedicineInCondition(own.getId(), ibuprofen, MIMS), 0);
  }

  @Test
  public void sideEffectPercentLeavesOutTheProfile() {
    Profile own = ratedByOthers();
    // Nausea 3 of the 4 entries that have a side effect, so 75; the lower-case "nausea" still
    // matches the stored "Nausea".
    assertEquals(75.0, medicineNameDao.getSideEffectPercentForMedicineInCondition(own.getId(), aspirin, "nausea", MIMS), 1e-9);
    assertEquals(0, medicineNameDao.getSideEffectPercentForMedicineInCondition(own.getId(), ibuprofen, "Nausea", MIMS), 0);
  }

  /**
   * Builds an unsaved MedicalPros; the story helper attaches it.
   */
  private MedicalPros pro(MedicalFacility facility, MedicalProcedure procedure, String first, String last, String effect) {
    MedicalPros pro = new MedicalPros();
    pro.setMedicalFacility(facility);
    pro.setMedicalProcedure(procedure);
    pro.setPhisicianFirstname(first);
    pro.setPhisicianLastname(last);
    pro.setEffect(effect);
    return pro;
  }

  /**
   * Rows are count, name, effect, by name and then effect; the facility and procedure rows leave
   * out pros without one.
   */
  @Test
  public void medicalProsPerCondition() {
    MedicalFacility clinic = new MedicalFacility();
    clinic.setName("Clinic");
    MedicalProcedure mri = new MedicalProcedure();
    mri.setName("MRI");
    // Facility and procedure are saved first, since the pros only refer to them.
    save(clinic);
    save(mri);
    story(patient(), pro(clinic, mri, "Ann", "Lee", "4"));
    story(patient(), pro(clinic, mri, "Ann", "Lee", "4"));
    story(patient(), pro(clinic, null, "Bob", "Ray", "2"));
    story(patient(), pro(null, mri, "Ann", "Lee", "5"));
    story(patient(), OTHER_MIM, 0, null, pro(clinic, mri, "Ann", "Lee", "1"));
    flushAndClear();

    // Sorted by effect within the name, so "2" comes before "4". Bob's pro has the clinic, while
    // the pro with no facility and the OTHER_MIM pro are left out.
    assertEquals(Arrays.asList(row(1L, "Clinic", "2"), row(2L, "Clinic", "4")),
        rows(medicalProsDao.getRatedMedicalFacilityPerCondition(MIMS)));
    // First and last name are joined with a space; Ann Lee at "4" twice and at "5" once, including
    // the pro that has no facility.
    assertEquals(Arrays.asList(row(2L, "Ann Lee", "4"), row(1L, "Ann Lee", "5"), row(1L, "Bob Ray", "2")),
        rows(medicalProsDao.getRatedMedicalHealthCarePerCondition(MIMS)));
    // MRI at "4" twice and at "5" once; Bob's pro has no procedure and is left out.
    assertEquals(Arrays.asList(row(2L, "MRI", "4"), row(1L, "MRI", "5")),
        rows(medicalProsDao.getMedicalProcedurePerCondition(MIMS)));
  }
}
