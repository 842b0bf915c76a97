/*
 * DAO for ArticleLike entities keyed by Long. It adds, checks, counts and lists likes by String
 * article id, and adding and checking also take a profile id.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.articles.ArticleLike;

import java.util.List;

public interface ArticleLikeDAO extends GenericDao<ArticleLike, Long> {

    public void addLike(String articleId, long profileId);

    public boolean hasLike(String articleId, long profileId);

    public long likesCount(String articleId);

    public List<ArticleLike> getLikes(String articleId);

}
