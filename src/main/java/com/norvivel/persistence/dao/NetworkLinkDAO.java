/*
 * Data access contract for NetworkLink entities: generic operations plus a lookup by from and to
 * values.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.NetworkLink;

import java.util.List;

public interface NetworkLinkDAO extends GenericDao<NetworkLink, Long> {
    List<NetworkLink> findNetworkLink(long from, long to);
}
