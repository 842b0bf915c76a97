/*
 * Hibernate-backed data access for ArticleAction entities keyed by Long ids: it inherits its
 * operations from the generic base and adds only the id accessor, and Spring wraps each public
 * method in a transaction.
 */
package com.norvivel.persistence.dao.impl.article;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.article.ArticleActionDAO;
import com.norvivel.persistence.models.articles.ArticleAction;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public class ArticleActionDAOImpl extends GenericHibernateDao<ArticleAction, Long> implements ArticleActionDAO {

    @Override
    public Long getID(ArticleAction entity) {
        return entity.getId();
    }
}
