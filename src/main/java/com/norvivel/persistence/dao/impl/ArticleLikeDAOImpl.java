/*
 * Records and reads likes on articles, keyed by article key and profile id, through Hibernate
 * Criteria on the current session inside Spring transactions. addLike calls hasLike before create,
 * so a profile's second like on the same key is refused. likesCount and getLikes read the rows
 * that addLike stores.
 */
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
        // A repeat like throws an unchecked exception and creates no row. Under Spring's default
        // rules, that exception rolls the surrounding transaction back.
        if (hasLike(articleName, profileId))
            throw new RuntimeException("Already has like from this profile");
        else {
            // articleName becomes the articleKey that hasLike, likesCount and getLikes match on.
            ArticleLike art = new ArticleLike();
            art.setArticleKey(articleName);
            art.setProfileId(profileId);
            this.create(art);
        }
    }

    @Override
    public boolean hasLike(String articleKey, long profileId) {
        // articleKey and profileId must both match exactly.
        Criteria crit = this.getCurrentSession().
            createCriteria(ArticleLike.class, "art").
            add(Restrictions.and(Restrictions.eq("articleKey", articleKey),
                                 Restrictions.eq("profileId", profileId)));

        // True when at least one matching row exists, so the result does not depend on how many
        // duplicates there are.
        return crit.list().size() > 0;
    }

    @Override
    public long likesCount(String articleKey) {
    	// Matches the key exactly, as hasLike does; the single rowCount row gives the total, 0 when
    	// none match.
    	Criteria crit = this.getCurrentSession().
    		createCriteria(ArticleLike.class, "art").
    		add(Restrictions.eq("articleKey", articleKey));
    	crit.setProjection(Projections.projectionList().add(Projections.rowCount())
				);
    	crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
    	return (Long)crit.list().get(0);
    }
    
    @Override
	public List<ArticleLike> getLikes(String articleKey) {
		// Returns every like for the key, matched exactly as in likesCount.
		Criteria crit = this.getCurrentSession().
				createCriteria(ArticleLike.class, "art").
				add(Restrictions.eq("articleKey", articleKey));
		return crit.list();
	}
    
    
}
