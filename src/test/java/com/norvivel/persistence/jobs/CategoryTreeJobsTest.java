/*
 * Tests of the category trees. They cover what-works-for-me categories and subcategories filtered
 * by profile and by phenotype MIM number, milestone categories filtered by condition, and the
 * symptoms tree from category down to items and post-item states. They also check the sorted
 * distinct values that SymptomsDAO.getAutocompleteItems returns for a column. Rows get fresh names
 * from unique(), and each read is narrowed to the rows the test made, because the tables may hold
 * rows from other runs. Writes are followed by flushAndClear() before any read.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvivel.persistence.dao.SymptomsDAO;
import com.norvivel.persistence.dao.story.MilestoneCategoryDAO;
import com.norvivel.persistence.dao.story.MilestoneSubcategoryDAO;
import com.norvivel.persistence.dao.story.WorksformeCategoryDAO;
import com.norvivel.persistence.dao.story.WorksformeSubcategoryDAO;
import com.norvivel.persistence.dao.symptoms.SymptomDeletedDAO;
import com.norvivel.persistence.dao.symptoms.SymptomStateDAO;
import com.norvivel.persistence.dao.symptoms.SymptomsCategoryDAO;
import com.norvivel.persistence.dao.symptoms.SymptomsLeafDAO;
import com.norvivel.persistence.dao.symptoms.SymptomsPostItemDAO;
import com.norvivel.persistence.dao.symptoms.SymptomsSubCategoryDAO;
import com.norvivel.persistence.models.story.MilestoneCategory;
import com.norvivel.persistence.models.story.MilestoneSubcategory;
import com.norvivel.persistence.models.story.SymptomState;
import com.norvivel.persistence.models.story.SymptomsPostItem;
import com.norvivel.persistence.models.story.WorksformeCategory;
import com.norvivel.persistence.models.story.WorksformeSubcategory;
import com.norvivel.persistence.models.symptoms.SymptomCategory;
import com.norvivel.persistence.models.symptoms.SymptomDeleted;
import com.norvivel.persistence.models.symptoms.SymptomSubcategory;
import com.norvivel.persistence.models.symptoms.SymptomsItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Category trees: what-works-for-me categories per profile, milestone categories per condition,
 * the symptoms tree, and the autocomplete lists of a column.
 */
public class CategoryTreeJobsTest extends StoryJobBase {
  @Autowired
  private WorksformeCategoryDAO wfmCategoryDao;
  @Autowired
  private WorksformeSubcategoryDAO wfmSubcategoryDao;
  @Autowired
  private MilestoneCategoryDAO milestoneCategoryDao;
  @Autowired
  private MilestoneSubcategoryDAO milestoneSubcategoryDao;
  @Autowired
  private SymptomsCategoryDAO symptomsCategoryDao;
  @Autowired
  private SymptomsSubCategoryDAO symptomsSubcategoryDao;
  @Autowired
  private SymptomsLeafDAO symptomsItemDao;
  @Autowired
  private SymptomsPostItemDAO symptomsPostItemDao;
  @Autowired
  private SymptomStateDAO symptomStateDao;
  @Autowired
  private SymptomDeletedDAO symptomDeletedDao;
  @Autowired
  private SymptomsDAO rootSymptomsDao;

  /**
   * subs is a flat list of triples: a name, then a Long profile id, then an Integer MIM number.
   * Callers must pass 0L rather than 0, because an Integer in the second slot fails the Long cast.
   */
  private WorksformeCategory wfmCategory(String name, long profileId, Object... subs) {
    WorksformeCategory cat = new WorksformeCategory();
    cat.setName(name);
    cat.setProfileId(profileId);
    // A length that is not a multiple of 3 ends with an ArrayIndexOutOfBoundsException on the last
    // partial triple.
    for (int i = 0; i < subs.length; i += 3) {
      WorksformeSubcategory sub = new WorksformeSubcategory();
      sub.setName((String) subs[i]);
      sub.setProfileId((Long) subs[i + 1]);
      sub.setPhenotypeMimNumber((Integer) subs[i + 2]);
      cat.addWorksformeSubcategory(sub);
    }
    // Only the category is created here, so the test relies on this create also storing the
    // subcategories added to it.
    return wfmCategoryDao.create(cat);
  }

  /**
   * Sorted so assertions ignore the order in which the DAO or the collection returns
   * subcategories.
   */
  private static List<String> names(Iterable<WorksformeSubcategory> subs) {
    List<String> res = new ArrayList<String>();
    for (WorksformeSubcategory sub : subs) res.add(sub.getName());
    return sorted(res);
  }

  @Test
  public void worksformeCategoriesAreTheSharedOnesPlusTheProfilesOwn() {
    long me = 900001L, other = 900002L;
    // The shared category (profile 0) holds common (profile 0, MIM 500), mine (me, 500), theirs
    // (other, 500) and elsewhere (profile 0, 501).
    WorksformeCategory shared = wfmCategory(unique("shared"), 0, "common", 0L, 500, "mine", me, 500,
        "theirs", other, 500, "elsewhere", 0L, 501);
    WorksformeCategory own = wfmCategory(unique("own"), me, "own sub", me, 500);
    WorksformeCategory foreign = wfmCategory(unique("foreign"), other, "foreign sub", other, 500);
    flushAndClear();

    List<String> cats = new ArrayList<String>();
    // findAll(me) returns categories of every run, so only the three made here are kept. Of these,
    // the foreign category belongs to another profile and is expected to be missing.
    for (WorksformeCategory cat : wfmCategoryDao.findAll(me)) {
      if (cat.getId() == shared.getId() || cat.getId() == own.getId() || cat.getId() == foreign.getId()) {
        cats.add(cat.getName() + names(cat.getWorksformeSubcategories()));
      }
    }
    // another profile's subcategory of a shared category is left out
    assertEquals(sorted(Arrays.asList(shared.getName() + "[common, elsewhere, mine]",
        own.getName() + "[own sub]")), sorted(cats));
    // By category and profile, the subcategories are those of profile 0 or of me: common,
    // elsewhere and mine, but not theirs.
    assertEquals(Arrays.asList("common", "elsewhere", "mine"),
        names(wfmSubcategoryDao.getWorksformeSubcategories(shared.getId(), me)));
    // Asking with profile 0 gives only the shared subcategories, since the profile filter then
    // only matches 0.
    assertEquals(Arrays.asList("common", "elsewhere"),
        names(wfmSubcategoryDao.getWorksformeSubcategories(shared.getId(), 0L)));
    // The lookup by MIM number ignores the profile, so theirs is returned alongside common and
    // mine; elsewhere has MIM 501 and is left out.
    assertEquals(Arrays.asList("common", "mine", "theirs"),
        sorted(wfmSubcategoryDao.getWorksformeNamesByMimnumber(shared, 500)));
    assertEquals(Arrays.asList("elsewhere"), wfmSubcategoryDao.getWorksformeNamesByMimnumber(shared, 501));
  }

  @Test
  public void milestoneCategoriesOneToThreeWithTheConditionsSubcategories() {
    // Categories 1 to 4 are made by the base class helper; the expected output below only ever
    // contains ids 1 to 3.
    MilestoneCategory first = milestoneCategory(1);
    milestoneCategory(2);
    milestoneCategory(3);
    MilestoneCategory fourth = milestoneCategory(4);
    String generic = unique("generic"), mine = unique("mine"), other = unique("other");
    // Each row is a category, a name and a MIM number: generic (0), mine (600) and other (601) on
    // category 1, and mine (600) on category 4.
    for (Object[] sub : new Object[][] {{first, generic, 0}, {first, mine, 600}, {first, other, 601},
        {fourth, mine, 600}}) {
      MilestoneSubcategory ms = new MilestoneSubcategory();
      ms.setMilestoneCategory((MilestoneCategory) sub[0]);
      ms.setName((String) sub[1]);
      ms.setPhenotypeMimNumber((Integer) sub[2]);
      milestoneSubcategoryDao.create(ms);
    }
    flushAndClear();

    // categories 1-3, each with the subcategories of the condition and the generic ones
    List<String> cats = new ArrayList<String>();
    // Every category contributes its bare id, plus id and name for each subcategory, so one list
    // shows both which categories came back and what each holds.
    for (MilestoneCategory cat : milestoneCategoryDao.findAll(600)) {
      for (MilestoneSubcategory sub : cat.getMilestoneSubcategory()) cats.add(cat.getId() + sub.getName());
      cats.add(cat.getId() + "");
    }
    // retainAll drops entries from other runs, leaving only the names made here.
    cats.retainAll(Arrays.asList("1", "2", "3", "4", "1" + generic, "1" + mine, "1" + other, "4" + mine));
    // For condition 600 the expected result is categories 1 to 3. Category 1 shows generic (MIM 0)
    // and mine (600) but not other (601), and category 4 does not appear even though it has a 600
    // subcategory.
    assertEquals(Arrays.asList("1", "1" + generic, "1" + mine, "2", "3"), sorted(cats));
    // Reloaded after the clear, so the name lookups use a stored category rather than the local
    // object.
    first = milestoneCategoryDao.findById(1);
    // Asking for MIM 600 returns only mine; the generic MIM-0 subcategory is not added to this
    // list.
    assertEquals(Arrays.asList(mine), milestoneSubcategoryDao.getSubcategoryNamesByMimnumber(first, 600));
    // contains rather than equals, since other runs may have left MIM-0 subcategories on category
    // 1.
    assertTrue(milestoneSubcategoryDao.getSubcategoryNamesByMimnumber(first, 0).contains(generic));
  }

  @Test
  public void symptomsTreeFromCategoryToItemsAndPostItemStates() {
    SymptomCategory cat = symptomsCategoryDao.create(new SymptomCategory());
    SymptomSubcategory sub = new SymptomSubcategory();
    sub.setName(unique("skin"));
    sub.setSubcategoryName("Skin");
    sub.setSymptomsCategory(cat);
    // The item set is supplied before any item is added to it.
    sub.setSymItems(new HashSet<SymptomsItem>());
    symptomsSubcategoryDao.create(sub);
    for (String name : new String[] {"Rash", "Freckles"}) {
      SymptomsItem item = new SymptomsItem();
      item.setDisplayName(name);
      // addSymItems returns the item it was given, and that item is then created with its link to
      // the subcategory.
      symptomsItemDao.create(sub.addSymItems(item));
    }
    SymptomsPostItem postItem = new SymptomsPostItem();
    postItem.setCategory("skin");
    symptomsPostItemDao.create(postItem);
    SymptomState state = new SymptomState();
    state.setName("Better");
    state.setSymptomsPostItem(postItem);
    symptomStateDao.create(state);
    SymptomDeleted deleted = symptomDeletedDao.create(new SymptomDeleted());
    flushAndClear();

    SymptomSubcategory loaded = symptomsSubcategoryDao.findById(sub.getId());
    assertEquals(cat.getId(), loaded.getSymptomsCategory().getId());
    List<String> items = new ArrayList<String>();
    for (SymptomsItem item : loaded.getSymItems()) items.add(item.getDisplayName());
    assertEquals(Arrays.asList("Freckles", "Rash"), sorted(items));
    // The state is created pointing at the post item, yet it is read back from the post item's
    // side.
    assertEquals("Better", symptomsPostItemDao.findById(postItem.getId()).getState().getName());
    symptomDeletedDao.delete(symptomDeletedDao.findById(deleted.getId()));
    // After delete, findById returns null rather than throwing.
    assertNull(symptomDeletedDao.findById(deleted.getId()));
  }

  @Test
  public void autocompleteListsTheColumnsDistinctValuesInOrder() {
    String a = unique("a-"), b = unique("b-");
    // b is written before a, and twice, and a null value is added, so the result must be distinct,
    // sorted and free of null. The expected order a before b rests on the prefixes a- and b-.
    for (String name : new String[] {b, a, b, null}) {
      SymptomSubcategory sub = new SymptomSubcategory();
      sub.setSubcategoryName(name);
      sub.setName(name);
      symptomsSubcategoryDao.create(sub);
    }
    flushAndClear();
    // subcategoryName is stored in the displayname column
    for (String field : new String[] {"subcategoryName", "name"}) {
      // The field is given as the entity property name, subcategoryName or name, not as the column
      // name.
      List<String> values = new ArrayList<String>(rootSymptomsDao.getAutocompleteItems(SymptomSubcategory.class,
          field));
      assertFalse(values.contains(null));
      values.retainAll(Arrays.asList(a, b));
      assertEquals(Arrays.asList(a, b), values);
    }
    // A field string that is not a property name gives an empty list.
    assertEquals(0, rootSymptomsDao.getAutocompleteItems(SymptomSubcategory.class, "name from x;--").size());
  }
}
