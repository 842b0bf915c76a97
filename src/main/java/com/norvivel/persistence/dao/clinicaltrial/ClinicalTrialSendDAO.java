/*
 * Data access for ClinicalTrialSend records keyed by Long. On top of the inherited GenericDao
 * operations it declares two list queries that select sends by a profile id.
 */
package com.norvivel.persistence.dao.clinicaltrial;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.clinicaltrial.ClinicalTrialSend;

import java.util.List;

public interface ClinicalTrialSendDAO extends GenericDao<ClinicalTrialSend, Long> {
    List<ClinicalTrialSend> getAllClinicalTrialSend(long profileId, boolean fromhcp);
    List<ClinicalTrialSend> getFavoriteClinicalTrialSend(long profileId);
}
