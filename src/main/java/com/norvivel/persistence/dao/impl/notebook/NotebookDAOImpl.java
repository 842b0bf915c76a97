/*
 * Hibernate data access for Notebook entities with Long ids, adding a lookup of a profile's
 * notebook through its profileId property.
 */
package com.norvivel.persistence.dao.impl.notebook;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.notebook.NotebookDAO;
import com.norvivel.persistence.models.notebook.Notebook;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class NotebookDAOImpl extends GenericHibernateDao<Notebook, Long> implements NotebookDAO {

    @Override
    public Long getID(Notebook entity) {
        return entity.getId();
    }

    @Override
    public Notebook findNotebook(long profileId) {
        Criteria crit = getCurrentSession().createCriteria(Notebook.class, "nb")
                .add(Restrictions.eq("profileId", profileId));

        // uniqueResult returns null when the profile has no notebook, and Hibernate throws if more
        // than one row matches.
        return (Notebook) crit.uniqueResult();
    }
}
