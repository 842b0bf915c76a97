/*
 * Maps a country row: a database-generated int id, plus code and name text columns that take their
 * field names.
 */
package com.norvivel.persistence.models;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the country database table. CountryDAOImpl queries it by example on
 * code or name.
 */
@Entity
@Table(name = "country")
public class Country implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  /**
   * Leave it null on a probe that searches by name only, so the example does not also match on
   * code.
   */
  private String code;

  private String name;

  public Country() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
