/*
 * Runs the shared DAO test cycle from SpringDaoTest against profiles and adds two profile-specific
 * tests. Profile fixtures depend on other tables. Each call to getValidEntities empties the user
 * table, persists one owning user built by createTestUser, and persists a fresh Location for each
 * profile, while gender and role come from rows already in the database. The two extra tests store
 * fixtures directly through the autowired DAOs and read them back: one looks a profile up by owner
 * and names, the other follows the condition, gene and mutation chain.
 */
package com.norvivel.persistence;

import com.norvivel.persistence.dao.ConditionsDAO;
import com.norvivel.persistence.dao.GenderDAO;
import com.norvivel.persistence.dao.GeneDAO;
import com.norvivel.persistence.dao.LocationDAO;
import com.norvivel.persistence.dao.MutationDAO;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.dao.RelationDAO;
import com.norvivel.persistence.dao.RoleDAO;
import com.norvivel.persistence.dao.UserDAO;
import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Gender;
import com.norvivel.persistence.models.Gene;
import com.norvivel.persistence.models.Location;
import com.norvivel.persistence.models.Mutation;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.Relation;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.UserStatus;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ProfileDAOTest extends SpringDaoTest<Long, ProfileDAO, Profile> {

     @Autowired
     private UserDAO userDao;
     @Autowired
     private RoleDAO roleDao;
     @Autowired
     private GenderDAO genderDao;
     /**
      * The same DAO that getDao returns, so the inherited tests and the tests here work on one
      * profile table.
      */
     @Autowired
     private ProfileDAO profileDao;
     @Autowired
     private RelationDAO relationDao;
     @Autowired
     private ConditionsDAO conditionDao;
     @Autowired
     private GeneDAO geneDao;
     @Autowired
     private MutationDAO mutationDao;
     @Autowired
     private LocationDAO locationDao;

     @Override
     public ProfileDAO getDao() {
          return profileDao;
     }

     @Override
     public Profile[] getValidEntities() {
          // Built but not yet stored; the create two lines below persists it after the user table
          // is emptied, so after this method only this user remains and all three profiles point
          // at it.
          User testUser = createTestUser();
          userDao.deleteAll();
          testUser = userDao.create(testUser);

          // Three profiles, named FirstName_0/LastName_0 through FirstName_2/LastName_2;
          // testGetProfileByNames relies on the index-0 names.
          int count = 3;
          ArrayList<Profile> profs = new ArrayList<>();
          for(int i=0; i<count; i++) {
               Profile u1 = new Profile();
               u1.setLastName("LastName_" + i);
               u1.setFirstName("FirstName_" + i);

               // Takes the first stored gender, so at least one gender row must already exist or
               // get(0) throws IndexOutOfBoundsException.
               List<Gender> genders = genderDao.findAll();
               u1.setGender(genders.get(0));
               u1.setUser_id(testUser.getId());
               u1.setBirthday(new Date(System.currentTimeMillis()));
               Location loc = new Location();
               loc.setFormated("Test street Test City test Country");
               // Each profile gets its own Location, persisted here before the profile itself, so
               // every call writes three location rows.
               locationDao.create(loc);
               u1.setLocation(loc);
               Relation exampleRelation = Relation.Yourself;
               u1.setRelation(exampleRelation);
               u1.setBio("Hello test");
               profs.add(u1);
          }
          return profs.toArray(new Profile[count]);
     }

     @Override
     public Profile[] getInvalidEntities() {
          return null;
     }

     @Override
     public Long getIdFor(Profile profile) {
          return profile != null ? profile.getId() : null;
     }

     @Override
     public void change(Profile profile) {

     }

     /**
      * Builds, but does not persist, the owner of the fixture profiles, with fixed field values;
      * the first gender and first role in the database are used, so both tables must be non-empty.
      */
     private User createTestUser() {
          User u1 = new User();
          u1.setLastName("LastName_" );
          u1.setFirstName("FirstName_");
          u1.setEmail("email_");
          u1.setBirthday(new Date(System.currentTimeMillis()));
          List<Gender> genders = genderDao.findAll();
          u1.setGender( genders.get(0) );
          u1.setPassword("password_");

          List<Role> roles = roleDao.findAll();
          u1.setRole( roles.get(0) );

          u1.setStatus(UserStatus.Created);
          return u1;
     }

     @Test
     public void testGetProfileByNames() {
          // Only the first of the three fixtures is stored; its user_id is then used to load the
          // owning user for the lookup.
          Profile prof = getValidEntities()[0];
          profileDao.create(prof);

          User testUser = userDao.findById(prof.getUser_id());

          // These names match the i = 0 fixture, so the query has to match on owner, first name
          // and last name together to return non-null.
          Profile pr = profileDao.getProfileByFirstAndLastName(testUser,"FirstName_0", "LastName_0");

          Assert.assertNotNull(pr);
     }

     @Test
     public void testAddConditionGeneMutation() {
          Profile prof = getValidEntities()[0];

          // Builds a chain profile → condition → gene → mutation, where each link is a one-element
          // set.
          Conditions con = new Conditions();
          con.setName("Test_" + System.currentTimeMillis());
          prof.setConditions(new HashSet<>(Arrays.asList(con)));

          Gene gn = new Gene();
          gn.setName("Test_" + System.currentTimeMillis());
          con.setGenes(new HashSet<>(Arrays.asList(gn)));

          Mutation mut = new Mutation();
          mut.setName("Test_" + System.currentTimeMillis());
          gn.setMutations(new HashSet<>(Arrays.asList(mut)));

          // Stored leaf first, so each object is persisted before the object that refers to it is
          // created.
          mutationDao.create(mut);
          geneDao.create(gn);
          conditionDao.create(con);
          profileDao.create(prof);

          // Reloads by the id that create set on prof, then walks down one level at a time and
          // expects exactly one element at each level, which shows all three links were stored.
          Profile updated = profileDao.findById(prof.getId());

          Set<Conditions> conditions = updated.getConditions();
          Assert.assertNotNull(conditions);
          Assert.assertEquals(1, conditions.size());

          Set<Gene> gene = conditions.iterator().next().getGenes();
          Assert.assertNotNull(gene);
          Assert.assertEquals(1, gene.size());

          Set<Mutation> mutation = gene.iterator().next().getMutations();
          Assert.assertNotNull(mutation);
          Assert.assertEquals(1, mutation.size());
     }
}
