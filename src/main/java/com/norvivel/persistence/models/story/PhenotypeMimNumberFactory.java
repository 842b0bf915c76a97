/*
 * Supplies a Hibernate Search full-text filter that keeps only index documents whose
 * phenotypeMimNumber field equals a given number. Hibernate Search sets the number, caches the
 * filter under the key from getKey, and builds it with getFilter.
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

public class PhenotypeMimNumberFactory {

    public Integer phenotypeMimNumber;

    public Integer getPhenotypeMimNumber() {
        return phenotypeMimNumber;
    }

    public void setPhenotypeMimNumber(Integer phenotypeMimNumber) {
        this.phenotypeMimNumber = phenotypeMimNumber;
    }
    
    @Key
    public FilterKey getKey() {
        // The key holds only the number, so each distinct value gets its own cached filter.
        StandardFilterKey key = new StandardFilterKey();
        key.addParameter(phenotypeMimNumber);
        return key;
    }

    @Factory
    public Filter getFilter() {
        // Matched as a decimal string term, so 100 matches only the exact term "100"; the number
        // must be set before this runs.
        Query query = new TermQuery(new Term("phenotypeMimNumber", phenotypeMimNumber.toString()));
        return new CachingWrapperFilter(new QueryWrapperFilter(query));
    }
}
