/*
 * DAO for Media keyed by UUID. Besides listing by profile id, it returns media with start and size
 * arguments, filtered by condition ids alone, with an age range, or with a location.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Gene;
import com.norvivel.persistence.models.Location;
import com.norvivel.persistence.models.Media;
import com.norvivel.persistence.models.symptoms.Symptoms;

import java.util.List;
import java.util.UUID;

public interface MediaDAO extends GenericDao<Media, UUID> {

    public List<Media> findByProfileId(long profileId);

    public List<Media> findAllByCondition(int[] conditionIds, int start, int size);


    public List<Media> findByConditionAndAge(int[] conditionIds, int minAge, int maxAge, int start, int size);

    /**
     * Combines every filter at once: condition ids, age range, location, gene list and symptom
     * list.
     */
    public List<Media> findMedia(int[] conditionIds, int minAge, int maxAge, Location location, List<Gene> genes, List<Symptoms> symptoms, int start, int size);

    public List<Media> findByConditionAndLocation(int[] conditionIds, Location location, int start, int size);
}
