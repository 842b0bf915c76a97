/*
 * Declares the data-access contract for AppActivity entities, keyed by Long ids, with nothing
 * added.
 */
package com.norvivel.persistence.dao.app;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.appactivity.AppActivity;

public interface AppActivityDAO extends GenericDao<AppActivity, Long> {
	
}
