package com.norvivel.persistence.customdaosupport;

/**
 * A full-text filter parameter: its name and its value. The search methods read the fields
 * directly.
 */
public class PairParameter {
  public String name;
  public Object val;

  public PairParameter(String name, Object val) {
    this.name = name;
    this.val = val;
  }
}
