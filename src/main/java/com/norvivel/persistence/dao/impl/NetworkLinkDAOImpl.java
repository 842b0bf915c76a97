/*
 * Hibernate-backed repository for NetworkLink that reports an entity's key from its own id and
 * answers from/to lookups by running a named query with both values bound.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.DAOParameter;
import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.NetworkLinkDAO;
import com.norvivel.persistence.models.NetworkLink;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class NetworkLinkDAOImpl extends GenericHibernateDao<NetworkLink, Long> implements NetworkLinkDAO{
    @Override
    public Long getID(NetworkLink entity) {
        return entity.getId();
    }

    @Override
    public List<NetworkLink> findNetworkLink(long from, long to) {
        DAOParameter param = new DAOParameter("from", from);
        DAOParameter param1 = new DAOParameter("to", to);
        Query qr = getNamedQueryWithParams("NetworkLink.findByFromTo", param, param1);
        // Marking the query cacheable lets Hibernate serve repeated lookups with the same from and
        // to values from its query cache, where that cache is enabled.
        qr.setCacheable(true);
        return qr.list();
    }
}
