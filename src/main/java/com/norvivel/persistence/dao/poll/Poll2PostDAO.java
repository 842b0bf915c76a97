package com.norvivel.persistence.dao.poll;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.poll.Poll2Post;

import java.util.List;

/**
 * Rows are keyed by Long ids. Both lookups also match on the poll key.
 */
public interface Poll2PostDAO extends GenericDao<Poll2Post, Long> {

    /**
     * Takes an int tpcId and an array of condition ids, unlike the single-item lookup below,
     * which takes a long profile id.
     */
    List<Poll2Post> getPoll2PostItems(int tpcId, int[] conditionIds, String keyTemplate);

    Poll2Post getPoll2PostItem(long  profileId, String pollKey);

}
