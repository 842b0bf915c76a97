/*
 * Hibernate data access for NotebookCommentLike entities. Beyond the inherited generic operations,
 * it only supplies how an entity's Long id is read.
 */
package com.norvivel.persistence.dao.impl.notebook;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.notebook.NotebookCommentLikeDAO;
import com.norvivel.persistence.models.notebook.NotebookCommentLike;

import org.springframework.stereotype.Repository;

@Repository
public class NotebookCommentLikeDAOImpl extends GenericHibernateDao<NotebookCommentLike, Long> implements
		NotebookCommentLikeDAO {

	/* (non-Javadoc)
	 * @see com.norvivel.persistence.customdaosupport.GenericHibernateDao#getID(java.lang.Object)
	 */
	@Override
	public Long getID(NotebookCommentLike entity) {
		// The like's own id is used as its key.
		return entity.getId();
	}

}
