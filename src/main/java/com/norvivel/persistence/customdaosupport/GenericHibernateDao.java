/*
 * Implements GenericDao over the Spring-injected Hibernate SessionFactory, as an abstract base
 * whose concrete subclasses fix T. Writes call the entity's SessionInterface hooks around the
 * session operation and flush at once, so the SQL runs, and can fail, before the post-hook and
 * inside the method. Reads use Criteria or named queries marked cacheable, and getCurrentSession
 * also refreshes the Statistics used for debug logging. Searches go either through Hibernate
 * Search, returning entities or just ids, or through the injected Elasticsearch client, returning
 * the ids of the hits. Every method except createSession works on the transaction-bound current
 * session, which the class-level @Transactional provides.
 */
package com.norvivel.persistence.customdaosupport;

import com.google.gson.JsonObject;
import com.norvivel.persistence.customdaosupport.deadlock.DeadLockRetry;
import com.norvivel.persistence.dao.ElasticSearchSerivce;
import com.norvivel.persistence.models.BoolType;
import com.norvivel.persistence.models.SearchPreference;
import com.norvivel.persistence.models.SearchType;

import io.searchbox.core.Search;
import io.searchbox.core.SearchResult;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.apache.lucene.search.BooleanQuery;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.search.FullTextQuery;
import org.hibernate.search.FullTextSession;
import org.hibernate.search.query.dsl.BooleanJunction;
import org.hibernate.search.query.dsl.QueryBuilder;
import org.hibernate.stat.Statistics;
import org.hibernate.transform.ResultTransformer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Repository
@Transactional(isolation = Isolation.READ_COMMITTED)
public abstract class GenericHibernateDao<T, ID extends Serializable> implements GenericDao<T, ID> {

    /**
     * This is the entity class given to get, Criteria and the entity search; it is taken from the
     * subclass's type argument or passed in explicitly.
     */
    protected Class<T> persistentClass;
    private static Logger logger = Logger.getLogger(GenericHibernateDao.class);

    public static boolean isIndexingStarted = false;
    public static final Object lock = new Object();

    /**
     * The Elasticsearch client bean qualified as elasticSearch; only
     * elasticSearchInFulltextWithRate uses it, for the index name and to execute the query.
     */
    @Autowired
    @Qualifier("elasticSearch")
    private ElasticSearchSerivce elasticSearch;

    @PostConstruct
    public void index() throws Exception {
    }


    @Autowired
    protected SessionFactory sessionFactory;
    /**
     * Each getCurrentSession call overwrites this, and printStats reads it afterwards; it belongs
     * to the DAO instance, so concurrent calls share it.
     */
    Statistics stat;

    /**
     * Reads T from the direct superclass's type arguments, so the concrete DAO must extend this
     * class with a concrete type: UserDao extends GenericHibernateDao<User, Long> yields
     * User.class. A raw or type-variable argument makes one of the casts throw ClassCastException.
     */
    public GenericHibernateDao() {
        this.persistentClass =
                (Class<T>) ((ParameterizedType) this.getClass().getGenericSuperclass())
                        .getActualTypeArguments()[0];
    }

    /**
     * Exceptions from index() are printed and swallowed, so construction always completes; Spring
     * injects the annotated fields only after this constructor returns.
     */
    public GenericHibernateDao(Class<T> persistentClass) {
        this.persistentClass = persistentClass;
        try {
            index();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call enables statistics on the factory and stores its Statistics in stat before handing
     * out the session bound to the current transaction.
     */
    public Session getCurrentSession() {
        stat = sessionFactory.getStatistics();
        stat.setStatisticsEnabled(true);
        return sessionFactory.getCurrentSession();
    }

    @Transactional(readOnly = true)
    @SuppressWarnings("unchecked")
    public T findById(ID id) {
        // get hits the database or cache directly and returns null when no row has this id, rather
        // than a lazy proxy.
        T res = (T) getCurrentSession().get(persistentClass, id);
        printStats(stat, 1);
        return res;
    }

    @SuppressWarnings("unchecked")
    public List<T> findByIds(List<ID> ids) {
        // On a RuntimeException Spring's transaction is marked for rollback and null is returned,
        // so callers must accept null. The entity needs a property named id.
        List<T> result = null;
        try {
            result = getCurrentSession().createCriteria(persistentClass)
                    .add(org.hibernate.criterion.Restrictions.in("id", ids))
                    .setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY).list();
        } catch (RuntimeException e) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
        return result;
    }

    @Transactional(readOnly = true)
    @SuppressWarnings("unchecked")
    public List<T> findAll() {
        // result stays null when the query throws, because the exception is swallowed once the
        // transaction is marked for rollback; deleteAll then hands that null to delete(List),
        // which skips it.
        List<T> result = null;
        try {
            // DISTINCT_ROOT_ENTITY folds away the repeated roots that eagerly joined collections
            // produce in the row set.
            result = getCurrentSession().createCriteria(persistentClass)
                    .setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY)
                    .setCacheable(true)
                    .list();
            printStats(stat, 1);
        } catch (RuntimeException e) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
        return result;
    }

    @Transactional(readOnly = true)
    public long countAll() {
        // A rowCount projection yields a single Long row, and 0 is returned only if the list is
        // null or empty.
        Criteria criteria = getCurrentSession().createCriteria(persistentClass)
                .setProjection(Projections.rowCount());
        List l = criteria.list();
        if (l != null && l.size() > 0) {
            return (Long) l.get(0);
        }
        return 0;
    }

    @Transactional
    @DeadLockRetry
    public T create(T newInstance) {
        // The steps run as preCreate, save, flush, postCreate, so postCreate sees the generated id
        // and is skipped when the INSERT fails. The RuntimeException is marked for rollback and
        // rethrown, so callers and the @DeadLockRetry handling still see it.
        try {
            SessionInterface<T> obj = getTypedObject(newInstance);
            if (obj != null)
                obj.preCreate(newInstance);
            getCurrentSession().save(newInstance);
            getCurrentSession().flush();
            if (obj != null)
                obj.postCreate(newInstance);

        } catch (RuntimeException e) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw e;
        }
        return newInstance;
    }

    /**
     * Returns the entity cast to SessionInterface when it implements that interface, and null
     * otherwise; each write method uses null to skip its hooks.
     */
    private SessionInterface<T> getTypedObject(T newInstance) {

        if (newInstance instanceof SessionInterface)

            return (SessionInterface<T>) newInstance;

        return null;
    }

    /**
     * The flush comes before postDelete, so the hook runs after the DELETE has been issued. An
     * object with hooks is merged first, so that one an earlier call returned is deleted, hooks
     * included, through this session's copy. Others are deleted as given: merging would load
     * their parent, whose cascading collection would save them again at the flush.
     */
    @Transactional
    public void delete(T persistentObject) {
        if (persistentObject instanceof SessionInterface)
            persistentObject = (T) getCurrentSession().merge(persistentObject);
        SessionInterface<T> obj = getTypedObject(persistentObject);
        if (obj != null)
            obj.preDelete(persistentObject);
        getCurrentSession().delete(persistentObject);
        getCurrentSession().flush();
        if (obj != null)
            obj.postDelete(persistentObject);

    }

    /**
     * Unlike delete(T), the hooks surround only session.delete, and one flush follows the whole
     * loop, so each postDelete runs before its DELETE reaches the database. Entities are deleted
     * as given, without merging, and a null list does nothing.
     */
    @Transactional
    public void delete(List<T> entities) {
        Session session = getCurrentSession();
        if (entities != null) {
            for (T pobject : entities) {
                SessionInterface<T> obj = getTypedObject(pobject);
                if (obj != null)
                    obj.preDelete(pobject);
                session.delete(pobject);
                if (obj != null)
                    obj.postDelete(pobject);
            }
            session.flush();
        }
    }

    /**
     * Works like the list variant, except that the closing flush also runs when the array is null.
     */
    @Transactional
    public void delete(T[] persistentObject) {
        Session session = getCurrentSession();
        if (persistentObject != null) {
            for (T pobject : persistentObject) {
                SessionInterface<T> obj = getTypedObject(pobject);
                if (obj != null)
                    obj.preDelete(pobject);
                session.delete(pobject);
                if (obj != null)
                    obj.postDelete(pobject);
            }

        }
        session.flush();
    }

    /**
     * Loads every row through findAll and deletes them one by one via delete(List), with hooks for
     * each; the work grows with the table size.
     */
    public void deleteAll() {
        delete(findAll());
    }

    @Transactional
    @DeadLockRetry
    public T update(T transientObject) {

        // update reattaches the given instance, and Hibernate throws if this session already holds
        // another instance with the same id; postUpdate runs only after the flush succeeds.
        SessionInterface<T> obj = getTypedObject(transientObject);
        if (obj != null)
            obj.preUpdate(transientObject);
        getCurrentSession().update(transientObject);
        getCurrentSession().flush();
        if (obj != null)
            obj.postUpdate(transientObject);
        return transientObject;

    }

    @Transactional
    @DeadLockRetry
    public T saveOrUpdate(T obj) {
        // saveOrUpdate inserts a transient instance and updates a detached one, but both paths run
        // preUpdate and postUpdate, never preCreate or postCreate.
        SessionInterface<T> obj1 = getTypedObject(obj);
        if (obj1 != null)
            obj1.preUpdate(obj);
        getCurrentSession().saveOrUpdate(obj);
        getCurrentSession().flush();
        if (obj1 != null)
            obj1.postUpdate(obj);
        return obj;
    }

    @Transactional
    @DeadLockRetry
    public T merge(T obj) {
        SessionInterface obj1 = getTypedObject(obj);
        if (obj1 != null)
            obj1.preMerge(obj);
        // The managed copy that merge returns is discarded; postMerge and the caller receive obj
        // itself, which this call does not attach to the session.
        getCurrentSession().merge(obj);
        getCurrentSession().flush();
        if (obj1 != null)
            obj1.postMerge(obj);


        return obj;
    }

    public void clear() {
        // Detaches every entity in the session, so their pending unflushed changes are lost.
        getCurrentSession().clear();
    }

    public void flush() {
        getCurrentSession().flush();
    }

    public void refresh(T obj) {
        // Re-reads obj from the database and overwrites any unsaved changes on it.
        getCurrentSession().refresh(obj);
    }

    /**
     * Flushes and then commits the current session's Transaction through Hibernate's own API;
     * GenericDao does not declare this method.
     */
    public void commit() {
        flush();
        getCurrentSession().getTransaction().commit();
    }


    @SuppressWarnings("unchecked")
    @Transactional(readOnly = true)
    public List<T> findByNamedQuery(String namedQueryName,
                                    Object... queryParams) {
        Query query = getNamedQuery(namedQueryName, queryParams);
        query.setCacheable(true);
        return query.list();
    }

    @SuppressWarnings("unchecked")
    @Transactional(readOnly = true)
    public List<T> findByNamedQueryWithParam(String namedQueryName, DAOParameter... params) {
        return getNamedQueryWithParams(namedQueryName, params).list();
    }

    @SuppressWarnings("unchecked")
    @Transactional(readOnly = true)
    public List<T> findByNamedQueryWithParam(String namedQueryName, ResultTransformer rtrans, DAOParameter... params) {
        // rtrans decides what each row becomes, so the list elements are whatever it builds from
        // the selected columns.
        return getNamedQueryWithParams(namedQueryName, params).setResultTransformer(rtrans).list();
    }

    @SuppressWarnings("unchecked")
    @Transactional(readOnly = true)
    public T findUniqueResultByNamedQuery(String namedQueryName,
                                          Object... queryParams) {
        // uniqueResult returns null when no row matches and throws when the query yields more than
        // one.
        return (T) getNamedQuery(namedQueryName, queryParams).uniqueResult();
    }

    @SuppressWarnings("unchecked")
    @Transactional(readOnly = true)
    public List<T> findByExample(T exampleInstance) {
        Criteria criteria = createCriteriaByExample(exampleInstance)
                .setCacheable(true);
        return criteria.list();
    }

    @SuppressWarnings("unchecked")
    @Transactional(readOnly = true)
    public T findUniqueResultByExample(T exampleInstance) {
        Criteria criteria = createCriteriaByExample(exampleInstance);
        return (T) criteria.uniqueResult();
    }

    @Transactional(readOnly = true)
    protected Query getNamedQueryWithParams(String namedQueryName, DAOParameter... params) {
        // Binds each DAOParameter by name, so every name must be declared in the named query or
        // setParameter throws.
        Query query = getCurrentSession().getNamedQuery(namedQueryName);
        for (int i = 0; i < params.length; i++) {
            DAOParameter param = params[i];
            query.setParameter(param.getParName(), param.getParValue());
        }
        query.setCacheable(true);
        return query;

    }

    @Transactional(readOnly = true)
    protected Query getNamedQuery(String namedQueryName, Object... queryParams) {
        // Binds by position, so the array order must match the placeholders: with params (5L,
        // "x"), 5L goes to parameter 0 and "x" to parameter 1.
        Query query = getCurrentSession().getNamedQuery(namedQueryName);
        for (int i = 0; i < queryParams.length; i++) {
            query.setParameter(i, queryParams[i]);
        }
        query.setCacheable(true);
        return query;
    }

    /**
     * Hibernate's Example compares only the example's non-null, non-zero properties, never its id
     * or associations. It compares strings case-insensitively through like with MatchMode.EXACT,
     * so no wildcards are added. For example, name "Ann" with age 0 matches rows whose name equals
     * ann in any case, whatever their age. Each name in excludeProperties is dropped from the
     * comparison.
     */
    protected Criteria createCriteriaByExample(T exampleInstance, String... excludeProperties) {
        Example e = Example.create((exampleInstance)).ignoreCase().enableLike(MatchMode.EXACT)
                .excludeZeroes();

        for (String exclude : excludeProperties) {
            e.excludeProperty(exclude);
        }
        Criteria criteria = getCurrentSession().createCriteria(persistentClass);
        criteria.add(e);
        criteria.setCacheable(true);
        return criteria;
    }

    @Transactional
    public void executeUpdate(String queryName, Object... queryParams) {
        // A bulk statement bypasses the session's loaded entities and the SessionInterface hooks,
        // so instances already in the session can hold stale state afterwards.
        getNamedQuery(queryName, queryParams).executeUpdate();

    }

    @SuppressWarnings("unchecked")
    protected Class<T> getPersistentClass() {
        return persistentClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    @Transactional(readOnly = true)
    public List<T> getAutoCompleteField(Class clazz, String fieldName, boolean doSort) {
        // The query targets clazz rather than persistentClass, so this can list a property of any
        // mapped entity, with one element per distinct value.
        Criteria criteria = getCurrentSession().createCriteria(clazz);

        criteria.setProjection(Projections.distinct(Projections.property(fieldName)));
        if (doSort)
            criteria.addOrder(Order.asc(fieldName));
        criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY).setCacheable(true);
        return criteria.list();
    }

    /**
     * Logs only at debug level, and the counters are cumulative for the factory since statistics
     * were enabled, not per call.
     */
    private static void printStats(Statistics stats, int i) {
        if (logger.isDebugEnabled()) {
            logger.debug(
                    "Fetch Count=" + stats.getEntityFetchCount() + "\tSecond Level Hit Count=" + stats.getSecondLevelCacheHitCount() + "\tSecond Level Miss Count=" + stats
                            .getSecondLevelCacheMissCount() + "\tSecond Level Put Count=" + stats.getSecondLevelCachePutCount()
            );
        }
    }

    /*
    * Hibernate ile fulltext search yapar. Refine Search kısmında kolon adları field parametresinde, değerleri ise value parametresinde verilir.
    * */
    @SuppressWarnings("unchecked")
    public List<Long> searchInFulltext(T entity, final String text, Hashtable<String, PairParameter> refineSearch,
                                       int firstResult, int fetchSize, String... fields) throws Exception {
        try {
            Session session = sessionFactory.getCurrentSession();
            // create native Lucene query using the query DSL
            final FullTextSession fullTextSession = org.hibernate.search.Search
                    .getFullTextSession(session);
            fullTextSession.flush();
            QueryBuilder qb = fullTextSession.getSearchFactory()
                    .buildQueryBuilder().forEntity(entity.getClass()).get();
            // The keyword query analyses text with each field's analyzer and matches a document
            // when any term appears in any listed field.
            org.apache.lucene.search.Query query = qb.keyword()
                    .onFields(fields)
                    .matching(text).createQuery();

            // wrap Lucene query in a Hibernate full-text query
            FullTextQuery hibQuery = fullTextSession.createFullTextQuery(
                    query, entity.getClass());
            if (refineSearch != null) {
                Set<String> keys = refineSearch.keySet();
                for (String key : keys) {
                    PairParameter pp = refineSearch.get(key);
                    // Each key is a full-text filter definition name. As in
                    // searchInFulltextWithRate, the filter gets PairParameter.name as "field" and
                    // PairParameter.val as "value".
                    hibQuery.enableFullTextFilter(key).setParameter("field", String.valueOf(pp.name))
                            .setParameter("value", String.valueOf(pp.val));
                }
            }

            // return only the ids of the requested page
            hibQuery.setProjection("id");
            hibQuery.setResultTransformer(new ResultTransformer() {

                @Override
                public Object transformTuple(Object[] tuple, String[] aliases) {
                    // With id as the only projection, tuple[0] is the id, so each row becomes the
                    // bare id that the List<Long> cast expects.
                    return tuple[0];
                }

                @Override
                public List transformList(List collection) {
                    return collection;
                }
            });
            // firstResult is a zero-based offset and fetchSize the page size: 20 and 10 return
            // hits 21 to 30.
            hibQuery.setFirstResult(firstResult);
            hibQuery.setMaxResults(fetchSize);
            List<Long> results = (List<Long>) hibQuery
                    .list();

            return results;
        } catch (Exception e) {

            throw e;
        }

    }

    /*
    * Refine Search kısmında kolon adları field parametresinde, değerleri ise value parametresinde verilir.
    * */
    @SuppressWarnings("unchecked")
    public List<Long> searchInFulltextWithRate(T entity, final String text, Hashtable<String, PairParameter> refineSearch,
                                               int firstResult, int fetchSize, RateField... fields) throws Exception {
        try {
            Session session = sessionFactory.getCurrentSession();
            // create native Lucene query using the query DSL
            final FullTextSession fullTextSession = org.hibernate.search.Search
                    .getFullTextSession(session);
            fullTextSession.flush();
            QueryBuilder qb = fullTextSession.getSearchFactory()
                    .buildQueryBuilder().forEntity(entity.getClass()).get();

            qb.bool();
            org.apache.lucene.search.Query fieldQuery = null;


            // Every clause is SHOULD. There is one lowercase wildcard clause per word and field,
            // boosted by the field's rate, then one phrase clause per field for the whole text.
            // For example, "red car" with fields title and body gives 2 x 2 wildcard clauses plus
            // 2 phrase clauses, 6 in total. Many words times many fields can exceed Lucene's
            // clause limit, which throws.
            BooleanQuery bquery = new BooleanQuery();
            QueryBuilder qbb = fullTextSession.getSearchFactory()
                    .buildQueryBuilder().forEntity(entity.getClass()).get();
            String spltstr[] = text.split(" ");
            for (String keyword : spltstr) {
                for (RateField rfield : fields) {
                    // Wildcard queries are not analysed, hence toLowerCase here; any * or ? in a
                    // word acts as a wildcard.
                    bquery.add(qbb.keyword().wildcard().onField(rfield.getFieldName()).boostedTo(rfield.getRate()).matching(keyword.toLowerCase()).createQuery(), org.apache.lucene.search.BooleanClause.Occur.SHOULD);

                }

            }

            for (RateField rfield : fields) {

                bquery.add(qbb.phrase().onField(rfield.getFieldName()).boostedTo(rfield.getRate()).sentence(text).createQuery(), org.apache.lucene.search.BooleanClause.Occur.SHOULD);

            }


            // wrap Lucene query in a Hibernate full-text query
            FullTextQuery hibQuery = fullTextSession
                    .createFullTextQuery(bquery, entity.getClass());
            if (refineSearch != null) {
                Set<String> keys = refineSearch.keySet();
                for (String key : keys) {
                    PairParameter pp = refineSearch.get(key);
                    // As in searchInFulltext, every filter receives fixed parameter names "field"
                    // and "value", both as strings.
                    hibQuery.enableFullTextFilter(key).setParameter("field", String.valueOf(pp.name))
                            .setParameter("value", String.valueOf(pp.val));
                }
            }

            // return only the ids of the requested page
            hibQuery.setProjection("id");
            hibQuery.setResultTransformer(new ResultTransformer() {

                @Override
                public Object transformTuple(Object[] tuple, String[] aliases) {
                    return tuple[0];
                }

                @Override
                public List transformList(List collection) {
                    return collection;
                }
            });
            hibQuery.setFirstResult(firstResult);
            hibQuery.setMaxResults(fetchSize);
            hibQuery.getQueryString();
            List<Long> results = (List<Long>) hibQuery
                    .list();

            return results;
        } catch (Exception e) {

            throw e;
        }

    }


    /*
    * Hibernate ile fulltext search yapar.
    * */
    @SuppressWarnings("unchecked")
    @Transactional(readOnly = true)
    public List<T> search(String keyword, final int firstResult, final int fetchSize,
                          SearchPreference... fields) {

        sessionFactory.getCurrentSession();

        final FullTextSession fullTextSession = org.hibernate.search.Search
                .getFullTextSession(sessionFactory.getCurrentSession());
        QueryBuilder qb = fullTextSession
                .getSearchFactory().buildQueryBuilder()
                .forEntity(getPersistentClass()).get();
        // Each preference adds one clause: MATCH builds an analysed keyword query and WILDCARD a
        // wildcard one. MUST requires the clause and SHOULD makes it optional. So with name as
        // MATCH MUST and city as WILDCARD SHOULD, every hit matches name, and a city match only
        // raises its score.
        BooleanJunction bjunction = qb.bool();
        List<org.apache.lucene.search.Query> subqueries = new ArrayList<org.apache.lucene.search.Query>();
        for (int i = 0; i < fields.length; i++) {

            SearchPreference field = fields[i];
            org.apache.lucene.search.Query fieldQuery = null;
            if (SearchType.MATCH.equals(field.getSearchType())) {
                fieldQuery = qb
                        .keyword()
                        .onField(field.getPropertyName())
                        .matching(keyword)
                        .createQuery();
            } else if (SearchType.WILDCARD.equals(field.getSearchType())) {
                fieldQuery = qb
                        .keyword()
                        .wildcard()
                        .onField(field.getPropertyName())
                        .matching(keyword)
                        .createQuery();
            }
            subqueries.add(fieldQuery);
            if (BoolType.MUST == field.getBoolType())
                bjunction = bjunction.must(fieldQuery);
            if (BoolType.SHOULD == field.getBoolType())
                bjunction = bjunction.should(fieldQuery);
        }

        org.apache.lucene.search.Query query = bjunction.createQuery();
        // Unlike the two id-only searches, this query loads entities of persistentClass for the
        // requested page.
        Query hibQuery = fullTextSession.createFullTextQuery(query,
                persistentClass);
        hibQuery.setFirstResult(firstResult);
        hibQuery.setMaxResults(fetchSize);

        return hibQuery.list();
    }

    @Override
    public Session createSession() {
        // openSession gives a new session that is not bound to the current transaction, so the
        // caller must close it.
        return sessionFactory.openSession();
    }

    @Override
    public List<Long> elasticSearchInFulltextWithRate(T entity, String searchText,
                                                      Hashtable<String, PairParameter> refineSearch, int startIndex, int fetchSize, RateField... fields) throws Exception {

        // Backslash-escapes query-string operators so that the user's text is matched as words
        // rather than parsed as query syntax.
        String escapedText = escapeQueryChars(searchText);
        BoolQueryBuilder queryBoolQueryBuilder = QueryBuilders.boolQuery();
        for (RateField rfield : fields) {
            // The escaped text is analysed as the field is (lower case, a clause a word), and the
            // field's rate boosts its matches.
            queryBoolQueryBuilder.should(QueryBuilders.queryStringQuery(escapedText)
                    .field(rfield.getFieldName()).boost(rfield.getRate()));
        }
        // As in searchInFulltextWithRate, each refine filter keeps the documents whose field
        // (PairParameter.name) holds one of the comma-separated values (PairParameter.val).
        BoolQueryBuilder refined = QueryBuilders.boolQuery().must(queryBoolQueryBuilder);
        if (refineSearch != null) {
            for (PairParameter pp : refineSearch.values()) {
                // For example, name "status" with val "open,closed" yields a terms query on status
                // for open or closed, compared as exact, unanalysed terms.
                refined.must(QueryBuilders.termsQuery(pp.name, String.valueOf(pp.val).split(",")));
            }
        }
        // Searches the documents of the entity's type, the type the listener writes them under,
        // and returns the ids of the requested page.
        SearchSourceBuilder source = new SearchSourceBuilder().query(refined).from(startIndex).size(fetchSize);
        SearchResult result = elasticSearch.execute(new Search.Builder(source.toString())
                .addIndex(elasticSearch.getIndexname()).addType(entity.getClass().getSimpleName()).build());
        List<Long> ids = new ArrayList<Long>();
        for (SearchResult.Hit<JsonObject, Void> hit : result.getHits(JsonObject.class)) {
            // Long.valueOf throws NumberFormatException when a hit's document id is not numeric.
            ids.add(Long.valueOf(hit.id));
        }
        return ids;

    }

    /**
     * With a null father, this starts a root Criteria on the example's own class. Otherwise it
     * opens a sub-criteria on the association path tagname, so the example restricts the
     * associated entity. For example, passing an orders criteria, "customer" and an example
     * customer filters orders by their customer's fields.
     */
    @Override
    public <T> Criteria createCriteriaByExample(Criteria father, String tagname, T exampleEntity, String... excludeProperties) {
        Example example = Example.create((exampleEntity)).ignoreCase().enableLike(MatchMode.EXACT)
                .excludeZeroes();

        for (String exclude : excludeProperties) {
            example.excludeProperty(exclude);
        }
        Criteria crit = null;
        if (father == null) {
            crit = getCurrentSession().createCriteria(exampleEntity.getClass());
        } else {
            crit = father.createCriteria(tagname);
        }
        crit.add(example);
        return crit;
    }

    /**
     * Prefixes a backslash to each listed operator character and to each whitespace character, so
     * a+b (c) becomes a\+b\ \(c\).
     */
    private String escapeQueryChars(String queryString) {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < queryString.length(); i++) {

            char c = queryString.charAt(i);

            if (c == '\\' || c == '+' || c == '-' || c == '!' || c == '('
                    || c == ')' || c == ':' || c == '^' || c == '[' || c == ']'
                    || c == '\"' || c == '{' || c == '}' || c == '~' || c == '*'
                    || c == '?' || c == '|' || c == '&' || c == ';' || c == '/'
                    || Character.isWhitespace(c)) {

                sb.append('\\');

            }

            sb.append(c);

        }

        return sb.toString();

    }

}
