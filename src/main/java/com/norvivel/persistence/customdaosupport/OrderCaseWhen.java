package com.norvivel.persistence.customdaosupport;

import org.hibernate.Criteria;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.criterion.Order;

/**
 * Puts the rows whose property value is among the given values first:
 * CASE WHEN column IN ('v1', 'v2', ...) THEN 0 ELSE 1 END. The values are written into the SQL as
 * quoted strings, with quotes and backslashes escaped.
 */
public class OrderCaseWhen extends Order {
  private String[] values;

  protected OrderCaseWhen(String propertyName, boolean ascending, String... values) {
    super(propertyName, ascending);
    this.values = values;
  }

  public static Order asc(String propertyName, String... values) {
    return new OrderCaseWhen(propertyName, true, values);
  }

  @Override
  public String toSqlString(Criteria criteria, CriteriaQuery criteriaQuery) {
    StringBuilder sql = new StringBuilder("case when ");
    sql.append(criteriaQuery.getColumns(getPropertyName(), criteria)[0]).append(" in (");
    for (int i = 0; i < values.length; i++) {
      if (i > 0) {
        sql.append(", ");
      }
      sql.append(values[i] == null ? "null"
          : "'" + values[i].replace("\\", "\\\\").replace("'", "''") + "'");
    }
    return sql.append(") then 0 else 1 end ").append(isAscending() ? "asc" : "desc").toString();
  }
}
