/*
 * Declares data access for NotebookCommentLike entities keyed by Long, with no added methods.
 */
package com.norvivel.persistence.dao.notebook;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.notebook.NotebookCommentLike;

public interface NotebookCommentLikeDAO extends GenericDao<NotebookCommentLike, Long> {
	
}
