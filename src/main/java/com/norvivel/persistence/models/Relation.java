package com.norvivel.persistence.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Who a profile is kept for. Ids are 1-based positions in declaration order (RelationDAOImpl reads
 * values()[id - 1]).
 */
public enum Relation implements EnumType {
  Yourself(1, "yourself");

  private int id;
  private String name;

  private Relation(int id, String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  /**
   * Builds a new list on every call, ordered by id.
   */
  public static List<Relation> getAll() {
    return new ArrayList<Relation>(Arrays.asList(values()));
  }
}
