/*
 * Keeps a search index in step with Hibernate by listening to many session events but acting on
 * only three: after an insert, update or delete, it sends the entity (or just its id for deletes)
 * to the injected search service. Insert and update serialize the whole entity to JSON with
 * Jackson before sending it. The pre-operation and load-related callbacks are registered but do no
 * work, so registering the listener never changes what Hibernate does.
 */
package com.norvivel.persistence.dao.impl.media;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvivel.persistence.dao.ElasticSearchSerivce;
import com.norvivel.persistence.models.story.MedicineName;

import java.util.Map;

import org.hibernate.HibernateException;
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
import org.springframework.stereotype.Component;

/**
 * Mirrors Hibernate writes into the client's search index. The document type is the entity's
 * simple class name and the document id is the Hibernate id.
 */
@Component
public class HibernatePreOperationsListener
        implements PreInsertEventListener, PreUpdateEventListener, PreLoadEventListener, PreDeleteEventListener,
        LoadEventListener, PostLoadEventListener, InitializeCollectionEventListener, RefreshEventListener,
        ReplicateEventListener, PostInsertEventListener, PostUpdateEventListener, PostDeleteEventListener {

    private static final long serialVersionUID = 1L;

    /**
     * Spring injects this field, so the listener must be used as the Spring bean; an instance made
     * with new would have a null client and fail on the first post-event.
     */
    @Autowired
    ElasticSearchSerivce client;


    @Override
    public boolean onPreUpdate(PreUpdateEvent event) {
        // Only MedicineName entities get past this check, and the branch only reads the pending
        // state array, so nothing is changed before the update.
        if (event.getEntity() instanceof MedicineName) {
            Object[] state = event.getState();
        }
        // Returning false tells Hibernate not to veto, so the update always goes ahead.
        return false;
    }

    @Override
    public boolean onPreInsert(PreInsertEvent event) {
        if (event.getEntity() instanceof MedicineName) {
            Object[] state = event.getState();
        }
        return false;
    }

    @Override
    public void onPreLoad(PreLoadEvent event) {

    }

    @Override
    public boolean onPreDelete(PreDeleteEvent event) {
        // False lets every delete proceed.
        return false;
    }


    @Override
    public void onPostLoad(PostLoadEvent event) {

    }

    public void onLoad(LoadEvent event, LoadType loadType) throws HibernateException {

    }

    public void onRefresh(RefreshEvent event) throws HibernateException {

    }


    public void onRefresh(RefreshEvent event, Map refreshedAlready) throws HibernateException {

    }

    public void onInitializeCollection(InitializeCollectionEvent event) throws HibernateException {

    }

    public void onReplicate(ReplicateEvent event) throws HibernateException {

    }

    @Override
    public void onPostDelete(PostDeleteEvent event) {
        try {
            // The index key is the simple class name plus the Hibernate id, e.g. a MedicineName
            // with id 42 removes document 42 of type "MedicineName".
            client.delete(event.getEntity().getClass().getSimpleName(), event.getId());
        } catch (Exception e) {
            // Catching here means an indexing failure is only printed and never rolls back or
            // interrupts the database operation.
            e.printStackTrace();
        }

    }

    @Override
    public void onPostUpdate(PostUpdateEvent event) {
        Object update = event.getEntity();
        // A new mapper on each event means Jackson settings are its defaults, and the JSON holds
        // whatever properties Jackson finds on the entity.
        ObjectMapper mapper = new ObjectMapper();
        try {
            client.update(update.getClass().getSimpleName(), event.getId(), mapper.writeValueAsString(update));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostInsert(PostInsertEvent event) {
        Object insert = event.getEntity();
        ObjectMapper mapper = new ObjectMapper();
        try {
            // Insert calls add and update calls update, but both pass the same type, id and full
            // JSON document.
            client.add(insert.getClass().getSimpleName(), event.getId(), mapper.writeValueAsString(insert));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * False means the post-events above run as soon as the statement executes, not after the
     * transaction commits.
     */
    public boolean requiresPostCommitHanding(EntityPersister persister) {
        return false;
    }


}
