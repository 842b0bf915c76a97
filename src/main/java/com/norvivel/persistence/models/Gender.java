package com.norvivel.persistence.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.Store;

/**
 * Ids are 1-based positions in declaration order (GenderDAOImpl reads values()[id - 1]).
 */
public enum Gender implements EnumType {
  Male(1, "Male"),
  Female(2, "Female");

  private int id;
  /**
   * Indexed and analyzed for Hibernate Search but not stored; Profile embeds it as gender.name.
   */
  @Field(index = Index.YES, analyze = Analyze.YES, store = Store.NO)
  public String name;

  private Gender(int id, String name) {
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
  public static List<Gender> getAll() {
    return new ArrayList<Gender>(Arrays.asList(values()));
  }
}
