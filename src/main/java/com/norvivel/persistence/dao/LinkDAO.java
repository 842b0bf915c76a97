/*
 * DAO for Link keyed by Long, finding the network link between two profile ids.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Link;

public interface LinkDAO extends GenericDao<Link, Long> {

    public Link findNetworkLink(long profileId, long otherProfileId);
}
