/*
 * Builds an ORDER BY term that ranks rows by how many elements a mapped collection property holds.
 * toSqlString finds the collection's role from the criteria, gets its persister from the session
 * factory, and matches the owner's identifier columns to the collection's key columns inside a
 * count subquery.
 */
package com.norvivel.persistence.customdaosupport;

import org.hibernate.Criteria;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.criterion.Order;
import org.hibernate.persister.collection.QueryableCollection;
import org.hibernate.persister.entity.Loadable;
import org.hibernate.sql.ConditionFragment;

/**
 * Orders rows by the size of a mapped collection, counted with a correlated subquery as
 * Hibernate's SizeExpression builds it: (select count(*) from table where owner.pk = fk).
 */
public class SizeOrder extends Order {

  protected SizeOrder(String propertyName, boolean ascending) {
    super(propertyName, ascending);
  }

  /**
   * Largest collections come first.
   */
  public static Order desc(String propertyName) {
    return new SizeOrder(propertyName, false);
  }

  @Override
  public String toSqlString(Criteria criteria, CriteriaQuery criteriaQuery) {
    String propertyName = getPropertyName();
    // For a property conditions on a criteria rooted at Profile, the role is Profile's entity name
    // followed by .conditions.
    String role = criteriaQuery.getEntityName(criteria, propertyName) + '.'
        + criteriaQuery.getPropertyName(propertyName);
    QueryableCollection cp = (QueryableCollection) criteriaQuery.getFactory().getCollectionPersister(role);
    String[] pk = ((Loadable) cp.getOwnerEntityPersister()).getIdentifierColumnNames();
    // The owner's id columns are qualified with the outer row's SQL alias, so the subquery counts
    // that row's elements; the key columns stay unqualified and resolve to the collection table.
    ConditionFragment condition = new ConditionFragment()
        .setTableAlias(criteriaQuery.getSQLAlias(criteria, propertyName))
        .setCondition(pk, cp.getKeyColumnNames());
    return "(select count(*) from " + cp.getTableName() + " where " + condition.toFragmentString()
        + ") " + (isAscending() ? "asc" : "desc");
  }
}
