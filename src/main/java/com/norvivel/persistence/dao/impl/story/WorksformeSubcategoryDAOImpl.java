/*
 * Reads worksforme subcategories in two ways: by category and profile through a named query, and
 * as bare names for a category and one condition through a Criteria query.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.DAOParameter;
import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.WorksformeSubcategoryDAO;
import com.norvivel.persistence.models.story.WorksformeCategory;
import com.norvivel.persistence.models.story.WorksformeSubcategory;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FlushMode;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class WorksformeSubcategoryDAOImpl extends GenericHibernateDao<WorksformeSubcategory, Integer>
	implements WorksformeSubcategoryDAO {

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.story.WorksformeSubcategoryDAO#getID(com.norvivel.persistence.models.story.WorksformeSubcategory)
	 */
	@Override
	public Integer getID(WorksformeSubcategory entity) {
		return entity.getId();
	}

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.story.WorksformeSubcategoryDAO#getWorksformeSubcategories(int, long)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<WorksformeSubcategory> getWorksformeSubcategories(int categoryId,long profileId){
		
		DAOParameter categoryParam = new DAOParameter("categoryId", categoryId);
		DAOParameter profileParam = new DAOParameter("profileId", profileId);
		
		// Both parameters bind by name, so the named query must declare categoryId and profileId.
		return findByNamedQueryWithParam("WorksformeSubcategory.findByCategoryAndProfile",categoryParam,profileParam);
	}
	
	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.story.WorksformeSubcategoryDAO#getWorksformeNamesByMimnumber(com.norvivel.persistence.models.story.WorksformeCategory, int)
	 */
	@Override
	public List<String> getWorksformeNamesByMimnumber(WorksformeCategory cat, int phenotypeMimNumber){
		Criteria crit = getCurrentSession().createCriteria(WorksformeSubcategory.class);
		
		crit.add(Restrictions.eq("phenotypeMimNumber", phenotypeMimNumber));
		// Comparing against the category entity matches on its identifier in the generated SQL.
		crit.add(Restrictions.eq("worksformeCategory", cat));
		// Only name is projected, so each result is a String rather than a subcategory.
		crit.setProjection(Projections.projectionList().
			add(Projections.property("name")));
		// MANUAL flush mode keeps the session from flushing pending changes before this query
		// runs, so unflushed edits made in the same session are not seen.
		crit.setFlushMode(FlushMode.MANUAL);
		return crit.list();
	}
}
