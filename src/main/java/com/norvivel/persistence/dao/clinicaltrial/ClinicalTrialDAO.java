/*
 * Data access for ClinicalTrial records keyed by Long, using only inherited GenericDao operations.
 */
package com.norvivel.persistence.dao.clinicaltrial;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.clinicaltrial.ClinicalTrial;

public interface ClinicalTrialDAO extends GenericDao<ClinicalTrial, Long> {



}
