/*
 * Declares lookups for VogmaskCode on top of the generic Integer-keyed DAO: taking a free code and
 * finding a user's code.
 */
package com.norvivel.persistence.dao.vogmask;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.vogmask.VogmaskCode;

public interface VogmaskCodeDAO extends GenericDao<VogmaskCode,Integer> {


    VogmaskCode getNextUnusedVogmaskCode();
    VogmaskCode getVogmaskCodeByUserId(long userID);

}
