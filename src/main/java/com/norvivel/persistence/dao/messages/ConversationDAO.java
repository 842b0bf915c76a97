package com.norvivel.persistence.dao.messages;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.messages.Conversation;

import java.util.List;

public interface ConversationDAO extends GenericDao<Conversation, Integer>{

	List<Long> getConversationProfiles(long profileId);

	List<Conversation> getConversationsBetweenProfiles(long senderId,
			long receiverId);

	long getUnreadCounterForProfile(long profileId);

	void setReadFlag(long senderId, long receiverId);

	Conversation sendConversation(long senderId, long receiverId, String text);

}
