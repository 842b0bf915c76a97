/*
 * Looks up worksforme categories and counts worksforme entries on stories for a set of conditions.
 * findAll runs a named query for a profile and hands each row to SubCategoryTransformer, which
 * trims each category's subcategory set down to shared ones and the caller's own. The two counting
 * methods build a Criteria over Story that ORs equality tests on phenotypeMimNumber and
 * inner-joins story tag, worksforme entry, category and subcategory. They return raw rows of a row
 * count plus the grouped names.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.DAOParameter;
import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.dao.story.WorksformeCategoryDAO;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.WorksformeCategory;
import com.norvivel.persistence.models.story.WorksformeSubcategory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.ResultTransformer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class WorksformeCategoryDAOImpl extends
		GenericHibernateDao<WorksformeCategory, Integer> implements
		WorksformeCategoryDAO {
	@Autowired
	private ProfileDAO profileDao;

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.story.WorksformeCategoryDAO#getID(com.norvivel.persistence.models.story.WorksformeCategory)
	 */
	@Override
	public Integer getID(WorksformeCategory entity) {
		return entity.getId();
	}

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.story.WorksformeCategoryDAO#findAll(long)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<WorksformeCategory> findAll(long profileId) {
		DAOParameter par = new DAOParameter("profileId", profileId);
		// A new transformer is built per call and carries this profileId, so calls for different
		// profiles do not share filter state.
		return findByNamedQueryWithParam("WorksformeCategory.findByProfile",
				new SubCategoryTransformer(profileId), par);
	}

	/**
	 * Inner class so each instance holds the profile to filter for; it edits and returns the
	 * category objects it receives rather than building new ones.
	 */
	class SubCategoryTransformer implements ResultTransformer {

		private static final long serialVersionUID = 1L;
		long profileId;

		public SubCategoryTransformer(long profileId) {
			this.profileId = profileId;
		}

		/**
		 * Removes the subcategories that belong to another profile; shared
		 * subcategories (profile id 0) are kept.
		 */
		public Object transformTuple(Object[] tuple, String[] aliases) {
			// Only the first tuple element is read, so the named query must select the category as
			// its first result.
			WorksformeCategory current = (WorksformeCategory) tuple[0];

			Set<WorksformeSubcategory> subc = current
					.getWorksformeSubcategories();
			Iterator<WorksformeSubcategory> iter = subc.iterator();
			// Removal goes through the iterator, which lets elements be dropped while looping over
			// the set without a ConcurrentModificationException. With profileId 7 and
			// subcategories owned by 0, 7 and 9, the loop keeps 0 and 7 and drops 9.
			while (iter.hasNext()) {
				WorksformeSubcategory subcategory = iter.next();
				if (subcategory.getProfileId() != 0) {
					if (subcategory.getProfileId() != profileId) {
						iter.remove();
					}
				}
			}

			return current;
		}

		/**
		 * The list is passed on unchanged, keeping the rows and order built by transformTuple.
		 */
		public List transformList(List collection) {
			return collection;
		}

	}
	
	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.story.WorksformeCategoryDAO#getWorksformeDataByCategoryAndCondition(int[], int, java.lang.Integer[])
	 */
	@Override
	public List getWorksformeDataByCategoryAndCondition(
			int [] phenotypeMimNumber, int categoryId, Integer... subcategoryId) {
		Criteria crit = getCurrentSession().createCriteria(Story.class);
		Disjunction or = Restrictions.disjunction();
		
		for (int mimnum: phenotypeMimNumber){
			or.add(Restrictions.eq("phenotypeMimNumber", mimnum));
		}
		
		crit.add(or);
		
		// Aliases are inner joins, so stories lacking any link in this chain are left out; the
		// category is fixed to categoryId here.
		crit.createAlias("storyTag", "tag").createAlias("tag.worksforme",
				"wwfm").createAlias("wwfm.worksformeCategory", "wwfmcat")
				.add(Restrictions.eq("wwfmcat.id", categoryId)).createAlias(
						"wwfm.worksformeSubcategory", "wwfmsubcat");

		// A null or empty subcategoryId array skips this filter and counts every subcategory of
		// the category.
		if (subcategoryId != null && subcategoryId.length > 0)
			crit.add(Restrictions.in("wwfmsubcat.id", subcategoryId));
		// Each row is an Object array of count and subcategory name; two matching entries named
		// Diet and one named Sleep give [2, Diet] and [1, Sleep].
		crit.setProjection(Projections.projectionList().add(
				Projections.rowCount()).add(
				Projections.groupProperty("wwfmsubcat.name")));

		return crit.list();
	}
	
	/* (non-Javadoc)
	 * @see com.norvivel.persistence.dao.story.WorksformeCategoryDAO#getWorksformeSplitByCondition(int[])
	 */
	@Override
	public List getWorksformeSplitByCondition(int[] phenotypeMimNumber) {
		Criteria crit = getCurrentSession().createCriteria(Story.class);
		
		Disjunction or = Restrictions.disjunction();
		
		for (int mimnum: phenotypeMimNumber){
			or.add(Restrictions.eq("phenotypeMimNumber", mimnum));
		}
		
		crit.add(or);

		crit.createAlias("storyTag", "tag").createAlias("tag.worksforme",
				"wwfm");
		crit.createAlias("wwfm.worksformeCategory", "wwfmcat");

		// The subcategory join supplies the name for grouping, and as an inner join it also drops
		// entries without a subcategory.
		crit.createAlias("wwfm.worksformeSubcategory", "wwfmsubcat");
		// Rows come back as count, category name and subcategory name, one per distinct name pair.
		crit.setProjection(Projections.projectionList().add(
				Projections.rowCount()).add(
				Projections.groupProperty("wwfmcat.name")).add(
				Projections.groupProperty("wwfmsubcat.name")));
		return crit.list();
	}
}
