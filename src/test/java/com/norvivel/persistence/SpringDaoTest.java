/*
 * Supplies the generic create, read, update and delete tests that each DaoTest subclass inherits,
 * driven by the fixtures and hooks the subclass provides. Tests run with the Spring context from
 * /test-configuration.xml and with dependencies injected into subclass fields. Each test runs in a
 * transaction that is committed rather than rolled back, so cleanup, which empties the DAO's table
 * before and after every test, is what keeps the tests apart. A test fails through Assert.fail
 * when a DAO call throws, and through assertEquals or assertNull when the stored data differs.
 */
package com.norvivel.persistence;

import com.norvivel.persistence.customdaosupport.GenericDao;

import java.io.Serializable;

import junit.framework.Assert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;
import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.test.context.transaction.TransactionalTestExecutionListener;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * Base spring-based automated Dao tests
 * 
 * @param <ID>
 *            Entity key
 * @param <DAO>
 *            Entity DAO
 * @param <T>
 *            Entity
 *            
 */
@ContextConfiguration(locations = { "/test-configuration.xml" })
@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners({ DependencyInjectionTestExecutionListener.class, TransactionalTestExecutionListener.class })
@Transactional
@TransactionConfiguration(defaultRollback = false)
public abstract class SpringDaoTest<ID extends Serializable, DAO extends GenericDao<T, ID>, T> implements DaoTest<ID, DAO, T> {

    /**
     * Gets the first valid entity of {@link #getValidEntities()}
     * 
     * @return a valid entity
     */
    protected T getValidEntity() {
        // Calls getValidEntities again, so any setup the subclass performs there, such as
        // persisting related rows, runs on every call.
        return getValidEntities()[0];
    }

    /**
     * Tests if all entities specified by {@link #getValidEntities()} are valid, e.g. can be inserted
     * into the database.
     */
    @Test
    public void testValidInstances() {
        for (T entity : getValidEntities()) {
            DAO dao = getDao();
            try {
                // Each fixture is created on its own; the first exception ends the test through
                // Assert.fail.
                dao.create(entity);
            }
            catch (Exception ex) {
                Assert.fail("could not insert valid entity " + entity + ": " + ex.getMessage());
                ex.printStackTrace();
            }
        }
        getDao().deleteAll();
    } // end testValidInstances


    /**
     * Tests if all entities specified by {@link #getInvalidEntities()} are invalid, e.g. can not be
     * inserted into the database.
     */
    public void testInvalidInstances() {
        // Expects create to throw for every fixture. A create that succeeds fails the test, and
        // any exception counts as the expected rejection.
        for (T entity : getInvalidEntities()) {
            DAO dao = getDao();
            try {
                dao.create(entity);
                Assert.fail("did not fail inserting invalid entity: " + entity);
            }
            catch (Exception ex) {}
        }
        getDao().deleteAll();
    }

    /**
     * Tests insertion for the dao passed
     */
    @Test
    public void testInsert() {
        T entity = getValidEntity();
        DAO dao = getDao();
        try {
            dao.create(entity);
            // The id is read from the object passed to create, not from its return value, so this
            // lookup finds the row only when create sets the key on that object; equality is T's
            // equals.
            T testEntity = dao.findById(getIdFor(entity));
            Assert.assertEquals("inserted entity different from the one retrieved", entity, testEntity);
            getDao().delete(testEntity);
        }
        catch (Exception ex) {
            Assert.fail("could not insert valid entity " + entity + ": " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Tests update for the dao passed
     */
    @Test
    public void testUpdate() {
        T entity = getValidEntity();
        DAO dao = getDao();
        try {
            // Unlike testInsert, this keeps the object that create returns and applies change and
            // update to it.
            entity = dao.create(entity);
            change(entity);
            dao.update(entity);
            T test = dao.findById(getIdFor(entity));
            Assert.assertEquals("entity update passed but did not occur", entity, test);
            getDao().deleteAll();
        }
        catch (Exception ex) {
            Assert.fail("could not insert valid entity " + entity + ": " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * TEst delete method
     */
    @Test
    public void testDelete() {
        T entity = getValidEntity();
        DAO dao = getDao();
        try {
            entity = dao.create(entity);
            dao.delete(entity);
            // Reads back with the id of the deleted object; null is the only passing result.
            T test = dao.findById(getIdFor(entity));
            Assert.assertNull("entity did not get deleted as expected", test);
            getDao().deleteAll();
        }
        catch (Exception ex) {
            Assert.fail("could not insert valid entity " + entity + ": " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    // Runs before and after every test. Because transactions commit, this is what removes rows
    // left by an earlier test.
    @After
    @Before
    public void cleanup() {
        getDao().deleteAll();
    }
}
