/*
 * Long-keyed Notifications data access. It reads notifications per profile, optionally with a
 * NotificationType and an includeRead flag, and runs stack-size queries and bulk deletes, both by
 * stack size and by reference.
 */
package com.norvivel.persistence.dao.notifications;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.notifications.NotificationType;
import com.norvivel.persistence.models.notifications.Notifications;

import java.util.List;

public interface NotificationsDAO extends GenericDao<Notifications, Long> {
	List<Notifications> getNotifications(final long profileId);
    /**
     * This and deleteNotifications take a stack size: the number of notifications kept per
     * profile.
     */
    List<Long[]> getFullStackNotifications(final int stacksize);
    int deleteNotifications(final int stacksize);
    /**
     * refClass is a raw Class, so any entity type can be passed along with the Long ids it refers
     * to.
     */
    int deleteNotificationsByRef(final Class refClass, final List<Long> refIds);
    List<Notifications> getNotifications(final long profileId, final NotificationType type, final boolean includeRead);
}
