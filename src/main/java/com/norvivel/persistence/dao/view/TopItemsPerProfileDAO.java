/*
 * Data access over the TopItemsPerProfile view keyed by Long; its one added query returns item
 * names for a profile id.
 */
package com.norvivel.persistence.dao.view;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.views.TopItemsPerProfile;

import java.util.List;

public interface TopItemsPerProfileDAO extends GenericDao<TopItemsPerProfile, Long> {

    List<String> getItemsNamesByProfileId(long profileId);
}
