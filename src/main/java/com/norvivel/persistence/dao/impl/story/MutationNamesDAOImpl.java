/*
 * Hibernate DAO for MutationNames entities keyed by Integer; it reads ids and searches names
 * within one condition.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.MutationNamesDAO;
import com.norvivel.persistence.models.story.MutationNames;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class MutationNamesDAOImpl extends
		GenericHibernateDao<MutationNames,Integer>  
		implements MutationNamesDAO {	
	
	@Override
	public Integer getID(MutationNames entity) {
		
		return entity.getId();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<String> findByName(String name,int phenotypeMimNumber){
		
		Criteria crit = getCurrentSession().createCriteria(MutationNames.class);
		crit.add(Restrictions.eq("phenotypeMimNumber",phenotypeMimNumber)); 
		// ilike with ANYWHERE is a case-insensitive substring match, so "del" finds any name
		// containing "DEL" in any case; only the name strings are returned.
		crit.add(Restrictions.ilike("name",name,MatchMode.ANYWHERE));
	
		crit.setProjection(Projections.projectionList()
				   .add(Projections.property("name")));
		return crit.list();
	}
}
