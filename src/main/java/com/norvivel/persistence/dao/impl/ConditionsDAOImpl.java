/*
 * Looks up Conditions records by name, by phenotype MIM number, or by whether any Profile
 * references them, using Hibernate on the current session. The class declares no transaction of
 * its own.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.ConditionsDAO;
import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Profile;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.hibernate.sql.JoinType;
import org.springframework.stereotype.Repository;

@Repository
public class ConditionsDAOImpl extends GenericHibernateDao<Conditions, Integer> implements ConditionsDAO {

    @Override
    public Conditions getConditionByName(String name) {       
        Conditions example = new Conditions();
        example.setName(name);
        // The probe holds only the name, and the inherited example search turns it into a single
        // Conditions or none.
        return findUniqueResultByExample(example);
    }

    @Override
    public Integer getID(Conditions enti) {
        return enti.getId();
    }

    @Override
    public Conditions getConditionsByMIM(int mimnumber) {
        Criteria crit = this.getCurrentSession().createCriteria(Conditions.class)
                            .add(Restrictions.eq("phenotypeMimNumber", mimnumber))
                            .setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY); 
        // With the cap at one row, uniqueResult does not throw when several conditions share a MIM
        // number. It returns one of them, or null when none match.
        crit.setMaxResults(1);
        return (Conditions) crit.uniqueResult();
    }
    
    @Override
    public List<Conditions> getActiveConditions() {
    	// The subquery collects the distinct condition ids linked from any profile, and the outer
    	// query keeps the conditions whose id is in that set. A condition that no profile
    	// references is left out. A profile with no conditions contributes a null id through the
    	// left join, and that null matches no condition.
    	DetachedCriteria subquery = DetachedCriteria. forClass(Profile.class);
    	subquery.createAlias("conditions", "cond", JoinType.LEFT_OUTER_JOIN);
    	subquery.setProjection(Projections.distinct(Projections.property("cond.id")));
    	Criteria crit = this.getCurrentSession().
    			createCriteria(Conditions.class, "cond"); 
    	crit.add(Subqueries.propertyIn("id", subquery));
    	
    	return crit.list();
    }
}
