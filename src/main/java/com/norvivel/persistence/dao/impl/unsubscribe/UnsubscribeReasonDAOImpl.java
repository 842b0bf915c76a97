/*
 * Spring repository for UnsubscribeReason entities keyed by Integer. It adds a bulk lookup that
 * loads reasons for a list of ids through a Hibernate Criteria query, run inside the class-level
 * transaction.
 */
package com.norvivel.persistence.dao.impl.unsubscribe;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.customdaosupport.OrderField;
import com.norvivel.persistence.dao.unsubscribe.UnsubscribeReasonDAO;
import com.norvivel.persistence.models.unsubscribe.UnsubscribeReason;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public class UnsubscribeReasonDAOImpl extends GenericHibernateDao<UnsubscribeReason, Integer> implements UnsubscribeReasonDAO {

    @Override
    public Integer getID(UnsubscribeReason entity) {
        return entity.getId();
    }

    @Override
    public List<UnsubscribeReason> getUnsubscribeReasons(List<Integer> ids) {
        List<UnsubscribeReason> unsubscribeReasons = new ArrayList<>();
        // A null or empty ids list returns a new, empty, mutable list and never touches the
        // session, so no query with an empty IN list is run.
        if (ids == null || ids.size() == 0) return unsubscribeReasons;

        Criteria crit = getCurrentSession().createCriteria(UnsubscribeReason.class, "us");
        crit.add(Restrictions.in("id", ids));
        // The order comes from OrderField, which is given the same ids list that the IN
        // restriction uses.
        crit.addOrder(OrderField.fieldNumeric("id", ids));
        // DISTINCT_ROOT_ENTITY drops repeated root entities from the list, so each reason appears
        // at most once.
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }
}
