/*
 * Builds Hibernate Criteria queries that read stories together with their owner profiles, tags,
 * comments, likes and referenced stories, for feeds, notification digests, daily counts, search
 * and poll statistics. Most queries start at Story under the alias "st". Many keep only rows with
 * hidden = 0, while the poll-count queries go through createP2PBaseStoryCriteria and look only at
 * hidden = 1 stories. Shared builders supply the base criteria (profile feed, network, conditions,
 * poll answers, milestone progress), and createAdditionalCriterions narrows any of them by story
 * type. Many public methods return grouped story ids instead of entities, so that paging counts
 * stories rather than joined rows; getStories and getStoriesInfo take such id lists and order
 * their results by OrderField.fieldLong over them.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.customdaosupport.OrderCaseWhen;
import com.norvivel.persistence.customdaosupport.OrderField;
import com.norvivel.persistence.customdaosupport.PairParameter;
import com.norvivel.persistence.customdaosupport.RateField;
import com.norvivel.persistence.customdaosupport.SizeOrder;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.dao.story.CommentDAO;
import com.norvivel.persistence.dao.story.StoryDAO;
import com.norvivel.persistence.models.Link;
import com.norvivel.persistence.models.MSTypeEnum;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.poll.QueryModel;
import com.norvivel.persistence.models.story.Comment;
import com.norvivel.persistence.models.story.Like;
import com.norvivel.persistence.models.story.MedicineSideEffect;
import com.norvivel.persistence.models.story.PHELevelType;
import com.norvivel.persistence.models.story.Reason;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.StoryType;
import com.norvivel.persistence.models.story.WeightType;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Property;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.hibernate.sql.JoinType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring repository for Story built on GenericHibernateDao<Story, Long>. Each query opens a new
 * Criteria on getCurrentSession(), so no query state is carried from one call to the next.
 */
@Repository
public class StoryDAOImpl extends GenericHibernateDao<Story, Long> implements StoryDAO {

    /**
     * Writes the timing lines of the condition and similar-story id queries and the error from a
     * failed full-text search.
     */
    private static Logger logger = Logger.getLogger(StoryDAOImpl.class);
    @Autowired
    private ProfileDAO profileDao;
    /**
     * Loads each recent comment by id in getStoriesAlsoCommentedFromDate.
     */
    @Autowired
    private CommentDAO commentDao;
    /**
     * Dotted Hibernate property paths reachable from a story: its note, its owner's profile
     * fields, the parts of its tag, and its comments with their owners. The same paths, in the
     * same order, appear with weights in STORY_SEARCH_RATE_FIELDS.
     */
    public final static String[] STORY_SEARCH_FIELDS = {
            "note",
            "profile.firstName",
            "profile.lastName",
            "profile.location.formated",
            "profile.conditions.name",
            "profile.gender.name",
            "profile.conditions.genes.name",
            "profile.conditions.genes.mutations.name",
            "storyTag.medicine.medicineName.name",
            "storyTag.milestone.milestoneCategory.name",
            "storyTag.medicine.whyitgiven.name",
            "storyTag.medicine.sideEffect.name",
            "storyTag.milestone.milestoneSubcategory.name",
            "storyTag.worksforme.worksformeCategory.name",
            "storyTag.worksforme.worksformeSubcategory.name",
            "storyTag.symptomsPost.symptomsPostItems.category",
            "storyTag.symptomsPost.symptomsPostItems.subcategory",
            "storyTag.symptomsPost.symptomsPostItems.item",
            "storyTag.medicalPro.medicalFacility.name",
            "storyTag.medicalPro.medicalSpeciality.name",
            "storyTag.medicalPro.medicalProcedure.name",
            "storyTag.medicalPro.phisicianFirstname",
            "storyTag.medicalPro.phisicianLastname",
            "comments.commentOwner.firstName",
            "comments.commentOwner.lastName",
            "comments.commentOwner.location.formated",
            "comments.commentOwner.conditions.name",
            "comments.commentOwner.gender.name",
            "comments.commentOwner.conditions.genes.name",
            "comments.commentOwner.conditions.genes.mutations.name",
            "comments.comment",

    };

    /**
     * Weighted search paths that searchExactInStories passes to searchInFulltextWithRate. Every
     * weight is 1 except the medicine name at 1.1 and the commenter profile fields at 0.1; the
     * comment text itself stays at 1.
     */
    public final static RateField[] STORY_SEARCH_RATE_FIELDS = {
            new RateField("note", 1f),
            new RateField("profile.firstName", 1f),
            new RateField("profile.lastName", 1f),
            new RateField("profile.location.formated", 1f),
            new RateField("profile.conditions.name", 1f),
            new RateField("profile.gender.name", 1f),
            new RateField("profile.conditions.genes.name", 1f),
            new RateField("profile.conditions.genes.mutations.name", 1f),
            new RateField("storyTag.medicine.medicineName.name", 1.1f),
            new RateField("storyTag.milestone.milestoneCategory.name", 1f),
            new RateField("storyTag.medicine.whyitgiven.name", 1f),
            new RateField("storyTag.medicine.sideEffect.name", 1f),
            new RateField("storyTag.milestone.milestoneSubcategory.name", 1f),
            new RateField("storyTag.worksforme.worksformeCategory.name", 1f),
            new RateField("storyTag.worksforme.worksformeSubcategory.name", 1f),
            new RateField("storyTag.symptomsPost.symptomsPostItems.category", 1f),
            new RateField("storyTag.symptomsPost.symptomsPostItems.subcategory", 1f),
            new RateField("storyTag.symptomsPost.symptomsPostItems.item", 1f),
            new RateField("storyTag.medicalPro.medicalFacility.name", 1f),
            new RateField("storyTag.medicalPro.medicalSpeciality.name", 1f),
            new RateField("storyTag.medicalPro.medicalProcedure.name", 1f),
            new RateField("storyTag.medicalPro.phisicianFirstname", 1f),
            new RateField("storyTag.medicalPro.phisicianLastname", 1f),
            new RateField("comments.commentOwner.firstName", 0.1f),
            new RateField("comments.commentOwner.lastName", 0.1f),
            new RateField("comments.commentOwner.location.formated", 0.1f),
            new RateField("comments.commentOwner.conditions.name", 0.1f),
            new RateField("comments.commentOwner.gender.name", 0.1f),
            new RateField("comments.commentOwner.conditions.genes.name", 0.1f),
            new RateField("comments.commentOwner.conditions.genes.mutations.name", 0.1f),
            new RateField("comments.comment", 1f),
    };


    /**
     * Returns the story's own id; a null entity raises a NullPointerException here.
     */
    @Override
    public Long getID(Story entity) {
        return entity.getId();
    }

    /**
     * Base query for a profile's feed. A story matches when the profile owns it or, depending on
     * the flags, has commented on it, has liked it or one of its comments, or owns a story it
     * references. With includeComments alone, profile 7 matches its own stories plus any story
     * with a comment whose owner id is 7. The result is unpaged and ordered by updateTime, newest
     * first; paging and projection are left to the callers.
     */
    private Criteria buildCritByProfileAndTypes(
            long profileId,
            Integer hidden,
            boolean includeComments,
            boolean includeReview,
            boolean includeLike,
            StoryType... types) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        // All joins are left outer, so a story with no comments, likes or references still matches
        // through its owner. Each join is created only for the flag that needs it, since each
        // extra comment, like or reference multiplies the rows for one story.
        if (includeComments || includeLike)
            crit.createAlias("st.comments", "comm", JoinType.LEFT_OUTER_JOIN);
        // Ownership is always the first alternative, and each enabled flag adds another one, so
        // turning a flag on can only widen the set of matching stories.
        Disjunction or = Restrictions.disjunction();
        or.add(Restrictions.eq("profile.id", profileId));
        if (includeComments) {
            // Reuses the comm alias created above for both the comments flag and the likes flag,
            // because Hibernate rejects a second createAlias on the same association path.
            crit.createAlias("comm.commentOwner", "commentsOwner", JoinType.LEFT_OUTER_JOIN);
            or.add(Restrictions.eq("commentsOwner.id", profileId));
        }
        // Joins both the comment likes and the story likes, so a like on any comment of a story is
        // enough for that story to match.
        if (includeLike) {
            crit.createAlias("comm.likes", "commentsLike", JoinType.LEFT_OUTER_JOIN);
            crit.createAlias("st.likes", "likes", JoinType.LEFT_OUTER_JOIN);
            or.add(Restrictions.eq("commentsLike.profileId", profileId));
            or.add(Restrictions.eq("likes.profileId", profileId));
        }
        // Matches stories that reference a story owned by the profile, going through
        // referencedStories to that story's owner.
        if (includeReview) {
            crit.createAlias("st.referencedStories", "refst", JoinType.LEFT_OUTER_JOIN);
            crit.createAlias("refst.profile", "refOwner", JoinType.LEFT_OUTER_JOIN);
            or.add(Restrictions.eq("refOwner.id", profileId));
        }
        crit.add(or);
        // A null or negative hidden skips the visibility filter: hidden = -1 returns visible and
        // hidden stories alike, while 0 or 1 selects only that value.
        if (hidden != null && hidden > -1)
            crit.add(Restrictions.eq("hidden", hidden.intValue()));
        // The types are ORed with each other and ANDed with the profile disjunction. Types
        // {Medicine, Symptoms} therefore keep the matching stories that are of either type.
        // createAdditionalCriterions also adds the tag joins it needs.
        if (types != null && types.length > 0) {
            crit.add(Restrictions.or(createAdditionalCriterions(crit, types)));
        }
        crit.addOrder(Order.desc("updateTime"));
        return crit;
    }

    /**
     * Pages whole Story entities that the profile owns, because all three join flags are off.
     * hidden follows the null-or-negative rule of the shared builder, and the types narrow the
     * result by tag.
     */
    @Override
    public List<Story> findByProfileAndType(
            long profileId,
            int startIndex,
            int size,
            Integer hidden,
            StoryType... types) {
        Criteria crit = buildCritByProfileAndTypes(profileId, hidden, false, false, false, types);
        crit.setFirstResult(startIndex);
        crit.setMaxResults(size);
        return crit.list();
    }

    /**
     * Returns visible stories of one condition, ordered by SizeOrder.desc over the comments
     * collection and then paged by startIndex and size. DISTINCT_ROOT_ENTITY removes repeated
     * Story instances from the loaded list in memory.
     */
    @Override
    public List<Story> getTopStoriesInCondition(int phenotypeMimNumber, int startIndex, int size) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st")
                .add(Restrictions.eq("hidden", 0))
                .add(Restrictions.eq("phenotypeMimNumber", phenotypeMimNumber));
        crit.add(Restrictions.eq("hidden", 0));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        crit.addOrder(SizeOrder.desc("st.comments"));
        crit.setFirstResult(startIndex);
        crit.setMaxResults(size);
        return crit.list();
    }

    /**
     * Uses the same ranking as getTopStoriesInCondition, limited to stories whose createTime lies
     * between the two dates; SQL BETWEEN includes both ends. Both dates must be non-null, because
     * getTime is called on them.
     */
    @Override
    public List<Story> getTopStoriesBetweenDates(int phenotypeMimNumber, Date fromDate, Date toDate, int start, int size) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st")
                .add(Restrictions.eq("phenotypeMimNumber", phenotypeMimNumber));
        crit.add(Restrictions.eq("hidden", 0));
        crit.add(Restrictions.between("createTime", new java.sql.Date(fromDate.getTime()), new java.sql.Date(toDate.getTime())));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        crit.addOrder(SizeOrder.desc("st.comments"));
        crit.setFirstResult(start);
        crit.setMaxResults(size);
        return crit.list();
    }

    /**
     * Selects visible stories written by profiles that the given profile links to. The detached
     * subquery selects Link.profileId for each link whose profileIdFrom is this profile, and the
     * outer query keeps the stories whose owner id is in that set. The profile join is inner, and
     * results come newest updateTime first.
     */
    private Criteria buildNetworkGenericCriteria(long profileId) {
        DetachedCriteria subCriteria = DetachedCriteria.forClass(Link.class);
        subCriteria.add(Restrictions.eq("profileIdFrom", profileId)).setProjection(Projections.property("profileId"));

        Criteria storycrit = getCurrentSession().createCriteria(Story.class, "st")
                .add(Restrictions.eq("hidden", 0))
                .createAlias("profile","prof")
                .add(Property.forName("prof.id").in(subCriteria))
                .setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        storycrit.addOrder(Order.desc("updateTime"));
        return storycrit;
    }

    /**
     * Loads network stories as entities; the paging arguments are applied here, after the type
     * filter has been added.
     */
    @Override
    public List<Story> getNetworkStories(
            long profileId,
            int start,
            int size,
            StoryType... types
    ) {
        Criteria crit = getNetworkStoriesCrit(profileId, start, size, types);
        crit.setFirstResult(start);
        crit.setMaxResults(size);
        return crit.list();
    }

    /**
     * Builds one criterion per requested type for the caller to OR together, after creating the
     * tag aliases those criteria use. The stag join is inner, so stories without a tag drop out;
     * the other tag parts are left joins. The aliases are created on the passed Criteria, so this
     * must run at most once per Criteria, and the caller must not already hold aliases for
     * st.storyTag or its parts. Example: {Milestone, Medicine} gives two criteria, and a milestone
     * of category id 5 satisfies only the Medicine one.
     */
    private Criterion[] createAdditionalCriterions(Criteria crit, StoryType... types) {
        Criterion[] additional = new Criterion[types.length];
        crit.createAlias("st.storyTag", "stag");
        crit.createAlias("stag.milestone", "ms", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("stag.medicine", "med", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("stag.worksforme", "wfm", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("stag.doctorsCorner", "win", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("stag.medicalPro", "mpro", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("stag.symptomsPost", "sym", JoinType.LEFT_OUTER_JOIN);
        int i = 0;
        for (StoryType type : types) {

            // milestones of category 5 are counted as medicine stories
            if (type.equals(StoryType.Milestone)) {
                // Milestone keeps milestones whose category is null or has an id other than 5. The
                // isNull branch is needed because an SQL comparison against a null category is
                // never true, so ne alone would drop milestones that have no category.
                additional[i++] = Restrictions.and(
                        Restrictions.eq("stag.type", type),
                        Restrictions.or(Restrictions.isNull("ms.milestoneCategory"),
                                Restrictions.ne("ms.milestoneCategory.id", 5))
                );
            } else if (type.equals(StoryType.Medicine)) {
                // Medicine also takes milestones of category id 5, the counterpart of the
                // exclusion in the Milestone branch, so each Milestone or Medicine tag satisfies
                // exactly one of the two criteria.
                additional[i++] = Restrictions.or(
                        Restrictions.eq("stag.type", StoryType.Medicine),
                        Restrictions.and(
                                Restrictions.eq("stag.type", StoryType.Milestone),
                                Restrictions.eq("ms.milestoneCategory.id", 5))
                );
            } else {
                // Every other type compares the tag type alone; the left joins above stay in the
                // query but filter nothing.
                additional[i++] = Restrictions.eq("stag.type", type);
            }
        }
        return additional;
    }

    /**
     * Selects visible stories whose phenotypeMimNumber equals any element of the array, optionally
     * narrowed by type. The array must be non-null because it is iterated. The caller adds
     * projection, order and paging.
     */
    private Criteria getConditionsStoriesCrit(
            int[] phenotypeMimNumber,
            int start,
            int size,
            StoryType... types

    ) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");

        Disjunction or = Restrictions.disjunction();

        for (int mimnum : phenotypeMimNumber) {
            or.add(Restrictions.eq("st.phenotypeMimNumber", mimnum));
        }

        crit.add(or);
        crit.add(Restrictions.eq("hidden", 0));
        if (types != null && types.length > 0) {
            crit.add(Restrictions.or(createAdditionalCriterions(crit, types)));
        }
        return crit;

    }

    /**
     * Records that the profile likes a story. An existing Like for the same profile and story is
     * reused; otherwise a new one is created. The like is then attached to the story and
     * update(st) is called. The story must exist, because the result of findById is dereferenced,
     * and uniqueResult throws if more than one like already exists for the pair.
     */
    @Override
    public Like addStoryLike(long storyId, long profileId) {
        Story st = findById(storyId);
        Criteria crit = getCurrentSession()
                .createCriteria(Like.class, "lk")
                .add(Restrictions.and(
                        Restrictions.eq("profileId", profileId),
                        Restrictions.eq("story.id", storyId))
                );
        Like like = (Like) crit.uniqueResult();
        if (like == null) {
            like = new Like();
            like.setProfileId(profileId);
        }
        // The timestamp is set on both a reused and a new like, so a repeated like moves its time
        // forward instead of keeping the first one.
        like.setCreateTime(new Timestamp(System.currentTimeMillis()));

        like.setStory(st);
        st.addLike(like);
        update(st);
        return like;
    }

    /**
     * Returns one page of story ids for the profile feed, limited to visible stories because
     * hidden is fixed at 0. The query cache is enabled, so an identical repeated call may be
     * answered from the cache.
     */
    @Override
    public List<Long> findByProfileAndTypeIDs(long profileId, int startIndex, int size,
                                              boolean includeComments, boolean includeReview,
                                              boolean includeLike, StoryType... types) {
        Criteria crit = buildCritByProfileAndTypes(profileId, 0, includeComments, includeReview,
                includeLike, types);

        // Grouping by st.id collapses the rows that the comment, like and reference joins create,
        // so paging counts stories: a story with three comments by the profile gives three joined
        // rows but one id.
        crit.setProjection(Projections.projectionList().
                add(Projections.groupProperty("st.id")));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        crit.setFirstResult(startIndex);
        crit.setMaxResults(size);
        crit.setCacheable(true);
        return crit.list();
    }

    @Override
    public List<Long> findByProfileAndTypeIDs(long profileId, int startIndex, int size,
                                              StoryType... types) {
        // With all join flags off, only stories the profile owns are returned.
        return findByProfileAndTypeIDs(profileId, startIndex, size, false, false,
                false, types);
    }

    /**
     * Adds the optional type filter to the network base query; the caller adds the paging.
     */
    private Criteria getNetworkStoriesCrit(long profileId, int start, int size, StoryType[] types) {
        Criteria crit = buildNetworkGenericCriteria(profileId);
        if (types != null && types.length > 0) {
            crit.add(Restrictions.or(createAdditionalCriterions(crit, types)));
        }
        return crit;
    }

    /**
     * Id form of getNetworkStories, grouped by st.id so that each page counts distinct stories.
     */
    @Override
    public List<Long> getNetworkStoriesIDs(long profileId, int start, int size, StoryType... types) {
        Criteria crit = getNetworkStoriesCrit(profileId, start, size, types);
        crit.setProjection(Projections.projectionList().
                add(Projections.groupProperty("st.id")));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        crit.setFirstResult(start);
        crit.setMaxResults(size);
        return crit.list();
    }

    /**
     * Pages the ids of visible stories in any of the given conditions, optionally filtered by
     * type. Rows are ordered first by OrderCaseWhen.asc on isPinned against "1" and then by
     * updateTime, newest first, so the pinned ordering is applied before recency.
     */
    @Override
    public List<Long> getConditionsStoriesIDs(
            int[] phenotypeMimNumber,
            int start,
            int size,
            StoryType... types

    ) {
        Criteria crit = getConditionsStoriesCrit(phenotypeMimNumber, start, size, types);

        crit.setProjection(Projections.projectionList().
                add(Projections.groupProperty("st.id")));
        crit.addOrder(OrderCaseWhen.asc("isPinned", "1"));
        crit.addOrder(Order.desc("updateTime"));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        crit.setFirstResult(start);
        crit.setMaxResults(size);
        // The measured time covers only the list() call, and it is logged at info level together
        // with the condition numbers.
        long timestart = System.currentTimeMillis();
        List<Long> res = crit.list();
        logger.info("getConditionsStoriesIDs( " + Arrays.toString(phenotypeMimNumber) +
                ") " + (System.currentTimeMillis() - timestart) + " ms.");
        return res;

    }

    /**
     * Id form of the top-stories ranking across several conditions: visible stories ordered by
     * SizeOrder.desc over comments, grouped by st.id and paged.
     */
    @Override
    public List<Long> getTopStoriesInConditionIDs(
            int[] phenotypeMimNumber,
            int startIndex,
            int size) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");

        Disjunction or = Restrictions.disjunction();

        for (int mimnum : phenotypeMimNumber) {
            or.add(Restrictions.eq("st.phenotypeMimNumber", mimnum));
        }

        crit.add(or);
        crit.add(Restrictions.eq("hidden", 0));
        crit.addOrder(SizeOrder.desc("st.comments"));
        crit.setProjection(Projections.projectionList().
                add(Projections.groupProperty("st.id")));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        crit.setFirstResult(startIndex);
        crit.setMaxResults(size);
        return crit.list();
    }

    /**
     * Returns the unpaged ids of visible stories in one condition that are new since dfrom. When
     * isHCPOnly is true, only stories whose owner has Role.HCP are kept.
     */
    @Override
    public List<Long> getStoriesInConditionFromDate(int phenotypeMimNumber, boolean isHCPOnly, Timestamp dfrom) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st")
                .add(Restrictions.eq("st.phenotypeMimNumber", phenotypeMimNumber));
        // A story counts when it was created after dfrom or its duplicateTime is after dfrom. Both
        // comparisons are strict, so a story created exactly at dfrom and never duplicated is left
        // out.
        crit.add(Restrictions.or(
                Restrictions.gt("st.createTime", dfrom),
                Restrictions.and(
                        Restrictions.isNotNull("st.duplicateTime"),
                        Restrictions.gt("st.duplicateTime", dfrom)
                )
        ));

        crit.add(Restrictions.eq("hidden", 0));
        // The profile alias is created only in this branch, as an inner join, because only the
        // role filter needs it.
        if (isHCPOnly) {
            crit.createAlias("profile", "prof");
            crit.add(Restrictions.eq("prof.role", Role.HCP));
        }

        crit.setProjection(Projections.projectionList().
                add(Projections.groupProperty("st.id")));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * Returns one row [story id, comment id] for each comment created after dfrom on the profile's
     * visible stories. Comments the owner wrote on its own stories are included, because the
     * comment owner is not checked. Stories without such a comment give no row, since the comments
     * join is inner.
     */
    @Override
    public List<Long[]> getMyStoriesCommentedFromDate(long profileId, Timestamp dfrom) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st")
                .add(Restrictions.eq("profile.id", profileId));
        crit.add(Restrictions.eq("hidden", 0));
        crit.createAlias("comments", "comm").
                add(Restrictions.gt("comm.createTime", dfrom));
        crit.setProjection(Projections.projectionList().
                add(Projections.property("st.id")).
                add(Projections.property("comm.id")));

        return crit.list();
    }

    /**
     * Same row shape as getMyStoriesCommentedFromDate, but for any visible story in the condition,
     * keeping only new comments whose owner has Role.HCP.
     */
    @Override
    public List<Long[]> getStoriesCommentedByHCPFromDate(int phenotypeMimNumber, Timestamp dfrom) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st")
                .add(Restrictions.eq("st.phenotypeMimNumber", phenotypeMimNumber));
        crit.add(Restrictions.eq("hidden", 0));
        crit.createAlias("comments", "comm").
                add(Restrictions.gt("comm.createTime", dfrom));
        crit.createAlias("comm.commentOwner", "commentOwner").
                add(Restrictions.eq("commentOwner.role", Role.HCP));
        crit.setProjection(Projections.projectionList().
                add(Projections.property("st.id")).
                add(Projections.property("comm.id")));

        return crit.list();
    }

    /**
     * Returns ids of other profiles' visible Symptoms stories in the condition, new since dfrom,
     * that share at least one symptom reason with the profile's own Symptoms stories. Example: if
     * the profile's stories use reasons {3, 8}, another profile's story with reasons {8, 11}
     * matches through 8, while one with {5} does not.
     */
    @Override
    public List<Long> getStoriesWithSameSymptomsFromDate(long profileId, int phenotypeMimNumber, Timestamp dfrom) {
        // The subquery reads every Symptoms story of the profile, hidden or not and of any age,
        // and projects the distinct reason ids those stories use. The item.reason join is inner,
        // so items without a reason add nothing.
        DetachedCriteria dc = DetachedCriteria.forClass(Story.class, "st");
        dc.createAlias("st.storyTag", "stag");
        dc.add(Restrictions.eq("st.profile.id", profileId));
        dc.add(Restrictions.eq("stag.type", StoryType.Symptoms));
        dc.createAlias("stag.symptomsPost", "symp", JoinType.LEFT_OUTER_JOIN);
        dc.createAlias("symp.symptomsPostItems", "item", JoinType.LEFT_OUTER_JOIN);
        dc.createAlias("item.reason", "reason");
        dc.setProjection(Projections.projectionList().add(
                Projections.distinct(Projections.groupProperty("reason.id"))));

        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.createAlias("st.storyTag", "stag");
        crit.add(Restrictions.eq("hidden", 0));
        crit.add(Restrictions.eq("st.phenotypeMimNumber", phenotypeMimNumber));

        crit.add(Restrictions.or(
                Restrictions.gt("st.createTime", dfrom),
                Restrictions.and(
                        Restrictions.isNotNull("st.duplicateTime"),
                        Restrictions.gt("st.duplicateTime", dfrom)
                )
        ));

        // The profile's own stories are excluded so that the profile is never matched against
        // itself.
        crit.add(Restrictions.ne("st.profile.id", profileId));
        crit.add(Restrictions.eq("stag.type", StoryType.Symptoms));
        crit.createAlias("stag.symptomsPost", "symp", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("symp.symptomsPostItems", "item", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("item.reason", "reason");
        crit.add(Subqueries.propertyIn("reason.id", dc));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("st.id")));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();

    }

    /**
     * Returns ids of other profiles' visible Medicine stories in the condition, new since dfrom,
     * that name a medicine the profile has named in any of its own Medicine stories. The subquery
     * checks neither hidden nor time, and the match is on the medicine name id.
     */
    @Override
    public List<Long> getStoriesWithSameMedicineFromDate(long profileId, int phenotypeMimNumber, Timestamp dfrom) {
        DetachedCriteria subquery = DetachedCriteria.forClass(Story.class, "st")
                .add(Restrictions.eq("profile.id", profileId))
                .createAlias("st.storyTag", "tag")
                .add(Restrictions.eq("tag.type", StoryType.Medicine))
                .createAlias("tag.medicine", "med", JoinType.LEFT_OUTER_JOIN)
                .createAlias("med.medicinename", "mname", JoinType.LEFT_OUTER_JOIN);
        subquery.setProjection(Projections.projectionList().add(Projections.groupProperty("mname.id")));

        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st")
                .createAlias("st.storyTag", "tag");
        crit.add(Restrictions.eq("hidden", 0));
        crit.add(Restrictions.eq("st.phenotypeMimNumber", phenotypeMimNumber));

        crit.add(Restrictions.or(
                Restrictions.gt("st.createTime", dfrom),
                Restrictions.and(
                        Restrictions.isNotNull("st.duplicateTime"),
                        Restrictions.gt("st.duplicateTime", dfrom)
                )
        ))
                .add(Restrictions.ne("profile.id", profileId))
                .add(Restrictions.eq("tag.type", StoryType.Medicine))
                .createAlias("tag.medicine", "med", JoinType.LEFT_OUTER_JOIN)
                .createAlias("med.medicinename", "mname", JoinType.LEFT_OUTER_JOIN)
                .add(Subqueries.propertyIn("mname.id", subquery));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("st.id")));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }


    /**
     * Works like the medicine match, but for MedicalProc stories compared by the medicalPro
     * fullname string, so two entries match only when their fullname values are equal. Here the
     * subquery reads only the profile's visible stories, and both medicalPro joins are inner, so
     * tags without a medicalPro are skipped.
     */
    @Override
    public List<Long> getStoriesWithSameMDRatingFromDate(long profileId, int phenotypeMimNumber, Timestamp dfrom) {

        DetachedCriteria subquery = DetachedCriteria.forClass(Story.class, "st")
                .add(Restrictions.eq("hidden", 0))
                .add(Restrictions.eq("profile.id", profileId))
                .createAlias("st.storyTag", "tag")
                .add(Restrictions.eq("tag.type", StoryType.MedicalProc))
                .createAlias("tag.medicalPro", "medPro");
        subquery.setProjection(Projections.projectionList().add(Projections.groupProperty("medPro.fullname")));

        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st")
                .createAlias("st.storyTag", "tag");
        crit.add(Restrictions.eq("hidden", 0));
        crit.add(Restrictions.eq("st.phenotypeMimNumber", phenotypeMimNumber));

        crit.add(Restrictions.or(
                Restrictions.gt("st.createTime", dfrom),
                Restrictions.and(
                        Restrictions.isNotNull("st.duplicateTime"),
                        Restrictions.gt("st.duplicateTime", dfrom)
                )
        ))
                .add(Restrictions.ne("profile.id", profileId))
                .add(Restrictions.eq("tag.type", StoryType.MedicalProc))
                .createAlias("tag.medicalPro", "medPro")
                .add(Subqueries.propertyIn("medPro.fullname", subquery));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("st.id")));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }


    /**
     * Returns one row [story id, like id] for each like created after dfrom on the profile's
     * visible stories, including likes the owner gave its own stories.
     */
    @Override
    public List<Long[]> getMyStoriesLikedFromDate(long profileId, Timestamp dfrom) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st")
                .add(Restrictions.eq("profile.id", profileId));
        crit.add(Restrictions.eq("hidden", 0));
        crit.createAlias("likes", "likes").
                add(Restrictions.gt("likes.createTime", dfrom));
        crit.setProjection(Projections.projectionList().
                add(Projections.property("st.id")).
                add(Projections.property("likes.id")));

        return crit.list();
    }

    /**
     * Moves a timestamp to the first or last millisecond of its calendar day in the JVM default
     * time zone. 14:37:05.120 becomes 00:00:00.000 when isStart is true and 23:59:59.999 of the
     * same day otherwise. Together the two bounds cover the whole day for an inclusive BETWEEN.
     */
    private Timestamp getCleanDate(Timestamp orig, boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(orig.getTime());

        if (isStart) {
            calendar.set(Calendar.HOUR_OF_DAY, 00);
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.SECOND, 00);
            calendar.set(Calendar.MILLISECOND, 00);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
        }

        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * Counts the visible stories created on the calendar day of dfrom, giving one row
     * [phenotypeMimNumber, count] per condition. A condition with no story that day gives no row.
     */
    @Override
    public List getStoriesCountForDate(Timestamp dfrom) {
        Timestamp dayStart = getCleanDate(dfrom, true);
        Timestamp dayEnd = getCleanDate(dfrom, false);
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.add(Restrictions.eq("hidden", 0));
        crit.add(Restrictions.between("st.createTime", dayStart, dayEnd));
        crit.setProjection(Projections.projectionList()
                .add(Projections.groupProperty("st.phenotypeMimNumber"), "conditionName")
                .add(Projections.count("st.id"), "count"));
        return crit.list();
    }

    /**
     * Counts the comments created on the day of dfrom, grouped by the condition of the story each
     * belongs to. Comments on hidden stories are not counted, because the story side is filtered.
     */
    @Override
    public List getCommentsCountForDate(Timestamp dfrom) {
        Timestamp dayStart = getCleanDate(dfrom, true);
        Timestamp dayEnd = getCleanDate(dfrom, false);
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.add(Restrictions.eq("hidden", 0));
        crit.createAlias("comments", "comm").
                add(Restrictions.between("comm.createTime", dayStart, dayEnd));

        crit.setProjection(Projections.projectionList()
                .add(Projections.groupProperty("st.phenotypeMimNumber"), "conditionName")
                .add(Projections.count("comm.id"), "count"));
        return crit.list();
    }

    /**
     * Counts the likes created on the day of dfrom per condition of the liked visible story, in
     * the same row shape as the story and comment counts.
     */
    @Override
    public List getLikesCountForDate(Timestamp dfrom) {
        Timestamp dayStart = getCleanDate(dfrom, true);
        Timestamp dayEnd = getCleanDate(dfrom, false);
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.add(Restrictions.eq("hidden", 0));
        crit.createAlias("likes", "lk").
                add(Restrictions.between("lk.createTime", dayStart, dayEnd));
        crit.setProjection(Projections.projectionList()
                .add(Projections.groupProperty("st.phenotypeMimNumber"), "conditionName")
                .add(Projections.count("lk.id"), "count"));
        return crit.list();
    }

    /**
     * Loads every visible story created strictly after dfrom, unpaged and unordered; duplicateTime
     * is not considered here.
     */
    @Override
    public List<Story> getStoriesFromDate(Timestamp dfrom) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.add(Restrictions.eq("hidden", 0));
        crit.add(Restrictions.gt("st.createTime", dfrom));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * Returns the id of each comment created strictly after dfrom, on any story, hidden or not;
     * the grouped projection yields each id once.
     */
    @Override
    public List<Long> getCommentsFromDate(Timestamp dfrom) {
        Criteria crit = getCurrentSession()
                .createCriteria(Comment.class, "comm");
        crit.add(Restrictions.gt("comm.createTime", dfrom));
        crit.setProjection(Projections.projectionList().
                add(Projections.groupProperty("comm.id"), "conditionName")
        );
        return crit.list();
    }

    /**
     * Loads every Like created strictly after dfrom, on any story.
     */
    @Override
    public List<Like> getLikesFromDate(Timestamp dfrom) {
        Criteria crit = getCurrentSession()
                .createCriteria(Like.class, "lk");
        crit.add(Restrictions.gt("lk.createTime", dfrom));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * Pages the ids of visible stories that the profile owns or has commented on, optionally
     * filtered by type. The comments join is inner, so an owned story without any comment is not
     * returned. The query cache is on, as in findByProfileAndTypeIDs.
     */
    @Override
    public List<Long> findByProfileCommentsAndTypeIDs(long profileId, int startIndex, int size,
                                                      StoryType... types) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st")
                .add(Restrictions.eq("hidden", 0))
                .createAlias("st.comments", "comm")
                .createAlias("comm.commentOwner", "owner")
                .add(Restrictions.or(
                        Restrictions.eq("profile.id", profileId),
                        Restrictions.eq("owner.id", profileId)
                        )
                );

        if (types != null && types.length > 0) {
            crit.add(Restrictions.or(createAdditionalCriterions(crit, types)));
        }

        crit.addOrder(Order.desc("updateTime"));
        crit.setProjection(Projections.projectionList().
                add(Projections.groupProperty("st.id")));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        crit.setFirstResult(startIndex);
        crit.setMaxResults(size);
        crit.setCacheable(true);
        return crit.list();
    }

    /**
     * Delegates with MatchMode.EXACT.
     */
    @Override
    public List<Long> searchExactInStories(String searchPattern, int[] phenotypeMimNumber,
                                           int startIndex, int fetchSize) {
        return searchExactInStories(searchPattern, phenotypeMimNumber,
                MatchMode.EXACT, startIndex, fetchSize);
    }

    /**
     * Runs the weighted full-text search over STORY_SEARCH_RATE_FIELDS, passing the conditions and
     * hidden = 0 as named parameters, and returns the matching story ids for the requested page.
     */
    public List<Long> searchExactInStories(String searchPattern, int[] phenotypeMimNumber,
                                           MatchMode mode, int startIndex, int fetchSize) {
        StringBuffer res = new StringBuffer();
        // Joins the condition numbers into one comma-terminated string, so {100, 200} becomes
        // "100,200,".
        Arrays.stream(phenotypeMimNumber).forEach(i -> res.append(i).append(","));
        //search condition value
        PairParameter mimnum = new PairParameter("phenotypeMimNumber", res);
        PairParameter hidden = new PairParameter("hidden", 0);

        Hashtable<String, PairParameter> parameters = new Hashtable<>();
        parameters.put("phenotypeMimNumber", mimnum);
        parameters.put("hidden", hidden);
        List<Long> result;
        // Any exception, whether from Story.class.newInstance or from the search itself, is logged
        // and turned into an empty list, so the caller gets the same result as for a search with
        // no hits.
        try {
            result = searchInFulltextWithRate(Story.class.newInstance(),
                    searchPattern, parameters,
                    startIndex, fetchSize, STORY_SEARCH_RATE_FIELDS);
        } catch (Exception e) {
            logger.error("In searchExactInStories", e);
            return new ArrayList<>();
        }
        return result;
    }


    /**
     * For each comment created after dfrom by a profile other than id, checks whether profile id
     * has also commented on the same story; if so, it adds [that story's id, the new comment's
     * id]. Each comment is loaded separately through commentDao and the story's comments are
     * walked in memory, so the work grows with the number of recent comments. Example: new comment
     * 55 by another profile on story 9, where profile id commented earlier, gives [9, 55].
     */
    @Override
    public List<Long[]> getStoriesAlsoCommentedFromDate(long id, Timestamp dfrom) {
        ArrayList<Long[]> res = new ArrayList<>();

        //found all comments from data
        List<Long> commentIds = getCommentsFromDate(dfrom);

        for (Long commentId : commentIds) {
            //get comment
            Comment comm = commentDao.findById(commentId);
            // The profile's own new comments never produce a pair.
            if (comm.getCommentOwner().getId() ==id ) continue;
            //get other comments to this story
            comm.getPost().getProfile();
            Set<Comment> comments = comm.getPost().getComments();
            // Stops at the first comment by profile id, so each new comment yields at most one
            // pair, however often the profile commented on that story.
            for (Comment com : comments) {
                if (com.getCommentOwner().getId()==id) {
                    //also commented
                    Long[] pair = new Long[2];
                    pair[0] = com.getPost().getId();pair[1] = comm.getId();
                    res.add(pair);
                    break;
                }
            }
        }
        return res;
    }


    /**
     * Returns ids of visible stories in the condition, new since dfrom and owned by other
     * profiles, whose owner has a condition gene mutation named in mutations or a condition whose
     * mstype is in mstypes. Both arguments must be non-null because they are iterated. Example:
     * mutations {"A"} plus one mstype keeps a story if its owner has mutation A on any condition
     * or any condition of that mstype.
     */
    @Override
    public List<Long> getStoriesWithSameMutation(long profileId, int phenotypeMimNumber,
                                                 List<String> mutations, MSTypeEnum[] mstypes,
                                                 Timestamp dfrom) {

        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st")
                .add(Restrictions.eq("st.phenotypeMimNumber", phenotypeMimNumber));

        // All four joins are left outer, so an owner with conditions but no genes can still match
        // through mstype. The many-valued joins repeat story rows, and the grouping by st.id folds
        // them back to one id per story.
        crit.createAlias("st.profile", "prof", JoinType.LEFT_OUTER_JOIN)
                .createAlias("prof.conditions", "cond", JoinType.LEFT_OUTER_JOIN)
                .createAlias("cond.genes", "genes", JoinType.LEFT_OUTER_JOIN)
                .createAlias("genes.mutations", "mutations", JoinType.LEFT_OUTER_JOIN);
        crit.add(Restrictions.ne("prof.id", profileId));
        Disjunction or = Restrictions.disjunction();
        for (String mutname : mutations) {
            or.add(Restrictions.eq("mutations.name", mutname));
        }

        for (MSTypeEnum type : mstypes)
            or.add(Restrictions.eq("cond.mstype", type));

        crit.add(or);
        crit.add(Restrictions.or(
                Restrictions.gt("st.createTime", dfrom),
                Restrictions.and(
                        Restrictions.isNotNull("st.duplicateTime"),
                        Restrictions.gt("st.duplicateTime", dfrom)
                )
        ));
        crit.add(Restrictions.eq("hidden", 0));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("st.id")));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * Returns ids of visible stories by other profiles, new since dfrom, whose note contains the
     * tag text "${id}" in any letter case. For id 42 the pattern is %${42}%, and the closing brace
     * keeps ${420} from matching.
     */
    @Override
    public List<Long> getTaggedStories(long id, Timestamp dfrom) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.add(Restrictions.or(
                Restrictions.gt("st.createTime", dfrom),
                Restrictions.and(
                        Restrictions.isNotNull("st.duplicateTime"),
                        Restrictions.gt("st.duplicateTime", dfrom)
                )
        ));
        crit.add(Restrictions.eq("hidden", 0));
        crit.add(Restrictions.ne("st.profile.id", id));
        crit.add(Restrictions.ilike("note", "${" + id + "}", MatchMode.ANYWHERE));
        crit.setProjection(Projections.projectionList().
                add(Projections.groupProperty("st.id")));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * Applies the same tag test to comment text: ids of visible stories, new since dfrom, with at
     * least one comment containing "${id}". The story owner is not checked here, and the time that
     * counts is the story's, not the comment's.
     */
    @Override
    public List<Long> getTaggedComments(long id, Timestamp dfrom) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.createAlias("st.comments", "comm");
        crit.add(Restrictions.or(
                Restrictions.gt("st.createTime", dfrom),
                Restrictions.and(
                        Restrictions.isNotNull("st.duplicateTime"),
                        Restrictions.gt("st.duplicateTime", dfrom)
                )
        ));
        crit.add(Restrictions.eq("hidden", 0));
        crit.add(Restrictions.ilike("comm.comment", "${" + id + "}", MatchMode.ANYWHERE));
        crit.setProjection(Projections.projectionList().
                add(Projections.groupProperty("st.id")));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * Loads the visible stories for the given ids, ordered by OrderField.fieldLong over that list.
     * Ids of hidden or missing stories are dropped, and a null or empty list returns an empty list
     * without running a query.
     */
    @Override
    public List<Story> getStories(List<Long> ids) {

        if (ids == null || ids.size() == 0) return new ArrayList<>();
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.add(Restrictions.eq("hidden", 0));
        crit.add(Restrictions.in("id", ids));
        crit.addOrder(OrderField.fieldLong("id", ids));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * Returns ids of visible DoctorsCorner stories in the given conditions whose doctorsCorner
     * already has an answerCommentId, optionally matched on question and detail category, newest
     * update first.
     */
    @Override
    public List<Long> getSimilarStoriesIDs(
            int[] phenotypeMimNumber,
            String questionCategory,
            String detailCategory,
            int start,
            int size) {
        // The win alias used below is created by createAdditionalCriterions, which
        // getConditionsStoriesCrit calls only when types is non-empty; passing DoctorsCorner makes
        // that call happen.
        Criteria crit = getConditionsStoriesCrit(
                phenotypeMimNumber,
                start,
                size,
                StoryType.DoctorsCorner);

        // ilike is given no MatchMode, so each category is compared case-insensitively as a whole
        // pattern; a null category skips its filter.
        if (questionCategory != null)
            crit.add(Restrictions.ilike("win.questionCategory", questionCategory));
        if (detailCategory != null)
            crit.add(Restrictions.ilike("win.detailCategory", detailCategory));

        crit.add(Restrictions.isNotNull("win.answerCommentId"));

        crit.setProjection(Projections.projectionList().
                add(Projections.groupProperty("st.id")));
        crit.addOrder(Order.desc("updateTime"));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        crit.setFirstResult(start);
        crit.setMaxResults(size);
        long timestart = System.currentTimeMillis();

        List<Long> res = crit.list();
        logger.info("getSimilarStoriesIDs( " + Arrays.toString(phenotypeMimNumber) +
                ") " + (System.currentTimeMillis() - timestart) + " ms.");
        return res;
    }

    /**
     * Loads visible DoctorsCorner stories whose doctorsCorner has no answerCommentId. Because that
     * join is left outer, a tag with no doctorsCorner row also counts as unanswered.
     */
    @Override
    public List<Story> getUnAnsweredDoctorCornersPosts() {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");

        crit.add(Restrictions.eq("hidden", 0));
        crit.createAlias("st.storyTag", "stag")
                .add(Restrictions.eq("stag.type", StoryType.DoctorsCorner));

        crit.createAlias("stag.doctorsCorner", "win", JoinType.LEFT_OUTER_JOIN)
                .add(Restrictions.isNull("win.answerCommentId"));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * For each medicine the profile has written Medicine stories about, returns the latest such
     * story, newest first; hidden is not checked.
     */
    @Override
    public List<Story> getUniqueMedicineStoriesForProfile(long profileId) {
        DetachedCriteria dc = DetachedCriteria.forClass(Story.class, "st");
        dc.createAlias("st.storyTag", "stag");
        dc.add(Restrictions.eq("st.profile.id", profileId));

        dc.add(Restrictions.eq("stag.type", StoryType.Medicine));
        dc.createAlias("stag.medicine", "med", JoinType.LEFT_OUTER_JOIN);
        // The subquery groups the profile's Medicine stories by medicine name id and takes the
        // latest createTime of each group. When medicine A has stories at t1 and t3 and medicine B
        // has one at t2, this gives the pairs (A, t3) and (B, t2).
        dc.setProjection(Projections.projectionList()
                .add(Projections.distinct(Projections.groupProperty("med.medicinename.id")))
                .add(Projections.max("st.createTime")));

        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.createAlias("st.storyTag", "stag");
        crit.add(Restrictions.eq("st.profile.id", profileId));
        crit.add(Restrictions.eq("stag.type", StoryType.Medicine));
        crit.createAlias("stag.medicine", "med", JoinType.LEFT_OUTER_JOIN);
        // The outer query keeps the stories whose (medicine name id, createTime) pair is in that
        // set, so only A's story at t3 and B's story at t2 are returned. Two stories of one
        // medicine sharing the latest createTime would both be returned.
        crit.add(Subqueries.propertiesIn(new String[]
                {
                        "med.medicinename.id",
                        "st.createTime"
                }, dc));
        crit.addOrder(Order.desc("st.createTime"));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * Returns the latest Symptoms story per symptom reason for the profile, newest first, using
     * the same (key, max createTime) tuple match as getUniqueMedicineStoriesForProfile. A story
     * with several items can match through any of them, and DISTINCT_ROOT_ENTITY removes the
     * repeats.
     */
    @Override
    public List<Story> getUniqueSymptomsStoriesForProfile(long profileId) {

        DetachedCriteria dc = DetachedCriteria.forClass(Story.class, "st");
        dc.createAlias("st.storyTag", "stag");
        dc.add(Restrictions.eq("st.profile.id", profileId));
        dc.add(Restrictions.eq("stag.type", StoryType.Symptoms));

        dc.createAlias("stag.symptomsPost", "symp", JoinType.LEFT_OUTER_JOIN);
        dc.createAlias("symp.symptomsPostItems", "item", JoinType.LEFT_OUTER_JOIN);
        dc.createAlias("item.reason", "reason");

        dc.setProjection(Projections.projectionList()
                .add(Projections.distinct(Projections.groupProperty("item.reason.id")))
                .add(Projections.max("st.createTime")));

        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.createAlias("st.storyTag", "stag");
        crit.add(Restrictions.eq("st.profile.id", profileId));
        crit.add(Restrictions.eq("stag.type", StoryType.Symptoms));
        crit.createAlias("stag.symptomsPost", "symp", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("symp.symptomsPostItems", "item", JoinType.LEFT_OUTER_JOIN);
        crit.add(Subqueries.propertiesIn(new String[]
                {
                        "item.reason.id",
                        "st.createTime"
                }, dc));
        crit.addOrder(Order.desc("st.createTime"));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * Returns the latest WhatWorksForMe story per subcategory name for the profile, matched on the
     * tuple (subcategory name, category name, createTime) from the subquery. The category and
     * subcategory joins are inner, so entries missing either one are skipped. No order is set.
     */
    @Override
    public List<Story> getUniqueWWFMStoriesForProfile(long profileId) {

        DetachedCriteria dc = DetachedCriteria.forClass(Story.class, "st");
        dc.createAlias("st.storyTag", "stag");
        dc.add(Restrictions.eq("st.profile.id", profileId));
        dc.add(Restrictions.eq("stag.type", StoryType.WhatWorksForMe));

        dc.createAlias("stag.worksforme", "wwfm", JoinType.LEFT_OUTER_JOIN);

        dc.createAlias("wwfm.worksformeCategory", "category");
        dc.createAlias("wwfm.worksformeSubcategory", "subcategory");

        dc.setProjection(Projections.projectionList()
                .add(Projections.distinct(Projections.groupProperty("subcategory.name")))
                .add(Projections.property("category.name"))
                .add(Projections.max("st.createTime")));

        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.createAlias("st.storyTag", "stag");
        crit.add(Restrictions.eq("st.profile.id", profileId));
        crit.add(Restrictions.eq("stag.type", StoryType.WhatWorksForMe));
        crit.createAlias("stag.worksforme", "wwfm", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("wwfm.worksformeCategory", "category");
        crit.createAlias("wwfm.worksformeSubcategory", "subcategory");
        crit.add(Subqueries.propertiesIn(new String[]
                {
                        "subcategory.name",
                        "category.name",
                        "st.createTime"
                }, dc));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * Finds the story whose referencedStories contains refStoryId. No match gives null, and more
     * than one distinct story makes uniqueResult throw.
     */
    @Override
    public Story getStoryIdFromReferncedStory(long refStoryId) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.createAlias("st.referencedStories", "refs");
        crit.add(Restrictions.eq("refs.id", refStoryId));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return (Story) crit.uniqueResult();
    }

    /**
     * Loads the profile's hidden stories (hidden = 1) whose note contains likeNoteText, oldest
     * first. like is plain SQL LIKE, so letter case is handled as the database does it.
     */
    @Override
    public List<Story> getMyGenericPollQuestions(long profileId, String likeNoteText) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.add(Restrictions.eq("st.hidden", 1))
                .add(Restrictions.eq("st.profile.id", profileId))
                .add(Restrictions.like("st.note", likeNoteText, MatchMode.ANYWHERE))
                .addOrder(Order.asc("st.createTime"));

        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * Returns ids of other profiles' visible Milestone stories in the condition, new since the
     * timestamp, whose milestone subcategory id is among the subcategories of the profile's own
     * category-5 milestones. The subquery checks neither hidden nor time.
     */
    @Override
    public List<Long> getStoriesWithSameProcedureFromDate(long profileId, int mimnum, Timestamp timestamp) {
        DetachedCriteria subquery = DetachedCriteria.forClass(Story.class, "st")
                .add(Restrictions.eq("profile.id", profileId))
                .createAlias("st.storyTag", "tag")
                .add(Restrictions.eq("tag.type", StoryType.Milestone))
                .createAlias("tag.milestone", "ms", JoinType.LEFT_OUTER_JOIN)
                .createAlias("ms.milestoneCategory", "mscat", JoinType.LEFT_OUTER_JOIN)
                .createAlias("ms.milestoneSubcategory", "mssubcat", JoinType.LEFT_OUTER_JOIN);

        //5 - select only procedure
        subquery.add(Restrictions.eq("mscat.id", 5));
        subquery.setProjection(Projections.projectionList().add(Projections.groupProperty("mssubcat.id")));

        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st")
                .createAlias("st.storyTag", "tag");
        crit.add(Restrictions.eq("hidden", 0));
        crit.add(Restrictions.eq("st.phenotypeMimNumber", mimnum));

        crit.add(Restrictions.or(
                Restrictions.gt("st.createTime", timestamp),
                Restrictions.and(
                        Restrictions.isNotNull("st.duplicateTime"),
                        Restrictions.gt("st.duplicateTime", timestamp)
                )
        ))
                .add(Restrictions.ne("profile.id", profileId))
                .add(Restrictions.eq("tag.type", StoryType.Milestone))
                .createAlias("tag.milestone", "ms", JoinType.LEFT_OUTER_JOIN)
                .createAlias("ms.milestoneCategory", "mscat", JoinType.LEFT_OUTER_JOIN)
                .createAlias("ms.milestoneSubcategory", "mssubcat", JoinType.LEFT_OUTER_JOIN)
                .add(Subqueries.propertyIn("mssubcat.id", subquery));

        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("st.id")));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return crit.list();
    }

    /**
     * Base query for the poll counts: hidden = 1 stories in the given conditions whose note
     * contains the question text, with an inner join to the owner profile as prof and a left join
     * to the tag as tag. Every count method groups by prof.id, so each count is a number of
     * profiles, not of stories.
     */
    private Criteria createP2PBaseStoryCriteria(String question, int[] phenotypeMimNumber) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        // A single condition uses eq, and several use IN over the numbers boxed into an Integer
        // array.
        if (phenotypeMimNumber.length == 1)
            crit.add(Restrictions.eq("phenotypeMimNumber", phenotypeMimNumber[0]));
        else
            crit.add(Restrictions.in("phenotypeMimNumber",
                    Arrays.stream(phenotypeMimNumber).boxed().toArray(Integer[]::new)));
        crit.add(Restrictions.eq("hidden", 1)).
                add(Restrictions.like("note", question, MatchMode.ANYWHERE));
        crit.createAlias("profile", "prof");
        crit.createAlias("storyTag", "tag", JoinType.LEFT_OUTER_JOIN);
        return crit;
    }

    /**
     * Counts the distinct profiles with a matching answer story for this question and medicine
     * name whose medicine lists the given side effect. list().size() on the grouped ids is that
     * profile count, returned as a double: five matching stories from three profiles give 3.0.
     */
    @Override
    public double getOthersSideEffectMedicineCount(QueryModel model, String name,
                                                   MedicineSideEffect medicineSideEffect, int[] phenotypeMimNumber) {
        Criteria crit = createMedicineCriteria(model.getQueryMessage(), name, phenotypeMimNumber);
        crit.createAlias("medicine.sideEffect", "sideEffect", JoinType.LEFT_OUTER_JOIN);
        crit.add(Restrictions.eq("sideEffect.id", medicineSideEffect.getId()));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Same profile count, for medicines whose reason given matches medicineWhyitgiven by id.
     */
    @Override
    public double getOthersReasonMedicineCount(QueryModel model, String name, Reason medicineWhyitgiven, int[] phenotypeMimNumber) {
        Criteria crit = createMedicineCriteria(model.getQueryMessage(), name, phenotypeMimNumber);
        crit.createAlias("medicine.whyitgiven", "reason", JoinType.LEFT_OUTER_JOIN);
        crit.add(Restrictions.eq("reason.id", medicineWhyitgiven.getId()));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Same profile count, for medicines whose effect equals medicineEffectiveness exactly.
     */
    @Override
    public double getOthersRateMedicineCount(QueryModel model, String name, String medicineEffectiveness, int[] phenotypeMimNumber) {
        Criteria crit = createMedicineCriteria(model.getQueryMessage(), name, phenotypeMimNumber);
        crit.add(Restrictions.eq("medicine.effect", medicineEffectiveness));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Counts the profiles that answered the question with the named medicine, with no further
     * filter.
     */
    @Override
    public double getOthersTakeMedicineCount(QueryModel model, String medname, int[] phenotypeMimNumber) {
        Criteria crit = createMedicineCriteria(model.getQueryMessage(), medname, phenotypeMimNumber);
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Adds left joins to the tag's medicine and its name and requires the name to equal medname
     * exactly. Rows without a medicine still drop out, because the equality on a null name is not
     * true in SQL.
     */
    private Criteria createMedicineCriteria(String question, String medname, int[] phenotypeMimNumber) {
        Criteria crit = createP2PBaseStoryCriteria(question, phenotypeMimNumber);
        crit.createAlias("tag.medicine", "medicine", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("medicine.medicinename", "medicineName", JoinType.LEFT_OUTER_JOIN);
        crit.add(Restrictions.eq("medicineName.name", medname));
        return crit;
    }

    /**
     * Counts the profiles whose answer story contains both the question (LIKE) and the answer text
     * (ilike, case-insensitive).
     */
    @Override
    public double getGeneralCount(QueryModel model, String answer, int[] phenotypeMimNumber) {
        Criteria crit = createP2PBaseStoryCriteria(model.getQueryMessage(), phenotypeMimNumber);
        crit.add(Restrictions.ilike("note", answer, MatchMode.ANYWHERE));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Counts the profiles whose answer story carries a symptoms item with the given reason name.
     * All three symptom joins are inner, so stories without symptom items are left out.
     */
    @Override
    public double getSymptomsCount(QueryModel model, String name, String reasonName, int[] phenotypeMimNumber) {
        Criteria crit = createP2PBaseStoryCriteria(model.getQueryMessage(), phenotypeMimNumber);
        crit.createAlias("tag.symptomsPost", "symptomsPost");
        crit.createAlias("symptomsPost.symptomsPostItems", "postItems");
        crit.createAlias("postItems.reason", "reason");
        crit.add(Restrictions.eq("reason.name", reasonName));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Counts the profiles whose matching WhatWorksForMe answer note contains "Note:" followed by
     * the model's first answer; the model needs at least one answer.
     */
    @Override
    public double calculateWWFMNote(QueryModel model, String name, String subname, int[] phenotypeMimNumber) {
        Criteria crit = createWWFMCriteria(model, name, subname, phenotypeMimNumber);
        crit.add(Restrictions.like("note",
                "Note:" + model.getAnswers().get(0), MatchMode.ANYWHERE));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();

    }

    /**
     * Counts the profiles with a WhatWorksForMe answer for the category and subcategory, with no
     * further filter.
     */
    @Override
    public double calculateWWFMSubcategory(QueryModel model, String name, String subname, int[] phenotypeMimNumber) {
        Criteria crit = createWWFMCriteria(model, name, subname, phenotypeMimNumber);
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Counts the profiles whose answer gives this category and subcategory the rating
     * effectiveness.
     */
    @Override
    public double calculateWWFMEffect(QueryModel model, String name, String subname, String effectiveness, int[] phenotypeMimNumber) {
        Criteria crit = createWWFMCriteria(model, name, subname, phenotypeMimNumber);
        crit.add(Restrictions.eq("worksforme.rating", effectiveness));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Runs the same category-and-subcategory count as calculateWWFMSubcategory.
     */
    @Override
    public double calculateWWFMYesOptions(QueryModel model, String name, String subname, int[] phenotypeMimNumber) {
        Criteria crit = createWWFMCriteria(model, name, subname, phenotypeMimNumber);
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Adds left joins from the tag to worksforme and its category and subcategory, and requires
     * both names to match exactly, so the counts only see answers for that pair.
     */
    private Criteria createWWFMCriteria(QueryModel model, String name, String subname, int[] phenotypeMimNumber) {
        Criteria crit = createP2PBaseStoryCriteria(model.getQueryMessage(), phenotypeMimNumber);
        crit.createAlias("tag.worksforme", "worksforme", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("worksforme.worksformeCategory", "worksformeCategory", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("worksforme.worksformeSubcategory", "worksformeSubcategory", JoinType.LEFT_OUTER_JOIN);
        crit.add(Restrictions.eq("worksformeCategory.name", name));
        crit.add(Restrictions.eq("worksformeSubcategory.name", subname));
        return crit;
    }


    /**
     * Counts the profiles whose milestone answer for this category and subcategory has
     * milestone.years equal to years.
     */
    @Override
    public double calculateMilestoneYear(QueryModel model, String name, String subname, int[] phenotypeMimNumber, int years) {
        Criteria crit = createMilestoneCriteria(model.getQueryMessage(), name, subname, phenotypeMimNumber);
        crit.add(Restrictions.eq("milestone.years", years));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Counts the profiles whose milestone answer for this category and subcategory has
     * milestone.months equal to months.
     */
    @Override
    public double calculateMilestoneMonth(QueryModel model, String name, String subname, int[] phenotypeMimNumber, int months) {
        Criteria crit = createMilestoneCriteria(model.getQueryMessage(), name, subname, phenotypeMimNumber);
        crit.add(Restrictions.eq("milestone.months", months));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Counts the profiles whose milestone answer for this category and subcategory has
     * milestone.doneInYear equal to doneInYear.
     */
    @Override
    public double calculateMilestoneDoneInYear(QueryModel model, String name, String subname, int[] phenotypeMimNumber, int doneInYear) {
        Criteria crit = createMilestoneCriteria(model.getQueryMessage(), name, subname, phenotypeMimNumber);
        crit.add(Restrictions.eq("milestone.doneInYear", doneInYear));
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Counts the profiles with a milestone answer for this category and subcategory, with no
     * further filter.
     */
    @Override
    public double calculateMilestoneSubcategory(QueryModel model, String name, String subname, int[] phenotypeMimNumber) {
        Criteria crit = createMilestoneCriteria(model.getQueryMessage(), name, subname, phenotypeMimNumber);
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }

    /**
     * Runs the same count as calculateMilestoneSubcategory.
     */
    @Override
    public double calculateMilestoneYesOptions(QueryModel model, String name, String subname, int[] phenotypeMimNumber) {
        Criteria crit = createMilestoneCriteria(model.getQueryMessage(), name, subname, phenotypeMimNumber);
        crit.setProjection(Projections.projectionList().add(Projections.groupProperty("prof.id")));
        return crit.list().size();
    }


    /**
     * Milestone counterpart of createWWFMCriteria: left joins to the tag's milestone and its
     * category and subcategory, with both names required to match exactly.
     */
    private Criteria createMilestoneCriteria(String question, String name, String subname, int[] phenotypeMimNumber) {
        Criteria crit = createP2PBaseStoryCriteria(question, phenotypeMimNumber);
        crit.createAlias("tag.milestone", "milestone", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("milestone.milestoneCategory", "milestoneCategory", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("milestone.milestoneSubcategory", "milestoneSubcategory", JoinType.LEFT_OUTER_JOIN);
        crit.add(Restrictions.eq("milestoneCategory.name", name));
        crit.add(Restrictions.eq("milestoneSubcategory.name", subname));
        return crit;
    }

    /**
     * Base query for the last-progress lookups: every story of the profile, hidden or not,
     * left-joined to its tag and milestone and ordered by story id, largest first. Each caller
     * adds a non-null test on one value and takes the first row, so the value comes from the
     * largest story id that has it.
     */
    private Criteria createMilestoneCriteria(long profileId) {
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.createAlias("profile", "prof");
        crit.add(Restrictions.eq("prof.id", profileId));
        crit.createAlias("storyTag", "tag", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("tag.milestone", "milestone", JoinType.LEFT_OUTER_JOIN);
        crit.addOrder(Order.desc("id"));
        return crit;
    }

    /**
     * Returns the level type and level from the pkuprogress with a non-null phelevel on the
     * largest story id, or null when there is none. Example: among stories 10, 12 and 15, where
     * only 10 and 12 carry a phelevel, the values come from story 12.
     */
    @Override
    public Pair<PHELevelType, Integer> getMyLastProgressPHElevel(long profileId) {
        Criteria crit = createMilestoneCriteria(profileId);
        crit.createAlias("milestone.pkuprogress", "pku", JoinType.LEFT_OUTER_JOIN);
        crit.add(Restrictions.isNotNull("pku.phelevel"));
        crit.setProjection(Projections.projectionList().add(Projections.property("pku.pheleveltype"))
                .add(Projections.property("pku.phelevel")));
        crit.setMaxResults(1);
        List<Object[]> res = crit.list();
        if (res.size() == 0) return null;
        Object[] item = res.get(0);
        return Pair.of((PHELevelType) item[0], (Integer) item[1]);
    }

    /**
     * Returns the fevpercent from the largest story id whose cfprogress has one, or null.
     */
    @Override
    public Integer getMyLastProgressFEV(long profileId) {
        Criteria crit = createMilestoneCriteria(profileId);
        crit.createAlias("milestone.cfprogress", "cfp", JoinType.LEFT_OUTER_JOIN);
        crit.add(Restrictions.isNotNull("cfp.fevpercent"));
        crit.setProjection(Projections.projectionList().add(Projections.property("cfp.fevpercent")));
        crit.setMaxResults(1);
        List<Integer> res = crit.list();
        if (res.size() == 0)
            return null;
        return res.get(0);
    }

    /**
     * Returns the fvc from the largest story id whose cfprogress has one, read as BigDecimal and
     * converted with floatValue, or null when no story has one.
     */
    @Override
    public Float getMyLastProgressFVC(long profileId) {
        Criteria crit = createMilestoneCriteria(profileId);
        crit.createAlias("milestone.cfprogress", "cfp", JoinType.LEFT_OUTER_JOIN);
        crit.add(Restrictions.isNotNull("cfp.fvc"));
        crit.setProjection(Projections.projectionList().add(Projections.property("cfp.fvc")));
        crit.setMaxResults(1);
        List<BigDecimal> res = crit.list();
        if (res.size() == 0)
            return null;
        return res.get(0).floatValue();
    }

    /**
     * Returns the weight type and weight from the latest cfprogress with a non-null weight; the
     * weight column is read as BigDecimal and turned into a float.
     */
    @Override
    public Pair<WeightType, Float> getMyLastProgressWeight(long profileId) {
        Criteria crit = createMilestoneCriteria(profileId);
        crit.createAlias("milestone.cfprogress", "cfp", JoinType.LEFT_OUTER_JOIN);
        crit.add(Restrictions.isNotNull("cfp.weight"));
        crit.setProjection(Projections.projectionList()
                .add(Projections.property("cfp.weighttype"))
                .add(Projections.property("cfp.weight")));
        crit.setMaxResults(1);
        List<Object[]> res = crit.list();

        if (res.size() == 0) return null;
        Object[] item = res.get(0);
        return Pair.of(
                (WeightType) item[0],
                ((BigDecimal) item[1]).floatValue());
    }

    /**
     * Returns the microbiology name from the latest cfprogress whose microbiology has a name, or
     * null.
     */
    @Override
    public String getMyLastProgressMicrobiology(long profileId) {
        Criteria crit = createMilestoneCriteria(profileId);
        crit.createAlias("milestone.cfprogress", "cfp", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("cfp.microbiology", "mb", JoinType.LEFT_OUTER_JOIN);
        crit.add(Restrictions.isNotNull("mb.name"));
        crit.setProjection(Projections.projectionList()
                .add(Projections.property("mb.name")));
        crit.setMaxResults(1);
        List<String> res = crit.list();
        if (res.size() == 0) return null;
        return res.get(0);
    }

    /**
     * Returns the daily exchanges name from the latest pkuprogress that has one, or null.
     */
    @Override
    public String getMyLastProgressDailyexchanges(long profileId) {
        Criteria crit = createMilestoneCriteria(profileId);
        crit.createAlias("milestone.pkuprogress", "pku", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("pku.dailyexchanges", "de", JoinType.LEFT_OUTER_JOIN);
        crit.add(Restrictions.isNotNull("de.name"));
        crit.setProjection(Projections.projectionList()
                .add(Projections.property("de.name")));
        crit.setMaxResults(1);
        List<String> res = crit.list();
        if (res.size() == 0) return null;
        return res.get(0);
    }


    /**
     * Reads a flat projection of the given stories with their owners, tags, likes, media,
     * comments, comment owners, comment likes and media, and referenced stories, ordered by
     * OrderField.fieldLong over storiesIds. A null or empty id list returns null rather than an
     * empty list.
     */
    @Override
    public List<Object[]> getStoriesInfo(List<Long> storiesIds, long currentProfile) {
        if (storiesIds == null || storiesIds.size() == 0) return null;
        Criteria crit = getCurrentSession()
                .createCriteria(Story.class, "st");
        crit.add(Restrictions.in("id", storiesIds));
        // Every join is left outer, so a story keeps its rows even without comments, likes or
        // media; those columns are then null.
        crit.createAlias("st.profile", "profile", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("profile.conditions", "conditions", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("profile.user", "user", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("st.storyTag", "storyTag", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("st.likes", "likes", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("st.medias", "medias", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("st.comments", "comments", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("comments.commentOwner", "cprofile", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("cprofile.conditions", "cconditions", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("cprofile.user", "cuser", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("comments.likes", "clikes", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("comments.medias", "cmedias", JoinType.LEFT_OUTER_JOIN);
        crit.createAlias("st.referencedStories", "referencedStories", JoinType.LEFT_OUTER_JOIN);
        // Each row is an Object[] in the listed column order, one per combination of joined rows,
        // so callers must fold the rows back per story id. A story with 2 likes and 2 comments
        // that each have 3 likes gives 2 × 2 × 3 = 12 rows, before media and conditions multiply
        // it further.
        crit.setProjection(Projections.projectionList()
                .add(Projections.property("id"), "id")
                .add(Projections.property("createTime"), "createTime")
                .add(Projections.property("updateTime"), "updateTime")
                .add(Projections.property("phenotypeMimNumber"), "phenotypeMimNumber")
                .add(Projections.property("note"), "note")
                .add(Projections.property("isPinned"), "pinned")
                .add(Projections.property("storyTag"), "storyTag")
                .add(Projections.property("profile.id"), "profile.id")
                .add(Projections.property("profile.firstName"), "profile.firstName")
                .add(Projections.property("profile.lastName"), "profile.lastName")
                .add(Projections.property("profile.picture"), "profile.picture")
                .add(Projections.property("medias.id"), "medias.id")
                .add(Projections.property("comments.id"), "comments.id")
                .add(Projections.property("comments.comment"), "comments.comment")
                .add(Projections.property("comments.createTime"), "comments.createTime")
                .add(Projections.property("cprofile.id"), "comments.profile.id")
                .add(Projections.property("cprofile.firstName"), "comments.profile.firstName")
                .add(Projections.property("cprofile.lastName"), "comments.profile.lastName")
                .add(Projections.property("cprofile.picture"), "comments.profile.picture")
                .add(Projections.property("cmedias.id"), "cmedias.id")
                .add(Projections.property("likes.id"), "likes.id")
                .add(Projections.property("clikes.id"), "clikes.id")
                .add(Projections.property("likes.profileId"), "likes.profileId")
                .add(Projections.property("clikes.profileId"), "clikes.profileId")
                .add(Projections.property("user.socialSharingDisabled"), "user.socialSharingDisabled")
                .add(Projections.property("cuser.socialSharingDisabled"), "cuser.socialSharingDisabled")
                .add(Projections.property("referencedStories.id"), "refstoryId")
                //action references
                .add(Projections.property("profile.suAction"), "profile.suAction")
                .add(Projections.property("cprofile.suAction"), "cprofile.suAction")
                .add(Projections.property("conditions.id"), "conditions.id")
                .add(Projections.property("cconditions.id"), "cconditions.id")
        );
        crit.addOrder(OrderField.fieldLong("id", storiesIds));
        return crit.list();
    }
}
