/*
 * DAO for ArticleComment entities keyed by Long, adding a comment count and a comment list for an
 * article id given as a String.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.articles.ArticleComment;

import java.util.List;

public interface ArticleCommentsDAO extends GenericDao<ArticleComment, Long> {

    public long getCommentsCount(String articleId);

    public List<ArticleComment> getComments(String articleId);
}
