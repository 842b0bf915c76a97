/*
 * Counts profiles per location country among those linked to given phenotype MIM numbers, using
 * the profile criteria from ProfileDAO. Each number in the argument adds one OR branch to the
 * filter.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.LocationDAO;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.models.Location;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class LocationDAOImpl extends GenericHibernateDao<Location, Integer> implements LocationDAO {

    @Autowired
    private ProfileDAO profileDao;

    @Override
    public Integer getID(Location enti) {
        return enti.getId();
    }

    @Override
    public List getLocationSplitInCondition(int[] phenotypeMimNumber) {
        Criteria crit = profileDao.getProfileCriteria().createAlias("conditions", "cond", JoinType.LEFT_OUTER_JOIN);
        Disjunction or = Restrictions.disjunction();
        // With {100, 200}, a row is kept when its condition's MIM number is 100 or 200.
        for (int mimnum : phenotypeMimNumber) {
            or.add(Restrictions.eq("cond.phenotypeMimNumber", mimnum));
        }
        crit.add(or);
        // This alias is an inner join, so profiles without a location drop out of every count.
        crit.createAlias("location", "loc");
        // Each result row is an Object[] of {count, country}. Rows come from the condition join,
        // so a profile matching two listed MIM numbers is counted twice in its country.
        crit.setProjection(Projections.projectionList()
                .add(Projections.rowCount())
                .add(Projections.groupProperty("loc.country"))
        );

        return crit.list();
    }
}
