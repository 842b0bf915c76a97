package com.norvivel.persistence.dao.impl.messages;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.messages.ConversationDAO;
import com.norvivel.persistence.models.messages.Conversation;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository
public class ConversationDAOImpl extends GenericHibernateDao<Conversation, Integer> implements
                ConversationDAO {

	@Override
	public Integer getID(Conversation e) {
		return e.getId();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Long> getConversationProfiles(long profileId) {
		ArrayList<Long> reslist = new ArrayList<Long>();
		
		// receivers of messages this profile sent
		Criteria crit = getCurrentSession().createCriteria(Conversation.class);
		crit.add(Restrictions.eq("senderProfileId", profileId));
		crit.setProjection(Projections.projectionList().add(Projections.distinct(Projections.property("receiverProfileId"))));
		
		reslist.addAll(crit.list());
		
		// senders of messages this profile received
		crit = getCurrentSession().createCriteria(Conversation.class);
		crit.add(Restrictions.eq("receiverProfileId", profileId));
		// not the thread entries of ConversationsDAO, which share the table and have no sender
		crit.add(Restrictions.isNull("conversations"));
		crit.setProjection(Projections.projectionList().add(Projections.distinct(Projections.property("senderProfileId"))));
		
		List<Long> res = crit.list();
		// exclude duplicates
		for (Long id : res) {
			if (!reslist.contains(id)) {
				reslist.add(id);
			}
		}
		
		return reslist;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Conversation> getConversationsBetweenProfiles(long senderId,
			long receiverId) {
		Criteria crit = getCurrentSession().createCriteria(Conversation.class);
		crit.add(Restrictions.or(
				Restrictions.and(Restrictions.eq("senderProfileId", senderId), Restrictions.eq("receiverProfileId", receiverId)),
				Restrictions.and(Restrictions.eq("senderProfileId", receiverId), Restrictions.eq("receiverProfileId", senderId))
				));
		crit.addOrder(Order.desc("createTime"));
		return crit.list();
	}

	@Override
	public long getUnreadCounterForProfile(long profileId) {
		Criteria crit = getCurrentSession().createCriteria(Conversation.class);
		crit.add(Restrictions.and(
				Restrictions.eq("receiverProfileId", profileId),
				Restrictions.eq("hasRead", 0))
				);
		// direct messages only, as above
		crit.add(Restrictions.isNull("conversations"));
		crit.setProjection(Projections.projectionList().add(Projections.rowCount()));
		return (Long) crit.uniqueResult();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setReadFlag(long senderId, long receiverId) {
		Criteria crit = getCurrentSession().createCriteria(Conversation.class);
		crit.add(Restrictions.and(
				Restrictions.eq("senderProfileId", receiverId),
				Restrictions.eq("receiverProfileId", senderId))
				);
		List<Conversation> res = crit.list();
		for (Conversation conv: res) {
			conv.setHasRead(1);
			this.merge(conv);
		}
	}

	@Override
	public Conversation sendConversation(long senderId, long receiverId,
			String text) {
		Conversation conv = new Conversation();
		conv.setSenderProfileId(senderId);
		conv.setReceiverProfileId(receiverId);
		conv.setMessage(text);
		conv.setCreateTime(new Timestamp(System.currentTimeMillis()));
		
		return this.create(conv);
	}
}
