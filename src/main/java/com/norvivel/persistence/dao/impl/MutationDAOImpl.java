/*
 * Looks up a single Mutation by name through an example probe, and lists the distinct names of
 * mutations of a named gene that belongs to a given phenotype condition. Both queries go through
 * the inherited session and example helpers.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.MutationDAO;
import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Mutation;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class MutationDAOImpl extends  GenericHibernateDao<Mutation, Integer>  implements MutationDAO {

	@Override
	public Mutation getMutationByName(String name) {	  	  
		 Mutation example = new Mutation();
		 example.setName(name);
		// The name is set on a fresh Mutation probe, and the inherited lookup is expected to match
		// a single row.
		return findUniqueResultByExample(example);
	}
	
	@Override
	public Integer getID(Mutation entity) {
		return entity.getId();
	}

	@Override
	public List<String> getMutationsNamesByConditionAndGene(int phenotypeMimNumber,String geneName) {
		// Starts from the condition with this MIM number, then joins its genes and their mutations
		// through the two aliases.
		Criteria crit =  getCurrentSession().createCriteria(Conditions.class)
				.add(Restrictions.eq("phenotypeMimNumber", phenotypeMimNumber))
				 .setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		crit.createAlias("genes", "genes");
		crit.createAlias("genes.mutations", "mutations");
		crit.add(Restrictions.eq("genes.name", geneName));
		// Grouping by mutation name gives one row per name, so the list holds plain strings
		// without repeats.
		crit.setProjection(Projections.projectionList()
                .add(Projections.groupProperty("mutations.name")));
		crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		return (List<String>) crit.list();
	}	
	
}
