/*
 * Supplies a Hibernate Search full-text filter that keeps only index documents whose hidden field
 * matches a given value. Hibernate Search sets hidden, caches the filter under the key from
 * getKey, and builds it with getFilter.
 */
package com.norvivel.persistence.models.story;

import org.apache.lucene.index.Term;
import org.apache.lucene.search.Filter;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.QueryWrapperFilter;
import org.apache.lucene.search.TermQuery;
import org.hibernate.search.annotations.Factory;
import org.hibernate.search.annotations.Key;
import org.hibernate.search.filter.FilterKey;
import org.hibernate.search.filter.StandardFilterKey;
import org.hibernate.search.filter.impl.CachingWrapperFilter;

public class HiddenFactory {

    public Integer hidden;

    public Integer getHidden() {
        return hidden;
    }

    public void setHidden(Integer hidden) {
        this.hidden = hidden;
    }
    
    /**
     * The key holds only the hidden value, so each distinct value is cached as its own filter.
     */
    @Key
    public FilterKey getKey() {
        StandardFilterKey key = new StandardFilterKey();
        key.addParameter(hidden);
        return key;
    }

    @Factory
    public Filter getFilter() {
        // The value is matched as its decimal string, so 1 matches the indexed term "1"; hidden
        // must be set first, since toString is called on it.
        Query query = new TermQuery(new Term("hidden", hidden.toString()));
        return new CachingWrapperFilter(new QueryWrapperFilter(query));
    }
}
