/*
 * Checks the [count, value, ...] splits that the profile, gender, location, race and symptom DAOs
 * return for the two conditions built before each test. The @Before method gives profiles genders,
 * birthdays, locations, races and symptom items through describe. Each test then turns the DAO
 * rows into value-to-count maps with split and compares them with maps built by counts. Names come
 * from unique so that other rows in the database use different keys.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;

import com.norvivel.persistence.dao.GenderDAO;
import com.norvivel.persistence.dao.LocationDAO;
import com.norvivel.persistence.dao.RaceDAO;
import com.norvivel.persistence.dao.symptoms.SymptomsDAO;
import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Gender;
import com.norvivel.persistence.models.Location;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Race;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.intf.ProfileStatus;
import com.norvivel.persistence.models.symptoms.Symptoms;
import com.norvivel.persistence.models.symptoms.SymptomsItem;

import java.sql.Date;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Issue 7, job 5: [count, value] splits of the Active profiles in some conditions. A profile counts
 * once per matching condition (and gene, mutation, race) it is joined through.
 */
public class ConditionStatisticsJobsTest extends ProfileJobsBase {

  @Autowired
  private GenderDAO genderDao;
  @Autowired
  private LocationDAO locationDao;
  @Autowired
  private RaceDAO raceDao;
  @Autowired
  private SymptomsDAO symptomsDao;

  /**
   * Phenotype numbers of conditions a and b, passed to every split query.
   */
  private int[] mims;
  private String geneA, geneB, countryX, countryY, raceOne, raceTwo, itemOne, itemTwo;

  /**
   * In conditions a (gene A: m1, m2) and b (gene B: m3): p1 (Female, 30, X, race 1, item 1) in a;
   * p2 (Male, 30, X, races 1 and 2, items 1 and 2) in a and b; p3 (Female, no birthday, location
   * or race, item 2) in b; p4 (Female, 40, Y, item 2) in b. Outside: a Freeze profile in a and a
   * profile of another condition, both (Male, 30, X, race 1, item 1).
   */
  @Before
  public void profiles() {
    geneA = unique("gene");
    geneB = unique("gene");
    Conditions a = condition(geneA, "m1", "m2");
    Conditions b = condition(geneB, "m3");
    // The two conditions whose profiles are counted; the extra gene A condition made later is not
    // in this array.
    mims = new int[] {a.getPhenotypeMimNumber(), b.getPhenotypeMimNumber()};
    Location x = location(countryX = unique("country"));
    Location y = location(countryY = unique("country"));
    Race one = race(raceOne = unique("race"));
    Race two = race(raceTwo = unique("race"));
    SymptomsItem first = item(itemOne = unique("item"));
    SymptomsItem second = item(itemTwo = unique("item"));

    describe(profile(Role.Patient, a), Gender.Female, 30, x, Arrays.asList(one), first);
    describe(profile(Role.Patient, a, b), Gender.Male, 30, x, Arrays.asList(one, two), first, second);
    describe(profile(Role.Patient, b), Gender.Female, 0, null, Arrays.<Race>asList(), second);
    describe(profile(Role.Patient, b), Gender.Female, 40, y, Arrays.<Race>asList(), second);
    // Freeze status: the counts below show this profile left out of every split.
    describe(profile(Role.Patient, a), Gender.Male, 30, x, Arrays.asList(one), first)
        .setStatus(ProfileStatus.Freeze);
    // A third condition with gene A and m1: its profile is outside mims, so gene A and m1 still
    // count 2.
    describe(profile(Role.Patient, condition(geneA, "m1")), Gender.Male, 30, x, Arrays.asList(one), first);
    flushAndClear();
  }

  private Profile describe(Profile p, Gender gender, int age, Location location, List<Race> races,
      SymptomsItem... items) {
    p.setGender(gender);
    // Age 0 means no birthday at all. Otherwise the birthday lies ten days before exactly age
    // years ago, clear of its anniversary, so the age in whole years comes out as age, e.g. 30.
    p.setBirthday(age == 0 ? null : Date.valueOf(LocalDate.now().minusYears(age).minusDays(10)));
    p.setLocation(location);
    // An empty list adds no races, so the profile has no race row.
    p.getRaces().addAll(races);
    // One Symptoms row links the profile to each item.
    for (SymptomsItem item : items) {
      Symptoms symptom = new Symptoms();
      symptom.setProfile(p);
      symptom.setSymptomsItem(item);
      save(symptom);
    }
    return p;
  }

  private Location location(String country) {
    Location location = new Location();
    location.setCountry(country);
    return save(location);
  }

  private Race race(String name) {
    Race race = new Race();
    race.setName(name);
    return save(race);
  }

  private SymptomsItem item(String name) {
    SymptomsItem item = new SymptomsItem();
    item.setDisplayName(name);
    return save(item);
  }

  /** The rows as value -> count; the values of a row after its count are joined with "/". */
  private static Map<String, Long> split(List rows) {
    Map<String, Long> split = new HashMap<String, Long>();
    for (Object row : rows) {
      Object[] cells = (Object[]) row;
      String value = String.valueOf(cells[1]);
      for (int i = 2; i < cells.length; i++) {
        value += "/" + cells[i];
      }
      split.put(value, (Long) cells[0]);
    }
    return split;
  }

  /**
   * Keys go through String.valueOf as split's do, so enums and ints match. Counts are widened to
   * Long so they equal the query's Long counts.
   */
  private static Map<String, Long> counts(Object... valueThenCount) {
    Map<String, Long> counts = new HashMap<String, Long>();
    for (int i = 0; i < valueThenCount.length; i += 2) {
      counts.put(String.valueOf(valueThenCount[i]), ((Number) valueThenCount[i + 1]).longValue());
    }
    return counts;
  }

  @Test
  public void splitsByAgeGeneAndMutation() {
    // 30 counts 3: p1 once and p2 once for each of a and b. 40 is p4. p3 has no birthday and is
    // absent.
    assertEquals(counts(30, 3, 40, 1), split(profileDao.getBirthdaySplitInCondition(mims)));
    // gene A: p1 and p2 in a. gene B: p2, p3 and p4 in b.
    assertEquals(counts(geneA, 2, geneB, 3), split(profileDao.getGenesSplitByCondition(mims)));
    // m1 and m2 each come from p1 and p2 through a. m3 comes from p2, p3 and p4 through b.
    assertEquals(counts("m1", 2, "m2", 2, "m3", 3), split(profileDao.getMutationsSplitByCondition(mims)));
    List rows = profileDao.getGenesMutationsSplitByCondition(mims);
    assertEquals(counts(geneA + "/m1", 2, geneA + "/m2", 2, geneB + "/m3", 3), split(rows));
    // The first row holds the largest count, gene B / m3 with 3.
    assertEquals(Arrays.asList(3L, geneB, "m3"), Arrays.asList((Object[]) rows.get(0)));
  }

  @Test
  public void splitsByGenderLocationRaceAndSymptom() {
    // Female: p1 in a, p3 and p4 in b. Male: p2 counted once for each of its two conditions.
    assertEquals(counts(Gender.Female, 3, Gender.Male, 2), split(genderDao.getGenderSplitInCondition(mims)));
    // X: p1 plus p2 twice. Y: p4. p3 has no location and is absent.
    assertEquals(counts(countryX, 3, countryY, 1), split(locationDao.getLocationSplitInCondition(mims)));
    // race 1: p1 plus p2 twice. race 2: p2 twice.
    assertEquals(counts(raceOne, 3, raceTwo, 2), split(raceDao.getRaceSplitInCondition(mims)));
    // Unlike the splits above, p2 counts once per item here and not once per condition: item 1
    // comes from p1 and p2, item 2 from p2, p3 and p4.
    assertEquals(counts(itemOne, 2, itemTwo, 3), split(symptomsDao.getSymptomsSplitInCondition(mims)));
  }
}
