/*
 * Class-level transactional repository for Poll2Home entities on GenericHibernateDao, which uses
 * the entity's story id as its Long key.
 */
package com.norvivel.persistence.dao.impl.poll;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.poll.Poll2HomeDAO;
import com.norvivel.persistence.models.poll.Poll2Home;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class Poll2HomeDAOImpl extends GenericHibernateDao<Poll2Home, Long> implements
        Poll2HomeDAO {

    @Override
    public Long getID(Poll2Home entity) {
        return entity.getStoryId();
    }
}
