package com.norvivel.persistence.dao.view;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.views.TopItemsPerCondition;

import java.util.List;

public interface TopItemsPerConditionDAO extends GenericDao<TopItemsPerCondition, Integer> {

    /**
     * Returns only item names, never whole TopItemsPerCondition rows, for the given conditions and
     * tpcId.
     */
    List<String> getItemsNamesByCondition(final int[] conditionIds, final int tpcId);
}
