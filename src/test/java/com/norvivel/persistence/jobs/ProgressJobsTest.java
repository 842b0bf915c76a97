/*
 * Checks that the story DAO's last-progress queries take each reading (FEV, FVC, weight,
 * microbiology, PHE level and daily exchanges) on its own from the profile's newest story where
 * that reading is present, and return null where no story has it. The progress helper saves a
 * hidden milestone story holding CF and PKU progress. The cf and pku helpers build those readings,
 * and cf always sets the weight type to kilograms.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.story.CFProgress;
import com.norvivel.persistence.models.story.DailyExchange;
import com.norvivel.persistence.models.story.Microbiology;
import com.norvivel.persistence.models.story.Milestone;
import com.norvivel.persistence.models.story.PHELevelType;
import com.norvivel.persistence.models.story.PKUProgress;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.StoryType;
import com.norvivel.persistence.models.story.WeightType;

import java.math.BigDecimal;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Test;

/**
 * A profile's last CF and PKU progress readings: from its story with the highest id that has one.
 */
public class ProgressJobsTest extends StoryJobBase {

  private Story progress(Profile owner, CFProgress cf, PKUProgress pku) {
    // Every story gets condition 400 and a creation time one hour ago, so only insertion order
    // tells them apart. Hidden is set to 1, and the assertions still expect readings from these
    // stories.
    Story st = newStory(owner, 400, StoryType.Milestone, hoursAgo(1));
    st.setHidden(1);
    Milestone ms = new Milestone();
    ms.setCfprogress(cf);
    ms.setPkuprogress(pku);
    st.getStoryTag().setMilestone(ms);
    return storyDao.create(st);
  }

  private static CFProgress cf(Integer fev, String fvc, String weight, String... microbiology) {
    CFProgress cf = new CFProgress();
    cf.setFevpercent(fev);
    // A null string leaves the reading unset; otherwise decimal text such as "2.50" becomes a
    // BigDecimal.
    cf.setFvc(fvc == null ? null : new BigDecimal(fvc));
    cf.setWeight(weight == null ? null : new BigDecimal(weight));
    cf.setWeighttype(WeightType.KG);
    for (String name : microbiology) {
      Microbiology mb = new Microbiology();
      mb.setName(name);
      cf.addMicrobiology(mb);
    }
    return cf;
  }

  private static PKUProgress pku(Integer phe, PHELevelType type, String... exchanges) {
    PKUProgress pku = new PKUProgress();
    pku.setPhelevel(phe);
    pku.setPheleveltype(type);
    for (String name : exchanges) {
      DailyExchange de = new DailyExchange();
      de.setName(name);
      // Each exchange is linked both ways, to its progress and in the progress's list.
      de.setPkuProgress(pku);
      pku.addDailyexchanges(de);
    }
    return pku;
  }

  @Test
  public void lastReadingOfEachKindOrNull() {
    Profile me = profile(Role.Patient);
    progress(me, cf(50, "2.50", "60.5", "Pseudomonas"), pku(300, PHELevelType.MG, "12"));
    // This story has FEV 70 but no FVC, weight, microbiology or PHE level, so FEV 70 comes from
    // here while FVC 2.5, weight 60.5 and Pseudomonas fall back to the first story.
    progress(me, cf(70, null, null), pku(null, PHELevelType.UMOL));
    // With no CF progress at all, PHE 250 UMOL here overrides 300 MG from the first story; its
    // exchange list is empty, so "12" still comes from the first.
    progress(me, null, pku(250, PHELevelType.UMOL));
    // A general story without progress, and another profile's readings, must not change my
    // results.
    story(me, 400, StoryType.General, hoursAgo(1));
    Profile other = profile(Role.Patient);
    progress(other, cf(90, "4.00", "80", "Staph"), pku(100, PHELevelType.MG, "3"));
    Profile none = profile(Role.Patient);
    // Readings that are all null or empty count as none, so every query returns null for this
    // profile.
    progress(none, cf(null, null, null), pku(null, PHELevelType.MG));
    flushAndClear();

    assertEquals(Integer.valueOf(70), storyDao.getMyLastProgressFEV(me.getId()));
    assertEquals(2.5f, storyDao.getMyLastProgressFVC(me.getId()), 0.001f);
    assertEquals(Pair.of(WeightType.KG, 60.5f), storyDao.getMyLastProgressWeight(me.getId()));
    assertEquals("Pseudomonas", storyDao.getMyLastProgressMicrobiology(me.getId()));
    assertEquals(Pair.of(PHELevelType.UMOL, 250), storyDao.getMyLastProgressPHElevel(me.getId()));
    assertEquals("12", storyDao.getMyLastProgressDailyexchanges(me.getId()));

    long id = none.getId();
    assertTrue(storyDao.getMyLastProgressFEV(id) == null && storyDao.getMyLastProgressFVC(id) == null
        && storyDao.getMyLastProgressWeight(id) == null && storyDao.getMyLastProgressMicrobiology(id) == null
        && storyDao.getMyLastProgressPHElevel(id) == null && storyDao.getMyLastProgressDailyexchanges(id) == null);
  }
}
