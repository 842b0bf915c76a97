/*
 * DAO for Mutation keyed by Integer, with a lookup by name and the mutation names for one
 * condition id and gene name.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Mutation;

import java.util.List;

public interface MutationDAO extends GenericDao<Mutation, Integer> {

  public Mutation getMutationByName(String name);

  public List<String> getMutationsNamesByConditionAndGene(int conditionId,String geneName);

}
