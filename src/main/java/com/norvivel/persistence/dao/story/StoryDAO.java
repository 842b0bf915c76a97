/*
 * Long-keyed data access for Story entities. It covers paged story listings, story likes, story-id
 * lists scoped by profile, network or condition, time-bounded activity queries, text search,
 * aggregate counts returned as doubles, and a profile's latest progress values. Paged methods take
 * first and limit, and several listing methods end in StoryType varargs, so callers may pass any
 * number of types. Condition scope arrives either as one int id or as an int array. Each
 * QueryModel-based calculation takes a QueryModel, name strings and an int array of condition ids,
 * and returns a double.
 */
package com.norvivel.persistence.dao.story;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.MSTypeEnum;
import com.norvivel.persistence.models.poll.QueryModel;
import com.norvivel.persistence.models.story.Like;
import com.norvivel.persistence.models.story.MedicineSideEffect;
import com.norvivel.persistence.models.story.PHELevelType;
import com.norvivel.persistence.models.story.Reason;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.StoryType;
import com.norvivel.persistence.models.story.WeightType;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

public interface StoryDAO extends GenericDao<Story, Long> {
	/**
	 * hidden is a boxed Integer, so null can be passed; storyTypes is varargs and may be empty.
	 */
	List<Story> findByProfileAndType(long profileId, int first, int limit, Integer hidden, StoryType... storyTypes);
    /**
     * Paged top stories for one int condition id; the next overload also bounds them by from and
     * to dates of type java.util.Date.
     */
    List<Story> getTopStoriesInCondition(int conditionId, int first, int limit);
    List<Story> getTopStoriesBetweenDates(int conditionId, Date from, Date to, int first, int limit);
    List<Story> getNetworkStories(long profileId, int first, int limit, StoryType... storyTypes);
	Like addStoryLike(long storyId, long profileId);

	/**
	 * Id-only variants of the listing queries that return List<Long> instead of Story entities.
	 * The second overload adds three boolean switches, includeComments, includeReview and
	 * includeLike, before the StoryType varargs.
	 */
	List<Long> findByProfileAndTypeIDs(long profileId, int first, int limit, StoryType... storyTypes);
    List<Long> findByProfileAndTypeIDs(long profileId, int first, int limit, boolean includeComments, boolean includeReview, boolean includeLike, StoryType... storyType);
    List<Long> getNetworkStoriesIDs(long profileId, int first, int limit, StoryType... storyTypes);
    /**
     * Unlike the profile-scoped id queries around them, these two take condition ids as an int
     * array.
     */
    List<Long> getConditionsStoriesIDs(int[] conditionIds, int first, int limit, StoryType... storyType);
    List<Long> getTopStoriesInConditionIDs(int[] conditionIDs, int first, int limit);
    List<Long> findByProfileCommentsAndTypeIDs(long profileId, int first, int limit, StoryType... storyTypes);


	/**
	 * The time-bounded queries from here on take a java.sql.Timestamp, not the java.util.Date used
	 * by getTopStoriesBetweenDates.
	 */
	List<Long> getStoriesInConditionFromDate(int conditionId, boolean isHCPOnly, Timestamp date);
	/**
	 * Each result element is a Long[] row rather than a single id, so callers depend on the column
	 * positions the implementation fills.
	 */
	List<Long[]> getMyStoriesCommentedFromDate(long profileId, Timestamp date);
	List<Long[]> getMyStoriesLikedFromDate(long profileId, Timestamp date);

	/**
	 * Similarity queries take a profile id, one int condition id and a start timestamp, and each
	 * returns story ids.
	 */
	List<Long> getStoriesWithSameSymptomsFromDate(long profileId, int conditionId, Timestamp date);
	List<Long> getStoriesWithSameMedicineFromDate(long profileId, int conditionId, Timestamp date);
	List<Long> getStoriesWithSameMDRatingFromDate(long profileId, int conditionId, Timestamp date);

	/**
	 * Per-date counts come back as raw untyped lists.
	 */
	List getStoriesCountForDate(Timestamp date);
	List getCommentsCountForDate(Timestamp date);
	List getLikesCountForDate(Timestamp date);

	/**
	 * For the same timestamp, stories come back as entities, comments as Long ids and likes as
	 * Like entities.
	 */
	List<Story> getStoriesFromDate(Timestamp date);
	List<Long> getCommentsFromDate(Timestamp date);
	List<Like> getLikesFromDate(Timestamp date);

	/**
	 * Returns Long[] rows like the profile-scoped queries above, but is scoped by one int
	 * condition id.
	 */
	List<Long[]> getStoriesCommentedByHCPFromDate(int conditionId, Timestamp date);

	/**
	 * Paged search that takes a text string and an int array of attached condition ids and returns
	 * story ids.
	 */
	List<Long> searchExactInStories(String text, int[] attachedConditionIds, int first, int limit);

	List<Long[]> getStoriesAlsoCommentedFromDate(long profileId, Timestamp date);

	/**
	 * Adds a list of mutation names and an MSTypeEnum array to the profile, condition and
	 * timestamp arguments.
	 */
	List<Long> getStoriesWithSameMutation(long profileId, int conditionId, List<String> mutations, MSTypeEnum[] mimSource, Timestamp date);

	/**
	 * Tagged stories and tagged comments for a profile, each returned as Long ids and bounded by a
	 * timestamp.
	 */
	List<Long> getTaggedStories(long profileId, Timestamp date);
	List<Long> getTaggedComments(long profileId, Timestamp date);

	/**
	 * Loads Story entities for a list of ids, the counterpart of the id-returning queries above.
	 */
	List<Story> getStories(List<Long> storyIds);

	/**
	 * The question and detail categories arrive as single strings, not lists.
	 */
	List<Long> getSimilarStoriesIDs(int[] conditionIds, String questionCategory, String detailCategory, int first, int limit);
	List<Story> getUnAnsweredDoctorCornersPosts();
	/**
	 * Per-profile Story lists with no paging parameters.
	 */
	List<Story> getUniqueMedicineStoriesForProfile(long profileId);
	List<Story> getUniqueSymptomsStoriesForProfile(long profileId);
	List<Story> getUniqueWWFMStoriesForProfile(long profileId);
	/**
	 * Returns a Story entity for a referenced story id.
	 */
	Story getStoryIdFromReferncedStory(long refStoryId);
	List<Story> getMyGenericPollQuestions(long profileId, String question);
	List<Long> getStoriesWithSameProcedureFromDate(long profileId, int conditionId, Timestamp date);

	/**
	 * The four medicine counts share one shape and differ only in the extra argument: a
	 * MedicineSideEffect, a Reason, a rate string, or nothing.
	 */
	double getOthersSideEffectMedicineCount(QueryModel queryModel, String medicineName, MedicineSideEffect effect, int[] conditionIds);
	double getOthersReasonMedicineCount(QueryModel queryModel, String medicineName, Reason reason, int[] conditionIds);
	double getOthersRateMedicineCount(QueryModel queryModel, String medicineName, String rate, int[] conditionIds);
	double getOthersTakeMedicineCount(QueryModel queryModel, String medicineName, int[] conditionIds);

    /**
     * Same QueryModel shape as the counts above; the symptom count takes a question and answer
     * string pair instead of one name.
     */
    double getGeneralCount(QueryModel model, String name, int[] conditionIds);
    double getSymptomsCount(QueryModel queryModel, String question, String answer, int[] conditionIds);

    /**
     * The WWFM calculations take category and subcategory names; only calculateWWFMEffect adds an
     * effectiveness string.
     */
    double calculateWWFMNote(QueryModel queryModel, String categoryName, String subcategoryName, int[] conditionIds);
    double calculateWWFMSubcategory(QueryModel queryModel, String categoryName, String subcategoryName, int[] conditionIds);
    double calculateWWFMYesOptions(QueryModel queryModel, String categoryName, String subcategoryName, int[] conditionIds);
	double calculateWWFMEffect(QueryModel queryModel, String categoryName, String subcategoryName, String effectiveness, int[] conditionIds);

	/**
	 * The first three milestone calculations also take the int value the milestone must hold: its
	 * years, its months or the year it was done in.
	 */
	double calculateMilestoneYear(QueryModel queryModel, String categoryName, String subcategoryName, int[] conditionIds, int years);
	double calculateMilestoneMonth(QueryModel queryModel, String categoryName, String subcategoryName, int[] conditionIds, int months);
	double calculateMilestoneDoneInYear(QueryModel queryModel, String categoryName, String subcategoryName, int[] conditionIds, int doneInYear);
	/**
	 * The last two milestone calculations take no extra int value.
	 */
	double calculateMilestoneSubcategory(QueryModel queryModel, String categoryName, String subcategoryName, int[] conditionIds);
	double calculateMilestoneYesOptions(QueryModel queryModel, String categoryName, String subcategoryName, int[] conditionIds);


	/**
	 * Latest progress readings for one profile, each with its own type: a PHELevelType paired with
	 * an Integer, an Integer, a Float, a WeightType paired with a Float, and two Strings. The
	 * boxed and object return types can carry null.
	 */
	Pair<PHELevelType, Integer> getMyLastProgressPHElevel(long myId);
	Integer getMyLastProgressFEV(long myId);
	Float getMyLastProgressFVC(long myId);
	Pair<WeightType, Float> getMyLastProgressWeight(long myId);
	String getMyLastProgressMicrobiology(long myId);
	String getMyLastProgressDailyexchanges(long myId);

    /**
     * Returns raw Object[] rows for the listed story ids, also parameterised by myId.
     */
    List<Object[]> getStoriesInfo(final List<Long> ids, long myId);
}
