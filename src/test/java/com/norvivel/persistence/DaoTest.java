package com.norvivel.persistence;

import com.norvivel.persistence.customdaosupport.GenericDao;

import java.io.Serializable;

/**
 * 
 * Interface to be used in entity dao tests.
 * 
 * @param <ID>
 *            Entity key
 * @param <DAO>
 *            Entity DAO
 * @param <T>
 *            Entity
 *            
 */
public interface DaoTest<ID extends Serializable, DAO extends GenericDao<T, ID>, T>
{

    /**
     * Returns the DAO under test; the base class calls it for every insert, lookup and cleanup.
     */
    DAO getDao();

    /**
     * Each call should build new entities; the base tests call it once per test and insert what it
     * returns.
     */
    T[] getValidEntities();

    T[] getInvalidEntities();

    ID getIdFor(T t);

    /**
     * Modifies a valid entity to be entitled for an update testcase
     *
     * @param t
     */
    void change(T t);
}
