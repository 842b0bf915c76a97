/*
 * Runs the shared DAO test cycle against users and adds lookups by email and by role. Fixtures are
 * three users with indexed names, emails and passwords. They all share the first stored gender and
 * role, so each of those tables needs at least one row. Because the base class empties the user
 * table before each test, the lookup tests see only the users they create.
 */
package com.norvivel.persistence;

import com.norvivel.persistence.dao.GenderDAO;
import com.norvivel.persistence.dao.RoleDAO;
import com.norvivel.persistence.dao.UserDAO;
import com.norvivel.persistence.models.Gender;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.UserStatus;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class UserDAOTest extends SpringDaoTest<Long, UserDAO, User> {

    @Autowired
    private UserDAO userDao;
    @Autowired
    private GenderDAO genderDao;
    @Autowired
    private RoleDAO roleDao;
    /**
     * Prefix of the fixture emails: the users get email_0, email_1 and email_2.
     */
    public static final String EMAIL_AS_KEY = "email_";

    @Override
    public UserDAO getDao() {
        return userDao;
    }

    @Override
    public User[] getInvalidEntities() {
        // Each call builds a new fixture array, so u1 to u4 are four separate copies of the
        // index-0 user. Each copy has exactly one field set to null: first name, last name, email
        // or gender.
        User u1 = getValidEntity();
        u1.setFirstName(null);

        User u2 = getValidEntity();
        u2.setLastName(null);

        User u3 = getValidEntity();
        u3.setEmail(null);

        User u4 = getValidEntity();
        u4.setGender(null);
        return new User[]{u1, u2, u3, u4};
    }

    @Override
    public User[] getValidEntities() {
        int count = 3;
        ArrayList<User> users = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            User u1 = new User();
            u1.setLastName("LastName_" + i);
            u1.setFirstName("FirstName_" + i);
            u1.setEmail(EMAIL_AS_KEY + i);
            u1.setBirthday(new Date(System.currentTimeMillis()));
            List<Gender> genders = genderDao.findAll();
            u1.setGender(genders.get(0));
            u1.setPassword("password_" + i);

            List<Role> roles = roleDao.findAll();
            u1.setRole(roles.get(0));

            u1.setStatus(UserStatus.Created);
            users.add(u1);
        }
        return users.toArray(new User[count]);
    }

    @Override
    public Long getIdFor(User u) {
        return u != null ? u.getId() : null;
    }

    @Override
    public void change(User u) {
        // Timestamps make the new names differ from the FirstName_/LastName_ fixtures; salt and
        // token also get fixed values.
        u.setFirstName("first" + System.currentTimeMillis());
        u.setLastName("last" + System.currentTimeMillis());
        u.setSalt("test");
        u.setToken("token");
    }

    @Test
    public void testGetUserByMail() {
        for(User user : getValidEntities()) {
            userDao.create(user);
        }

        // Expects the index-0 user, with email email_0, to be found.
        Assert.assertNotNull(userDao.getUserByEmail(EMAIL_AS_KEY + 0));
    }

    @Test
    public void testGetUserByRole() {
        User[] entities = getValidEntities();
        for(User user : entities) {
            userDao.create(user);
        }

        Role searchRole = entities[0].getRole();
        // All three fixtures share roles.get(0), and cleanup emptied the table before the test, so
        // the query should return exactly 3 users.
        Assert.assertEquals(entities.length, userDao.getUserByRole(searchRole).size());
    }
}
