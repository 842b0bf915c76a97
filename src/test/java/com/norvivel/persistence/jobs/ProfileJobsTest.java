/*
 * Checks the ProfileDAO queries that find profiles by condition, by follow links, and by creation
 * or story dates, against rows built with the ProfileJobsBase helpers. Each test saves profiles
 * under fresh MIM numbers, adds stories dated by day and follow links, calls flushAndClear, and
 * compares the ids returned. Results are compared as ordered lists where the query defines an
 * order and as sets where it does not. Paging is exercised with a second call whose first index
 * skips rows, and where other tests' rows may also match, only containment is checked.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.MSTypeEnum;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.clinicaltrial.ClinicalTrial;
import com.norvivel.persistence.models.hcp.Hcpareasofinterest;
import com.norvivel.persistence.models.intf.ProfileStatus;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * Issue 7, jobs 2 and 3: profiles by condition and network, and profiles over time.
 */
public class ProfileJobsTest extends ProfileJobsBase {

  /**
   * Midnight of the first and last day of January 2022, passed to the date queries as their range.
   */
  private static final Date FROM = Date.valueOf("2022-01-01");
  private static final Date TO = Date.valueOf("2022-01-31");

  /** Active profiles of the condition that I do not follow yet (me included), most stories first. */
  @Test
  public void listsProfilesOfAConditionByStoryCount() {
    Conditions a = condition(mim());
    Profile me = profile(Role.Patient, a);
    Profile busy = profile(Role.Patient, a);
    Profile quiet = profile(Role.Patient, a);
    Profile followed = profile(Role.Patient, a);
    profile(Role.Patient, condition(mim()));
    // A frozen profile of the same condition, which the list must leave out.
    profile(Role.Patient, a).setStatus(ProfileStatus.Freeze);
    story(busy, "2022-01-02", 0);
    story(busy, "2022-01-03", 0);
    story(quiet, "2022-01-02", 0);
    // A one-sided link from me is enough to drop followed.
    link(me, followed, false);
    flushAndClear();

    int mim = a.getPhenotypeMimNumber();
    // busy has 2 stories, quiet 1 and me 0, which gives this order.
    assertEquals(Arrays.asList(busy.getId(), quiet.getId(), me.getId()),
        ids(profileDao.getProfilesByCondition(me.getId(), mim, 0, 10)));
    // Starting at index 1 with a page of one skips busy.
    assertEquals(Arrays.asList(quiet.getId()), ids(profileDao.getProfilesByCondition(me.getId(), mim, 1, 1)));
  }

  /** Ids in the given conditions; those sharing my first condition's mutations come first. */
  @Test
  public void ordersProfileIdsByMyMutationsThenStories() {
    Conditions mine = condition(unique("gene"), "c.1A>G");
    Conditions other = condition(unique("gene"), "c.2C>T");
    Profile me = profile(Role.Patient, mine);
    Profile peer = profile(Role.Patient, mine);
    Profile stranger = profile(Role.Patient, other);
    Profile followed = profile(Role.Patient, mine);
    story(peer, "2022-01-02", 0);
    // stranger gets three stories, more than anyone else, yet ranks last because it does not share
    // my mutation.
    for (int i = 0; i < 3; i++) {
      story(stranger, "2022-01-02", 0);
    }
    // followed shares my mutation but is linked from me, so it is absent from both results.
    link(me, followed, true);
    flushAndClear();

    int[] mims = {mine.getPhenotypeMimNumber(), other.getPhenotypeMimNumber()};
    // Among the profiles sharing the mutation, peer's one story puts it before me with none.
    assertEquals(Arrays.asList(peer.getId(), me.getId(), stranger.getId()),
        profileDao.getProfilesIDsByCondition(me.getId(), mims, 0, 10));
    assertEquals(Arrays.asList(me.getId()), profileDao.getProfilesIDsByCondition(me.getId(), mims, 1, 1));
  }

  /** HCPs interested in the condition's name; for an unknown MIM number, every HCP I do not follow. */
  @Test
  public void listsHcpsOfACondition() {
    Conditions a = condition(mim());
    Profile me = profile(Role.Patient, a);
    Profile hcp = interestedIn(profile(Role.HCP), a.getName());
    Profile elsewhere = interestedIn(profile(Role.HCP), unique("condition"));
    Profile followed = interestedIn(profile(Role.HCP), a.getName());
    // A patient with the same interest, so the HCP role is part of the match.
    interestedIn(profile(Role.Patient), a.getName());
    link(me, followed, false);
    flushAndClear();

    int mim = a.getPhenotypeMimNumber();
    assertEquals(Arrays.asList(hcp.getId()), ids(profileDao.getHCPByCondition(me.getId(), mim, 0, 10)));
    assertEquals(Arrays.asList(hcp.getId()), profileDao.getHCPIDsByCondition(me.getId(), mim, 0, 10));

    // No condition was made with this fresh MIM number, so the query falls back to every HCP. The
    // checks use containsAll and disjoint because other tests' HCPs appear as well, and a page of
    // 100000 takes them all.
    int unknown = mim();
    List<Long> all = ids(profileDao.getHCPByCondition(me.getId(), unknown, 0, 100000));
    assertTrue(all.containsAll(Arrays.asList(hcp.getId(), elsewhere.getId())));
    assertTrue(Collections.disjoint(all, Arrays.asList(followed.getId(), me.getId())));
    // The profile form and the id form return the same set for the fallback.
    assertEquals(new HashSet<Long>(all), new HashSet<Long>(profileDao.getHCPIDsByCondition(me.getId(), unknown, 0, 100000)));
  }

  /**
   * Adds a saved area of interest with the given name to the HCP's collection and returns the same
   * profile, so it can wrap the profile() call.
   */
  private Profile interestedIn(Profile hcp, String name) {
    Hcpareasofinterest area = new Hcpareasofinterest();
    area.setName(name);
    hcp.getHcpreasofinterests().add(save(area));
    return hcp;
  }

  /** One-sided followers outside my network, and all my followers; a link to myself counts for neither. */
  @Test
  public void listsFollowers() {
    Profile me = profile(Role.Patient);
    Profile oneSided = profile(Role.Patient);
    Profile paired = profile(Role.Patient);
    Profile frozen = profile(Role.Patient);
    Profile other = profile(Role.Patient);
    frozen.setStatus(ProfileStatus.Freeze);
    link(oneSided, me, false);
    link(paired, me, true);
    // frozen's one-sided link leaves it out of the out-of-network list, but it still counts among
    // my followers.
    link(frozen, me, false);
    link(me, me, false);
    // A link into paired, not into me, which neither of my lists may show.
    link(other, paired, false);
    flushAndClear();

    assertEquals(Arrays.asList(oneSided.getId()), ids(profileDao.getProfilesOutofNetworkFollowers(me.getId(), 0, 10)));
    // Index 1 passes the only row, so the page is empty.
    assertTrue(profileDao.getProfilesOutofNetworkFollowers(me.getId(), 1, 10).isEmpty());
    assertEquals(set(oneSided.getId(), paired.getId(), frozen.getId()), new HashSet<Long>(profileDao.getProfilesMyFollowers(me.getId())));
  }

  /** Ids of every profile, of any status, once each, in the given conditions; and all profile ids. */
  @Test
  public void listsProfileIds() {
    Conditions a = condition(mim());
    Conditions b = condition(mim());
    Profile inA = profile(Role.Patient, a);
    Profile inBoth = profile(Role.HCP, a, b);
    Profile frozen = profile(Role.Patient, b);
    Profile elsewhere = profile(Role.Patient, condition(mim()));
    frozen.setStatus(ProfileStatus.Freeze);
    flushAndClear();

    List<Long> found = profileDao.getRegularProfilesIDsByCondition(
        new int[] {a.getPhenotypeMimNumber(), b.getPhenotypeMimNumber()});
    // inBoth is in both conditions yet appears once, so the size is 3, not 4. The frozen profile
    // and the HCP are included.
    assertEquals(3, found.size());
    assertEquals(set(inA.getId(), inBoth.getId(), frozen.getId()), new HashSet<Long>(found));
    // getProfileIDs takes no condition, so only containment can be checked.
    assertTrue(profileDao.getProfileIDs().containsAll(Arrays.asList(inA.getId(), frozen.getId(), elsewhere.getId())));
  }

  /** Profiles owning a clinical trial row, whatever their status, once each. */
  @Test
  public void listsClinicalTrialSubscribers() {
    Profile twice = profile(Role.Patient);
    Profile frozen = profile(Role.Patient);
    profile(Role.Patient);
    frozen.setStatus(ProfileStatus.Freeze);
    // twice owns two trial rows, so the size of 2 shows one entry per profile. The third profile,
    // which owns none, is absent.
    for (Profile p : Arrays.asList(twice, twice, frozen)) {
      ClinicalTrial trial = new ClinicalTrial();
      trial.setProfile(p);
      save(trial);
    }
    flushAndClear();

    List<Long> found = ids(profileDao.getClinicalTrialSubscribers());
    assertEquals(2, found.size());
    assertEquals(set(twice.getId(), frozen.getId()), new HashSet<Long>(found));
  }

  /** One row per profile and condition, in the order of the given ids. */
  @Test
  public void readsProfilesInfoInTheGivenOrder() {
    Conditions a = condition(mim());
    Conditions b = condition(mim());
    Profile first = profile(Role.HCP, a, b);
    Profile second = profile(Role.Patient);
    first.setPicture("me.png");
    flushAndClear();

    // second has no condition and first has two, so three rows come back. second's row holds null
    // for the picture and the condition, and first's two rows each hold a different condition id,
    // in no fixed order.
    List<Object[]> rows = profileDao.getProfilesInfo(Arrays.asList(second.getId(), first.getId()));
    assertEquals(3, rows.size());
    assertEquals(Arrays.asList(second.getId(), second.getFirstName(), second.getLastName(), null, Role.Patient, null),
        Arrays.asList(rows.get(0)));
    assertEquals(Arrays.asList(first.getId(), first.getFirstName(), first.getLastName(), "me.png", Role.HCP),
        Arrays.asList(rows.get(1)).subList(0, 5));
    assertEquals(set(a.getId(), b.getId()), set(rows.get(1)[5], rows.get(2)[5]));
  }

  /** The user's Active profile with exactly these names. */
  @Test
  public void findsAUsersProfileByNames() {
    Profile mine = profile(Role.Patient);
    Profile frozen = profile(Role.Patient);
    frozen.setStatus(ProfileStatus.Freeze);
    flushAndClear();

    User owner = userDao.findById(mine.getUser_id());
    assertEquals(mine.getId(), profileDao.getProfileByFirstAndLastName(owner, mine.getFirstName(), mine.getLastName()).getId());
    // Mixing mine's first name with frozen's last name finds nothing under mine's user.
    assertNull(profileDao.getProfileByFirstAndLastName(owner, mine.getFirstName(), frozen.getLastName()));
    // frozen's own user with its exact names still gives null.
    assertNull(profileDao.getProfileByFirstAndLastName(userDao.findById(frozen.getUser_id()),
        frozen.getFirstName(), frozen.getLastName()));
  }

  /** Active profiles created between two dates, both ends included, in a condition or in any. */
  @Test
  public void listsProfilesCreatedBetweenDates() {
    Conditions a = condition(mim());
    Profile first = created(profile(Role.Patient, a), "2022-01-01 00:00:00");
    Profile last = created(profile(Role.Patient, a), "2022-01-31 00:00:00");
    Profile elsewhere = created(profile(Role.Patient, condition(mim())), "2022-01-15 00:00:00");
    // One second past TO falls outside while midnight of the 31st is inside, so TO bounds by
    // instant rather than by whole day.
    Profile late = created(profile(Role.Patient, a), "2022-01-31 00:00:01");
    Profile frozen = created(profile(Role.Patient, a), "2022-01-15 00:00:00");
    frozen.setStatus(ProfileStatus.Freeze);
    flushAndClear();

    assertEquals(set(first.getId(), last.getId()),
        set(profileDao.getProfilesCreatedBetweenDates(a.getPhenotypeMimNumber(), FROM, TO, 0, 10), Profile::getId));
    // Two profiles match, so starting at index 1 leaves one.
    assertEquals(1, profileDao.getProfilesCreatedBetweenDates(a.getPhenotypeMimNumber(), FROM, TO, 1, 10).size());
    List<Long> any = ids(profileDao.getProfilesBetweenDates(FROM, TO, 0, 100000));
    assertTrue(any.containsAll(Arrays.asList(first.getId(), last.getId(), elsewhere.getId())));
    assertTrue(Collections.disjoint(any, Arrays.asList(late.getId(), frozen.getId())));
  }

  /**
   * Changes the profile's creation time before the flush and returns the same profile for
   * chaining.
   */
  private static Profile created(Profile profile, String time) {
    profile.setCreateTime(Timestamp.valueOf(time));
    return profile;
  }

  /** Profiles of the conditions by their count of visible stories in the dates, most first. */
  @Test
  public void ranksProfilesByPostsBetweenDates() {
    Conditions a = condition(mim());
    Conditions b = condition(mim());
    Profile three = profile(Role.Patient, a);
    // in both conditions: its two stories must count twice, not four times
    Profile two = profile(Role.Patient, a, b);
    Profile elsewhere = profile(Role.Patient, condition(mim()));
    story(two, "2022-01-10", 0);
    story(two, "2022-01-11", 0);
    // A hidden story and one dated in February are both left out, leaving two with a count of 2.
    story(two, "2022-01-10", 1);
    story(two, "2022-02-10", 0);
    story(three, "2022-01-10", 0);
    story(three, "2022-01-11", 0);
    story(three, "2022-01-12", 0);
    story(elsewhere, "2022-01-10", 0);
    flushAndClear();

    int[] mims = {a.getPhenotypeMimNumber(), b.getPhenotypeMimNumber()};
    // three's 3 stories rank it above two's 2, and elsewhere is outside the listed conditions.
    assertEquals(Arrays.asList(three.getId(), two.getId()), ids(profileDao.getMaxPostsProfiles(mims, FROM, TO, 0, 10)));
    assertEquals(Arrays.asList(two.getId()), ids(profileDao.getMaxPostsProfiles(mims, FROM, TO, 1, 10)));
  }

  /** Profiles of any status created in the dates whose condition has a listed mutation or MS type. */
  @Test
  public void listsProfilesWithAMutationOrMsTypeCreatedBetweenDates() {
    Conditions a = condition(unique("gene"), "c.1A>G", "c.5G>A");
    a.setMstype(MSTypeEnum.PrimaryProgressive);
    Profile frozen = created(profile(Role.Patient, a), "2022-01-05 00:00:00");
    Profile other = created(profile(Role.Patient, a), "2022-01-06 00:00:00");
    created(profile(Role.Patient, a), "2022-02-05 00:00:00");
    frozen.setStatus(ProfileStatus.Freeze);
    flushAndClear();

    int mim = a.getPhenotypeMimNumber();
    MSTypeEnum[] none = {};
    // each profile once, however many of its mutations match, and a page counts profiles
    List<String> both = Arrays.asList("C.1a>g", "c.5g>a");
    // The mutation names are given in other letter cases and still match. The February profile is
    // outside the dates, so 2, the frozen one included.
    assertEquals(2, profileDao.getProfilesCreatedSameMutationBetweenDates(mim, both, none, FROM, TO, 0, 10).size());
    List<Profile> pages = profileDao.getProfilesCreatedSameMutationBetweenDates(mim, both, none, FROM, TO, 0, 1);
    // Index 0 and index 1, each with a page of one, return frozen and other between them.
    pages.addAll(profileDao.getProfilesCreatedSameMutationBetweenDates(mim, both, none, FROM, TO, 1, 1));
    assertEquals(set(frozen.getId(), other.getId()), set(pages, Profile::getId));
    assertTrue(profileDao.getProfilesCreatedSameMutationBetweenDates(
        mim, Arrays.asList("c.9T>A"), none, FROM, TO, 0, 10).isEmpty());
    // A mutation no condition has, together with the condition's MS type, still finds both
    // profiles, so either kind of match is enough.
    assertEquals(set(frozen.getId(), other.getId()), set(profileDao.getProfilesCreatedSameMutationBetweenDates(
        mim, Arrays.asList("c.9T>A"), new MSTypeEnum[] {MSTypeEnum.PrimaryProgressive}, FROM, TO, 0, 10), Profile::getId));
    // A different MS type together with the unmatched mutation gives nothing.
    assertTrue(profileDao.getProfilesCreatedSameMutationBetweenDates(mim, Arrays.asList("c.9T>A"),
        new MSTypeEnum[] {MSTypeEnum.RelapsingRemitting}, FROM, TO, 0, 10).isEmpty());
  }
}
