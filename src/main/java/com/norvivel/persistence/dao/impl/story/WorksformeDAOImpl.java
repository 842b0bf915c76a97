/*
 * Computes the average rating that other profiles gave one worksforme category and subcategory
 * pair, over stories tagged with any of the given conditions, by counting each rating value in the
 * database and weighting the counts in Java.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.story.WorksformeDAO;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.Worksforme;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class WorksformeDAOImpl extends GenericHibernateDao<Worksforme, Long>
		implements WorksformeDAO {

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.story.WorksformeDAO#getID(com.norvivel.persistence.models.story.Worksforme)
	 */
	@Override
	public Long getID(Worksforme entity) {
		return entity.getId();
	}
	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.story.WorksformeDAO#getAverageRatedWWFMSubcategoryInCondition(long, java.lang.String, java.lang.String, int[])
	 */
	@Override
	public double getAverageRatedWWFMSubcategoryInCondition(long profileId,
			String catName, String subcatName,int [] phenotypeMimNumber) {

		Criteria crit = getCurrentSession().createCriteria(Story.class);
		
		Disjunction or = Restrictions.disjunction();
		
		for (int mimnum: phenotypeMimNumber){
			or.add(Restrictions.eq("phenotypeMimNumber", mimnum));
		}
		
		crit.add(or);

		// Stories of profileId itself are excluded, and names match with SQL like so callers may
		// pass wildcards. Null ratings are dropped before grouping by rating value; the ordering
		// does not change the average.
		crit.createAlias("storyTag", "tag").createAlias(
				"tag.worksforme", "wwfm").createAlias(
				"wwfm.worksformeCategory", "category").createAlias(
				"wwfm.worksformeSubcategory", "subcategory").add(
				Restrictions.ne("profile.id", profileId)).add(
				Restrictions.like("category.name", catName)).add(Restrictions.like("subcategory.name", subcatName)).
				add(Restrictions.isNotNull("wwfm.rating")).setProjection(
				Projections.projectionList().add(Projections.rowCount(),
						"count").add(Projections.groupProperty("wwfm.rating"))).addOrder(Order.desc("count")).addOrder(Order.desc("wwfm.rating"));

		List<Object[]> vals = crit.list();
		
		// No matching rows returns 0, which also keeps the division below from running with a zero
		// total.
		if (vals.size()==0) return 0;
		
		long totalcounter=0;
		double sumvalue=0;
		
		for (Object[] val: vals){
			Long counter = (Long)val[0];
			totalcounter+=counter;
			// The rating is parsed from its string form, so any stored type whose text is an
			// integer works.
			int value = Integer.parseInt(String.valueOf(val[1]));
			sumvalue+= value * counter.intValue();
		}
		
		// Three ratings of 5 and one of 3 give sumvalue 18 and totalcounter 4, so the result is
		// 4.5.
		return sumvalue/totalcounter;
	}

	

}
