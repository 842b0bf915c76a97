package com.norvivel.persistence.models;

import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Filter;
import org.apache.lucene.search.QueryWrapperFilter;
import org.apache.lucene.search.TermQuery;
import org.hibernate.search.annotations.Factory;

/**
 * Full-text filter keeping the documents whose field holds one of the given values.
 * GenericHibernateDao.searchInFulltext and searchInFulltextWithRate set the parameters "field" and
 * "value"; value is a comma list such as "12,34," or a single value such as "0". The field must be
 * indexed as a string (IntegerBridge for numbers).
 */
public class ProfileMimNumberFactory {

  private String field;
  private String value;

  public void setField(String field) {
    this.field = field;
  }

  public void setValue(String value) {
    this.value = value;
  }

  @Factory
  public Filter getFilter() {
    // Empty items, such as the one after the trailing comma, are skipped. No value matches
    // nothing.
    BooleanQuery query = new BooleanQuery();
    for (String val : value.split(",")) {
      String term = val.trim();
      if (term.length() > 0) {
        query.add(new TermQuery(new Term(field, term)), BooleanClause.Occur.SHOULD);
      }
    }
    return new QueryWrapperFilter(query);
  }
}
