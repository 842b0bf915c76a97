/*
 * Reads notebook records belonging to one owner profile through Hibernate Criteria queries on the
 * current session. Every query starts from createRecordCriteria, which limits rows to the given
 * owner profile id. The public methods then add a type filter or a row-count projection on top of
 * that shared filter.
 */
package com.norvivel.persistence.dao.impl.notebook;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.notebook.NotebookRecordDAO;
import com.norvivel.persistence.models.notebook.NotebookRecord;
import com.norvivel.persistence.models.notebook.NotebookTypeEnum;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class NotebookRecordDAOImpl extends GenericHibernateDao<NotebookRecord, Long> implements NotebookRecordDAO {

	@Override
	public Long getID(NotebookRecord entity) {
		return entity.getId();
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<NotebookRecord> getRecords(long profileId) {
		Criteria crit = createRecordCriteria(profileId);
		return crit.list();
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<NotebookRecord> getRecordsByType(long profile, NotebookTypeEnum type) {
		Criteria crit = createRecordCriteria(profile);
		// The type filter is added to the owner filter, so a record must match both the profile
		// and the bookType.
		crit.add(Restrictions.eq("bookType", type));
		return crit.list();
	}

	@Override
	public boolean hasRecords(long profile) {
		Criteria crit = createRecordCriteria(profile);
		// The row-count projection makes the query return a single count instead of loading whole
		// entities.
		crit.setProjection(Projections.projectionList().add(Projections.rowCount()));
		// The count comes back as a Long; a profile with no records gives 0, which yields false.
		return (Long) crit.uniqueResult() > 0;
	}

	/**
	 * Shared starting point for every query here, so callers only add extra conditions.
	 */
	private Criteria createRecordCriteria(long profileId) {
		Criteria crit = getCurrentSession().createCriteria(NotebookRecord.class, "nb");
		crit.add(Restrictions.eq("ownerProfileId", profileId));
		return crit;
	}
}
