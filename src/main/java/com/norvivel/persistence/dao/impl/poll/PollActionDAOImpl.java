/*
 * Class-level transactional repository for PollAction records. It adds a count of the Answered
 * actions recorded for a given query key.
 */
package com.norvivel.persistence.dao.impl.poll;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.poll.PollActionDAO;
import com.norvivel.persistence.models.poll.PollAction;
import com.norvivel.persistence.models.poll.QueryActionEnum;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class PollActionDAOImpl extends GenericHibernateDao<PollAction, Long> implements PollActionDAO {


    @Override
    public Long getID(PollAction entity) {
        return entity.getId();
    }

    @Override
    public long getAnsweredQuestionsCount(String query_key) {
        Criteria crit = getCurrentSession().createCriteria(PollAction.class);
        crit.add(Restrictions.eq("queryKey", query_key));
        crit.add(Restrictions.eq("action", QueryActionEnum.Answered));
        // The rowCount projection makes the query return a single Long, so uniqueResult gives that
        // count, which is 0 when no row matches the key.
        crit.setProjection(Projections.projectionList().add(Projections.rowCount()));
        return (Long) crit.uniqueResult();
    }
}
