package com.norvivel.persistence.dao.poll;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.poll.Poll2Post;

import java.util.List;

/**
 * Rows are keyed by Long ids. Both lookups take a post id and a language code.
 */
public interface Poll2PostDAO extends GenericDao<Poll2Post, Long> {

    /**
     * Takes an int post id and an array of condition ids, unlike the single-item lookup below,
     * which takes a long post id.
     */
    List<Poll2Post> getPoll2PostItems(int postId, int[] conditionIds, String lang);

    Poll2Post getPoll2PostItem(long  postId, String lang);

}
