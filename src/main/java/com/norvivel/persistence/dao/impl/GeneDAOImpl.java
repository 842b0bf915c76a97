/*
 * Transactional repository for Gene records that adds a lookup by gene name to the inherited
 * Hibernate operations.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.GeneDAO;
import com.norvivel.persistence.models.Gene;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class GeneDAOImpl extends GenericHibernateDao<Gene, Integer> implements GeneDAO {

    @Override
    public Gene getGeneByName(String geneName) {
        // The probe holds only the name, and the inherited example search resolves it to one Gene
        // or none.
        Gene example = new Gene();
        example.setName(geneName);
        return findUniqueResultByExample(example);
    }

    @Override
    public Integer getID(Gene enti) {

        return enti.getId();
    }
}
