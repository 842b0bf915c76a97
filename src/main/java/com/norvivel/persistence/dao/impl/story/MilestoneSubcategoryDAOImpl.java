/*
 * Hibernate DAO for MilestoneSubcategory entities keyed by Integer; it reads ids and lists
 * subcategory names for one category and condition.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.MilestoneSubcategoryDAO;
import com.norvivel.persistence.models.story.MilestoneCategory;
import com.norvivel.persistence.models.story.MilestoneSubcategory;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FlushMode;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class MilestoneSubcategoryDAOImpl extends
		GenericHibernateDao<MilestoneSubcategory,Integer>  
		implements MilestoneSubcategoryDAO {	
	
	@Override
	public Integer getID(MilestoneSubcategory entity) {
		
		return entity.getId();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<String> getSubcategoryNamesByMimnumber(MilestoneCategory cat,
			int phenotypeMimNumber){
					
		Criteria crit = getCurrentSession().createCriteria(MilestoneSubcategory.class);
		// The number must match exactly, so generic subcategories (number 0) come back only when 0
		// is passed.
		crit.add(Restrictions.eq("phenotypeMimNumber", phenotypeMimNumber));
		crit.add(Restrictions.eq("milestoneCategory", cat));
		
		crit.setProjection(Projections.projectionList().add(Projections.property("name")));
		// Returns bare name strings, without flushing pending session changes first.
		crit.setFlushMode(FlushMode.MANUAL);
	
		return crit.list();
	
	}

}
