package com.norvivel.persistence.customdaosupport;

/**
 * SessionInterface with every hook a no-op. Entities extend it and override the hooks they need.
 * It holds no state and is not mapped.
 */
public class SessionImpl<T> implements SessionInterface<T> {

  @Override
  public void preCreate(T entity) {
  }

  @Override
  public void postCreate(T entity) {
  }

  @Override
  public void preDelete(T entity) {
  }

  @Override
  public void postDelete(T entity) {
  }

  @Override
  public void preUpdate(T entity) {
  }

  @Override
  public void postUpdate(T entity) {
  }

  @Override
  public void preMerge(T entity) {
  }

  @Override
  public void postMerge(T entity) {
  }
}
