/*
 * Data access contract for SymptomsItem records keyed by Integer, with only GenericDao's inherited
 * operations.
 */
package com.norvivel.persistence.dao.symptoms;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.symptoms.SymptomsItem;

public interface SymptomsLeafDAO extends GenericDao<SymptomsItem, Integer>{



}
