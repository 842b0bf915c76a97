/*
 * Tests for the DAOs of article likes, article comments and video comments. Each test writes rows
 * under fresh keys from unique() or from the clock, so rows of other tests cannot be counted. Most
 * tests call flushAndClear() between writing and reading back, and they compare returned ids as
 * sets because no order is asserted.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvivel.persistence.dao.ArticleCommentsDAO;
import com.norvivel.persistence.dao.ArticleLikeDAO;
import com.norvivel.persistence.dao.VideoCommentsDAO;
import com.norvivel.persistence.models.VideoComment;
import com.norvivel.persistence.models.articles.ArticleComment;
import com.norvivel.persistence.models.articles.ArticleLike;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Article likes and comments, video comments.
 */
public class ArticleJobsTest extends JobTest {

  @Autowired
  private ArticleLikeDAO articleLikeDao;
  @Autowired
  private ArticleCommentsDAO articleCommentsDao;
  @Autowired
  private VideoCommentsDAO videoCommentsDao;

  @Test
  public void likesOfAnArticle() {
    String article = unique("article");
    String other = unique("article");
    // Profiles 1 and 2 like the article; profile 1 also likes a second article, whose like must
    // not show up in the first article's count or list.
    articleLikeDao.addLike(article, 1L);
    articleLikeDao.addLike(article, 2L);
    articleLikeDao.addLike(other, 1L);
    flushAndClear();

    // hasLike matches the article and the profile together: profile 3 never liked this article,
    // and a new article key has no likes at all.
    assertTrue(articleLikeDao.hasLike(article, 2L));
    assertFalse(articleLikeDao.hasLike(article, 3L));
    assertFalse(articleLikeDao.hasLike(unique("article"), 1L));
    assertEquals(2L, articleLikeDao.likesCount(article));
    // An article with no likes counts 0 rather than failing.
    assertEquals(0L, articleLikeDao.likesCount(unique("article")));

    Set<Long> profiles = new HashSet<Long>();
    for (ArticleLike like : articleLikeDao.getLikes(article)) {
      assertEquals(article, like.getArticleKey());
      profiles.add(like.getProfileId());
    }
    assertEquals(new HashSet<Long>(Arrays.asList(1L, 2L)), profiles);
  }

  @Test
  public void secondLikeOfTheSameProfileIsRefused() {
    // addLike refuses a repeated profile by throwing a RuntimeException with exactly this message,
    // and it leaves the first like in place.
    String article = unique("article");
    articleLikeDao.addLike(article, 7L);
    try {
      articleLikeDao.addLike(article, 7L);
      fail("a second like of the same profile was accepted");
    } catch (RuntimeException expected) {
      assertEquals("Already has like from this profile", expected.getMessage());
    }
    assertEquals(1L, articleLikeDao.likesCount(article));
  }

  @Test
  public void commentsOfAnArticle() {
    String article = unique("article");
    // Two comments on this article and one on another, so the count of 2 shows the other article's
    // comment is left out.
    long first = articleComment(article);
    long second = articleComment(article);
    articleComment(unique("article"));
    flushAndClear();

    assertEquals(2L, articleCommentsDao.getCommentsCount(article));
    assertEquals(0L, articleCommentsDao.getCommentsCount(unique("article")));
    Set<Long> ids = new HashSet<Long>();
    for (ArticleComment comment : articleCommentsDao.getComments(article)) {
      ids.add(comment.getId());
    }
    assertEquals(new HashSet<Long>(Arrays.asList(first, second)), ids);
  }

  @Test
  public void commentsOfAVideoMatchItsWholeNumber() {
    // nanoTime may be negative, so the remainder lies between -99999 and 99999 and the video
    // number between 1 and 199999. Even at that maximum, video * 10 + 1 = 1999991 still fits in an
    // int.
    int video = (int) (System.nanoTime() % 100000) + 100000;
    long first = videoComment(video);
    long second = videoComment(video);
    // Other numbers holding the video's digits are other videos.
    videoComment(video * 10 + 1);
    // For video 123456 this also writes comments on 1234561 and 123457, so a match on digits alone
    // or on a neighbouring number would raise the count above 2.
    videoComment(video + 1);
    flushAndClear();

    assertEquals(2L, videoCommentsDao.getCommentsCount(video));
    assertEquals(0L, videoCommentsDao.getCommentsCount(video + 2));
    Set<Long> ids = new HashSet<Long>();
    for (VideoComment comment : videoCommentsDao.getComments(video)) {
      // Each returned comment must carry exactly the requested video number.
      assertEquals(video, comment.getVideoKey());
      ids.add(comment.getId());
    }
    assertEquals(new HashSet<Long>(Arrays.asList(first, second)), ids);
  }

  /**
   * Returns the id of the entity that create hands back, so the caller can compare it with the ids
   * read later.
   */
  private long articleComment(String article) {
    ArticleComment comment = new ArticleComment();
    comment.setArticleKey(article);
    return articleCommentsDao.create(comment).getId();
  }

  private long videoComment(int video) {
    VideoComment comment = new VideoComment();
    comment.setVideoKey(video);
    return videoCommentsDao.create(comment).getId();
  }
}
