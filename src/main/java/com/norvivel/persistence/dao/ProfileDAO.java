/*
 * DAO for Profile keyed by Long. It returns profiles or only their ids, filtered by condition ids,
 * java.sql.Date ranges, followers or the HCP variants, mostly with start and size arguments. It
 * also gives untyped split lists for statistics, name searches, completion status per
 * ConfigCategory, and raw Hibernate criteria so that callers can build their own profile queries.
 */
package com.norvivel.persistence.dao;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.MSTypeEnum;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.ProfileSearch;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.intf.CompletionStatus;
import com.norvivel.persistence.models.intf.ConfigCategory;

import java.sql.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;

public interface ProfileDAO extends GenericDao<Profile, Long> {

  /**
   * Some methods take one condition id and others an int array of ids; callers must pass the form
   * each signature asks for.
   */
  public List<Profile> getProfilesByCondition(long profileId, int conditionId, int start, int size);

  public List<Profile> getProfilesOutofNetworkFollowers(long profileId, int start, int size);

  public CompletionStatus getCompletionStatus(long profileId, ConfigCategory category);

  public List<Profile> getProfilesCreatedBetweenDates(int conditionId, Date from, Date to, int start, int size);

  public List<Profile> getMaxPostsProfiles(int[] conditionIds, Date from, Date to, int start, int size);

  public List getBirthdaySplitInCondition(int[] conditionIds);

  /**
   * A Hibernate DetachedCriteria is built without a session and bound to one later, while the
   * Criteria from getProfileCriteria is already tied to a session.
   */
  public DetachedCriteria getProfileDetachedCriteria();

  public Criteria getProfileCriteria();

  /**
   * The methods returning List of Long give profile ids instead of loaded Profile entities.
   */
  public List<Long> getProfilesIDsByCondition(long profileId, int[] conditionIds, int start, int size);

  public List<Profile> getHCPByCondition(long profileId, int conditionId, int start, int size);

  public List<Long> getHCPIDsByCondition(long profileId, int conditionId, int start, int size);

  public List<Profile> getProfilesBetweenDates(Date from, Date to, int start, int size);

  public List<Long> getProfilesMyFollowers(long profileId);

  public List<Long> getRegularProfilesIDsByCondition(int[] conditionIds);

  public List<ProfileSearch> searchByNames(Profile profile, int[] conditionIds, String name, int start, int size);

  public List<Long> searchExactInNames(int[] conditionIds, String name, int start, int size);

  public List getGenesSplitByCondition(int[] conditionIds);

  public List getMutationsSplitByCondition(int[] conditionIds);

  public List<Long> getProfileIDs();

  public List<Profile> getClinicalTrialSubscribers();

  /**
   * Filters by one condition, a list of mutation names and an array of MSTypeEnum values, between
   * two dates.
   */
  public List<Profile> getProfilesCreatedSameMutationBetweenDates(int conditionId, List<String> mutations, MSTypeEnum[] mstypes, Date from, Date to, int start, int size);

  public List getGenesMutationsSplitByCondition(int[] conditionIds);

  /**
   * Returns raw Object[] rows for the given profile ids; this interface does not state the column
   * order callers must rely on.
   */
  public List<Object[]> getProfilesInfo(List<Long> profileIds);

  /**
   * The given user's Active profile with exactly these first and last names, or null.
   */
  public Profile getProfileByFirstAndLastName(User user, String firstName, String lastName);

}
