/*
 * DAO for User keyed by Long, with lookups by single fields. Only getUserByEmail returns a single
 * User, while every other method returns a list. Birthday, create-time and update-time lookups
 * take java.sql.Date.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.Gender;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.UserStatus;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;

public interface UserDAO extends GenericDao<User, Long> {

  public List<User> getUserByFirstName(String firstName);

  public List<User> getUserByLastName(String lastName);

  public List<User> getUserByBirthday(Date birthday);

  public User getUserByEmail(String email);

  public List<User> getUserByStatus(UserStatus userStatus);

  public List<User> getUserByComments(String comments);

  public List<User> getUserByCreateTime(Date createtime);

  public List<User> getUserByUpdateTime(Date updateTime);

  public List<User> getUserByGender(Gender gender);

  public List<User> getUserByRole(Role role);

  public List<User> getUserPagination(int start, int size);

  /**
   * Queries by creation from a point in time take a Timestamp, optionally limited to one condition
   * id, and take start and size arguments.
   */
  public List<User> getUsersCreatedInConditionFromDate(int conditionId, Timestamp from, int start, int size);

  public List<User> getUsersCreatedFromDate(Timestamp from, int start, int size);
}
