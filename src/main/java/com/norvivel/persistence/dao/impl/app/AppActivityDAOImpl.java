/*
 * Hibernate data access for AppActivity entities. It has no custom queries and only tells the
 * generic base how to read an entity's Long id.
 */
package com.norvivel.persistence.dao.impl.app;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.app.AppActivityDAO;
import com.norvivel.persistence.models.appactivity.AppActivity;

import org.springframework.stereotype.Repository;

@Repository
public class AppActivityDAOImpl extends GenericHibernateDao<AppActivity, Long> implements
		AppActivityDAO {

	@Override
	public Long getID(AppActivity entity) {
		return entity.getId();
	}


}
