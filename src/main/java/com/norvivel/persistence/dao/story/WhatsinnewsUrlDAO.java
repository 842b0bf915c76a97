/*
 * Data access contract for WhatsinnewsUrl, adding no methods beyond GenericDao with Long keys.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.story.WhatsinnewsUrl;

public interface WhatsinnewsUrlDAO extends GenericDao<WhatsinnewsUrl, Long> {
}
