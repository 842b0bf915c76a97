/*
 * Hibernate repository that reads ArticleComment records by article key, using Criteria queries on
 * the current session. The class-level annotation runs every public method in a Spring
 * transaction.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.ArticleCommentsDAO;
import com.norvivel.persistence.models.articles.ArticleComment;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class ArticleCommentsDAOImpl extends GenericHibernateDao<ArticleComment, Long> implements ArticleCommentsDAO {

    @Override
    public Long getID(ArticleComment enti) {
        return enti.getId();
    }
    
    @Override
    public long getCommentsCount(String articleKey) {
    	// The key goes to a SQL LIKE without a match mode, so it matches exactly unless it
    	// contains % or _, which then act as wildcards.
    	Criteria crit = this.getCurrentSession().	
    		createCriteria(ArticleComment.class, "comm").
    		add(Restrictions.like("articleKey", articleKey));
    	crit.setProjection(Projections.projectionList().add(Projections.rowCount())
				);
    	crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
    	// The rowCount projection yields a single row holding the total, so get(0) is the count,
    	// and it is 0 when nothing matches.
    	return (Long)crit.list().get(0);
    }

	@Override
	public List<ArticleComment> getComments(String articleKey) {
		Criteria crit = this.getCurrentSession().
				createCriteria(ArticleComment.class, "comm").
				add(Restrictions.like("articleKey", articleKey));
		// Uses the same LIKE filter as getCommentsCount, so the list size agrees with that count.
		return crit.list();
	}
    
}
