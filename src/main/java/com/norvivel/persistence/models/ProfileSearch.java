package com.norvivel.persistence.models;

/**
 * One row of ProfileDAOImpl.searchByNames, filled by aliasToBean from the projected aliases. The
 * MIM number comes from a left join, so it is an Integer that is null for a profile without
 * conditions.
 */
public class ProfileSearch {

  private Long id;
  private String firstName;
  private String lastName;
  private String picture;
  private Integer phenotypeMimNumber;
  private boolean follower;
  private boolean sameCondition;
  private boolean hcp;

  public ProfileSearch() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getPicture() {
    return picture;
  }

  public void setPicture(String picture) {
    this.picture = picture;
  }

  public Integer getPhenotypeMimNumber() {
    return phenotypeMimNumber;
  }

  public void setPhenotypeMimNumber(Integer phenotypeMimNumber) {
    this.phenotypeMimNumber = phenotypeMimNumber;
  }

  public boolean isFollower() {
    return follower;
  }

  public void setFollower(boolean follower) {
    this.follower = follower;
  }

  public boolean isSameCondition() {
    return sameCondition;
  }

  public void setSameCondition(boolean sameCondition) {
    this.sameCondition = sameCondition;
  }

  public boolean isHCP() {
    return hcp;
  }

  public void setHCP(boolean hcp) {
    this.hcp = hcp;
  }
}
