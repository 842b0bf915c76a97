/*
 * Counts and lists the comments attached to a video key, running each call in a Spring-managed
 * transaction.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.VideoCommentsDAO;
import com.norvivel.persistence.models.VideoComment;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class VideoCommentsDAOImpl extends GenericHibernateDao<VideoComment, Long> implements VideoCommentsDAO {

	@Override
	public Long getID(VideoComment entity) {
		return entity.getId();
	}

	@Override
	public long getCommentsCount(int videoId) {
		Criteria crit = getCurrentSession().createCriteria(VideoComment.class,"comm").add(Restrictions.like("videoKey", videoId));
		// A row-count projection yields a single row, so element 0 is the count and Hibernate
		// returns it as a Long.
		crit.setProjection(Projections.projectionList()
                .add(Projections.rowCount()));
		crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		return (Long) crit.list().get(0);
	}

	@Override
	public List<VideoComment> getComments(int videoId) {
		// All matching comments come back in one list, with no ordering or paging.
		Criteria crit = getCurrentSession().createCriteria(VideoComment.class,"comm").add(Restrictions.like("videoKey", videoId));
		return crit.list();
	}

}
