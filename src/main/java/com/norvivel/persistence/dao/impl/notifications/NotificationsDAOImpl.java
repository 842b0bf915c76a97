/*
 * Reads and prunes per-profile notification rows through Hibernate. Lookups filter by profile, and
 * optionally by type and read flag, in the current session. getFullStackNotifications reports
 * which profiles exceed a stack size. deleteNotifications uses MySQL user variables to trim each
 * profile to its newest stacksize rows by id, deleting them in a separate session with its own
 * transaction. deleteNotificationsByRef removes rows whose type is mapped to a referenced class
 * and whose ref object id is in a given list.
 */
package com.norvivel.persistence.dao.impl.notifications;

import com.norvivel.persistence.customdaosupport.CustomProjections;
import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.dao.notifications.NotificationsDAO;
import com.norvivel.persistence.dao.story.CommentDAO;
import com.norvivel.persistence.dao.story.LikeDAO;
import com.norvivel.persistence.dao.story.StoryDAO;
import com.norvivel.persistence.models.notifications.NotificationType;
import com.norvivel.persistence.models.notifications.Notifications;
import com.norvivel.persistence.models.notifications.NotificationsMapping;

import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.LongType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class NotificationsDAOImpl extends GenericHibernateDao<Notifications, Long>
        implements NotificationsDAO {

    @Autowired
    private ProfileDAO profile;
    @Autowired
    private CommentDAO commentDao;

    @Autowired
    private LikeDAO likeDAO;
    @Autowired
    private StoryDAO storyDao;
    @Autowired
    private ProfileDAO profileDao;

    @Override
    public Long getID(Notifications entity) {
        return entity.getId();
    }

    @Override
    public List<Notifications> getNotifications(long profileId) {
        Criteria crit = getCurrentSession().createCriteria(Notifications.class,"notify");
        crit.add(Restrictions.eq("profileId", profileId));
        return crit.list();
    }

    @Override
    public List<Long[]> getFullStackNotifications(int stacksize) {
        // profiles having more than stacksize notifications, with their counts
        Criteria crit = getCurrentSession().createCriteria(Notifications.class,"notify");
        // stacksize is concatenated into the HAVING text, so 20 gives count(*) > 20. Each result
        // row carries the grouped profile_id and its row count.
        crit.setProjection(Projections.projectionList()
                .add(CustomProjections.groupByHaving("profile_id", LongType.INSTANCE, "count(*) > " + stacksize))
                .add(Projections.alias(Projections.rowCount(), "count")));

        return crit.list();
    }

    @Override
    public int deleteNotifications(int stacksize) {
      long timestart = System.currentTimeMillis();
        // ids of notifications beyond the newest stacksize ones of each profile
        String query = "SELECT sub.id FROM (SELECT profile_id, id, @profile_id_rank \\:= IF(@current_profile_id = profile_id, @profile_id_rank + 1, 1) AS profile_id_rank,@current_profile_id \\:= profile_id FROM notifications order by profile_id ASC, id desc) as sub WHERE sub.profile_id_rank > "+stacksize;

       // User variables rank rows per profile over rows sorted by profile, then by id descending.
       // For profile 7 with ids 10, 9, 8 and stacksize 2, the ranks are 1, 2, 3, so only id 8 is
       // selected. The backslash before each colon keeps Hibernate from reading := as a named
       // parameter.
       List rs =  getCurrentSession().createSQLQuery(query).list();
        // The run whose ids are used starts from unset variables: left as the first run ends,
        // a profile that is alone in the table would continue its own numbering.
        getCurrentSession().createSQLQuery("SET @profile_id_rank = NULL, @current_profile_id = NULL").executeUpdate();
        rs =getCurrentSession().createSQLQuery(query).list();

        // Deletes run in the session from createSession under its own transaction, which is
        // committed at the end of this method, or rolled back when a delete or flush fails; the
        // session is closed either way.
        Session ss  = createSession();

        Transaction tx = ss.beginTransaction();
        try {
            int count  = 0;
            for(Object id: rs) {
                // Each delete is given an instance built from the id alone rather than one loaded
                // by this code.
                Notifications n = new Notifications();
                n.setId(Long.parseLong(id.toString()));
                ss.delete(n);
                count++;
                // Every 500 deletes, pending statements are flushed and the session is cleared so
                // it does not hold every deleted instance. With 1200 ids this happens after 500
                // and 1000, and the final flush sends the last 200.
                if (count % 500  == 0) {
                    ss.flush();
                    ss.clear();
                }
            }


            ss.flush();
            tx.commit();
        } catch (RuntimeException e) {
            tx.rollback();
            throw e;
        } finally {
            ss.close();
        }
       // The count is the size of the second id list, which matches the number of deletes when the
       // commit succeeds.
       return rs.size();
    }



    @Override
    @Transactional
    public int deleteNotificationsByRef(Class cl,List<Long> refid) {
        // The notification types mapped to the referenced class decide which rows a ref id can
        // match.
        List<NotificationType> types = NotificationsMapping.getTypesByRefObject(cl);
        NotificationType[] typesArray = types.toArray(new NotificationType[types.size()]);
        Long[] refids = refid.toArray(new Long[refid.size()]);


        // With no ref ids or no mapped types nothing can match, so 0 is returned before any query
        // runs.
        if (refids.length == 0 || typesArray.length == 0)
            return 0;

        Criteria crit = getCurrentSession().createCriteria(Notifications.class, "notify");
        // A single value is matched with eq and several with IN, for the ref ids and the types
        // alike.
        if (refids.length > 1)
            crit.add(Restrictions.in("notify.refObjectId", refids));
        if (refids.length == 1)
            crit.add(Restrictions.eq("notify.refObjectId", refids[0]));

        if (typesArray.length > 1)
            crit.add(Restrictions.in("notify.type", typesArray));
        if (typesArray.length == 1)
            crit.add(Restrictions.eq("notify.type", typesArray[0]));

        List<Notifications> notifs = crit.list();
        int count = 0;
        // Matching rows are loaded and then deleted one by one in the current session, within the
        // @Transactional boundary; the count is the number of rows found.
        for (Iterator<Notifications> iter = notifs.iterator(); iter.hasNext();){
            Notifications current = iter.next();
            getCurrentSession().delete(current);
            count++;
        }
            return count;
    }

    @Override
    public List<Notifications> getNotifications(long profileId,NotificationType type, boolean hasRead){
        Criteria crit = getCurrentSession().createCriteria(Notifications.class, "notify");
        crit.add(Restrictions.eq("profileId", profileId));
        crit.add(Restrictions.eq("type", type));
        // hasRead is compared as the integer 1 or 0, so true matches rows stored as 1.
        crit.add(Restrictions.eq("hasRead", hasRead ? 1 : 0));

        return crit.list();
    }
}
