/*
 * Elasticsearch operations used by the Hibernate listener and the bulk indexer. It covers
 * single-document add, update and delete by type and id, bulk and search execution, access to the
 * index name, and deleting the index.
 */
package com.norvivel.persistence.dao;

import io.searchbox.action.BulkableAction;
import io.searchbox.core.Bulk;
import io.searchbox.core.BulkResult;
import io.searchbox.core.Search;
import io.searchbox.core.SearchResult;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public interface ElasticSearchSerivce {

    public void add(String type, Serializable id, Serializable source) throws IOException;

    public void update(String type, Serializable id, Serializable source) throws IOException;

    public void delete(String type, Serializable id) throws IOException;

    public String getIndexname();

    public void setIndexname(String indexname);

    public BulkResult execute(Bulk bulk) throws IOException;

    public void executeAsync(Bulk bulk) throws IOException;

    public void deleteIndex() throws IOException;

    public SearchResult execute(Search search) throws IOException;

    /**
     * Builds an add action without sending it; ElasticSearchIndexer collects one per entity and
     * sends each page of them in one call to bulk.
     */
    public BulkableAction getAddAction(String type, Serializable id, Serializable source);

    public void bulk(List<BulkableAction> actions, String type) throws IOException;
}
