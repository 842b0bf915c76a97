/*
 * Wraps a Jest HTTP client that indexes, updates, deletes and searches documents in one
 * Elasticsearch index. init reads the URL, pool, timeout and proxy properties once to build the
 * client, so those setters must be called before init. The index name is read on every call, so
 * setIndexname also affects later operations. Single-document writes, deleteIndex and executeAsync
 * return at once and only print failures, while the search, execute(Bulk) and bulk calls block for
 * the response. clean shuts the client down when the bean is destroyed.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.dao.ElasticSearchSerivce;

import io.searchbox.action.BulkableAction;
import io.searchbox.client.JestClient;
import io.searchbox.client.JestClientFactory;
import io.searchbox.client.JestResult;
import io.searchbox.client.JestResultHandler;
import io.searchbox.client.config.HttpClientConfig;
import io.searchbox.core.Bulk;
import io.searchbox.core.BulkResult;
import io.searchbox.core.Delete;
import io.searchbox.core.Index;
import io.searchbox.core.Search;
import io.searchbox.core.SearchResult;
import io.searchbox.core.Update;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.http.HttpHost;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.builder.SearchSourceBuilder;

/**
 * Implements {@link ElasticSearchSerivce} using jest (java REST API) client
 */
public class ElasticSearchImpl implements ElasticSearchSerivce {
    /**
     * Null until init runs, and every operation dereferences it, so calling one earlier throws
     * NullPointerException.
     */
    JestClient client;
    /**
     * A name ending in "local" gets a host-name suffix in init.
     */
    private String indexname = "norvivel_local";
    /**
     * Base URL for the client, read only by init.
     */
    private String searchurl = "http://search.example";
    /**
     * Cap on total pooled connections for the client.
     */
    private int maxconnections = 100;
    /**
     * Used for both the connect timeout and the read timeout.
     */
    private int timeoutms = 10000;
    /**
     * Null means no proxy. proxyPort applies only when a host is set.
     */
    private String proxyHost = null;
    private int proxyPort = 80;

    @PostConstruct
    public void init() {
        if (indexname.endsWith("local")) {
            // local index: make the name unique per host
            try {
                // For example, 'norvivel_local' on host 'dev1' becomes 'norvivel_local_dev1'. If the
                // host cannot be resolved, the name stays unsuffixed.
                indexname = indexname + "_" + InetAddress.getLocalHost().getHostName();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        JestClientFactory factory = new JestClientFactory();
        HttpClientConfig.Builder confbuild = new HttpClientConfig.Builder(searchurl).multiThreaded(true).connTimeout(timeoutms)
                .readTimeout(timeoutms).maxTotalConnection(maxconnections);
        // If the proxy host cannot be resolved, the error is printed and the client is built
        // without a proxy.
        if (proxyHost != null) {
            try {
                confbuild.proxy(new HttpHost(InetAddress.getByName(proxyHost), proxyPort));
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        factory.setHttpClientConfig(confbuild.build());
        // Builds the client from the finished configuration, and every later operation uses this
        // client.
        client = factory.getObject();
    }

    @PreDestroy
    public void clean() {
        // Skips shutdown when init never produced a client.
        if (client != null)
            client.shutdownClient();
    }

    public JestClient getClient() {
        return client;
    }

    @Override
    public void add(String idxtype, Serializable id, Serializable data) throws IOException {
        // Queued asynchronously, so the call returns before indexing finishes. The id is turned
        // into a string, and a failure is only printed, never reported to the caller.
        client.executeAsync(new Index.Builder(data).index(indexname).id(String.valueOf(id)).type(idxtype).build(),
                new JestResultHandler() {
                    @Override
                    public void completed(Object result) {
                    }

                    @Override
                    public void failed(Exception ex) {
                        ex.printStackTrace();
                    }
                });
    }

    @Override
    public void update(String idxtype, Serializable id, Serializable updatedRecord) throws IOException {
        // updatedRecord's string form must be a JSON object. For example, a record printing
        // {"name":"x"} sends {"doc":{"name":"x"}}, which changes only the fields listed. Failures
        // are printed, as in add.
        client.executeAsync(new Update.Builder("{\"doc\":" + updatedRecord + "}").index(indexname).id(String.valueOf(id)).type(idxtype)
                .build(), new JestResultHandler() {
            @Override
            public void completed(Object result) {

            }

            @Override
            public void failed(Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    @Override
    public SearchResult execute(Search searchAction) throws IOException {
        // Blocks until the search response arrives. An IOException from the transport reaches the
        // caller.
        return client.execute(searchAction);
    }

    @Override
    public BulkResult execute(Bulk bulk) throws IOException {
        // Unlike bulk, this returns the result without checking whether it succeeded.
        return client.execute(bulk);
    }

    @Override
    public void executeAsync(Bulk bulk) throws IOException {
        // Fire-and-forget version of execute(Bulk). Failures are printed and no result is checked.
        client.executeAsync(bulk, new JestResultHandler() {
            @Override
            public void completed(Object result) {
                // ignore
            }

            @Override
            public void failed(Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    @Override
    public void deleteIndex() throws IOException {
        // Deletes the whole current index, not a single document. The RuntimeException in failed
        // is raised in the callback after deleteIndex has returned, so it never reaches the
        // caller.
        client.executeAsync(new Delete.Builder(indexname).build(), new JestResultHandler<JestResult>() {
            @Override
            public void completed(JestResult result) {
                System.out.println("=== Deleted index: " + result.getJsonString());
            }

            @Override
            public void failed(Exception ex) {
                System.err.println("=== Failed to delete index: " + ex.getMessage());
                throw new RuntimeException(ex);

            }
        });
    }

    @Override
    public void delete(String idxtype, Serializable id) throws IOException {
        // Removes one document, matched by its stringified id and its type, from the current
        // index.
        client.executeAsync(new Delete.Builder(String.valueOf(id)).index(indexname).type(idxtype).build(),
                new JestResultHandler() {

                    @Override
                    public void completed(Object result) {

                    }

                    @Override
                    public void failed(Exception ex) {
                        ex.printStackTrace();
                    }
                });
    }

    @Override
    public String getIndexname() {
        return indexname;
    }

    @Override
    public void setIndexname(String indexname) {
        this.indexname = indexname;
    }

    public String getSearchurl() {
        return searchurl;
    }

    public void setSearchurl(String searchurl) {
        this.searchurl = searchurl;
    }

    public int getMaxconnections() {
        return maxconnections;
    }

    public void setMaxconnections(int maxconnections) {
        this.maxconnections = maxconnections;
    }

    public int getTimeoutms() {
        return timeoutms;
    }

    public void setTimeoutms(int timeoutms) {
        this.timeoutms = timeoutms;
    }

    @Override
    public void bulk(List<BulkableAction> actions, String className) throws IOException {

        // Actions that name no index or type fall back to the current index and to className.
        Bulk.Builder bulk = new Bulk.Builder().defaultIndex(indexname).defaultType(className);
        for (BulkableAction act : actions)
            bulk.addAction(act);

        // Synchronous, unlike the single-document add, update and delete. A refused action fails
        // the call.
        BulkResult res = client.execute(bulk.build());
        // A result that did not succeed becomes a checked IOException carrying the server's error
        // message.
        if (!res.isSucceeded())
            throw new IOException(res.getErrorMessage());

    }

    @Override
    public BulkableAction getAddAction(String idxtype, Serializable id, Serializable data) {
        // Builds the same Index action that add sends, without running it, so that callers can
        // collect such actions for bulk.
        return new Index.Builder(data).index(indexname).id(String.valueOf(id)).type(idxtype).build();
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }



    /**
     * Runs a term query for the value "*" on the Profile field, limited to documents whose type is
     * obj's simple class name. It prints the query and then each hit, mapped back to obj's class
     * through an unchecked cast.
     */
    private <T> void readAllData(String find, T obj) throws Exception {

       SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();

        searchSourceBuilder.query(QueryBuilders.termQuery("Profile","*"));

        Search search = new Search.Builder(searchSourceBuilder.toString())
                .addIndex(indexname)
                .addType(obj.getClass().getSimpleName())
                .build();


        System.out.println(searchSourceBuilder.toString());
        JestResult result = client.execute(search);


        List<T> notes = result.getSourceAsObjectList((Class<T>) obj.getClass());
        for (T note : notes) {
            System.out.println(note);
        }
    }

    /**
     * A null searchString throws NullPointerException when its length is taken.
     */
    public BoolQueryBuilder buildSearchQuery(String searchString, String fieldName){
        BoolQueryBuilder searchQuery=QueryBuilders.boolQuery();
        // The phrase slop equals the search string's length, so "heart" allows a slop of 5.
        searchQuery.must(QueryBuilders.queryString(searchString).phraseSlop(searchString.length()).field(fieldName));
        // Only documents whose whetherActive is false are excluded, so documents that lack the
        // field still match.
        searchQuery.mustNot(QueryBuilders.termQuery("whetherActive",Boolean.FALSE));
        return searchQuery;
    }

}
