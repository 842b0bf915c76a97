/*
 * Long-keyed APNStoken data access, adding a lookup of tokens for a list of names.
 */
package com.norvivel.persistence.dao.notifications;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.notifications.APNStoken;

import java.util.List;

public interface APNSTokenDAO extends GenericDao<APNStoken, Long> {
    List<APNStoken> getTokensByName(List<String> tokenNames);
}
