package com.norvivel.persistence.models;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.search.annotations.Field;

/**
 * The persistent class for the location database table. MediaDAOImpl's native SQL reads the
 * columns city, region and country through a FULLTEXT index on (city, region, country), and maps
 * whole rows back with addEntity, so the column names must stay as they are.
 */
@Entity
@Table(name = "location")
public class Location implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  @Column(name = "formated")
  private String formated;

  @Column(name = "city")
  private String city;

  @Column(name = "region")
  private String region;

  @Column(name = "country")
  private String country;

  public Location() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  // Profile embeds it as location.formated.
  @Field
  public String getFormated() {
    return formated;
  }

  public void setFormated(String formated) {
    this.formated = formated;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getRegion() {
    return region;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }
}
