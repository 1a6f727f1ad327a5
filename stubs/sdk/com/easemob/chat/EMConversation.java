// Stands in for the Easemob 2 SDK class EMConversation.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, ChatRoom }

    private final String username;
    /** Every message of the conversation, oldest first. */
    private final List<EMMessage> history = new ArrayList<EMMessage>();
    /** The newest messages loaded into memory; paging back puts older ones in front. */
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int unreadMsgCount;

    EMConversation(String username) {
        this.username = username;
    }

    public String getUserName() {
        return username;
    }

    public EMConversationType getType() {
        return EMConversationType.Chat;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getMessage(String msgId) {
        for (EMMessage message : history)
            if (message.getMsgId().equals(msgId))
                return message;
        return null;
    }

    /** Adds a message once; a received one counts as unread. */
    public void addMessage(EMMessage message) {
        if (getMessage(message.getMsgId()) != null)
            return;
        history.add(message);
        messages.add(message);
        if (message.direct == EMMessage.Direct.RECEIVE)
            unreadMsgCount++;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /** Marks the conversation read and sends a read ack for each received message not yet acked. */
    public void resetUnreadMsgCount() {
        unreadMsgCount = 0;
        for (EMMessage message : new ArrayList<EMMessage>(history))
            if (message.direct == EMMessage.Direct.RECEIVE && !message.isAcked) {
                message.isAcked = true;
                EMChatServer.ack(message, true);
            }
    }

    /** Loads up to pageSize messages older than startMsgId into memory, in front, and returns them. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = history.indexOf(getMessage(startMsgId));
        List<EMMessage> older = end < 0 ? new ArrayList<EMMessage>() : new ArrayList<EMMessage>(history.subList(Math.max(0, end - pageSize), end));
        messages.addAll(0, older);
        return older;
    }

    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
        return loadMoreMsgFromDB(startMsgId, pageSize);
    }

    /** Keeps only the newest count messages in memory, as after loading from storage. */
    void keepNewest(int count) {
        messages.clear();
        messages.addAll(history.subList(Math.max(0, history.size() - count), history.size()));
    }
}
