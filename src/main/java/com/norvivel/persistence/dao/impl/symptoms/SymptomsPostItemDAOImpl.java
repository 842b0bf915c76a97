/*
 * Produces per-condition symptom statistics from stories. Each query starts from Story, ORs
 * equality tests on phenotypeMimNumber, and inner-joins story tag, symptoms post, its items and
 * each item's reason. The methods then differ in extra joins, filters and grouped columns. Results
 * are raw lists of Object arrays holding a count plus the grouped values, except getSymptomsNames,
 * which yields names.
 */
package com.norvivel.persistence.dao.impl.symptoms;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.symptoms.SymptomsPostItemDAO;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.SymptomsPostItem;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class SymptomsPostItemDAOImpl
		extends
		GenericHibernateDao<SymptomsPostItem, Long>
		implements SymptomsPostItemDAO {
	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.symptoms.SymptomsPostItemDAO#getID(com.norvivel.persistence.models.story.SymptomsPostItem)
	 */
	@Override
	public Long getID(SymptomsPostItem entity) {
		return entity.getId();
	}

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.symptoms.SymptomsPostItemDAO#getSymptomsNamesPerCondition(int[])
	 */
	@Override
	public List getSymptomsNamesPerCondition(int[] phenotypeMimNumber) {
		Criteria crit = getCurrentSession().createCriteria(Story.class);
		
		Disjunction or = Restrictions.disjunction();
		
		for (int mimnum: phenotypeMimNumber){
			or.add(Restrictions.eq("phenotypeMimNumber", mimnum));
		}
		
		crit.add(or);

		// These aliases are inner joins, so stories without a symptoms post, and items with no
		// reason, are not counted.
		crit.createAlias("storyTag", "tag");
		crit.createAlias("tag.symptomsPost", "symptomsPost");
		crit.createAlias("symptomsPost.symptomsPostItems", "postItems");
		crit.createAlias("postItems.reason", "reason");
		// Rows are count and reason name, sorted by name, for example [4, Fatigue] before [2,
		// Pain].
		crit.setProjection(Projections.projectionList().add(
				Projections.rowCount()).add(
				Projections.groupProperty("reason.name")));
		crit.addOrder(Order.asc("reason.name"));
		return crit.list();

	}

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.symptoms.SymptomsPostItemDAO#getSymptomsAgePerCondition(int[], java.lang.String)
	 */
	@Override
	public List getSymptomsAgePerCondition(int [] phenotypeMimNumber, String reasonName) {

		Criteria crit = getCurrentSession().createCriteria(Story.class);
		
		Disjunction or = Restrictions.disjunction();
		
		for (int mimnum: phenotypeMimNumber){
			or.add(Restrictions.eq("phenotypeMimNumber", mimnum));
		}
		
		crit.add(or);
		
		crit.createAlias("storyTag", "tag");
		crit.createAlias("tag.symptomsPost", "symptomsPost");
		crit.createAlias("symptomsPost.symptomsPostItems", "postItems");
		crit.createAlias("postItems.reason", "reason");
		// Only items for the one reason are kept, and years must exceed -1, so an item with years
		// 0 counts but one with -1 does not.
		crit.add(Restrictions.eq("reason.name", reasonName));
		crit.add(Restrictions.gt("postItems.years", -1));
		// Rows are count and years in ascending order, giving how many items of that reason fall
		// at each age value.
		crit.setProjection(Projections.projectionList().add(
				Projections.rowCount()).add(
				Projections.groupProperty("postItems.years")));
		crit.addOrder(Order.asc("postItems.years"));
		return crit.list();
	}

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.symptoms.SymptomsPostItemDAO#getSymptomsProgressionPerCondition(int[])
	 */
	@Override
	public List getSymptomsProgressionPerCondition(int [] phenotypeMimNumber) {
		Criteria crit = getCurrentSession().createCriteria(Story.class);

		Disjunction or = Restrictions.disjunction();
		
		for (int mimnum: phenotypeMimNumber){
			or.add(Restrictions.eq("phenotypeMimNumber", mimnum));
		}
		
		crit.add(or);
		
		crit.createAlias("storyTag", "tag");
		crit.createAlias("tag.symptomsPost", "symptomsPost");
		crit.createAlias("symptomsPost.symptomsPostItems", "postItems");
		crit.createAlias("postItems.reason", "reason");
		// The extra state join is inner, so items with no state drop out of this count.
		crit.createAlias("postItems.state", "state");
		// Rows are count, reason name and state name, sorted by reason then state.
		crit.setProjection(Projections.projectionList().add(
				Projections.rowCount()).add(
				Projections.groupProperty("reason.name")).add(
				Projections.groupProperty("state.name")));
		crit.addOrder(Order.asc("reason.name"));
		crit.addOrder(Order.asc("state.name"));
		return crit.list();
	}

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.symptoms.SymptomsPostItemDAO#getSymptomsNames(int[])
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<String> getSymptomsNames(int [] phenotypeMimNumber) {
		Criteria crit = getCurrentSession().createCriteria(Story.class);

		Disjunction or = Restrictions.disjunction();
		
		for (int mimnum: phenotypeMimNumber){
			or.add(Restrictions.eq("phenotypeMimNumber", mimnum));
		}
		
		crit.add(or);

		crit.createAlias("storyTag", "tag");
		crit.createAlias("tag.symptomsPost", "symptomsPost");
		crit.createAlias("symptomsPost.symptomsPostItems", "postItems");
		crit.createAlias("postItems.reason", "reason");
		// The state join is not projected, but as an inner join it still limits names to items
		// that have a state, as does the years filter.
		crit.createAlias("postItems.state", "state");
		crit.add(Restrictions.gt("postItems.years", -1));

		// Grouping by the one column yields each reason name once; with a single projected column
		// Hibernate returns bare values, which matches the List<String> return type.
		crit.setProjection(Projections.projectionList().add(
				Projections.groupProperty("reason.name")));

		// by the grouped column alone, as strict grouping rules ask
		crit.addOrder(Order.asc("reason.name"));
		return crit.list();
	}

}
