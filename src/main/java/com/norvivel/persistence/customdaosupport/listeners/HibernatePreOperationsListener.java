/*
 * Hooks into Hibernate so that entity events reach both a notification listener and the
 * Elasticsearch index. Once Spring builds the bean, register adds it to Hibernate's registry for
 * twelve event types. The pre, load, refresh, collection and replicate handlers only forward the
 * event's data to the DBObjectNotificationListener. The post insert, update and delete handlers
 * first write or remove the entity's Elasticsearch document, keyed by its runtime simple class
 * name and Hibernate id, and then notify. Exceptions from those index calls are printed and
 * swallowed, so they do not stop the Hibernate operation or the notification.
 */
package com.norvivel.persistence.customdaosupport.listeners;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvivel.persistence.DBNotifications;
import com.norvivel.persistence.dao.ElasticSearchSerivce;

import io.searchbox.core.Bulk;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.hibernate.HibernateException;
import org.hibernate.SessionFactory;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.EventType;
import org.hibernate.event.spi.InitializeCollectionEvent;
import org.hibernate.event.spi.InitializeCollectionEventListener;
import org.hibernate.event.spi.LoadEvent;
import org.hibernate.event.spi.LoadEventListener;
import org.hibernate.event.spi.PostDeleteEvent;
import org.hibernate.event.spi.PostDeleteEventListener;
import org.hibernate.event.spi.PostInsertEvent;
import org.hibernate.event.spi.PostInsertEventListener;
import org.hibernate.event.spi.PostLoadEvent;
import org.hibernate.event.spi.PostLoadEventListener;
import org.hibernate.event.spi.PostUpdateEvent;
import org.hibernate.event.spi.PostUpdateEventListener;
import org.hibernate.event.spi.PreDeleteEvent;
import org.hibernate.event.spi.PreDeleteEventListener;
import org.hibernate.event.spi.PreInsertEvent;
import org.hibernate.event.spi.PreInsertEventListener;
import org.hibernate.event.spi.PreLoadEvent;
import org.hibernate.event.spi.PreLoadEventListener;
import org.hibernate.event.spi.PreUpdateEvent;
import org.hibernate.event.spi.PreUpdateEventListener;
import org.hibernate.event.spi.RefreshEvent;
import org.hibernate.event.spi.RefreshEventListener;
import org.hibernate.event.spi.ReplicateEvent;
import org.hibernate.event.spi.ReplicateEventListener;
import org.hibernate.persister.entity.EntityPersister;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.stereotype.Component;

@Component
@EnableScheduling
public class HibernatePreOperationsListener implements PreInsertEventListener, PreUpdateEventListener,
PreLoadEventListener, PreDeleteEventListener, LoadEventListener,PostLoadEventListener,
InitializeCollectionEventListener, RefreshEventListener, ReplicateEventListener, PostInsertEventListener,
PostUpdateEventListener, PostDeleteEventListener {

    private static final long serialVersionUID = 1L;

    /**
     * Receives every forwarded event. Each handler checks it for null, so setting it to null
     * through the setter turns notifications off while index writes go on.
     */
    private DBObjectNotificationListener notifListener;

    public static final Object sync = new Object();

    /**
     * The Elasticsearch service bean named elasticSearch, the same bean ElasticSearchIndexer is
     * given for bulk loads.
     */
    @Autowired
    @Qualifier("elasticSearch")
    private ElasticSearchSerivce client;

    private Hashtable<String, Bulk.Builder> bulkBuilder = new Hashtable<>();

    private Hashtable<String, Integer> bulkCounter = new Hashtable<>();

    @Autowired
    private SessionFactory sessionFactory;

    /**
     * Once Spring has built this bean, appends it to Hibernate's listeners for every event type it
     * implements, after Hibernate's own ones, and hands it a DBNotifications when no notification
     * listener is set.
     */
    @PostConstruct
    public void register() {
        if (notifListener == null) {
            notifListener = new DBNotifications();
        }
        // The cast requires the injected SessionFactory to be Hibernate's implementor type, which
        // exposes the service registry holding the EventListenerRegistry; any other type fails
        // here with ClassCastException.
        EventListenerRegistry registry = ((SessionFactoryImplementor) sessionFactory).getServiceRegistry()
                .getService(EventListenerRegistry.class);
        // The same instance is appended for each type, so one object receives all twelve kinds. A
        // listener interface added to the class also needs its own line here, or Hibernate never
        // calls it.
        registry.appendListeners(EventType.PRE_INSERT, this);
        registry.appendListeners(EventType.PRE_UPDATE, this);
        registry.appendListeners(EventType.PRE_DELETE, this);
        registry.appendListeners(EventType.PRE_LOAD, this);
        registry.appendListeners(EventType.LOAD, this);
        registry.appendListeners(EventType.POST_LOAD, this);
        registry.appendListeners(EventType.INIT_COLLECTION, this);
        registry.appendListeners(EventType.REFRESH, this);
        registry.appendListeners(EventType.REPLICATE, this);
        registry.appendListeners(EventType.POST_INSERT, this);
        registry.appendListeners(EventType.POST_UPDATE, this);
        registry.appendListeners(EventType.POST_DELETE, this);
    }

    /**
     * The false result tells Hibernate not to veto the update; the insert and delete handlers
     * below return false for the same reason.
     */
    @Override
    public boolean onPreUpdate(PreUpdateEvent event) {
        if (notifListener != null) {
            notifListener.notifyOnPreUpdate(event.getEntity(), event.getEntityName(), event.getId());
        }
        return false;
    }

    @Override
    public boolean onPreInsert(PreInsertEvent event) {
        if (notifListener != null) {
            notifListener.notifyOnPreInsert(event.getEntity(), event.getEntityName(), event.getId());
        }
        return false;
    }

    @Override
    public void onPreLoad(PreLoadEvent event) {
        if (notifListener != null) {
            notifListener.notifyOnPreLoad(event.getEntity(), event.getEntityName(), event.getId());
        }
    }

    @Override
    public boolean onPreDelete(PreDeleteEvent event) {
        if (notifListener != null) {
            notifListener.notifyOnPreDelete(event.getEntity(), event.getEntityName(), event.getId());
        }
        return false;
    }

    @Override
    public void onPostLoad(PostLoadEvent event) {
        if (notifListener != null) {
            notifListener.notifyOnPostLoad(event.getEntity(), event.getId());
        }
    }

    /**
     * The argument order differs from the pre-events: id first, then the entity class name as the
     * entity name, then the instance to load.
     */
    public void onLoad(LoadEvent event, LoadEventListener.LoadType loadType)
            throws HibernateException {
        if (notifListener != null) {
            notifListener.notifyOnLoad(event.getEntityId(), event.getEntityClassName(),
                    event.getInstanceToLoad());
        }
    }

    public void onRefresh(RefreshEvent event) throws HibernateException {
        if (notifListener != null) {
            notifListener.notifyOnRefresh(event.getObject(), event.getEntityName());
        }
    }

    /**
     * Passes Hibernate's refreshedAlready map through unchanged, so the notification listener sees
     * the map Hibernate passes in for this refresh.
     */
    public void onRefresh(RefreshEvent event, Map refreshedAlready)
            throws HibernateException {
        if (notifListener != null) {
            notifListener.notifyOnRefresh(event.getObject(), event.getEntityName(), refreshedAlready);
        }
    }

    /**
     * Hibernate's owner getters here may return null, so notifyOnInitializeCollection must accept
     * a null owner id and a null owner.
     */
    public void onInitializeCollection(InitializeCollectionEvent event)
            throws HibernateException {
        if (notifListener != null) {
            notifListener.notifyOnInitializeCollection(event.getCollection(),
                    event.getAffectedOwnerEntityName(), event.getAffectedOwnerIdOrNull(),
                    event.getAffectedOwnerOrNull());
        }
    }

    public void onReplicate(ReplicateEvent event) throws HibernateException {
        if (notifListener != null) {
            notifListener.notifyOnPreReplicate(event.getObject(), event.getEntityName(), event.getReplicationMode());
        }
    }

    @Override
    public void onPostDelete(PostDeleteEvent event) {
        try {
            // The index delete comes first and its failure is only printed, so notifyOnPostDelete
            // runs whether or not the document was removed.
            client.delete(event.getEntity().getClass().getSimpleName(), event.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (notifListener != null) {
            notifListener.notifyOnPostDelete(event.getEntity(), event.getId());
        }
    }

    @Override
    public void onPostUpdate(PostUpdateEvent event) {
        Object update = event.getEntity();
        // The whole entity goes to the index as Jackson JSON, the same form ElasticSearchIndexer
        // writes, under the same simple class name and id.
        ObjectMapper mapper = new ObjectMapper();
        try {
            client.update(update.getClass().getSimpleName(), event.getId(), mapper.writeValueAsString(update));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (notifListener != null) {
            notifListener.notifyOnPostUpdate(event.getEntity(), event.getId());
        }
    }

    @Override
    public void onPostInsert(PostInsertEvent event) {
        Object insert = event.getEntity();
        ObjectMapper mapper = new ObjectMapper();
        try {
            // Post-insert runs after the row is inserted, so event.getId() holds the id that
            // becomes the document id.
            client.add(insert.getClass().getSimpleName(), event.getId(), mapper.writeValueAsString(insert));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (notifListener != null) {
            notifListener.notifyOnPostInsert(event.getEntity(), event.getId());
        }
    }

    /**
     * False tells Hibernate that these post handlers need no post-commit handling, so they run
     * when the change is flushed inside the transaction rather than after commit.
     */
    public boolean requiresPostCommitHanding(EntityPersister persister) {
        return false;
    }

    public DBObjectNotificationListener getNotifListener() {
        return notifListener;
    }

    /**
     * Replaces the notification target for all later events; register installs DBNotifications
     * only when no target was set before it runs.
     */
    public void setNotifListener(DBObjectNotificationListener notifListener) {
        this.notifListener = notifListener;
    }

    /**
     * Only IOException is caught here, so a runtime exception from the service reaches the caller,
     * unlike in the post handlers.
     */
    public void cleanAll() {
        try {
            client.delete("", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
