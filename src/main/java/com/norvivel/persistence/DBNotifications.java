/*
 * Every DBObjectNotificationListener callback this class overrides has an empty body. That covers
 * the pre and post insert, update and delete callbacks, plus load, refresh, replicate and
 * collection initialisation. Whatever component fires these notifications can therefore hold an
 * instance, and every call returns without reading or changing the object, entity name or id it
 * receives.
 */
package com.norvivel.persistence;

import com.norvivel.persistence.customdaosupport.listeners.DBObjectNotificationListener;

import java.io.Serializable;
import java.util.Map;

import org.hibernate.ReplicationMode;
import org.hibernate.collection.spi.PersistentCollection;

/**
 * The class keeps no fields, so one instance can be shared freely, and registering it leaves
 * persistence behaviour unchanged.
 */
public class DBNotifications implements DBObjectNotificationListener {
    @Override
    public void notifyOnPreUpdate(Object obj, String entityName, Serializable id) {

    }

    @Override
    public void notifyOnPreInsert(Object obj, String entityName, Serializable id) {

    }

    @Override
    public void notifyOnPreLoad(Object obj, String entityName, Serializable id) {

    }

    @Override
    public void notifyOnPreDelete(Object obj, String entityName, Serializable id) {

    }

    @Override
    public void notifyOnPostLoad(Object obj, Serializable id) {

    }

    @Override
    public void notifyOnLoad(Serializable id, String entityName, Object obj) {

    }

    @Override
    public void notifyOnRefresh(Object obj, String entityName) {

    }

    /**
     * This refresh overload also receives the map of objects already refreshed, and it ignores
     * that map just as the two-argument version ignores its arguments.
     */
    @Override
    public void notifyOnRefresh(Object obj, String entityName, Map refreshedAlready) {

    }

    /**
     * This load overload also carries the PersistentCollection being loaded, and it is likewise a
     * no-op.
     */
    @Override
    public void notifyOnLoad(PersistentCollection collection, String entityName, Serializable id, Object obj) {

    }

    @Override
    public void notifyOnPreDelete(Object obj, Serializable id) {

    }

    @Override
    public void notifyOnInitializeCollection(PersistentCollection collection, String entityName, Serializable id, Object obj) {

    }

    @Override
    public void notifyOnPreReplicate(Object obj, String name, ReplicationMode replicationMode) {

    }

    @Override
    public void notifyOnPostDelete(Object obj, Serializable id) {

    }

    @Override
    public void notifyOnPostUpdate(Object obj, Serializable id) {

    }

    @Override
    public void notifyOnPostInsert(Object obj, Serializable id) {

    }

}
