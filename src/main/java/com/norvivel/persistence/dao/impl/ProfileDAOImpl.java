/*
 * Queries Profile entities through Hibernate Criteria for discovery lists, statistics and name
 * search. Most queries start from getProfileCriteria, which binds to the current session, aliases
 * the root "prof" and keeps only Active profiles. Callers then add joins over conditions, genes
 * and mutations filtered by phenotype MIM numbers, and buildBaseCriteria also removes profiles the
 * caller already reaches through a Link row. Paged methods set startIndex and size after filtering
 * and ordering, and grouping or DISTINCT_ROOT_ENTITY collapses the repeats that collection joins
 * produce. Statistics methods return grouped projection rows as raw lists, while name search
 * re-sorts its page in memory using follower and condition flags.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.customdaosupport.OrderCaseWhen;
import com.norvivel.persistence.customdaosupport.OrderField;
import com.norvivel.persistence.customdaosupport.PairParameter;
import com.norvivel.persistence.customdaosupport.RateField;
import com.norvivel.persistence.customdaosupport.SizeOrder;
import com.norvivel.persistence.dao.ConditionsDAO;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Gene;
import com.norvivel.persistence.models.Link;
import com.norvivel.persistence.models.MSTypeEnum;
import com.norvivel.persistence.models.Mutation;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.ProfileSearch;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.clinicaltrial.ClinicalTrial;
import com.norvivel.persistence.models.intf.CompletionStatus;
import com.norvivel.persistence.models.intf.ConfigCategory;
import com.norvivel.persistence.models.intf.ProfileStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.TypeHelper;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Property;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;
import org.hibernate.transform.Transformers;
import org.hibernate.type.BasicType;
import org.hibernate.type.Type;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Dao class to manage Profiles
 *
 */
@Repository
public class ProfileDAOImpl extends GenericHibernateDao<Profile,Long> implements ProfileDAO{

	/**
	 * ConditionsDAO
	 */
	@Autowired
	ConditionsDAO conditionsDao;
	
	/**
	 * Fields for full text search in Profiles
	 */
	public static final String[] PROFILE_SEARCH_FIELDS = { "firstName",
		"lastName", "location.formated", "conditions.name", "gender.name", "conditions.genes.name",
		"conditions.genes.mutations.name", "races.name" };
	
	/**
	 * Rates for  fields for full text search in Profiles
	 */
	public static final RateField[] PROFILE_SEARCH_RATE_FIELDS = {
		new RateField("firstName", 1.0f), new RateField("lastName", 1.0f),
		new RateField("location.formated", 1.0f), new RateField( "conditions.name", 1.0f),
		new RateField("gender.name", 1.0f), new RateField( "conditions.genes.name", 1.0f),
		new RateField("conditions.genes.mutations.name", 1.0f), 
		new RateField( "races.name", 1.0f) };
		
	/**
	 * Used only by searchExactInNames, to record the exception it swallows before returning an
	 * empty list.
	 */
	private static Logger logger = Logger.getLogger(ProfileDAOImpl.class);

	/**
	 * Supplies the key the generic base class works with; a null entity throws
	 * NullPointerException here.
	 */
	@Override
	public Long getID(Profile entity) {
		return entity.getId();
	}
	
	/**
	 * Returns Active profiles with a condition matching the MIM number, minus those profileId
	 * already links to, one page at a time.
	 */
	@Override
	public List<Profile> getProfilesByCondition(long profileId, int phenotypeMimNumber, int startIndex, int size) {
		Criteria samecondition = buildSameConditionsCriteria(profileId, phenotypeMimNumber);
		// Hibernate applies this deduplication in memory after the SQL row limit, so a page can
		// hold fewer than size profiles when the join repeats one.
		samecondition.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY); //for fixing duplicates


		//order by number of stories 
		samecondition.addOrder(SizeOrder.desc("story"));
		
		// startIndex is a zero-based row offset and size the maximum number of rows; both apply to
		// the SQL result.
		samecondition.setFirstResult(startIndex);
		samecondition.setMaxResults(size);
		// With Hibernate's query cache enabled, a repeated call with the same arguments can be
		// answered from the cache instead of the database.
		samecondition.setCacheable(true);
		return samecondition.list();	
	}

	/**
	 * Looks up the condition by MIM number and then selects Active HCP profiles not already linked
	 * from profileId. If no condition matches the number, the interest filter is skipped and every
	 * unlinked HCP qualifies.
	 */
	@Override
	public List<Profile> getHCPByCondition(long profileId,
			int phenotypeMimNumber, int startIndex, int size) {

		Conditions cond = conditionsDao
				.getConditionsByMIM(phenotypeMimNumber);

		Criteria hcpcrit = buildBaseCriteria(profileId).add(
				Restrictions.eq("role", Role.HCP));
		
		if(cond != null){
			// createAlias defaults to an inner join, so in this branch HCPs with no areas of
			// interest drop out.
			hcpcrit.createAlias("hcpareasofinterests", "aoi");
			// MatchMode.EXACT adds no wildcards, so the whole interest name must equal the
			// condition name.
			hcpcrit.add(Restrictions.like("aoi.name", cond.getName(),
					MatchMode.EXACT));
			
			//order by name
			hcpcrit.addOrder(Order.desc("aoi.name"));
		}

		hcpcrit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);

		hcpcrit.setFirstResult(startIndex);
		hcpcrit.setMaxResults(size);
		hcpcrit.setCacheable(true);

		return hcpcrit.list();
	}

	/**
	 * Applies the same filter as getHCPByCondition but returns ids. Grouping by id removes join
	 * repeats in SQL, so each page counts distinct profiles.
	 */
	@Override
	public List<Long> getHCPIDsByCondition(long profileId,
			int phenotypeMimNumber, int startIndex, int size) {


		Conditions cond = conditionsDao
				.getConditionsByMIM(phenotypeMimNumber);

		Criteria hcpcrit = buildBaseCriteria(profileId).add(
				Restrictions.eq("role", Role.HCP));
		
		if(cond != null){
			hcpcrit.createAlias("hcpareasofinterests", "aoi");
			hcpcrit.add(Restrictions.like("aoi.name", cond.getName(),
					MatchMode.EXACT));
			
			//order by name
			hcpcrit.addOrder(Order.desc("aoi.name"));
		}
		hcpcrit.setProjection(Projections.projectionList().add(
				Projections.groupProperty("id")));
		hcpcrit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);

		hcpcrit.setFirstResult(startIndex);
		hcpcrit.setMaxResults(size);
		hcpcrit.setCacheable(true);
		return hcpcrit.list();
	}

	/**
	 * Starts from Active profiles and drops every id that appears as profileId in a Link row sent
	 * from the given profile. For example, links 5→7 and 5→9 exclude 7 and 9 when profileId is 5.
	 */
	private Criteria buildBaseCriteria(long profileId) {
		//exclude existing one-sided follows and pairs
		DetachedCriteria subCriteria = DetachedCriteria.forClass(Link.class);
		subCriteria.add(Restrictions.eq("profileIdFrom", profileId))
			.setProjection(Projections.property("profileId"));
		
		return getProfileCriteria().add(Property.forName("id").notIn(subCriteria));
	}

	/**
	 * The join is a left outer join, but the equality test on cond.phenotypeMimNumber still
	 * rejects profiles with no conditions, because their null row fails the comparison.
	 */
	private Criteria buildSameConditionsCriteria(long profileId,
			int phenotypeMimNumber) {
		return buildBaseCriteria(profileId).createAlias("conditions", "cond",
				JoinType.LEFT_OUTER_JOIN).add(
						Restrictions.eq("cond.phenotypeMimNumber", phenotypeMimNumber));
	}

	/**
	 * Same as the single-number overload, but with an OR over every given number. For example,
	 * {100, 200} becomes cond.phenotypeMimNumber = 100 or = 200.
	 */
	private Criteria buildSameConditionsCriteria(long profileId,
			int[] phenotypeMimNumber) {
		
		Criteria crt = buildBaseCriteria(profileId);
		crt.createAlias("conditions", "cond", JoinType.LEFT_OUTER_JOIN);
		Disjunction or = Restrictions.disjunction();
		for (int mimnum : phenotypeMimNumber) {
			or.add(Restrictions.eq("cond.phenotypeMimNumber",
					mimnum));
		}
		crt.add(or);
		
		return crt;
	}


	/**
	 * Selects the senders of Link rows that point at profileId, are not sent by profileId itself
	 * and have haspair false, then returns those Active profiles one page at a time.
	 */
	@Override
	public List<Profile> getProfilesOutofNetworkFollowers(long profileId,
			int startIndex, int size) {
		//profiles following this one without a mutual link
		DetachedCriteria subCriteria = DetachedCriteria.forClass(Link.class);
		
		subCriteria.add(Restrictions.and(Restrictions.ne("profileIdFrom", profileId),
				Restrictions.eq("profileId", profileId), 
				Restrictions.eq("haspair", false)))
		.setProjection(Projections.property("profileIdFrom"));
		
		Criteria crit = getProfileCriteria().add(Property.forName("id").in(subCriteria));
		
		crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		crit.setFirstResult(startIndex);
		crit.setMaxResults(size);
		return crit.list();
	}
	
	/**
	 * Reads Link rows directly, so the result ignores profile status and repeats an id once for
	 * each matching link row. searchByNames uses this list to flag followers.
	 */
	@Override
	public List<Long> getProfilesMyFollowers(long profileId){
		Criteria crit = getCurrentSession().createCriteria(Link.class);
		crit.add(Restrictions.and(Restrictions.ne("profileIdFrom", profileId),
				Restrictions.eq("profileId", profileId)));
		crit.setProjection(Projections.property("profileIdFrom"));
		
		return crit.list();
	}
	
	

	/**
	 * Derives a status for one configuration category from the profile's collections. A missing
	 * profile reports NOT_STARTED for every category.
	 */
	@Override
	public CompletionStatus getCompletionStatus(long profileId,
			ConfigCategory category) {

		Profile currentProf = findById(profileId);
		if (currentProf == null) {
			return CompletionStatus.NOT_STARTED;
		}

		switch (category) {
		case Basic:
			if(currentProf.isCompleteBaseConfiguration())
				return CompletionStatus.DONE;
			else
				return CompletionStatus.IN_PROGRESS;
			
		case Conditions:
			// Any single condition counts as finished for this category.
			if (currentProf.getConditions().size()==0) {
				return CompletionStatus.NOT_STARTED;
			}
			else{
				return CompletionStatus.DONE;
			}
			
		case Genes:
			Set<Conditions> cond = currentProf.getConditions();
			if(cond.size() == 0){
				return CompletionStatus.NOT_STARTED;
			}
			else{ //conditions is not empty
				// Conditions flagged as unknown gene are counted apart from the rest; other
				// conditions count only if they carry at least one gene.
				int unknownGenes = 0;
				int genescount = 0;
				for(Conditions currCond : cond){
					if(currCond.isUnknownGene()){
						unknownGenes++;
					} else {
						if (currCond.getGenes().size() > 0) {
							genescount++;
						}
					}
				}
				
				// Example: with three conditions, one unknown and two with genes, unknownGenes is
				// 1 and not 3, so the result is IN_PROGRESS. All unknown gives DONE. With none
				// unknown, zero conditions with genes gives NOT_STARTED, some gives IN_PROGRESS
				// and all gives DONE.
				if (unknownGenes > 0){
					if(unknownGenes == cond.size())
						return CompletionStatus.DONE;
					else
						return CompletionStatus.IN_PROGRESS;
				} else { //all conditions aren't unknown_gene
					if (genescount == 0) {
						return CompletionStatus.NOT_STARTED;
					} else if (cond.size() != genescount){
						return CompletionStatus.IN_PROGRESS;
					} else
						return CompletionStatus.DONE;
				}
			}
			
		case Symptoms:
			if(currentProf.isUnknownSymptoms())
				return CompletionStatus.DONE;
			else
				return CompletionStatus.DONE;

		// Checked in a fixed order: empty specialities means NOT_STARTED, an empty list among
		// titles, interests, subspecialities or workplaces means IN_PROGRESS, and only five
		// non-empty lists give DONE.
		case HCPInfo:
			if (currentProf.getHcpspecialities().size() == 0) {
				return CompletionStatus.NOT_STARTED;
			} else if (currentProf.getHcptitles().size() == 0) {
				return CompletionStatus.IN_PROGRESS;
			} else if (currentProf.getHcpreasofinterests().size() == 0) {
				return CompletionStatus.IN_PROGRESS;
			} else if (currentProf.getHcpsubspecialities().size() == 0) {
				return CompletionStatus.IN_PROGRESS;
			} else if (currentProf.getHcpworkplaces().size() == 0) {
				return CompletionStatus.IN_PROGRESS;
			} else
				return CompletionStatus.DONE;

		// Any category without its own case reports NOT_STARTED.
		default:
			return CompletionStatus.NOT_STARTED;
		}

	}


	/**
	 * Same condition filter as buildSameConditionsCriteria, but it keeps profiles the caller
	 * already links to.
	 */
	private Criteria buildConditionCriteria(int phenotypeMimNumber) {
		return getProfileCriteria().createAlias("conditions",
				"cond",JoinType.LEFT_OUTER_JOIN).add(
						Restrictions.eq("cond.phenotypeMimNumber", phenotypeMimNumber));
	}
	
	/**
	 * Builds one OR over all given MIM numbers.
	 */
	private Criteria buildConditionCriteria(int[] phenotypeMimNumber) {
		Criteria condcrit = getProfileCriteria().createAlias("conditions",
				"cond",JoinType.LEFT_OUTER_JOIN);
		Disjunction or = Restrictions.disjunction();
		for(int mimnum:phenotypeMimNumber){
			or.add(Restrictions.eq("cond.phenotypeMimNumber",mimnum)); 
		}
		condcrit.add(or);
		return condcrit;
	}

	@Override
	public List<Profile> getProfilesCreatedBetweenDates(int phenotypeMimNumber,
			java.sql.Date fromDate, java.sql.Date toDate, int startIndex, int size) {

		Criteria crit = buildConditionCriteria(phenotypeMimNumber);

		// SQL BETWEEN includes both ends, so profiles created on fromDate or toDate match.
		crit.add(Restrictions.between("createTime", fromDate, toDate));
		
		crit.setCacheable(true);
		crit.setFirstResult(startIndex);
		crit.setMaxResults(size);
		
		return crit.list();
	}
	
	/**
	 * Covers every condition. No order is set, so which rows fall on a page depends on the
	 * database.
	 */
	@Override
	public List<Profile> getProfilesBetweenDates(java.sql.Date fromDate,
			java.sql.Date toDate, int startIndex, int size) {
		Criteria crit = getProfileCriteria();
		crit.add(Restrictions.between("createTime", fromDate, toDate));
		
		crit.setCacheable(true);
		crit.setFirstResult(startIndex);
		crit.setMaxResults(size);
		
		return crit.list();
	}

    /**
     * Ranks Active profiles in any of the given conditions by how many visible stories they wrote
     * in the date range, highest count first.
     */
    @Override
    public List<Profile> getMaxPostsProfiles(int[] phenotypeMimNumber, java.sql.Date fromDate,
                                         java.sql.Date toDate, int startIndex, int size) {
        Criteria crit = buildConditionCriteria(phenotypeMimNumber);
        // The default inner join means the date and hidden filters leave only profiles that have
        // qualifying stories.
        crit.createAlias("story", "st").add(Restrictions.between("st.createTime", fromDate, toDate));
        crit.add(Restrictions.eq("st.hidden", 0));
        // Counts each profile's visible stories inside the date range and groups by the owning
        // profile; distinct story ids, since the conditions join repeats each story once per
        // matching condition. Profiles with no matching story are dropped.
        crit.setProjection(
                Projections.projectionList().add(Projections.countDistinct("st.id"), "countByProfile")
                        .add(Projections.groupProperty("st.profile"), "prof"));
        // Sorts by the projection alias, so the busiest profile comes first before paging is
        // applied.
        crit.addOrder(Order.desc("countByProfile"));
        crit.setFirstResult(startIndex);
        crit.setMaxResults(size);
        List<Object[]> result = crit.list();
        if (result==null) return null;
        List<Profile> res = new ArrayList<Profile>();
        // Each row follows the projection order, count at index 0 and profile at index 1, and only
        // the profiles are kept.
        for (Object[] element : result) {
            res.add((Profile)element[1]);
        }
        return res;
    }

	/**
	 * Returns rows of [count, age] for Active profiles with a birthday in any of the given
	 * conditions. Age in whole years is computed in SQL with MySQL's TIMESTAMPDIFF and CURDATE.
	 * rowCount counts joined rows, so a profile matching two of the given conditions adds two to
	 * its age.
	 */
	@Override
	public List getBirthdaySplitInCondition(int[] phenotypeMimNumber) {
		
		// Tells Hibernate to read the SQL column "age" as an Integer.
		TypeHelper typeHelper = sessionFactory.getTypeHelper();
		BasicType inttype = typeHelper.basic(Integer.class);
		
		Criteria crit = getProfileCriteria().createAlias("conditions",
				"cond",JoinType.LEFT_OUTER_JOIN);
		Disjunction or = Restrictions.disjunction();
		for(int mimnum:phenotypeMimNumber){
			or.add(Restrictions.eq("cond.phenotypeMimNumber",mimnum)); 
		}
		crit.add(or);
		
		crit.add(Restrictions.isNotNull("birthday"))
		.setProjection(Projections.projectionList().add(Projections.rowCount())
				.add(Projections.sqlGroupProjection("TIMESTAMPDIFF(YEAR, birthday, CURDATE()) as age", 
						"TIMESTAMPDIFF(YEAR, birthday, CURDATE())", new String[]{"age"}, new Type[]{inttype})));
		
		return crit.list();		
	}

	/**
	 * The detached form of getProfileCriteria, with the same "prof" alias and Active filter, so
	 * callers can use it as a subquery.
	 */
	@Override
	public DetachedCriteria getProfileDetachedCriteria() {
		return DetachedCriteria.forClass(Profile.class,
				"prof")
				.add(Restrictions.eq("status",ProfileStatus.Active));

	}

	/**
	 * Every query built from this is tied to the current session and already limited to Active
	 * profiles. Methods that need other statuses, such as getRegularProfilesIDsByCondition, create
	 * their criteria directly instead.
	 */
	@Override
	public Criteria getProfileCriteria(){
		return getCurrentSession().createCriteria(
				Profile.class, "prof").add(Restrictions.eq("status",
						ProfileStatus.Active));
	}
	
	/**
	 * profileId must name an existing profile, since its conditions are read without a null check.
	 * The result is ids of unlinked Active profiles in the given conditions, one page at a time.
	 */
	@Override
	public List<Long> getProfilesIDsByCondition(long profileId,
			int[] phenotypeMimNumber, int startIndex, int size) {
		
		Profile pr = findById(profileId);
		Set<Conditions> conditions = pr.getConditions();
		
		final Criteria samecondition = buildSameConditionsCriteria(profileId, phenotypeMimNumber);
		// Left joins keep profiles that have no genes or mutations, so the condition filter alone
		// decides who matches.
		samecondition.createAlias("cond.genes", "genes", JoinType.LEFT_OUTER_JOIN);
		samecondition.createAlias("genes.mutations", "mutations", JoinType.LEFT_OUTER_JOIN);
		
		// Grouping by id returns one row per profile, however many gene and mutation rows the
		// joins produce.
		samecondition.setProjection(Projections
				.projectionList().add(Projections.groupProperty("id")));
		samecondition.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY); //for fixing duplicates

		boolean found = false;
		ArrayList<String> mutnames = new ArrayList<String>();
		
		//order by the mutations of the first condition
		if(conditions.size()>0){
			// A Set has no fixed first element, so with several conditions the one used for
			// ordering depends on the set's iteration order.
			Conditions cond = conditions.iterator().next();
			Set<Gene> gn = cond.getGenes(); 
			for(Gene gene: gn){
				Set<Mutation> mt = gene.getMutations();					
				for(Mutation mut: mt){
					found = true;
					// Gathers every mutation name of every gene under that condition; duplicate
					// names are kept.
					mutnames.add(mut.getName());}
			}
		
			if(found) {
				// Orders added first take precedence, so this mutation order ranks ahead of the
				// story-count order below.
				samecondition.addOrder(OrderCaseWhen.asc("mutations.name", mutnames.toArray(new String[mutnames.size()])));
			}
		}

		// order by number of stories
		samecondition.addOrder(SizeOrder.desc("story"));

		samecondition.setFirstResult(startIndex);
		samecondition.setMaxResults(size);

		return samecondition.list();
	}

	/**
	 * No status filter applies here. Restrictions.in takes objects, so the numbers are boxed
	 * first; for example, [100, 200] becomes Integer[]{100, 200}. Grouping by id removes join
	 * repeats.
	 */
	@Override
	public List<Long> getRegularProfilesIDsByCondition(int[] phenotypeMimNumber) {

		Integer[] phenotypeMim = Arrays.stream(phenotypeMimNumber).boxed()
				.toArray(Integer[]::new);

		Criteria crit = getCurrentSession()
				.createCriteria(Profile.class, "prof")
				.createAlias("conditions", "cond", JoinType.LEFT_OUTER_JOIN)
				.add(Restrictions.in("cond.phenotypeMimNumber", phenotypeMim));
		crit.setProjection(Projections.projectionList().add(
				Projections.groupProperty("id")));

		return crit.list();
	}
	
	@Override
	public List<ProfileSearch> searchByNames(Profile myProfile, int[] phenotypeMimNumber, String searchPattern, int start, int size) {
		// Sorts the caller's array in place; the binarySearch below needs it sorted.
		Arrays.sort(phenotypeMimNumber);
		List<Long> followers = getProfilesMyFollowers(myProfile.getId());
		// Only the first two space-separated tokens are used. For example, "Ann Lee" matches
		// firstName containing Ann and lastName containing Lee, or the reverse; any further tokens
		// are ignored.
		String[] params = searchPattern.split(" ");		
		
		Criteria crit = getCurrentSession().createCriteria(Profile.class, "profile");
		// Excludes the searcher's own profile; profile status is not filtered.
		crit.add(Restrictions.ne("profile.id", myProfile.getId()));
		// A left join keeps profiles without conditions; they project a null MIM number and are
		// flagged as HCP below.
		crit.createAlias("conditions", "cond", JoinType.LEFT_OUTER_JOIN);
		
		List<Criterion> crits = new ArrayList<Criterion>();
		if(params.length > 1)
			crits.add(Restrictions.or(
					Restrictions.and(Restrictions.ilike("firstName", params[0], MatchMode.ANYWHERE),
							Restrictions.ilike("lastName", params[1], MatchMode.ANYWHERE)),
					Restrictions.and(Restrictions.ilike("firstName", params[1], MatchMode.ANYWHERE),
							Restrictions.ilike("lastName", params[0], MatchMode.ANYWHERE))));
		else 
			if(params.length == 1)
				crits.add(Restrictions.or(Restrictions.ilike("firstName", params[0], MatchMode.ANYWHERE),
						Restrictions.ilike("lastName", params[0], MatchMode.ANYWHERE)));
		
		crit.add(Restrictions.or(crits.toArray(new Criterion[crits.size()])));
		
		// The projection is per joined row, so a profile with two conditions gives two
		// ProfileSearch results, one for each MIM number.
		crit.setProjection(Projections.projectionList()
				.add(Projections.property("id"), "id")
				.add(Projections.property("firstName"), "firstName")
				.add(Projections.property("lastName"), "lastName")
				.add(Projections.property("picture"), "picture")
				.add(Projections.property("cond.phenotypeMimNumber"), "phenotypeMimNumber")
				);		

		crit.addOrder(Order.asc("firstName"));

		// aliasToBean fills each ProfileSearch property whose name matches a projection alias.
		crit.setResultTransformer(Transformers.aliasToBean(ProfileSearch.class));

		// Paging is applied to the SQL ordered by firstName, before the in-memory re-sort, so the
		// sort only reorders rows within this page.
		crit.setFirstResult(start);
		crit.setMaxResults(size);

		List<ProfileSearch> res = crit.list();
		
		for(ProfileSearch ps:res){
			if(followers.contains(ps.getId())){
				ps.setFollower(true);
			} 
			if(ps.getPhenotypeMimNumber() != null && Arrays.binarySearch(phenotypeMimNumber, ps.getPhenotypeMimNumber())>-1){
				ps.setSameCondition(true);
			}
			if(ps.getPhenotypeMimNumber() == null){
				ps.setHCP(true);
			}
		}		
		
		//order by followers > same condition > different condition
		Collections.sort(res, new Comparator<ProfileSearch>() {
			@Override
			public int compare(ProfileSearch o1, ProfileSearch o2) {
				// Followers come first. Collections.sort is stable, so rows that compare equal
				// keep their firstName order.
				if(o1.isFollower() != o2.isFollower()){
					return o2.isFollower() ? 1 : -1;
				} else{
					// Both rows share the follower flag at this point; same-condition rows move up
					// only among non-followers.
					if(!o1.isFollower() && o1.isSameCondition() != o2.isSameCondition()){
						if(o2.isSameCondition()){
							return 1;
						} else
							return -1;
					}
				}
				return 0;
			}
		});
		
		return res;
	}
	
	/**
	 * Delegates to the overload with MatchMode.EXACT.
	 */
	@Override
	public List<Long> searchExactInNames(int[] phenotypeMimNumber, String searchPattern, int start, int size){
		
		return searchExactInNames(phenotypeMimNumber,
                searchPattern, MatchMode.EXACT,
                start, size);
	}
	
	public List<Long> searchExactInNames(int[] phenotypeMimNumber, String searchPattern, MatchMode mode, int start, int size) {
		
		StringBuffer res = new StringBuffer();
		// Joins the numbers with a trailing comma; for example, {100, 200} gives "100,200,".
		Arrays.stream(phenotypeMimNumber).forEach(i -> res.append(i).append(","));
		PairParameter mimnum = new PairParameter("conditions.phenotypeMimNumber", res);
		
		Hashtable<String, PairParameter> parameters = new Hashtable<>();
		parameters.put("ProfilePhenotypeMimNumber", mimnum);
		
		// The base class runs a weighted full-text search over PROFILE_SEARCH_RATE_FIELDS with the
		// MIM-number parameter. Any exception, including one from creating the Profile instance,
		// is logged and turned into an empty list.
		try {
			return searchInFulltextWithRate(Profile.class.newInstance(), searchPattern, parameters, start, size, PROFILE_SEARCH_RATE_FIELDS);
		} catch (Exception e) {
			logger.error("In searchExactInNames", e);
			return new ArrayList<Long>();
		}
	}

	/**
	 * Returns Active profiles with the given condition, an exactly named gene and a mutation
	 * matching the pattern case-insensitively; the results are not paged.
	 */
	public List<Profile> getProfilesWithSameMutationName(int phenotypeMimNumber,
			String geneName, String mutation) {
		Criteria crit = getProfileCriteria();
		crit.createAlias("conditions", "cond", JoinType.LEFT_OUTER_JOIN);
		// These inner joins require the profile to have at least one gene and one mutation.
		crit.createAlias("cond.genes", "genes");
		crit.createAlias("genes.mutations", "mutations");
		crit.add(Restrictions.and(Restrictions.eq("cond.phenotypeMimNumber", phenotypeMimNumber), 
				Restrictions.eq("genes.name", geneName),
				Restrictions.ilike("mutations.name", mutation) ));
		
		crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY); 
		return crit.list();
	}

	/**
	 * Returns [count, gene name] rows for Active profiles in the given conditions; the count is of
	 * joined rows, not of distinct profiles.
	 */
	@Override
	@Transactional(readOnly=true)
	public List getGenesSplitByCondition(int[] phenotypeMimNumber) {
		Criteria crit = getProfileCriteria();
		crit.createAlias("conditions", "cond", JoinType.LEFT_OUTER_JOIN);
		crit.createAlias("cond.genes", "genes");
		Disjunction or = Restrictions.disjunction();
		for(int mimnum:phenotypeMimNumber){
			or.add(Restrictions.eq("cond.phenotypeMimNumber",mimnum)); 
		}
		crit.add(or);
		
		crit.setProjection(Projections.projectionList()
				.add(Projections.rowCount()).add(Projections.groupProperty("genes.name"))
				);		
		return crit.list();		
	}

	/**
	 * Same as getGenesSplitByCondition, but grouped by mutation name into [count, mutation name]
	 * rows.
	 */
	@Override
	@Transactional(readOnly=true)
	public List getMutationsSplitByCondition(int[] phenotypeMimNumber) {
		Criteria crit = getProfileCriteria();
		crit.createAlias("conditions", "cond", JoinType.LEFT_OUTER_JOIN);
		crit.createAlias("cond.genes", "genes");
		crit.createAlias("genes.mutations", "mutations");
		Disjunction or = Restrictions.disjunction();
		for(int mimnum:phenotypeMimNumber){
			or.add(Restrictions.eq("cond.phenotypeMimNumber",mimnum)); 
		}
		crit.add(or);
		
		crit.setProjection(Projections.projectionList()
				.add(Projections.rowCount()).add(Projections.groupProperty("mutations.name"))
				);
		return crit.list();		
	}

	/**
	 * Returns [count, gene name, mutation name] rows, ordered by the "count" alias with the
	 * largest group first.
	 */
	@Override
	@Transactional(readOnly=true)
	public List getGenesMutationsSplitByCondition(int[] phenotypeMimNumber) {
		Criteria crit = getProfileCriteria();
		crit.createAlias("conditions", "cond", JoinType.LEFT_OUTER_JOIN);
		crit.createAlias("cond.genes", "genes");
		crit.createAlias("genes.mutations", "mutations");
		Disjunction or = Restrictions.disjunction();
		for(int mimnum:phenotypeMimNumber){
			or.add(Restrictions.eq("cond.phenotypeMimNumber",mimnum)); 
		}
		crit.add(or);
		
		crit.setProjection(Projections.projectionList()
				.add(Projections.rowCount(), "count")
				.add(Projections.groupProperty("genes.name"))
				.add(Projections.groupProperty("mutations.name"))
		);	
		
		crit.addOrder(Order.desc("count"));
		
		return crit.list();		
	}
	
	/**
	 * Returns the ids of every profile, whatever its status.
	 */
	@Override
	public List<Long> getProfileIDs() {
		Criteria crit = getCurrentSession().createCriteria(Profile.class, "prof");
		crit.setProjection(Projections.projectionList().add(Projections.property("id")));
		return crit.list();
	}


	/**
	 * Returns profiles referenced by at least one ClinicalTrial row, whatever their status.
	 */
	@Override
	public List<Profile> getClinicalTrialSubscribers() {
		Criteria crit;
		//select distinct profile.id from clinicaltrial ct 
		
		DetachedCriteria subquery = DetachedCriteria.forClass(ClinicalTrial.class,"ct");
		subquery.setProjection(Projections.distinct(Projections.property("ct.profile.id")));
		
		crit = getCurrentSession().createCriteria(
				Profile.class, "prof");
		crit.add(Property.forName("id").in(subquery));
	
		crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		return crit.list();
	}

	/**
	 * Finds profiles created in the date range with the given condition whose mutation name
	 * matches any of the patterns, or whose condition has any of the given mstypes. Left joins let
	 * the mstype branch match profiles with no genes.
	 */
	@Override
	public List<Profile> getProfilesCreatedSameMutationBetweenDates(
			int mimnum, List<String> mutations, MSTypeEnum[] mstypes,
			java.sql.Date fromDate, java.sql.Date toDate, int startIndex, int size) {
		DetachedCriteria crit = DetachedCriteria.forClass(
				Profile.class, "prof");
		crit.createAlias("conditions",
				"cond",JoinType.LEFT_OUTER_JOIN).add(
						Restrictions.eq("cond.phenotypeMimNumber", mimnum));
		crit.createAlias("cond.genes", "genes", JoinType.LEFT_OUTER_JOIN);
		crit.createAlias("genes.mutations", "mutations", JoinType.LEFT_OUTER_JOIN);		
		crit.add(Restrictions.between("createTime", fromDate, toDate));
		
		Disjunction or = Restrictions.disjunction();
		for (String mutname : mutations) {
			// ilike is used without a MatchMode, so each name is used as the pattern exactly as
			// given.
			or.add(Restrictions.ilike("mutations.name", mutname));
		}
		for (MSTypeEnum type : mstypes) {
			or.add(Restrictions.eq("cond.mstype", type));
		}
		
		crit.add(or);
		// distinct ids, so a profile with several matching mutations comes once and a page counts
		// profiles
		crit.setProjection(Projections.distinct(Projections.id()));
		// The outer query has no status filter and no order, and paging counts the deduplicated
		// profiles from the subquery.
		Criteria profiles = getCurrentSession().createCriteria(Profile.class)
				.add(Property.forName("id").in(crit));
		
		profiles.setFirstResult(startIndex);
		profiles.setMaxResults(size);
		
		return profiles.list();
	}

	/**
	 * Returns [id, firstName, lastName, picture, role, condid] rows, one per condition. A profile
	 * without conditions gives a single row with a null condid.
	 */
	@Override
	public List<Object[]> getProfilesInfo(List<Long> profileIds) {
		
		Criteria crit = getCurrentSession().createCriteria(Profile.class, "pr");
		crit.createAlias("conditions",
				"cond",JoinType.LEFT_OUTER_JOIN);
		crit.add(Restrictions.in("id", profileIds));
		crit.setProjection(Projections.projectionList()
				.add(Projections.property("id"), "id")
				.add(Projections.property("firstName"), "firstName")
				.add(Projections.property("lastName"), "lastName")
				.add(Projections.property("picture"), "picture")
				.add(Projections.property("role"), "role")
				.add(Projections.property("cond.id"), "condid"));
		crit.addOrder(OrderField.fieldLong("id", profileIds));
		
		return crit.list();
	}

	@Override
	public Profile getProfileByFirstAndLastName(User user, String firstName, String lastName) {
		// Only Active profiles of this user; uniqueResult throws if the user has two such profiles.
		Criteria crit = getProfileCriteria()
				.add(Restrictions.eq("user_id", user.getId()))
				.add(Restrictions.eq("firstName", firstName))
				.add(Restrictions.eq("lastName", lastName));
		return (Profile) crit.uniqueResult();
	}

	

}
