package com.norvivel.persistence.jobs;

import com.norvivel.persistence.dao.ConditionsDAO;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.dao.UserDAO;
import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Gender;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.UserStatus;

import java.sql.Date;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicLong;

import org.hibernate.SessionFactory;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * Base of the job tests: the library's own Spring context, one transaction a test, rolled back at
 * its end, and the few rows most jobs start from.
 */
@ContextConfiguration(locations = {"/test-configuration.xml"})
@RunWith(SpringJUnit4ClassRunner.class)
@Transactional
public abstract class JobTest {
  private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());

  @Autowired
  protected SessionFactory sessionFactory;
  @Autowired
  protected UserDAO userDao;
  @Autowired
  protected ProfileDAO profileDao;
  @Autowired
  protected ConditionsDAO conditionsDao;

  /** A name no other row of this run or an earlier one has. */
  protected static String unique(String prefix) {
    return prefix + SEQ.incrementAndGet();
  }

  protected User user(Gender gender, Role role) {
    User user = new User();
    user.setFirstName(unique("first"));
    user.setLastName(unique("last"));
    user.setEmail(unique("mail") + "@example.org");
    user.setPassword("secret");
    user.setBirthday(new Date(System.currentTimeMillis()));
    user.setGender(gender);
    user.setRole(role);
    user.setStatus(UserStatus.Created);
    return userDao.create(user);
  }

  protected Conditions condition(int phenotypeMimNumber) {
    Conditions condition = new Conditions();
    condition.setName(unique("condition"));
    condition.setPhenotypeMimNumber(phenotypeMimNumber);
    return conditionsDao.create(condition);
  }

  /** An active profile of a new user, in the given conditions. */
  protected Profile profile(Role role, Conditions... conditions) {
    User user = user(Gender.Female, role);
    Profile profile = new Profile();
    profile.setUser_id(user.getId());
    profile.setFirstName(user.getFirstName());
    profile.setLastName(user.getLastName());
    profile.setGender(Gender.Female);
    profile.setRole(role);
    profile.setBirthday(user.getBirthday());
    profile.setConditions(new HashSet<Conditions>(Arrays.asList(conditions)));
    return profileDao.create(profile);
  }

  /** Stores a row the job reads, in this test's session. */
  protected <T> T save(T row) {
    sessionFactory.getCurrentSession().save(row);
    return row;
  }

  /** Writes what the session holds and empties it, so the next reads come from the database. */
  protected void flushAndClear() {
    sessionFactory.getCurrentSession().flush();
    sessionFactory.getCurrentSession().clear();
  }
}
