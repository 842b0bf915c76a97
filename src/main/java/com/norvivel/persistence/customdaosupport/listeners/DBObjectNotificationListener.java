/*
 * Callbacks for Hibernate entity and collection events. HibernatePreOperationsListener forwards
 * each event it receives to one implementation of this interface, with DBNotifications as its
 * default. Every method returns void, so an implementation cannot veto an insert, update or
 * delete. The pre-insert, pre-update, pre-load and pre-delete calls the listener makes carry the
 * entity name, while the post calls carry only entity and id.
 */
package com.norvivel.persistence.customdaosupport.listeners;

import java.io.Serializable;
import java.util.Map;

import org.hibernate.ReplicationMode;
import org.hibernate.collection.spi.PersistentCollection;

public interface DBObjectNotificationListener {

	public abstract void notifyOnPreUpdate(Object entity, String entityName, Serializable id);

	public abstract void notifyOnPreInsert(Object entity, String entityName, Serializable id);

	public abstract void notifyOnPreLoad(Object entity, String entityName, Serializable id);

	public abstract void notifyOnPreDelete(Object entity, String entityName, Serializable id);

	public abstract void notifyOnPostLoad(Object entity, Serializable id);

	public abstract void notifyOnLoad(Serializable id, String entityName, Object instance);

	public abstract void notifyOnRefresh(Object object, String entityName);

	public abstract void notifyOnRefresh(Object object, String entityName, Map refreshedAlready);

	/**
	 * Collection form of notifyOnLoad, told apart from the entity form by its parameter types; it
	 * gets the collection, its role and its owner.
	 */
	public abstract void notifyOnLoad(PersistentCollection collection, String role, Serializable ownerId, Object owner);

	public abstract void notifyOnPreDelete(Object entity, Serializable id);

	public abstract void notifyOnInitializeCollection(PersistentCollection collection, String affectedOwnerEntityName, Serializable affectedOwnerIdOrNull, Object affectedOwnerOrNull);

	/**
	 * Called from the listener's onReplicate with the ReplicationMode the caller asked for.
	 */
	public abstract void notifyOnPreReplicate(Object object, String entityName, ReplicationMode replicationMode);

	public abstract void notifyOnPostDelete(Object entity, Serializable id);

	public abstract void notifyOnPostUpdate(Object entity, Serializable id);

	public abstract void notifyOnPostInsert(Object entity, Serializable id);

}
