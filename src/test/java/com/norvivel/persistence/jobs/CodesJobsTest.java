/*
 * Tests of handing out partner and Vogmask codes. Each test stores codes with chosen owners and
 * used flags and asks for the next free code, which should be the only one with no owner that is
 * not used. It then gives that code to a user by setting owner and used together and calling
 * update. Finally it checks the lookup by user, and that partner codes stay within their partner
 * name.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norvivel.persistence.dao.partner.PartnerCodeDAO;
import com.norvivel.persistence.dao.vogmask.VogmaskCodeDAO;
import com.norvivel.persistence.models.Gender;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.partner.PartnerCode;
import com.norvivel.persistence.models.vogmask.VogmaskCode;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Partner and Vogmask codes: the next free code, handed to a user, and the code of a user.
 */
public class CodesJobsTest extends JobTest {

  @Autowired
  private PartnerCodeDAO partnerCodeDao;
  @Autowired
  private VogmaskCodeDAO vogmaskCodeDao;

  @Test
  public void partnerCodeHandedToAUser() {
    long user = user(Gender.Male, Role.Patient).getId();
    String partner = unique("partner");
    String otherPartner = unique("partner");
    // A-1 is the only free code of this partner; B-1 is free but belongs to another partner name.
    partnerCode(partner, "A-1", null, false);
    partnerCode(otherPartner, "B-1", null, false);
    // Owned but not marked used: neither free nor the owner's code.
    partnerCode(partner, "A-2", user + 1, false);
    flushAndClear();

    PartnerCode next = partnerCodeDao.getNextUnusedPartnerCode(partner);
    assertEquals("A-1", next.getCode());
    next.setOwner_user_id(user);
    next.setUsed(true);
    // Handing out is the caller's job: owner and used are set together on the returned code and
    // then saved with update.
    partnerCodeDao.update(next);
    flushAndClear();

    assertEquals("A-1", partnerCodeDao.getPartnerCodeByUserId(user, partner).getCode());
    // Once A-1 is taken, this partner has no free code left, and null is returned rather than an
    // exception.
    assertNull(partnerCodeDao.getNextUnusedPartnerCode(partner));
    // The user's code is looked up per partner, so the same user has no code under the other
    // partner.
    assertNull(partnerCodeDao.getPartnerCodeByUserId(user, otherPartner));
    assertNull(partnerCodeDao.getPartnerCodeByUserId(user + 1, partner));
    // Taking A-1 did not touch the other partner, whose B-1 is still free.
    assertEquals("B-1", partnerCodeDao.getNextUnusedPartnerCode(otherPartner).getCode());
  }

  @Test
  public void vogmaskCodeHandedToAUser() {
    long user = user(Gender.Female, Role.Patient).getId();
    // V-2 has an owner but is not used, and V-3 is used but has no owner, so V-1 is the only free
    // code even though it is written last.
    vogmaskCode("V-2", user + 1, false);
    vogmaskCode("V-3", null, true);
    vogmaskCode("V-1", null, false);
    flushAndClear();

    VogmaskCode next = vogmaskCodeDao.getNextUnusedVogmaskCode();
    assertEquals("V-1", next.getCode());
    next.setOwner_user_id(user);
    next.setUsed(true);
    vogmaskCodeDao.update(next);
    flushAndClear();

    assertEquals("V-1", vogmaskCodeDao.getVogmaskCodeByUserId(user).getCode());
    // user + 1 owns V-2, which is not marked used, so no code is returned for that user.
    assertNull(vogmaskCodeDao.getVogmaskCodeByUserId(user + 1));
    // Vogmask codes have no partner name, so this expects no free code in the whole table; a free
    // code left by another run would make it fail.
    assertNull(vogmaskCodeDao.getNextUnusedVogmaskCode());
  }

  private void partnerCode(String partner, String code, Long owner, boolean used) {
    PartnerCode partnerCode = new PartnerCode();
    partnerCode.setPartnerName(partner);
    partnerCode.setCode(code);
    partnerCode.setOwner_user_id(owner);
    partnerCode.setUsed(used);
    partnerCodeDao.create(partnerCode);
  }

  /**
   * owner is a Long so that null can stand for a code not yet handed out.
   */
  private void vogmaskCode(String code, Long owner, boolean used) {
    VogmaskCode vogmaskCode = new VogmaskCode();
    vogmaskCode.setCode(code);
    vogmaskCode.setOwner_user_id(owner);
    vogmaskCode.setUsed(used);
    vogmaskCodeDao.create(vogmaskCode);
  }
}
