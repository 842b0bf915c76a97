/*
 * Maps a city row with a generated id, a name and the plain ids of its country and region; the two
 * named queries fetch the cities of one country, or of one country and region.
 */
package com.norvivel.persistence.models;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the city database table. Country and region are kept as ids, so a probe
 * built with new City() matches on the name only.
 */
@Entity
@Table(name = "city")
@NamedQueries({
    // A city whose country_id is null matches neither query, since null never equals a bound
    // value.
    @NamedQuery(name = "City.getByCountry", query = "SELECT c FROM City c WHERE c.countryId = :country_id"),
    @NamedQuery(name = "City.getByCountryAndRegion", query = "SELECT c FROM City c WHERE c.countryId = :country_id " +
        "and c.regionId = :region_id")
})
public class City implements Serializable {

  private static final long serialVersionUID = 1L;

  // The database assigns the id on insert; until then it reads 0.
  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  private String name;

  // Integer, not int, so an unknown country is stored as null rather than 0.
  @Column(name = "country_id")
  private Integer countryId;

  @Column(name = "region_id")
  private Integer regionId;

  public City() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Integer getCountryId() {
    return countryId;
  }

  public void setCountryId(Integer countryId) {
    this.countryId = countryId;
  }

  public Integer getRegionId() {
    return regionId;
  }

  public void setRegionId(Integer regionId) {
    this.regionId = regionId;
  }
}
