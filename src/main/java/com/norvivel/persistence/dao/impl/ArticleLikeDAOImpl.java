package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.ArticleLikeDAO;
import com.norvivel.persistence.models.articles.ArticleLike;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class ArticleLikeDAOImpl extends GenericHibernateDao<ArticleLike, Long> implements ArticleLikeDAO {

    @Override
    public Long getID(ArticleLike enti) {
        return enti.getId();
    }

    @Override
    public void addLike(String articleName, long profileId) {
        // Allows one like per profile per article; a repeat is reported only through this
        // RuntimeException.
        if (hasLike(articleName, profileId))
            throw new RuntimeException("Already has like from this profile");
        else {
            ArticleLike art = new ArticleLike();
            art.setArticleKey(articleName);
            art.setProfileId(profileId);
            this.create(art);
        }
    }

    @Override
    public boolean hasLike(String articleKey, long profileId) {
        // articleKey is matched with SQL LIKE, so '%' and '_' act as wildcards; profileId must
        // match exactly.
        Criteria crit = this.getCurrentSession().
            createCriteria(ArticleLike.class, "art").
            add(Restrictions.and(Restrictions.like("articleKey", articleKey),
                                 Restrictions.eq("profileId", profileId)));

        return crit.list().size() > 0;
    }

    @Override
    public long likesCount(String articleKey) {
    	// Uses the same LIKE rule as hasLike; the single rowCount row gives the total, 0 when none
    	// match.
    	Criteria crit = this.getCurrentSession().
    		createCriteria(ArticleLike.class, "art").
    		add(Restrictions.like("articleKey", articleKey));
    	crit.setProjection(Projections.projectionList().add(Projections.rowCount())
				);
    	crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
    	return (Long)crit.list().get(0);
    }
    
    @Override
	public List<ArticleLike> getLikes(String articleKey) {
		// Returns every like for the key, with the same LIKE matching as likesCount.
		Criteria crit = this.getCurrentSession().
				createCriteria(ArticleLike.class, "art").
				add(Restrictions.like("articleKey", articleKey));
		return crit.list();
	}
    
    
}
