package com.norvivel.persistence.customdaosupport;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.criterion.Order;

/**
 * Orders rows by the place of a property's value in a given list of ids, with MySQL's
 * FIELD(column, v1, v2, ...). The ids are numbers and are written into the SQL. The list must not
 * be empty.
 */
public class OrderField extends Order {
  private List<? extends Number> values;

  protected OrderField(String propertyName, List<? extends Number> values) {
    super(propertyName, true);
    this.values = values;
  }

  public static Order fieldLong(String propertyName, List<Long> values) {
    return new OrderField(propertyName, values);
  }

  public static Order fieldNumeric(String propertyName, List<? extends Number> values) {
    return new OrderField(propertyName, values);
  }

  @Override
  public String toSqlString(Criteria criteria, CriteriaQuery criteriaQuery) {
    StringBuilder sql = new StringBuilder("field(");
    sql.append(criteriaQuery.getColumns(getPropertyName(), criteria)[0]);
    for (Number value : values) {
      sql.append(", ").append(value.toString());
    }
    return sql.append(")").toString();
  }
}
