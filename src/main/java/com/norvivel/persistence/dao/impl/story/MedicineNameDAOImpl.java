/*
 * Aggregates medicine data from patient stories with Hibernate Criteria queries. Every method
 * starts from Story, joins its tags to medicines and their names, and groups the joined rows with
 * a row count. All but one first keep only stories whose phenotypeMimNumber equals any of the
 * numbers passed. Four list methods return the raw Object[] rows, with columns in projection
 * order. The two double methods fold their rows into a percentage or a weighted average in Java.
 * No state is carried between calls.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.dao.story.MedicineNameDAO;
import com.norvivel.persistence.models.story.MedicineName;
import com.norvivel.persistence.models.story.Story;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class MedicineNameDAOImpl extends GenericHibernateDao<MedicineName,Long>  
		implements MedicineNameDAO {
	
	@Autowired
	private ProfileDAO profileDao;

	@Override
	public Long getID(MedicineName entity) {
		return entity.getId();
	}

	@Override
	@Transactional(readOnly = true)
	public List getMedicineSplitByCondition(int[] phenotypeMimNumber) {
		Criteria crit = getCurrentSession().createCriteria(Story.class);
		// One equality test is ORed in per number, so a story matches if its number is any of
		// those passed; a duplicate number only repeats the same test.
		Disjunction or = Restrictions.disjunction();
        for (int mimnum:phenotypeMimNumber){
           or.add(Restrictions.eq("phenotypeMimNumber",mimnum));
        }
        crit.add(or);	
		
		// createAlias makes inner joins, so stories without a tagged, named medicine drop out;
		// each row is {Long count, medicine name}, one per distinct name, in no set order.
		crit.createAlias("storyTag","tag")
		.createAlias("tag.medicine", "med")
		.createAlias("med.medicinename", "medName")
		.setProjection(Projections.projectionList()
				.add(Projections.rowCount())
				.add(Projections.groupProperty("medName.name")));
		
		return crit.list();
	}
	
	@Transactional(readOnly = true)
	@Override
	public List getRatedMedicinesPerCondition(int[] phenotypeMimNumber) {
		
		Criteria crit = getCurrentSession().createCriteria(Story.class);
		Disjunction or = Restrictions.disjunction();
        for (int mimnum:phenotypeMimNumber){
           or.add(Restrictions.eq("phenotypeMimNumber",mimnum));
        }
        crit.add(or);	
		
		// Rows are {count, name, effect}, one per name-and-effect pair, with the largest counts
		// first and ties broken by higher effect; Order.desc refers to the projection alias
		// "count".
		crit.createAlias("storyTag","tag")
		.createAlias("tag.medicine", "med")
		.createAlias("med.medicinename", "medName")
		.setProjection(Projections.projectionList()
				.add(Projections.rowCount(),"count")
				.add(Projections.groupProperty("medName.name"))
				.add(Projections.groupProperty("med.effect"))
				)
				.addOrder(Order.desc("count"))
				.addOrder(Order.desc("med.effect"));	
				
		return crit.list();
	}

	@Transactional(readOnly = true)
	@Override
	public double getSideEffectPercentForMedicineInCondition(
			long profileId, String medicineName, String sideEffectName,int[] phenotypeMimNumber) {

		Criteria crit = getCurrentSession().createCriteria(Story.class);
			
		Disjunction or = Restrictions.disjunction();
        for (int mimnum:phenotypeMimNumber){
           or.add(Restrictions.eq("phenotypeMimNumber",mimnum));
        }
        crit.add(or);
		
		// The side-effect join drops medicines that have none, the given profile's own stories are
		// excluded, and LIKE with the name as passed matches exactly unless it contains % or _.
		crit.createAlias("storyTag","tag")
		.createAlias("tag.medicine", "med")
		.createAlias("med.medicinename", "medName")
		.createAlias("med.sideEffect", "sideEffect")
		.add(Restrictions.ne("profile.id", profileId))
		.add(Restrictions.like("medName.name", medicineName))
		.setProjection(Projections.projectionList()
				.add(Projections.rowCount(),"count")
				.add(Projections.groupProperty("sideEffect.name"))
				);	
		
		
		// Each row is {Long count, side effect name} for one distinct name.
		List<Object[]> vals = (List<Object[]>) crit.list();
		// No matching rows yields 0 instead of a division by zero.
		if (vals.size() == 0) return 0;
		
		long totalcounter = 0;  //total number of side effects
		double sumvalue = 0; //number of returned rows for particular side effect
		for (Object[] val : vals) {
			Long counter = (Long) val[0];
			String value = String.valueOf(val[1]);
			totalcounter+=counter;
			// The name is compared case-insensitively on the Java side; groups of names that differ
			// only in case add up.
			if (value.equalsIgnoreCase(sideEffectName)) sumvalue += counter;	
		}
		
		// Example: rows (3, Nausea), (1, nausea), (6, Headache) with sideEffectName NAUSEA give
		// 4*100/10 = 40.0; the result is a share of all side-effect mentions for the medicine, not
		// a share of stories.
		return (sumvalue*100/totalcounter);
	}

	@Transactional(readOnly = true)
	@Override
	public double getAverageRatedMedicineInCondition(long profileId,
			String medicineName, int[] phenotypeMimNumber) {

		Criteria crit = getCurrentSession().createCriteria(Story.class);
			
		Disjunction or = Restrictions.disjunction();
        for (int mimnum:phenotypeMimNumber){
           or.add(Restrictions.eq("phenotypeMimNumber",mimnum));
        }
        crit.add(or);
		
		crit.createAlias("storyTag","tag")
		.createAlias("tag.medicine", "med")
		.createAlias("med.medicinename","medName")
		.add(Restrictions.ne("profile.id", profileId))
		.add(Restrictions.like("medName.name", medicineName))
		.add(Restrictions.isNotNull("med.effect"))
		.setProjection(Projections.projectionList()
				.add(Projections.rowCount(),"count")
				.add(Projections.groupProperty("med.effect"))
				)
				.addOrder(Order.desc("count"))
				.addOrder(Order.desc("med.effect"));	
		
		List<Object[]> vals = (List<Object[]>) crit.list();
		if (vals.size() == 0) return 0;
		
		long totalcounter = 0;  //total number of ratings
		double sumvalue = 0; //sum of all ratings weighted by their count
		int value;
		for (Object[] val : vals) {
			Long counter = (Long) val[0];
			totalcounter+=counter;
			// The effect is turned into text and parsed, so it must hold an integer; the query's
			// ordering has no bearing on the result.
			value = Integer.parseInt(String.valueOf(val[1]));
			sumvalue+=value*counter.intValue();
		}
		
		// Example: rows (4, 5) and (1, 3) give (4*5 + 1*3) / 5 = 23 / 5 = 4.6.
		return (sumvalue/totalcounter);
	}

	@SuppressWarnings("unchecked")
	@Override
	@Transactional(readOnly = true)
	public List getReasonMedicinesPerCondition(int[] phenotypeMimNumber) {
		Criteria crit = getCurrentSession().createCriteria(Story.class);
			
		Disjunction or = Restrictions.disjunction();
        for (int mimnum:phenotypeMimNumber){
           or.add(Restrictions.eq("phenotypeMimNumber",mimnum));
        }
        crit.add(or);
		
		// Rows are {count, medicine name, reason name}, most frequent pairs first; medicines with
		// no reason are dropped by the inner join.
		crit.createAlias("storyTag","tag")
		.createAlias("tag.medicine", "med")
		.createAlias("med.medicinename", "medName")
		.createAlias("med.whyitgiven", "whyitgiven")
		.setProjection(Projections.projectionList()
				.add(Projections.rowCount(),"count")
				.add(Projections.groupProperty("medName.name"))
				.add(Projections.groupProperty("whyitgiven.name"))
				)
				.addOrder(Order.desc("count"));	
		
		return crit.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	@Transactional(readOnly = true)
	public List getSideEffectMedicinesPerCondition(int[] phenotypeMimNumber) {
		Criteria crit = getCurrentSession().createCriteria(Story.class);
			
		Disjunction or = Restrictions.disjunction();
        for (int mimnum:phenotypeMimNumber){
           or.add(Restrictions.eq("phenotypeMimNumber",mimnum));
        }
        crit.add(or);
		
		// Rows are {count, medicine name, side effect name}, most frequent pairs first.
		crit.createAlias("storyTag","tag")
		.createAlias("tag.medicine", "med")
		.createAlias("med.medicinename", "medName")
		.createAlias("med.sideEffect", "sideEffect")
		.setProjection(Projections.projectionList()
				.add(Projections.rowCount(),"count")
				.add(Projections.groupProperty("medName.name"))
				.add(Projections.groupProperty("sideEffect.name"))
				)
				.addOrder(Order.desc("count"));	
		
		return crit.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List getTopMedicinesAcrossAllConditions() {
		
		// No condition filter here: rows are {count, medicine name, phenotypeMimNumber} for every
		// pair across all stories, most frequent first.
		Criteria crit = getCurrentSession().createCriteria(Story.class)
				.createAlias("storyTag","tag")
				.createAlias("tag.medicine", "med")
				.createAlias("med.medicinename", "medName");
		
		crit.setProjection(Projections.projectionList()
				.add(Projections.rowCount(),"count")
				.add(Projections.groupProperty("medName.name"))
				.add(Projections.groupProperty("phenotypeMimNumber"))
				)
				.addOrder(Order.desc("count"));	
		
		return crit.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	@Transactional(readOnly = true)
	public List getSymptomsMedicinesPerCondition(int[] phenotypeMimNumber) {
		
		Criteria crit = getCurrentSession().createCriteria(Story.class);
			
		Disjunction or = Restrictions.disjunction();
        for (int mimnum:phenotypeMimNumber){
           or.add(Restrictions.eq("phenotypeMimNumber",mimnum));
        }
        crit.add(or);
		
		// Same joins as getSideEffectMedicinesPerCondition, but the columns are swapped: rows are
		// {count, side effect name, medicine name}.
		crit.createAlias("storyTag","tag")
		.createAlias("tag.medicine", "med")
		.createAlias("med.medicinename", "medName")
		.createAlias("med.sideEffect", "sideEffect")
		.setProjection(Projections.projectionList()
				.add(Projections.rowCount(),"count")
				.add(Projections.groupProperty("sideEffect.name"))
				.add(Projections.groupProperty("medName.name"))
				)
				.addOrder(Order.desc("count"));	
		
		return crit.list();
	}
}
