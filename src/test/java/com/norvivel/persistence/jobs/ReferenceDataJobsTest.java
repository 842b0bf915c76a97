/*
 * Runs the reference-data lookup DAOs against rows saved in each test: conditions, genes and
 * mutations, offered mutation names, countries, regions and cities, the gender, role and relation
 * lists, races, and follow and network links. Each test builds its rows through base-class helpers
 * or the private savers here and calls flushAndClear before querying. It then compares ids, mostly
 * as sets, so that row order does not matter. Lookups are probed with near-miss arguments (other
 * case, extra or missing characters, reversed direction) to show how strict each match is.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvivel.persistence.dao.CityDAO;
import com.norvivel.persistence.dao.CountryDAO;
import com.norvivel.persistence.dao.GenderDAO;
import com.norvivel.persistence.dao.GeneDAO;
import com.norvivel.persistence.dao.LinkDAO;
import com.norvivel.persistence.dao.MutationDAO;
import com.norvivel.persistence.dao.NetworkLinkDAO;
import com.norvivel.persistence.dao.RaceDAO;
import com.norvivel.persistence.dao.RegionDAO;
import com.norvivel.persistence.dao.RelationDAO;
import com.norvivel.persistence.dao.RoleDAO;
import com.norvivel.persistence.dao.story.MutationNamesDAO;
import com.norvivel.persistence.models.City;
import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Country;
import com.norvivel.persistence.models.Gender;
import com.norvivel.persistence.models.Gene;
import com.norvivel.persistence.models.Link;
import com.norvivel.persistence.models.Mutation;
import com.norvivel.persistence.models.NetworkLink;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Race;
import com.norvivel.persistence.models.Region;
import com.norvivel.persistence.models.Relation;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.story.MutationNames;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Issue 7, jobs 6 to 9: medical reference and geography lookups, the enum DAOs, races and the
 * network links.
 */
public class ReferenceDataJobsTest extends ProfileJobsBase {

  /**
   * Injected by Spring; conditionsDao and the save, profile, condition, link and set helpers are
   * inherited from the base class.
   */
  @Autowired
  private GeneDAO geneDao;
  @Autowired
  private MutationDAO mutationDao;
  @Autowired
  private MutationNamesDAO mutationNamesDao;
  @Autowired
  private CountryDAO countryDao;
  @Autowired
  private RegionDAO regionDao;
  @Autowired
  private CityDAO cityDao;
  @Autowired
  private GenderDAO genderDao;
  @Autowired
  private RoleDAO roleDao;
  @Autowired
  private RelationDAO relationDao;
  @Autowired
  private RaceDAO raceDao;
  @Autowired
  private LinkDAO linkDao;
  @Autowired
  private NetworkLinkDAO networkLinkDao;

  /** Conditions by name (ignoring case), by MIM number (one of several), and those some profile has. */
  @Test
  public void looksUpConditions() {
    // held gets a fresh MIM number and twin reuses it, so the MIM lookup may return either of the
    // two; only held is given to a profile.
    Conditions held = condition(mim());
    Conditions twin = condition(held.getPhenotypeMimNumber());
    Conditions unheld = condition(mim());
    profile(Role.Patient, held);
    flushAndClear();

    // Upper-casing the name shows the name lookup ignores case; appending an x shows it does not
    // match a mere prefix.
    assertEquals(held.getId(), conditionsDao.getConditionByName(held.getName().toUpperCase()).getId());
    assertNull(conditionsDao.getConditionByName(held.getName() + "x"));
    assertEquals(unheld.getId(), conditionsDao.getConditionsByMIM(unheld.getPhenotypeMimNumber()).getId());
    assertTrue(Arrays.asList(held.getId(), twin.getId())
        .contains(conditionsDao.getConditionsByMIM(held.getPhenotypeMimNumber()).getId()));
    assertNull(conditionsDao.getConditionsByMIM(mim()));
    // Only conditions some profile holds are active, so twin, sharing held's MIM but with no
    // profile, is left out, as is unheld.
    Set<Object> active = set(conditionsDao.getActiveConditions(), Conditions::getId);
    assertTrue(active.contains(held.getId()));
    assertTrue(!active.contains(twin.getId()) && !active.contains(unheld.getId()));
  }

  /** Genes and mutations by name; mutation names of a gene in a condition; offered mutation names. */
  @Test
  public void looksUpGenesAndMutations() {
    String gene = unique("gene");
    String first = unique("c.1A>G-");
    // condition gets a gene named gene with two mutations, first and a second one, and g and m are
    // taken from it.
    Conditions condition = condition(gene, first, unique("c.2C>T-"));
    Gene g = condition.getGenes().iterator().next();
    Mutation m = g.getMutations().iterator().next();
    // same shares condition's MIM and the very gene g, so g's mutations are reachable through two
    // conditions; the later size check of 2 shows each name comes back once.
    Conditions same = condition(condition.getPhenotypeMimNumber());
    same.getGenes().add(g);
    // A separate condition with a gene of the same name holds a third mutation that the query must
    // not return.
    condition(gene, unique("c.3G>A-"));
    Conditions another = condition(unique("gene"), unique("c.4T>C-"));
    // another is moved to the same MIM, but its gene has another name, so its mutation is filtered
    // out by the gene name.
    another.setPhenotypeMimNumber(condition.getPhenotypeMimNumber());
    Gene anotherGene = another.getGenes().iterator().next();
    int mim = condition.getPhenotypeMimNumber();
    // For mim, findByName("Del", mim) must match "Exon 2 DELetion" and "c.5del" whatever the case,
    // skip "duplication", which lacks the text, and skip the name offered under another MIM.
    offer(mim, "Exon 2 DELetion");
    offer(mim, "c.5del");
    offer(mim, "duplication");
    offer(mim(), "Exon 3 deletion");
    flushAndClear();

    assertEquals(anotherGene.getId(), geneDao.getGeneByName(anotherGene.getName().toUpperCase()).getId());
    assertNull(geneDao.getGeneByName(unique("gene")));
    assertEquals(m.getId(), mutationDao.getMutationByName(m.getName()).getId());
    // Dropping the first character shows the mutation lookup is not a substring match.
    assertNull(mutationDao.getMutationByName(first.substring(1)));
    List<String> found = mutationDao.getMutationsNamesByConditionAndGene(mim, gene);
    assertEquals(2, found.size());
    assertEquals(set(g.getMutations(), Mutation::getName), new HashSet<Object>(found));
    assertEquals(set("Exon 2 DELetion", "c.5del"), new HashSet<Object>(mutationNamesDao.findByName("Del", mim)));
  }

  /**
   * Saves one offered mutation name under the given MIM number.
   */
  private void offer(int mim, String name) {
    MutationNames offered = new MutationNames();
    offered.setPhenotypeMimNumber(mim);
    offered.setName(name);
    save(offered);
  }

  /** Countries by code and name; regions by name and country; cities by name, country and region. */
  @Test
  public void looksUpGeography() {
    // Two countries, with a region name and a city name each reused, so the name lookups return
    // both rows while the country and region filters narrow them down.
    Country country = country(unique("C"), unique("country"));
    Country other = country(unique("C"), unique("country"));
    Region region = region(unique("region"), country.getId());
    Region otherRegion = region(region.getName(), other.getId());
    City inRegion = city(unique("city"), country.getId(), region.getId());
    City elsewhere = city(inRegion.getName(), country.getId(), otherRegion.getId());
    // A city only in the other country must not show up in country's city lists.
    city(unique("city"), other.getId(), otherRegion.getId());
    flushAndClear();

    // Lower-casing the code shows the code lookup ignores case.
    assertEquals(set(country.getId()), set(countryDao.getCountryByCode(country.getCode().toLowerCase()), Country::getId));
    assertEquals(set(other.getId()), set(countryDao.getCountryByName(other.getName()), Country::getId));
    assertEquals(set(region.getId(), otherRegion.getId()), set(regionDao.getRegionByName(region.getName()), Region::getId));
    assertEquals(set(region.getId()), set(regionDao.getRegionsByCountryId(country.getId()), Region::getId));
    assertEquals(set(inRegion.getId(), elsewhere.getId()), set(cityDao.getCitiesByName(inRegion.getName()), City::getId));
    // elsewhere lies in the other country's region yet still counts for country by its own country
    // id; only adding the region filter leaves inRegion alone.
    assertEquals(set(inRegion.getId(), elsewhere.getId()), set(cityDao.getCitiesByCountryId(country.getId()), City::getId));
    assertEquals(set(inRegion.getId()), set(cityDao.getCitiesByCountryAndRegion(country.getId(), region.getId()), City::getId));
  }

  private Country country(String code, String name) {
    Country country = new Country();
    country.setCode(code);
    country.setName(name);
    return save(country);
  }

  private Region region(String name, int countryId) {
    Region region = new Region();
    region.setName(name);
    region.setCountryId(countryId);
    return save(region);
  }

  private City city(String name, int countryId, int regionId) {
    City city = new City();
    city.setName(name);
    city.setCountryId(countryId);
    city.setRegionId(regionId);
    return save(city);
  }

  /** Gender and relation ids start at 1, role ids at 0; races by name and by description. */
  @Test
  public void looksUpGenderRoleRelationAndRace() {
    // No rows are saved before these calls; findAll gives the genders as male then female only,
    // and roles and relations in the order of their enum values.
    assertEquals(Gender.Male, genderDao.findById(1));
    assertEquals(Arrays.asList(Gender.Male, Gender.Female), genderDao.findAll());
    assertEquals(Role.Patient, roleDao.findById(0));
    assertEquals(Arrays.asList(Role.values()), roleDao.findAll());
    assertEquals(Relation.Yourself, relationDao.findById(1));
    assertEquals(Arrays.asList(Relation.values()), relationDao.findAll());

    Race race = new Race();
    race.setName(unique("race"));
    race.setDescription(unique("description"));
    save(race);
    // namesake shares the name but has no description, so the name lookup returns both races and
    // the description lookup only the first.
    Race namesake = new Race();
    namesake.setName(race.getName());
    save(namesake);
    flushAndClear();
    assertEquals(set(race.getId(), namesake.getId()), set(raceDao.getRaceByName(race.getName()), Race::getId));
    assertEquals(set(race.getId()), set(raceDao.getRaceByDescription(race.getDescription()), Race::getId));
  }

  /** A follow link is found in its own direction only; network links are listed by from and to. */
  @Test
  public void findsNetworkLinks() {
    Profile me = profile(Role.Patient);
    Profile you = profile(Role.Patient);
    Link follow = link(me, you, false);
    NetworkLink mine = networkLink(me, you);
    // The reverse network link must not be listed from me to you, and a profile paired with itself
    // lists nothing.
    networkLink(you, me);
    flushAndClear();

    assertEquals(follow.getId(), linkDao.findNetworkLink(me.getId(), you.getId()).getId());
    assertNull(linkDao.findNetworkLink(you.getId(), me.getId()));
    assertEquals(set(mine.getId()), set(networkLinkDao.findNetworkLink(me.getId(), you.getId()), NetworkLink::getId));
    assertTrue(networkLinkDao.findNetworkLink(me.getId(), me.getId()).isEmpty());
  }

  /**
   * Saves a network link from one profile to another by their ids.
   */
  private NetworkLink networkLink(Profile from, Profile to) {
    NetworkLink link = new NetworkLink();
    link.setProfileIdFrom(from.getId());
    link.setProfileIdTo(to.getId());
    return save(link);
  }
}
