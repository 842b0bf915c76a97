/*
 * Declares the data-access contract for one entity type T keyed by a Serializable ID. It covers
 * single and bulk writes; lookups by id, id list, named query or example object; and session
 * control (clear, flush, refresh, current or newly opened session). It also declares search
 * methods that return either entities or only Long ids for a page given by firstResult and
 * fetchSize. GenericHibernateDao implements it over Hibernate sessions, Hibernate Search and an
 * Elasticsearch client.
 */
package com.norvivel.persistence.customdaosupport;

import com.norvivel.persistence.models.SearchPreference;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.transform.ResultTransformer;

public interface GenericDao<T, ID extends Serializable> {
    ID getID(T entity);

    T create(T entity);

    T update(T entity);

    T saveOrUpdate(T entity);

    T merge(T entity);

    void delete(T entity);

    void delete(List<T> entities);


    void delete(T[] entities);

    void deleteAll();

    T findById(ID id);

    List<T> findAll();

    long countAll();

    /**
     * Here params bind by position, so params[0] goes to parameter 0; the WithParam variants below
     * bind each DAOParameter by its name instead.
     */
    List<T> findByNamedQuery(String queryName, Object... params);

    List<T> findByNamedQueryWithParam(String queryName, DAOParameter... params);

    T findUniqueResultByNamedQuery(String queryName, Object... params);




    T findUniqueResultByExample(T entity);

    List<T> findByExample(T entity);

    void executeUpdate(String queryName, Object... params);

    void clear();

    void flush();

    void refresh(T entity);

    Session getCurrentSession();


    List<T> findByNamedQueryWithParam(String queryName, ResultTransformer transformer, DAOParameter... params);

    /**
     * The Hibernate implementation fills this list with the distinct values of property fieldName
     * of clazz, not with entities, sorted ascending when doSort is true.
     */
    List<T> getAutoCompleteField(Class clazz, String fieldName, boolean doSort);

    void index() throws Exception;

    /**
     * refineSearch maps a full-text filter name to the PairParameter whose name and val become
     * that filter's parameters.
     */
    List<Long> searchInFulltext(T entity, String text, Hashtable<String, PairParameter> refineSearch, int firstResult, int fetchSize, String... fields) throws Exception;

 

    List<T> search(String keyword, int firstResult, int fetchSize, SearchPreference... fields);

    List<Long> searchInFulltextWithRate(T entity, String text, Hashtable<String, PairParameter> refineSearch, int firstResult, int fetchSize, RateField... fields) throws Exception;

    Session createSession();

  
    List<Long> elasticSearchInFulltextWithRate(T entity, String searchText, Hashtable<String, PairParameter> refineSearch, int firstResult, int fetchSize, RateField... fields) throws Exception;

   
    <T> Criteria createCriteriaByExample(Criteria criteria, String tag, T entity, String... properties);

    List<T> findByIds(List<ID> ids);
}
