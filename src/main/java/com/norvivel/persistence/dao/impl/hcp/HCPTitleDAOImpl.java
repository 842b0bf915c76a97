/*
 * Hibernate data access for Hcptitle entities with Long ids, relying on inherited operations and
 * adding only the id accessor, without a class-level transaction annotation.
 */
package com.norvivel.persistence.dao.impl.hcp;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.hcp.HCPTitleDAO;
import com.norvivel.persistence.models.hcp.Hcptitle;

import org.springframework.stereotype.Repository;

@Repository
public class HCPTitleDAOImpl extends GenericHibernateDao<Hcptitle, Long> implements HCPTitleDAO {

    @Override
    public Long getID(Hcptitle entity) {
        return entity.getId();
    }
}
