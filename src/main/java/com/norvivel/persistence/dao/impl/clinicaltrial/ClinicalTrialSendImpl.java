/*
 * Hibernate data access for ClinicalTrialSend rows that belong to a profile. Both queries build a
 * Criteria on the current session, filter on the profile_id property and treat expired and
 * favourite as integer flags compared with 0 and 1. Every public method runs in a Spring-managed
 * transaction.
 */
package com.norvivel.persistence.dao.impl.clinicaltrial;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.clinicaltrial.ClinicalTrialSendDAO;
import com.norvivel.persistence.models.clinicaltrial.ClinicalTrialSend;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public class ClinicalTrialSendImpl extends GenericHibernateDao<ClinicalTrialSend, Long> implements ClinicalTrialSendDAO {

    @Override
    public Long getID(ClinicalTrialSend entity) {
        return entity.getId();
    }

    @Override
    public List<ClinicalTrialSend> getAllClinicalTrialSend(long profileId, boolean withExpired) {
        Criteria crit = getCurrentSession().createCriteria(ClinicalTrialSend.class, "cts");
        crit.add(Restrictions.eq("cts.profile_id", profileId));
        // When withExpired is false, only rows whose expired flag equals 0 remain; when it is
        // true, rows come back whatever the flag holds.
        if (!withExpired) {
            crit.add(Restrictions.eq("cts.expired", 0));
        }
        // Newest first, sorted by createTime descending.
        crit.addOrder(Order.desc("createTime"));

        return (List<ClinicalTrialSend>) crit.list();
    }

    @Override
    public List<ClinicalTrialSend> getFavoriteClinicalTrialSend(long profileId) {
        Criteria crit = getCurrentSession().createCriteria(ClinicalTrialSend.class, "cts");
        crit.add(Restrictions.eq("cts.profile_id", profileId));
        crit.add(Restrictions.eq("cts.expired", 0));
        crit.add(Restrictions.eq("cts.favourite", 1));

        return (List<ClinicalTrialSend>) crit.list();
    }
}
