/*
 * Integer-keyed data access for Conversations. For a profile it lists conversations, counts unread
 * items and sets a read flag against another profile. It also sends text between two profile ids
 * and fetches Messages, either by int id or as new messages for a profile.
 */
package com.norvivel.persistence.dao.messages;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.messages.Conversations;
import com.norvivel.persistence.models.messages.Messages;

import java.util.List;

public interface ConversationsDAO extends GenericDao<Conversations, Integer> {
	List<Conversations> getConversationsForProfile(long profileId);
	long getUnreadCounterForProfile(long profileId);
	void setReadFlag(long profileId, long otherProfileId);
	Messages sendConversation(long myId, long profileId, String text);
	Messages getMessageById(final int id);
	List<Messages> getNewMessages(long profileId);
}
