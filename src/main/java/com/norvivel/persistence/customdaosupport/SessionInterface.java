package com.norvivel.persistence.customdaosupport;

/**
 * Lifecycle hooks that GenericHibernateDao runs around its writes for entities that implement
 * this interface. The post hooks run after the flush, except in delete(List) and delete(T[]).
 */
public interface SessionInterface<T> {

  void preCreate(T entity);

  void postCreate(T entity);

  void preDelete(T entity);

  void postDelete(T entity);

  void preUpdate(T entity);

  void postUpdate(T entity);

  void preMerge(T entity);

  void postMerge(T entity);
}
