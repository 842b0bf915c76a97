/*
 * Exercises the generic data access that many DAOs share. One test drives MedicalFacilityDAO
 * through create, count, find by id, by ids and by example, criteria building, update, merge and
 * delete. The other looks up each DAO listed in PLAIN in the Spring context and runs a create,
 * count, find and delete round trip on a new instance of its record class. Writes are followed by
 * flushAndClear before values are read back, and counts are checked relative to a starting count.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.dao.affiliate.AffiliateUserCallbackDAO;
import com.norvivel.persistence.dao.app.AppActivityDAO;
import com.norvivel.persistence.dao.article.ArticleActionDAO;
import com.norvivel.persistence.dao.hcp.HCPAreasOfInterestDAO;
import com.norvivel.persistence.dao.hcp.HCPSpecialityDAO;
import com.norvivel.persistence.dao.hcp.HCPSubSpecialityDAO;
import com.norvivel.persistence.dao.hcp.HCPTitleDAO;
import com.norvivel.persistence.dao.hcp.HCPWorkNameDAO;
import com.norvivel.persistence.dao.hcp.HCPWorkPlaceDAO;
import com.norvivel.persistence.dao.search.SearchPhraseDAO;
import com.norvivel.persistence.dao.story.CommentLikeDAO;
import com.norvivel.persistence.dao.story.DoctorsCornerDAO;
import com.norvivel.persistence.dao.story.LikeDAO;
import com.norvivel.persistence.dao.story.MedicalFacilityDAO;
import com.norvivel.persistence.dao.story.MedicalProcedureDAO;
import com.norvivel.persistence.dao.story.MedicalSpecialityDAO;
import com.norvivel.persistence.dao.story.MedicineDAO;
import com.norvivel.persistence.dao.story.MedicineSideEffectDAO;
import com.norvivel.persistence.dao.story.MedicineWhyitgivenDAO;
import com.norvivel.persistence.dao.story.MilestoneDAO;
import com.norvivel.persistence.dao.story.StoryTagDAO;
import com.norvivel.persistence.dao.story.WhatsinnewsDAO;
import com.norvivel.persistence.dao.story.WhatsinnewsUrlDAO;
import com.norvivel.persistence.dao.unsubscribe.UnsubscribeDAO;
import com.norvivel.persistence.models.affiliate.AffiliateUserCallback;
import com.norvivel.persistence.models.appactivity.AppActivity;
import com.norvivel.persistence.models.articles.ArticleAction;
import com.norvivel.persistence.models.hcp.Hcpareasofinterest;
import com.norvivel.persistence.models.hcp.Hcpspeciality;
import com.norvivel.persistence.models.hcp.Hcpsubspeciality;
import com.norvivel.persistence.models.hcp.Hcptitle;
import com.norvivel.persistence.models.hcp.Hcpworkname;
import com.norvivel.persistence.models.hcp.Hcpworkplace;
import com.norvivel.persistence.models.search.SearchPhrase;
import com.norvivel.persistence.models.story.CommentLike;
import com.norvivel.persistence.models.story.DoctorsCorner;
import com.norvivel.persistence.models.story.Like;
import com.norvivel.persistence.models.story.MedicalFacility;
import com.norvivel.persistence.models.story.MedicalProcedure;
import com.norvivel.persistence.models.story.MedicalSpeciality;
import com.norvivel.persistence.models.story.Medicine;
import com.norvivel.persistence.models.story.MedicineSideEffect;
import com.norvivel.persistence.models.story.Milestone;
import com.norvivel.persistence.models.story.Reason;
import com.norvivel.persistence.models.story.StoryTag;
import com.norvivel.persistence.models.story.Whatsinnew;
import com.norvivel.persistence.models.story.WhatsinnewsUrl;
import com.norvivel.persistence.models.unsubscribe.Unsubscribe;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.hibernate.Criteria;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/**
 * Plain records kept through GenericHibernateDao alone.
 */
public class PlainRecordsJobsTest extends JobTest {

  /** Each DAO that adds nothing to GenericDao, with the record it keeps. */
  private static final Class<?>[][] PLAIN = {
    {HCPAreasOfInterestDAO.class, Hcpareasofinterest.class},
    {HCPSpecialityDAO.class, Hcpspeciality.class},
    {HCPSubSpecialityDAO.class, Hcpsubspeciality.class},
    {HCPTitleDAO.class, Hcptitle.class},
    {HCPWorkNameDAO.class, Hcpworkname.class},
    {HCPWorkPlaceDAO.class, Hcpworkplace.class},
    {AffiliateUserCallbackDAO.class, AffiliateUserCallback.class},
    {AppActivityDAO.class, AppActivity.class},
    {ArticleActionDAO.class, ArticleAction.class},
    {SearchPhraseDAO.class, SearchPhrase.class},
    {WhatsinnewsDAO.class, Whatsinnew.class},
    {WhatsinnewsUrlDAO.class, WhatsinnewsUrl.class},
    {DoctorsCornerDAO.class, DoctorsCorner.class},
    {MedicineDAO.class, Medicine.class},
    {MedicineSideEffectDAO.class, MedicineSideEffect.class},
    {MedicineWhyitgivenDAO.class, Reason.class},
    {MedicalProcedureDAO.class, MedicalProcedure.class},
    {MedicalSpecialityDAO.class, MedicalSpeciality.class},
    {StoryTagDAO.class, StoryTag.class},
    {LikeDAO.class, Like.class},
    {CommentLikeDAO.class, CommentLike.class},
    {MilestoneDAO.class, Milestone.class},
    {UnsubscribeDAO.class, Unsubscribe.class},
  };

  /**
   * Used to look up each PLAIN DAO by its class, since the list holds classes rather than injected
   * fields.
   */
  @Autowired
  private ApplicationContext context;
  @Autowired
  private MedicalFacilityDAO medicalFacilityDao;

  @Test
  public void recordThroughTheGenericDao() {
    // The table may already hold rows, so the test checks the change from this starting count: +2
    // after the creates, +1 after the delete.
    long before = medicalFacilityDao.countAll();
    String name = unique("Facility");
    long id = medicalFacilityDao.create(facility(0, name)).getId();
    long other = medicalFacilityDao.create(facility(0, unique("Facility"))).getId();
    flushAndClear();

    assertEquals(before + 2, medicalFacilityDao.countAll());
    assertEquals(name, medicalFacilityDao.findById(id).getName());
    assertEquals(2, medicalFacilityDao.findByIds(Arrays.asList(id, other)).size());
    // An example matches its name exactly, ignoring case; the id is not matched.
    List<MedicalFacility> found = medicalFacilityDao.findByExample(facility(other, name.toUpperCase()));
    // Only the first facility's name matches the upper-cased name, even though the example carries
    // the second record's id.
    assertEquals(1, found.size());
    assertEquals(id, found.get(0).getId());
    // Exactly one row has this name, so the unique-result lookup returns it.
    assertEquals(id, medicalFacilityDao.findUniqueResultByExample(facility(0, name)).getId());
    // with no parent criteria, the criteria of an example is one of the caller's session
    long opened = sessionFactory.getStatistics().getSessionOpenCount();
    Criteria byExample = medicalFacilityDao.createCriteriaByExample(null, null, facility(0, name));
    assertEquals(opened, sessionFactory.getStatistics().getSessionOpenCount());
    // The returned criteria is run directly and yields the first facility.
    assertEquals(id, ((MedicalFacility) byExample.uniqueResult()).getId());

    // update reattaches a detached record.
    MedicalFacility detached = medicalFacilityDao.findById(id);
    // Clearing right after the load leaves detached outside any session before its name changes.
    flushAndClear();
    detached.setName(name + "-updated");
    medicalFacilityDao.update(detached);
    flushAndClear();
    // The name read back after update and a further flushAndClear is the changed one.
    assertEquals(name + "-updated", medicalFacilityDao.findById(id).getName());

    // merge copies a detached record onto the one the session holds.
    medicalFacilityDao.findById(id);
    // The record was just loaded, so the session already holds one with this id. merge is handed a
    // new object with that id and a changed name, and the read after the flush shows the merged
    // name.
    medicalFacilityDao.merge(facility(id, name + "-merged"));
    flushAndClear();
    assertEquals(name + "-merged", medicalFacilityDao.findById(id).getName());

    medicalFacilityDao.delete(medicalFacilityDao.findById(id));
    flushAndClear();
    // After the delete, findById gives null for the id, and the count ends one above the start
    // because the second facility stays.
    assertNull(medicalFacilityDao.findById(id));
    assertEquals(before + 1, medicalFacilityDao.countAll());
  }

  @Test
  public void eachPlainDaoKeepsItsRecordsUnderItsIdType() throws Exception {
    // Each PLAIN row pairs a DAO class with its record class. The record is built by its
    // no-argument constructor, so a listed class without an accessible one ends the test with an
    // exception. The bean is cast to GenericDao unchecked.
    for (Class<?>[] plain : PLAIN) {
      keep((GenericDao<Object, Serializable>) context.getBean(plain[0]), plain[1].newInstance());
    }
  }

  /**
   * Works for any id type because the id is read back through getID instead of a known field. The
   * message what names the record class, so a failure points at its row of PLAIN.
   */
  private void keep(GenericDao<Object, Serializable> dao, Object record) {
    String what = record.getClass().getSimpleName();
    long before = dao.countAll();
    Serializable id = dao.getID(dao.create(record));
    flushAndClear();
    assertEquals(what, before + 1, dao.countAll());
    Object found = dao.findById(id);
    // The found record must carry the same id that create produced.
    assertEquals(what, id, dao.getID(found));
    dao.delete(found);
    flushAndClear();
    assertNull(what, dao.findById(id));
  }

  /**
   * Id 0 is passed where a new record is meant. A real id is passed only for the example and merge
   * cases.
   */
  private static MedicalFacility facility(long id, String name) {
    MedicalFacility facility = new MedicalFacility();
    facility.setId(id);
    facility.setName(name);
    return facility;
  }
}
