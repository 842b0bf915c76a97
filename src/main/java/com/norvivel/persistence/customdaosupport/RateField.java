package com.norvivel.persistence.customdaosupport;

/**
 * A full-text field path and the boost given to matches on that field.
 */
public class RateField {
  private String fieldName;
  private float rate;

  public RateField(String fieldName, float rate) {
    this.fieldName = fieldName;
    this.rate = rate;
  }

  public String getFieldName() {
    return fieldName;
  }

  public float getRate() {
    return rate;
  }
}
