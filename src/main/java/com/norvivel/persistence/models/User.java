/*
 * Maps one row of the user table to a JavaBean. The @Id sits on a field, so JPA reads and writes
 * the fields directly, and callers use the plain getters and setters. The id comes from the
 * database on insert, and Jest uses the same field as the document id when it indexes a user.
 * Status, gender and role are stored as their constant names, so those columns hold text, and
 * renaming a constant leaves stored rows unreadable.
 */
package com.norvivel.persistence.models;

import io.searchbox.annotations.JestId;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the user database table. One user owns several profiles (Profile's
 * user_id). UserDAOImpl queries by example, so no property has a non-null default.
 */
@Entity
@Table(name = "user")
public class User implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Stays 0 on a new User until the insert returns the identity value the database generated.
   */
  @JestId
  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  /**
   * Mapped NOT NULL, so a user can't be stored without a first name.
   */
  @Column(name = "first_name", nullable = false)
  private String firstName;

  /**
   * Mapped NOT NULL like firstName.
   */
  @Column(name = "last_name", nullable = false)
  private String lastName;

  // getUserByEmail expects one user per email.
  @Column(nullable = false, unique = true)
  private String email;

  private String password;

  private String salt;

  private String token;

  /**
   * java.sql.Date carries only the calendar day, with no time of day.
   */
  private Date birthday;

  @Enumerated(EnumType.STRING)
  private UserStatus status;

  /**
   * Required and stored by name, unlike status, which may be null.
   */
  @Enumerated(EnumType.STRING)
  @Column(nullable = false)
  private Gender gender;

  @Enumerated(EnumType.STRING)
  private Role role;

  /**
   * A primitive int, so a new User carries 0 here rather than null.
   */
  @Column(name = "phenotype_mim_number")
  private int phenotypeMimNumber;

  /**
   * Nothing in this class fills it; it holds whatever the caller set or the row held.
   */
  @Column(name = "create_time")
  private Timestamp createTime;

  /**
   * Like createTime, this class never updates it.
   */
  @Column(name = "update_time")
  private Timestamp updateTime;

  private String comments;

  // A wrapper, so a probe built with new User() does not match on false.
  @Column(name = "social_sharing_disabled")
  private Boolean socialSharingDisabled;

  public User() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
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

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getSalt() {
    return salt;
  }

  public void setSalt(String salt) {
    this.salt = salt;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public Date getBirthday() {
    return birthday;
  }

  public void setBirthday(Date birthday) {
    this.birthday = birthday;
  }

  public UserStatus getStatus() {
    return status;
  }

  public void setStatus(UserStatus status) {
    this.status = status;
  }

  public Gender getGender() {
    return gender;
  }

  public void setGender(Gender gender) {
    this.gender = gender;
  }

  public Role getRole() {
    return role;
  }

  public void setRole(Role role) {
    this.role = role;
  }

  public int getPhenotypeMimNumber() {
    return phenotypeMimNumber;
  }

  public void setPhenotypeMimNumber(int phenotypeMimNumber) {
    this.phenotypeMimNumber = phenotypeMimNumber;
  }

  public Timestamp getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Timestamp createTime) {
    this.createTime = createTime;
  }

  public Timestamp getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(Timestamp updateTime) {
    this.updateTime = updateTime;
  }

  public String getComments() {
    return comments;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

  /**
   * Returns null for a user whose column is NULL, so a caller that unboxes it needs a null check
   * first.
   */
  public Boolean getSocialSharingDisabled() {
    return socialSharingDisabled;
  }

  public void setSocialSharingDisabled(Boolean socialSharingDisabled) {
    this.socialSharingDisabled = socialSharingDisabled;
  }

  @Override
  public String toString() {
    // Prints only id and email, which keeps password, salt and token out of any log line built
    // from it.
    return "User [id=" + id + ", email=" + email + "]";
  }
}
