/*
 * Repository for SearchPhrase entities keyed by their Long id. It has only the inherited
 * GenericHibernateDao operations, made transactional by the class-level annotation.
 */
package com.norvivel.persistence.dao.impl.search;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.search.SearchPhraseDAO;
import com.norvivel.persistence.models.search.SearchPhrase;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class SearchPhraseDAOImpl extends GenericHibernateDao<SearchPhrase, Long> implements
        SearchPhraseDAO {

    @Override
    public Long getID(SearchPhrase entity) {
        return entity.getId();
    }
}
