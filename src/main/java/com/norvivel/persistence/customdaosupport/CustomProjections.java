package com.norvivel.persistence.customdaosupport;

import org.hibernate.criterion.Projection;
import org.hibernate.criterion.SQLProjection;
import org.hibernate.type.Type;

/**
 * SQL projections that Hibernate's Projections cannot express.
 */
public class CustomProjections extends SQLProjection {
  private static final String ALIAS = "grp_";

  protected CustomProjections(String sql, String groupBy, String[] columnAliases, Type[] types) {
    super(sql, groupBy, columnAliases, types);
  }

  /**
   * Selects and groups by groupBySql and keeps the groups matching havingSql: select groupBySql
   * ... group by groupBySql having havingSql. The having text follows the group by, so this must
   * be the only or the last grouped projection of the criteria.
   */
  public static Projection groupByHaving(String groupBySql, Type type, String havingSql) {
    return new CustomProjections(groupBySql + " as " + ALIAS, groupBySql + " having " + havingSql,
        new String[] { ALIAS }, new Type[] { type });
  }
}
