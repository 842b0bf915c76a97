package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.MutationNames;

import java.util.List;

public interface MutationNamesDAO extends GenericDao<MutationNames, Integer> {
    /**
     * Returns matches as plain name strings; phenotypeMimNumber is an int.
     */
    List<String> findByName(String name, int phenotypeMimNumber);
}
