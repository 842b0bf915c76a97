/*
 * Looks up races by name or description through example probes, and counts profiles per race name
 * among profiles that have any of the given phenotype conditions. The count query builds on
 * profileDao's profile criteria, and all methods run under Spring-managed transactions.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.dao.RaceDAO;
import com.norvivel.persistence.models.Race;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class RaceDAOImpl extends GenericHibernateDao<Race, Integer> implements
		RaceDAO {
	@Autowired
	private ProfileDAO profileDao;
	@Override
	public List<Race> getRaceByName(String name)
	  {
	        	
		 Race example  =new Race();
		 example.setName(name);
         // Matches all races whose name equals the probe's; the description lookup below works the
         // same way on its own field.
         return findByExample(example);
	  }
	
	  @Override
	  public List<Race> getRaceByDescription(String description)
	  {
	        	
	        Race example  =new Race();
	        example.setDescription(description);
	        return findByExample(example);
	  }
	  
	@Override
	public Integer getID(Race entity) {
		return entity.getId();
	}
	@Override
	public List getRaceSplitInCondition(int[] phenotypeMimNumber) {
		// Conditions are joined so each profile can be filtered by the OR of the requested MIM
		// numbers built below.
		Criteria crit = profileDao.getProfileCriteria().createAlias("conditions", "cond",JoinType.LEFT_OUTER_JOIN);
		Disjunction or = Restrictions.disjunction();
    	for (int mimnum : phenotypeMimNumber) {
    		or.add(Restrictions.eq("cond.phenotypeMimNumber", mimnum));	
    	}
    	crit.add(or);
		// Joining races and projecting row count plus grouped race name returns rows of a count
		// and a name, one row per race name, as a raw list.
		crit.createAlias("races", "rc")
		.setProjection(Projections.projectionList()
                .add(Projections.rowCount()).add(Projections.groupProperty("rc.name")));
		return crit.list();
	}

}
