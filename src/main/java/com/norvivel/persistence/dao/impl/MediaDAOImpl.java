/*
 * Finds Media rows either by owning profile id or through the profiles that have given phenotype
 * conditions, optionally narrowed by age and by a weighted full-text match on location. The
 * condition searches ask profileDao for a detached profile criteria, add a disjunction over the
 * phenotype MIM numbers and any extra filters, and project profile ids. Media rows are then
 * selected where profileId is in that subquery, and the page is cut with startIndex and fetchSize.
 * findMedia first runs a native ranking query over the location table and feeds the matching
 * Location rows into the profile subquery as an IN filter.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.MediaDAO;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.models.Gene;
import com.norvivel.persistence.models.Location;
import com.norvivel.persistence.models.Media;
import com.norvivel.persistence.models.symptoms.Symptoms;

import java.sql.Date;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.TypeHelper;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Property;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.BasicType;
import org.hibernate.type.Type;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class MediaDAOImpl extends GenericHibernateDao<Media, UUID> implements MediaDAO {

	@Override
	public UUID getID(Media entity) {
		return entity.getId();
	}

	@Override
	public List<Media> findByProfileId(long profileId) {
		// Rows come back oldest first by create_time, with no paging, so every Media of the
		// profile is loaded.
		return getCurrentSession().createCriteria(Media.class)
				.add(Property.forName("profileId").eq(profileId))
				.addOrder(Order.asc("create_time"))
				.list();
	}

	/**
	 * Supplies the profile subqueries for every condition search, so those methods need this
	 * injected before use.
	 */
	@Autowired
	private ProfileDAO profileDao;
	
	@Override
	public List<Media> findAllByCondition(int[] phenotypeId, int startIndex,
			int fetchSize) {
		
		Criteria crit = getCurrentSession().createCriteria(Media.class,"media");
		// One equality term per MIM number, OR-ed together, so a media row matches if its
		// phenotype equals any entry in the array.
		Disjunction or = Restrictions.disjunction();
    	for (int mimnum : phenotypeId) {
    		or.add(Restrictions.eq("phenotypeMimNumber", mimnum));	
    	}
    	crit.add(or)
				 .addOrder(Order.desc("create_time"));
		// Distinct-root filtering runs in memory on the rows already limited by first and max
		// results, so a page can hold fewer than fetchSize entities if rows repeat.
		crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		crit.setFirstResult(startIndex);
		crit.setMaxResults(fetchSize);
		crit.setCacheable(true);
		return crit.list();
	}

	@Override
	public List<Media> findByConditionAndAge(int[] phenotypeId,
			int fromYearOld, int toYearOld,int startIndex, int fetchSize) {
		
		// The age bounds become birthdays counted back from now; fromYearOld 20 and toYearOld 30
		// give from as now minus 20 years and to as now minus 30 years.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
    	cal.add(Calendar.YEAR, -fromYearOld);
    	Date from = new Date(cal.getTimeInMillis());
    	// The calendar is reset to now before the second offset, so toYearOld is applied to the
    	// current time and not on top of the first shift.
    	cal.setTimeInMillis(System.currentTimeMillis());
    	cal.add(Calendar.YEAR, -toYearOld);
    	Date to = new Date(cal.getTimeInMillis());
    	
		DetachedCriteria subCriteria = profileDao.getProfileDetachedCriteria();
		subCriteria.createAlias("conditions", "cond");
		Disjunction or = Restrictions.disjunction();
    	for (int mimnum : phenotypeId) {
    		or.add(Restrictions.eq("cond.phenotypeMimNumber", mimnum));	
    	}
    	subCriteria.add(or);
		 // the older age bound gives the earlier birthday
		 subCriteria.add(Restrictions.between("birthday", to, from))
		 .setProjection(Projections.property("id"));

		 Criteria crit = getCurrentSession()
		 .createCriteria(Media.class, "media")
		 .add(Property.forName("profileId").in(subCriteria));		 
		 crit.addOrder(Order.asc("birthday"));
		 crit.setCacheable(true);
		 crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		 crit.setFirstResult(startIndex);
		 crit.setMaxResults(fetchSize);
		return crit.list();
	}
	
	@Override
	public List<Media> findByConditionAndLocation(
			int[] phenotypeId, Location loc, int startIndex,
			int fetchSize) {
		// The city value's class picks the Hibernate bind type, and that one type binds all three
		// parameters, so loc and its city must be non-null here.
		TypeHelper typeHelper = sessionFactory.getTypeHelper();
		BasicType type = typeHelper.basic(loc.getCity().getClass());
		
		// weighted full-text match of city, region and country against the profile's location
		String query = "(SELECT ((1.3*MATCH(city,region,country) AGAINST (? IN BOOLEAN MODE))+(0.9*MATCH(city,region,country) AGAINST (? IN BOOLEAN MODE))+(0.3*MATCH(city,region,country) AGAINST (? IN BOOLEAN MODE))) as rank  " +
				" FROM location where id={alias}.location_id)>0";
		
 		DetachedCriteria subCriteria = profileDao.getProfileDetachedCriteria();
 		subCriteria.createAlias("conditions", "cond");
 		Disjunction or = Restrictions.disjunction();
     	for (int mimnum : phenotypeId) {
     		or.add(Restrictions.eq("cond.phenotypeMimNumber", mimnum));	
     	}
     	subCriteria.add(or);
 		// The location alias joins profiles to their location, so the same three strings bind in
 		// city, region, country order to the three placeholders.
 		subCriteria.createAlias("location", "loc")
 			.add(Restrictions.sqlRestriction(query,new String[] {loc.getCity(),loc.getRegion(),loc.getCountry()},new Type[] {type,type,type}));
 		subCriteria.setProjection(Projections.property("id"));
 		
 		Criteria crit = getCurrentSession().createCriteria(Media.class, "media")
					 .add(Property.forName("profileId").in(subCriteria));
 		
 		crit.setCacheable(true);
		 crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		 crit.setFirstResult(startIndex);
		 crit.setMaxResults(fetchSize);
 		return crit.list();
	}

	public List<Media> findByConditionAndSymptoms(int[] phenotypeId,
			List<Symptoms> symptoms, int startIndex,
			int fetchSize) {

		DetachedCriteria subCriteria = profileDao.getProfileDetachedCriteria();
		subCriteria.createAlias("conditions", "cond")
				.add(Restrictions.eq("cond.phenotypeMimNumber",phenotypeId));
		return null;
	}
	
	@Override
	public List<Media> findMedia(int[] phenotypeId,
			int fromYearOld, int toYearOld, Location loc,
			List<Gene> genes, List<Symptoms> symptoms, int startIndex, int fetchSize) {
		// Each part is copied only when it is non-empty, and a null part later means its named
		// parameter is neither written into the SQL nor bound.
		String city = null;
		String region = null;
		String country = null;
		Calendar cal = Calendar.getInstance();
		// Without a location, or with none of its parts given, no ranking query runs and no location
		// filter applies below.
		if(loc != null && StringUtils.isAllEmpty(loc.getCity(), loc.getRegion(), loc.getCountry()))
			loc = null;
		List<Location> locs = null;
		if(loc != null){
			// Example: city and region given but no country yields the city and region terms, the
			// last "+ " is trimmed, and the sum closes with ") as rank".
			String queryConstruct = "SELECT *,  (";
		
			if(loc.getCity() != null && loc.getCity().length() > 0){
				city = loc.getCity();
				queryConstruct += "(1.3*MATCH(city,region,country) AGAINST (:cityName IN BOOLEAN MODE)) + ";
			}
			if(loc.getRegion() != null && loc.getRegion().length() > 0){
				region = loc.getRegion();
				queryConstruct += "(0.9*MATCH(city,region,country) AGAINST (:regionName IN BOOLEAN MODE)) + ";
			}
			if(loc.getCountry() != null && loc.getCountry().length() > 0){
				country = loc.getCountry();
				queryConstruct += "(0.3*MATCH(city,region,country) AGAINST (:countryName IN BOOLEAN MODE)) ";
			} else {
				// drop the trailing "+ "
				queryConstruct = queryConstruct.substring(0, queryConstruct.length()-2);
			}
			// HAVING filters on the computed rank alias, so only locations scoring above zero are
			// kept, highest rank first.
			queryConstruct += ") as rank  FROM norvivel.location having rank>0 order by rank desc;";
		
			SQLQuery query = getCurrentSession().createSQLQuery(queryConstruct);
			// Rows are mapped back to Location entities so they can be passed straight into the
			// profile subquery's IN filter.
			query.addEntity(Location.class);
			if(city != null){
				query.setString("cityName", "'" + city + "'");
			}
			if(region != null){
				query.setString("regionName", "'" + region + "'");
			}
			if(country != null){
				query.setString("countryName", "'" + country + "'");
			}
		
			locs = query.list();
		}
		
		DetachedCriteria subCriteria = profileDao.getProfileDetachedCriteria();
		subCriteria.createAlias("conditions", "cond");
		Disjunction or = Restrictions.disjunction();
    	for (int mimnum : phenotypeId) {
    		or.add(Restrictions.eq("cond.phenotypeMimNumber", mimnum));	
    	}
    	subCriteria.add(or);
		
		// The age filter applies only when both bounds are positive; a 0 on either side means no
		// birthday limit at all.
		if(fromYearOld > 0 && toYearOld > 0){
			cal.setTimeInMillis(System.currentTimeMillis());
	    	cal.add(Calendar.YEAR, -fromYearOld);
	    	Date from = new Date(cal.getTimeInMillis());
	    	cal.setTimeInMillis(System.currentTimeMillis());
	    	cal.add(Calendar.YEAR, -toYearOld);
	    	Date to = new Date(cal.getTimeInMillis());
			subCriteria.add(Restrictions.between("birthday", to, from));
		}
		
		if(loc != null){
			// no ranked location matches nothing (an empty IN list is not valid SQL)
			subCriteria.add(locs.isEmpty() ? Restrictions.sqlRestriction("1=0") : Property.forName("location").in(locs));
		}
		
		subCriteria.setProjection(Projections.property("id"));
		// Unlike the other searches, this one sets no ordering or caching.
		Criteria crit = getCurrentSession()
				 .createCriteria(Media.class, "media")
				 .add(Property.forName("profileId").in(subCriteria));
		// Paging is applied to Media rows, not profiles, so one profile with many media can fill a
		// page.
		crit.setFirstResult(startIndex);
		crit.setMaxResults(fetchSize);
		
		return crit.list();
	}


	
}
