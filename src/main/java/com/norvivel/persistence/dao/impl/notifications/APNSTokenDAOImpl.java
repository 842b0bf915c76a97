/*
 * Hibernate repository for APNStoken rows on GenericHibernateDao with a Long key. Besides the
 * inherited operations, it fetches the tokens whose token column equals any string in a given
 * list.
 */
package com.norvivel.persistence.dao.impl.notifications;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.notifications.APNSTokenDAO;
import com.norvivel.persistence.models.notifications.APNStoken;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class APNSTokenDAOImpl extends GenericHibernateDao<APNStoken, Long> implements
        APNSTokenDAO {

    @Override
    public Long getID(APNStoken entity) {
        return entity.getId();
    }

    @Override
    public List<APNStoken> getTokensByName(List<String> tokens) {


        Criteria crit = getCurrentSession().createCriteria(APNStoken.class);
        // An IN match returns each stored row once, even if its string appears more than once in
        // the list.
        crit.add(Restrictions.in("token",tokens));

        return  crit.list();

    }
}
