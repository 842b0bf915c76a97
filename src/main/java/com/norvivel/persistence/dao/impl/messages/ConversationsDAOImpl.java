/*
 * Messaging store between profiles, built on Conversations aggregates. Each aggregate holds
 * per-participant Conversation entries (a receiverProfileId plus a hasRead flag) and the Messages
 * sent in it. findConversation locates the aggregate shared by two profiles, and both
 * sendConversation and setReadFlag go through it: a send creates the pair of entries on first
 * contact and sets hasRead to 0 for the recipient, while setReadFlag sets it to 1 for the reader.
 * Unread counts and new-message queries are derived from those same flags.
 */
package com.norvivel.persistence.dao.impl.messages;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.messages.ConversationsDAO;
import com.norvivel.persistence.models.messages.Conversation;
import com.norvivel.persistence.models.messages.Conversations;
import com.norvivel.persistence.models.messages.Messages;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.hibernate.Criteria;
import org.hibernate.criterion.Property;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public class ConversationsDAOImpl extends GenericHibernateDao<Conversations, Integer> implements ConversationsDAO {

    @Override
    public Integer getID(Conversations entity) {
        return entity.getId();
    }

    @Override
    public List<Conversations> getConversationsForProfile(long profileId) {
        Criteria crit = getCurrentSession().createCriteria(Conversations.class);
        // Joins each aggregate to its entries and keeps aggregates where any entry belongs to the
        // profile; the join yields one row per matching entry, so DISTINCT_ROOT_ENTITY collapses
        // them to one aggregate each.
        crit.createAlias("conversations", "conv")
                .add(Restrictions.eq("conv.receiverProfileId", profileId));
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);

        return (List<Conversations>) crit.list();
    }

    @Override
    public long getUnreadCounterForProfile(long profileId) {
        // Counts entries, not messages: each of the profile's entries with hasRead 0 adds one, so
        // a profile with entries in three conversations, two of them unread, gets 2 however many
        // messages those two hold.
        long counter = 0;

        List<Conversations> conv = getConversationsForProfile(profileId);
        for (Conversations cv : conv) {
            for (Conversation entry : cv.getConversations()) {
                if (entry.getReceiverProfileId() == profileId) {
                    if (entry.getHasRead() == 0) {
                        counter++;
                    }
                }
            }
        }

        return counter;
    }

    @Override
    public void setReadFlag(long senderId, long receiverId) {
        // The id passed as senderId is the profile whose entry gets marked read, the one doing the
        // reading; receiverId only helps locate the shared aggregate, and a RuntimeException
        // follows when the two share none.
        Conversations foundConv = findConversation(senderId, receiverId);

        if (foundConv == null) {
            throw new RuntimeException("Can not found conversations between those profiles.");
        }

        for (Conversation conv : foundConv.getConversations()) {
            if (conv.getReceiverProfileId() == senderId) {
                conv.setHasRead(1);
            }
        }

        merge(foundConv);
    }

    private Conversations findConversation(long senderId, long receiverId) {
        Criteria crit = getCurrentSession().createCriteria(Conversations.class, "cnv");
        // Narrows candidates in the database to aggregates with an entry for either profile; an
        // aggregate holding only one of them still passes here, which is why the loop below checks
        // for both.
        crit.createAlias("cnv.conversations", "conv")
                .add(Property.forName("conv.receiverProfileId").in(new Long[] {
                        senderId, receiverId
                }));

        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        List<Conversations> convs = crit.list();

        // Probe entries used to find a conversation that holds both profiles
        Conversation convtest = new Conversation();
        convtest.setReceiverProfileId(senderId);

        Conversation convtest1 = new Conversation();
        convtest1.setReceiverProfileId(receiverId);

        Conversations foundConv = null;

        for (Conversations conversations : convs) {
            List<Conversation> list = conversations.getConversations().stream().collect(Collectors.toList());
            // containsAll compares against the probes with Conversation.equals; the first
            // aggregate matching both probes wins, and null is returned when none does. When both
            // ids are equal the probes coincide, so one entry for that profile suffices.
            if (list.containsAll(Arrays.asList(convtest, convtest1))) {
                foundConv = conversations;
                break;
            }
        }
        return foundConv;
    }

    @Override
    public Messages sendConversation(long senderId, long receiverId, String text) {
        Conversations foundConv = findConversation(senderId, receiverId);

        if (foundConv == null) {
            // On first contact a new aggregate gets one entry per profile, both stamped with the
            // current time, before the message is attached.
            foundConv = new Conversations();

            Conversation c1 = new Conversation();
            c1.setReceiverProfileId(receiverId);
            c1.setCreateTime(new Timestamp(System.currentTimeMillis()));

            Conversation c2 = new Conversation();
            c2.setReceiverProfileId(senderId);
            c2.setCreateTime(new Timestamp(System.currentTimeMillis()));

            foundConv.addConversation(c1);
            foundConv.addConversation(c2);
        }

        Messages mess = new Messages();
        mess.setSenderProfileId(senderId);
        mess.setMessage(text);
        mess.setCreateTime(new Timestamp(System.currentTimeMillis()));

        foundConv.addMessage(mess);

        // Only the recipient's entry is reset to unread; the sender's entry keeps its flag, so
        // sending never marks the sender's own side unread.
        for (Conversation conv : foundConv.getConversations()) {
            if (conv.getReceiverProfileId() == receiverId) {
                conv.setHasRead(0);
            }
        }

        // saveOrUpdate covers both the freshly built aggregate and one loaded by findConversation;
        // the returned message is the same instance that was attached.
        saveOrUpdate(foundConv);

        return mess;
    }

    @Override
    public Messages getMessageById(int messageId) {
        Criteria crit = getCurrentSession().createCriteria(Messages.class, "msg");
        crit.add(Restrictions.eq("id", messageId));
        crit.setMaxResults(1);

        // uniqueResult yields null when no message has this id.
        return (Messages) crit.uniqueResult();
    }

    @Override
    public List<Messages> getNewMessages(long profileId) {
        Criteria crit = getCurrentSession().createCriteria(Messages.class, "msg");
        crit.createAlias("conversations", "convs");
        crit.createAlias("convs.conversations", "conversation");
        // Walks from each message to its aggregate and on to that aggregate's entries, keeping
        // messages whose aggregate has an unread entry for the profile; every message of such a
        // conversation qualifies, whatever its sender or send time.
        crit.add(Restrictions.and(
                Restrictions.eq("conversation.receiverProfileId", profileId),
                Restrictions.eq("conversation.hasRead", 0)
        ));

        return (List<Messages>) crit.list();
    }
}
