/*
 * Reads ProfileDAO.getCompletionStatus for profiles saved through the ProfileJobsBase builders,
 * one ConfigCategory at a time and after flushAndClear. status() only forwards the profile id. The
 * tests cover the results of each category for an empty and a filled profile, the genes rule
 * across mixes of unknown-gene and gene-bearing conditions, and the HCP rule as collections are
 * filled and then emptied, reloading the profile by id before each change.
 */
package com.norvivel.persistence.jobs;

import static com.norvivel.persistence.models.intf.CompletionStatus.DONE;
import static com.norvivel.persistence.models.intf.CompletionStatus.IN_PROGRESS;
import static com.norvivel.persistence.models.intf.CompletionStatus.NOT_STARTED;
import static org.junit.Assert.assertEquals;

import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.hcp.Hcpspeciality;
import com.norvivel.persistence.models.hcp.Hcpsubspeciality;
import com.norvivel.persistence.models.hcp.Hcptitle;
import com.norvivel.persistence.models.hcp.Hcpworkplace;
import com.norvivel.persistence.models.hcp.Hcpareasofinterest;
import com.norvivel.persistence.models.intf.CompletionStatus;
import com.norvivel.persistence.models.intf.ConfigCategory;

import org.junit.Test;

/**
 * Issue 7, job 4: ProfileDAO.getCompletionStatus for each ConfigCategory, read from the database.
 */
public class ProfileCompletionJobsTest extends ProfileJobsBase {

  private CompletionStatus status(Profile profile, ConfigCategory category) {
    return profileDao.getCompletionStatus(profile.getId(), category);
  }

  /** An empty profile, a filled one, and an unknown id. */
  @Test
  public void reportsEachCategory() {
    Profile empty = profile(Role.Patient);
    Profile filled = profile(Role.Patient, condition(unique("gene")));
    filled.setCompleteBaseConfiguration(true);
    flushAndClear();

    // An empty patient profile: Basic is IN_PROGRESS rather than NOT_STARTED, while Symptoms
    // already reports DONE with nothing entered.
    assertEquals(IN_PROGRESS, status(empty, ConfigCategory.Basic));
    assertEquals(NOT_STARTED, status(empty, ConfigCategory.Conditions));
    assertEquals(NOT_STARTED, status(empty, ConfigCategory.Genes));
    assertEquals(DONE, status(empty, ConfigCategory.Symptoms));
    assertEquals(NOT_STARTED, status(empty, ConfigCategory.HCPInfo));
    // Setting the base-configuration flag and adding one condition that carries a gene turns
    // Basic, Conditions and Genes to DONE.
    assertEquals(DONE, status(filled, ConfigCategory.Basic));
    assertEquals(DONE, status(filled, ConfigCategory.Conditions));
    assertEquals(DONE, status(filled, ConfigCategory.Genes));
    // An id that belongs to no profile gives NOT_STARTED rather than an error.
    assertEquals(NOT_STARTED, profileDao.getCompletionStatus(-1, ConfigCategory.Basic));
  }

  /** Genes: unknown-gene conditions decide first, then how many conditions have genes. */
  @Test
  public void weighsGenesOverConditions() {
    Conditions unknown = condition(mim());
    Conditions unknown2 = condition(mim());
    unknown.setUnknownGene(true);
    unknown2.setUnknownGene(true);
    Conditions withGene = condition(unique("gene"));
    Conditions noGene = condition(mim());
    Profile allUnknown = profile(Role.Patient, unknown, unknown2);
    Profile someUnknown = profile(Role.Patient, unknown, withGene);
    Profile someGenes = profile(Role.Patient, withGene, noGene);
    Profile noGenes = profile(Role.Patient, noGene);
    flushAndClear();

    // When every condition is marked unknown-gene the result is DONE. One unknown plus one
    // gene-bearing condition falls to IN_PROGRESS, as does one condition with a gene and one
    // without. A single condition with no gene and no unknown mark gives NOT_STARTED.
    assertEquals(DONE, status(allUnknown, ConfigCategory.Genes));
    assertEquals(IN_PROGRESS, status(someUnknown, ConfigCategory.Genes));
    assertEquals(IN_PROGRESS, status(someGenes, ConfigCategory.Genes));
    assertEquals(NOT_STARTED, status(noGenes, ConfigCategory.Genes));
  }

  /** HCP info: specialities first, then each other collection must be filled. */
  @Test
  public void checksHcpCollectionsInTurn() {
    Profile hcp = profile(Role.HCP);
    hcp.getHcptitles().add(save(new Hcptitle()));
    hcp.getHcpreasofinterests().add(save(new Hcpareasofinterest()));
    hcp.getHcpsubspecialities().add(save(new Hcpsubspeciality()));
    hcp.getHcpworkplaces().add(save(new Hcpworkplace()));
    flushAndClear();
    // Every HCP collection except specialities is filled, yet the status is still NOT_STARTED.
    assertEquals(NOT_STARTED, status(hcp, ConfigCategory.HCPInfo));

    // Reloaded so the next change is made on an object loaded after the clear.
    hcp = profileDao.findById(hcp.getId());
    hcp.getHcpspecialities().add(save(new Hcpspeciality()));
    flushAndClear();
    assertEquals(DONE, status(hcp, ConfigCategory.HCPInfo));

    hcp = profileDao.findById(hcp.getId());
    hcp.getHcpworkplaces().clear();
    flushAndClear();
    // With specialities present but workplaces emptied, the status drops to IN_PROGRESS.
    assertEquals(IN_PROGRESS, status(hcp, ConfigCategory.HCPInfo));
  }
}
