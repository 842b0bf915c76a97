/*
 * Answers findById and findAll from the Gender enum without a query. It also counts profiles per
 * gender among those linked to given phenotype MIM numbers, building on the criteria that
 * ProfileDAO supplies.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.GenderDAO;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.models.Gender;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class GenderDAOImpl extends GenericHibernateDao<Gender, Integer> implements GenderDAO {

    @Autowired
    private ProfileDAO profileDao;

    @Override
    public Integer getID(Gender enti) {
        return enti.getId();
    }

    @Override
    public Gender findById(Integer id) {
        // Ids are 1-based positions in the enum's declaration order, so id 1 gives values()[0]. An
        // id of 0 or past the last constant throws ArrayIndexOutOfBoundsException, and a null id
        // throws NullPointerException on unboxing.
        return Gender.values()[id - 1];
    }

    @Override
    public List<Gender> findAll() {
        return Gender.getAll();
    }

    @Override
    public List getGenderSplitInCondition( int[] phenotypeMimNumber) {
        Criteria crit = profileDao.getProfileCriteria().createAlias("conditions", "cond", JoinType.LEFT_OUTER_JOIN);
        Disjunction or = Restrictions.disjunction();
        // ORs one equality for each MIM number. For example, {100, 200} keeps rows whose condition
        // has MIM 100 or MIM 200.
        for (int mimnum : phenotypeMimNumber) {
            or.add(Restrictions.eq("cond.phenotypeMimNumber", mimnum));
        }
        crit.add(or);

        // Each result row is an Object[] of {count, gender}. rowCount counts joined rows, so a
        // profile linked to two of the listed MIM numbers adds 2 to its gender.
        crit.setProjection(Projections.projectionList()
                .add(Projections.rowCount())
                .add(Projections.groupProperty("gender"))
        );

        return crit.list();
    }
}
