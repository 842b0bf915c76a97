/*
 * Repository contract for Symptoms records keyed by Long, plus a distinct-values lookup used for
 * autocomplete.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.symptoms.Symptoms;

import java.util.List;

public interface SymptomsDAO extends GenericDao<Symptoms, Long> {
    List<String> getAutocompleteItems(Class model, String fieldName);
}
