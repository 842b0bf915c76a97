package com.norvivel.persistence.customdaosupport.listeners;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvivel.persistence.dao.ElasticSearchSerivce;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.story.Story;

import io.searchbox.action.BulkableAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Projections;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Service;

/**
 * Reads all User rows and then all Story rows in the background, 100 rows per read, and puts them
 * into the Elasticsearch index.
 */
@Service("elasticSearchIndexer")
@EnableAsync
public class ElasticSearchIndexer {

    @Autowired
    protected SessionFactory sessionFactory;

    @Autowired
    @Qualifier("elasticSearch")
    private ElasticSearchSerivce elasticSearch;

    /**
     * Runs on Spring's async executor. The caller gets a Future and can wait on it for completion.
     */
    @Async
    public Future<Void> load() throws InterruptedException, IOException {
        Session sess = sessionFactory.openSession();
        try {
            Long lcount = (Long) sess.createCriteria(User.class)
                    .setProjection(Projections.rowCount())
                    .uniqueResult();
            // Pages of 100 start at offset 0. A count of 250 reads rows 0-99, 100-199 and 200-249,
            // sleeping 100 ms after each page.
            for (int i = 0; i < lcount; i += 100) {
                loadBySize(i, 100, User.class);
                Thread.sleep(100);
            }
            lcount = (Long) sess.createCriteria(Story.class)
                    .setProjection(Projections.rowCount())
                    .uniqueResult();
            for (int i = 0; i < lcount; i += 100) {
                loadBySize(i, 100, Story.class);
                Thread.sleep(100);
            }
        } finally {
            // also when a page fails or the Future is cancelled
            sess.close();
        }
        return new AsyncResult("Loaded !!!");
    }

    /**
     * Each page uses a fresh session closed in finally, so no page's entities stay in a long-lived
     * session. The page goes into the index in one bulk request, each entity under its simple class
     * name and Hibernate id, as the JSON that Jackson writes of it, like the listener's.
     */
    private int loadBySize(int startIndex, int size, Class entityClass) throws IOException {
        Session sess = sessionFactory.openSession();
        try {
            List page = sess.createCriteria(entityClass)
                    .setFirstResult(startIndex)
                    .setMaxResults(size)
                    .list();
            ObjectMapper mapper = new ObjectMapper();
            List<BulkableAction> actions = new ArrayList<BulkableAction>();
            for (Object entity : page) {
                actions.add(elasticSearch.getAddAction(entityClass.getSimpleName(), sess.getIdentifier(entity),
                        mapper.writeValueAsString(entity)));
            }
            elasticSearch.bulk(actions, entityClass.getSimpleName());
            return page.size();
        } finally {
            sess.close();
        }
    }
}
