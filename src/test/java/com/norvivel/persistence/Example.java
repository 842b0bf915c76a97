package com.norvivel.persistence;

import com.norvivel.persistence.dao.UserDAO;
import com.norvivel.persistence.models.Gender;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.UserStatus;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The README's example: loads the library's Spring context as the back end does, creates a user and
 * finds it again by its email and by its first name.
 */
public class Example {
  public static void main(String[] args) {
    ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("norvivel-persistence.xml");
    try {
      UserDAO users = context.getBean(UserDAO.class);
      User user = new User();
      user.setFirstName("Ada");
      user.setLastName("Example");
      user.setEmail("ada." + System.currentTimeMillis() + "@example.org");
      user.setPassword("secret");
      user.setGender(Gender.Female);
      user.setRole(Role.Patient);
      user.setStatus(UserStatus.Created);
      users.create(user);

      User found = users.getUserByEmail(user.getEmail());
      System.out.println("found by email: user " + found.getId() + ", " + found.getFirstName() + " "
          + found.getLastName() + " <" + found.getEmail() + ">");
      System.out.println("users named Ada: " + users.getUserByFirstName("Ada").size());
    } finally {
      context.close();
    }
  }
}
