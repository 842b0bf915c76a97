/*
 * Finds users by one field at a time through example probes, pages through every user by id, and
 * lists users created after a timestamp, optionally within one phenotype condition. The probe
 * lookups all go through the inherited example helpers.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.UserDAO;
import com.norvivel.persistence.models.Gender;
import com.norvivel.persistence.models.Role;
import com.norvivel.persistence.models.User;
import com.norvivel.persistence.models.UserStatus;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class UserDAOImpl extends GenericHibernateDao<User, Long> implements UserDAO {
	@Override
	public List<User> getUserByFirstName(String firstName) {
		User example = new User();
		example.setFirstName(firstName);
		// Hands a fresh User probe carrying only the given first name to the inherited example
		// lookup; the other single-field finders below follow the same pattern.
		return findByExample(example);
	}
	
	@Override
	public List<User> getUserByLastName(String lastName) {
		User example = new User();
		example.setLastName(lastName);
		return findByExample(example);
	}
	
	@Override
	public List<User> getUserByBirthday(Date birthday) {
		User example = new User();
		example.setBirthday(birthday);
		return findByExample(example);
	}

	@Override
	public User getUserByEmail(String email) {
		 User example  =new User();
		 example.setEmail(email);
		// Email is looked up as a unique match, unlike the other finders that return lists.
		return findUniqueResultByExample(example);
	}
	
	@Override
	public List<User> getUserByStatus(UserStatus status) {
		User example = new User();
		example.setStatus(status);
		return findByExample(example);
	}

	@Override
	public List<User> getUserByComments(String comments) {
		User example = new User();
		example.setComments(comments);
		return findByExample(example);
	}

	@Override
	public List<User> getUserByCreateTime(Date createTime) {
		// The probe holds the date's instant as a timestamp, so only rows with exactly that time match.
		User example = new User();
		example.setCreateTime(new Timestamp(createTime.getTime()));
		return findByExample(example);
	}

	@Override
	public List<User> getUserByUpdateTime(Date updateTime) {
		User example = new User();
		// The update date is widened to a timestamp the same way as the create date, and a null
		// date throws on getTime.
		example.setUpdateTime(new Timestamp(updateTime.getTime()));
		return findByExample(example);
	}

	@Override
	public List<User> getUserByGender(Gender gender) {
		User example = new User();
		// Gender is an enum, so the given value goes on the probe as it is.
		example.setGender(gender);
		return findByExample(example);
	}

	@Override
	public List<User> getUserByRole(Role role) {
		User example = new User();        	
		// Role is an enum too, placed on the probe in the same way as gender.
		example.setRole(role);
		return findByExample(example);
	}

	@Override
	public Long getID(User entity) {
		return entity.getId();
	}

	@Override
	public List<User> getUserPagination(int first, int fetchSize) {
		// Ordering by id keeps pages stable; first 20 with fetchSize 10 returns the users in
		// positions 21 to 30.
		Criteria criteria = getCurrentSession().createCriteria(User.class);
		criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		criteria.addOrder(Order.asc("id"));
		criteria.setFirstResult(first);
		criteria.setMaxResults(fetchSize);
		// The JDBC fetch size is set to the page size, so each page is read in one round trip
		// where the driver honours it.
		criteria.setFetchSize(fetchSize);
		return criteria.list();
	}

	@Override
	public List<User> getUsersCreatedInConditionFromDate(int phenotypeMimNumber,
			Timestamp dfrom,int start,int size) {
		Criteria crit = getCurrentSession().createCriteria(User.class, "user");
		crit.add(Restrictions.eq("user.phenotypeMimNumber",phenotypeMimNumber));
		// The comparison is strict, so a user created exactly at dfrom is left out.
		crit.add(Restrictions.gt("user.createTime",dfrom));
		crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		// start and size page the filtered users; no ordering is set, so page contents follow the
		// database's row order.
		crit.setFirstResult(start);
		crit.setMaxResults(size);
		return crit.list();
	}

	@Override
	public List<User> getUsersCreatedFromDate(Timestamp dfrom,int start, int size) {
		Criteria crit = getCurrentSession().createCriteria(User.class, "user");
		crit.add(Restrictions.gt("user.createTime",dfrom));
		crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		crit.setFirstResult(start);
		crit.setMaxResults(size);
		return crit.list();
	}

 

}
