/*
 * Data access contract for Whatsinnew, adding nothing beyond GenericDao with Long keys.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.Whatsinnew;

public interface WhatsinnewsDAO extends GenericDao<Whatsinnew, Long> {
}
