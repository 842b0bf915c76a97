/*
 * Tests of clinical trial sends and subscriptions. The send tests write rows for one profile with
 * set create times and expired and favourite flags, plus one row for the next profile id. They
 * then check which ids come back and in what order, so both the profile filter and the flags are
 * exercised. The subscription test stores a ClinicalTrial for a profile built by the base class
 * and reads back its profile and action.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;

import com.norvivel.persistence.dao.clinicaltrial.ClinicalTrialDAO;
import com.norvivel.persistence.dao.clinicaltrial.ClinicalTrialSendDAO;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.clinicaltrial.ClinicalTrial;
import com.norvivel.persistence.models.clinicaltrial.ClinicalTrialActionsEnum;
import com.norvivel.persistence.models.clinicaltrial.ClinicalTrialSend;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Clinical trials sent to a profile, and a profile's clinical trial subscriptions.
 */
public class ClinicalTrialJobsTest extends JobTest {

  @Autowired
  private ClinicalTrialSendDAO clinicalTrialSendDao;
  @Autowired
  private ClinicalTrialDAO clinicalTrialDao;

  @Test
  public void sentTrialsOfAProfileNewestFirst() {
    // Relies on unique("") yielding only digits, since Long.parseLong throws otherwise.
    long profile = Long.parseLong(unique(""));
    // Arguments are profile, milliseconds after the fixed base time, expired flag and favourite
    // flag. Here that gives older at 1000 ms, expired at 2000 ms and newest (a favourite) at 3000
    // ms.
    long older = send(profile, 1000, 0, 0);
    long expired = send(profile, 2000, 1, 0);
    long newest = send(profile, 3000, 0, 1);
    send(profile + 1, 4000, 0, 0);
    flushAndClear();

    // Without expired rows the result is newest first by create time: 3000 then 1000, with the
    // expired 2000 row and the next profile's row left out.
    assertEquals(Arrays.asList(newest, older),
        ids(clinicalTrialSendDao.getAllClinicalTrialSend(profile, false)));
    // With expired rows included, the 2000 row slots in between by its create time.
    assertEquals(Arrays.asList(newest, expired, older),
        ids(clinicalTrialSendDao.getAllClinicalTrialSend(profile, true)));
  }

  @Test
  public void favouritesLeaveOutExpiredOnes() {
    long profile = Long.parseLong(unique(""));
    // Only this row is a favourite that is not expired. The 2000 row is an expired favourite, the
    // 3000 row is not a favourite, and the 4000 row belongs to another profile.
    long favourite = send(profile, 1000, 0, 1);
    send(profile, 2000, 1, 1);
    send(profile, 3000, 0, 0);
    send(profile + 1, 4000, 0, 1);
    flushAndClear();

    assertEquals(Arrays.asList(favourite),
        ids(clinicalTrialSendDao.getFavoriteClinicalTrialSend(profile)));
  }

  @Test
  public void subscriptionKeepsItsProfileAndAction() {
    Profile profile = profile(Role.Patient, condition(601000));
    ClinicalTrial trial = new ClinicalTrial();
    trial.setProfile(profile);
    trial.setAction(ClinicalTrialActionsEnum.Unsubscribed);
    long id = clinicalTrialDao.create(trial).getId();
    flushAndClear();

    // Read after the clear, so profile and action come from the stored row.
    ClinicalTrial found = clinicalTrialDao.findById(id);
    assertEquals(profile.getId(), found.getProfile().getId());
    assertEquals(ClinicalTrialActionsEnum.Unsubscribed, found.getAction());
  }

  /**
   * expired and favourite are 0/1 ints; time is added in milliseconds to a fixed base, so create
   * times follow the order of the time arguments.
   */
  private long send(long profileId, long time, int expired, int favourite) {
    ClinicalTrialSend send = new ClinicalTrialSend();
    send.setProfile_id(profileId);
    send.setCreateTime(new Timestamp(1500000000000L + time));
    send.setExpired(expired);
    send.setFavourite(favourite);
    return clinicalTrialSendDao.create(send).getId();
  }

  private static List<Long> ids(List<ClinicalTrialSend> sends) {
    List<Long> ids = new ArrayList<Long>();
    for (ClinicalTrialSend send : sends) {
      ids.add(send.getId());
    }
    return ids;
  }
}
