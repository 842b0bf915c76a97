/*
 * Data access contract for SymptomsPostItem records keyed by Long, adding four queries: three
 * filtered by an array of condition ids and one by symptom ids.
 */
package com.norvivel.persistence.dao.symptoms;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.SymptomsPostItem;

import java.util.List;

public interface SymptomsPostItemDAO extends GenericDao<SymptomsPostItem, Long> {
    public List getSymptomsAgePerCondition(int[] selectedConditions, String model);
    public List getSymptomsProgressionPerCondition(int[] selectedConditions);
    public List getSymptomsNamesPerCondition(int[] selectedConditions);
    /**
     * Unlike the other three queries, declares its result as a typed list of String.
     */
    public List<String> getSymptomsNames(int[] selectedSymptoms);
}
