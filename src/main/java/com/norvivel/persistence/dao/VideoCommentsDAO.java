/*
 * DAO for VideoComment keyed by Long, counting and listing comments by an int video id.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.VideoComment;

import java.util.List;

public interface VideoCommentsDAO extends GenericDao<VideoComment, Long> {

    public long getCommentsCount(int videoId);

    public List<VideoComment> getComments(int videoId);
}
