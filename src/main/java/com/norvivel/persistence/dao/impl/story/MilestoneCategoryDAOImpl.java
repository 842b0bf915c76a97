/*
 * Counts milestone entries in stories for given conditions, and loads milestone categories with
 * their subcategories trimmed to one condition. Both count queries filter stories by any of the
 * condition numbers and join tag, milestone, category and subcategory. They keep one category,
 * optionally a set of subcategory ids, and only subcategories tied to one of those conditions or
 * to none (number 0). findAll hands its rows to MilestoneCategorySubcategoryTransformer, which
 * removes duplicates and trims subcategories.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.dao.story.MilestoneCategoryDAO;
import com.norvivel.persistence.models.story.MilestoneCategory;
import com.norvivel.persistence.models.story.Story;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FlushMode;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class MilestoneCategoryDAOImpl extends
		GenericHibernateDao<MilestoneCategory,Integer>  
		implements MilestoneCategoryDAO {	
	
	@Autowired
	private ProfileDAO profileDao;
	
	@Override
	public Integer getID(MilestoneCategory entity) {
		return entity.getId();
	}

	@Override
	public List getMilestoneDataByCategoryAndCondition(int[] phenotypeMimNumber,
			int categoryId, Integer... subcategoryId) {
		
		Criteria crit = getCurrentSession().createCriteria(Story.class);
		Disjunction or = Restrictions.disjunction();
        for (int mimnum:phenotypeMimNumber){
           or.add(Restrictions.eq("phenotypeMimNumber",mimnum));
        }
        crit.add(or);	
        crit.createAlias("storyTag", "tag")
			.createAlias("tag.milestone", "ms")
			.createAlias("ms.milestoneCategory","mscat")
			.add(Restrictions.eq("mscat.id",categoryId))
			.createAlias("ms.milestoneSubcategory","mssubcat");
        
        // A null or empty id list means every subcategory of the category is counted.
        if (subcategoryId != null && subcategoryId.length > 0) {
        	crit.add(Restrictions.in("mssubcat.id", subcategoryId));
        }
        
        // Subcategory number 0 marks a generic subcategory, which passes this test for any set of
        // conditions.
        Disjunction subcategoryOr = Restrictions.disjunction();
        for (int mimnum:phenotypeMimNumber){
           subcategoryOr.add(Restrictions.eq("mssubcat.phenotypeMimNumber",mimnum));
        }
        subcategoryOr.add(Restrictions.eq("mssubcat.phenotypeMimNumber", 0));
        crit.add(subcategoryOr);
        
        // Rows are {count, subcategory name, calcMonths, years, months}; the SQL fragment goes in
        // as written with bare column names, so 1 year 3 months gives calcMonths 15, and grouping
        // by years and months keeps one calcMonths value per group.
        crit.setProjection(Projections.projectionList()
				.add(Projections.rowCount())
				.add(Projections.groupProperty("mssubcat.name"))
				.add(Projections.sqlProjection("years*12+ months AS calcMonths",
											new String[]{"calcMonths"},new Type[]{StandardBasicTypes.INTEGER}))
			    .add(Projections.groupProperty("ms.years"))
			    .add(Projections.groupProperty("ms.months"))
				);
        // MANUAL flush mode keeps this read from flushing pending session changes before it runs.
        crit.setFlushMode(FlushMode.MANUAL);
		return crit.list();
		
	}

	@Override
	public List getMilestoneDataAgeByCategoryAndCondition(
			int[] phenotypeMimNumber, int categoryId,
			Integer... subcategoryId) {
		Criteria crit = getCurrentSession().createCriteria(Story.class);
		Disjunction or = Restrictions.disjunction();
        for (int mimnum:phenotypeMimNumber){
           or.add(Restrictions.eq("phenotypeMimNumber",mimnum));
        }
        crit.add(or);	
        crit.createAlias("storyTag", "tag")
			.createAlias("tag.milestone", "ms")
			.createAlias("ms.milestoneCategory","mscat")
			.add(Restrictions.eq("mscat.id",categoryId))
			.createAlias("ms.milestoneSubcategory","mssubcat"); 
        
        // Only milestones with a positive year or month count, so an entry of 0 years and 0 months
        // is left out.
        Disjunction ageOr = Restrictions.disjunction();
        ageOr.add(Restrictions.gt("ms.years", 0));
        ageOr.add(Restrictions.gt("ms.months", 0));
        crit.add(ageOr);
        
        if (subcategoryId != null && subcategoryId.length > 0) {
        	crit.add(Restrictions.in("mssubcat.id", subcategoryId));
        }
        
        Disjunction subcategoryOr = Restrictions.disjunction();
        for (int mimnum:phenotypeMimNumber){
           subcategoryOr.add(Restrictions.eq("mssubcat.phenotypeMimNumber",mimnum));
        }
        subcategoryOr.add(Restrictions.eq("mssubcat.phenotypeMimNumber", 0));
        crit.add(subcategoryOr);
        
        // Grouping by years alone folds months into the year: 0 years 5 months counts under year
        // 0; rows are {count, subcategory name, years}.
        crit.setProjection(Projections.projectionList()
				.add(Projections.rowCount())
				.add(Projections.groupProperty("mssubcat.name"))
			    .add(Projections.groupProperty("ms.years"))
				);
        crit.setFlushMode(FlushMode.MANUAL);
		return crit.list();
		
	}
	
	@Override
	public List<MilestoneCategory> findAll(int phenotypeMimNumber) {
		
		Criteria crit = getCurrentSession().createCriteria(MilestoneCategory.class)
				.add(Restrictions.in("id", new Integer[] {1,2,3}));
		// The transformer keeps each category instance once and prunes its subcategories to this
		// condition's and the generic ones.
		MilestoneCategorySubcategoryTransformer transformer = 
				new MilestoneCategorySubcategoryTransformer(phenotypeMimNumber, true);
		crit.setResultTransformer(transformer);
	
		return crit.list();
	}

}
