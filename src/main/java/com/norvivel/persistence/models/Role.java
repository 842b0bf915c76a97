package com.norvivel.persistence.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The role of a user or profile. RoleDAOImpl uses the ordinal as the id, so new constants go at
 * the end.
 */
public enum Role {
  Patient,
  HCP;

  public int getId() {
    return ordinal();
  }

  /**
   * Builds a new list on every call, in declaration order.
   */
  public static List<Role> getAll() {
    return new ArrayList<Role>(Arrays.asList(values()));
  }
}
