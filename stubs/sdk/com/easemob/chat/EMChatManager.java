// Stands in for the Easemob 2 SDK class EMChatManager: the app's side; EMChatServer keeps the data.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    /** The signed-in user; kept after a conflict until logout. */
    volatile String currentUser;
    volatile boolean connected;
    final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
    private EMChatOptions chatOptions = new EMChatOptions();
    /** Ack broadcasts not yet sent, oldest first; used on the main thread only. */
    final Queue<Intent> ackBroadcasts = new ArrayDeque<Intent>();

    public static EMChatManager getInstance() {
        return instance;
    }

    /** Plain sign-in: any user name with the app's fixed password; the callback runs on the main thread. */
    public void login(String username, String password, EMCallBack callback) {
        EMChatServer.login(username, password, callback);
    }

    public boolean isConnected() {
        return connected;
    }

    public void logout() {
        connected = false;
        currentUser = null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Keeps the newest 20 messages of each conversation in memory, as a fresh load from storage does. */
    public void loadAllConversations() {
        for (EMConversation conversation : getAllConversations().values())
            conversation.keepNewest(20);
    }

    /** Creates the conversation when absent. Before sign-in it is kept for whoever signs in next. */
    public EMConversation getConversation(String username) {
        return EMChatServer.conversation(box(), username);
    }

    public Map<String, EMConversation> getAllConversations() {
        return EMChatServer.account(box()).conversations;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values())
            count += conversation.getUnreadMsgCount();
        return count;
    }

    /** Deletes every conversation of the signed-in user, with its messages. */
    public boolean deleteAllConversation() {
        getAllConversations().clear();
        return true;
    }

    public void leaveChatRoom(String roomId) {
        getAllConversations().remove(roomId);
    }

    /** Stores the message with both parties; the callback runs on the main thread. */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        EMChatServer.send(message, callback);
    }

    public void acceptInvitation(String username) throws EaseMobException {
        if (!EMChatServer.agree(signedIn(), username))
            throw new EaseMobException("no request from " + username);
    }

    public void refuseInvitation(String username) throws EaseMobException {
        if (!EMChatServer.refuse(signedIn(), username))
            throw new EaseMobException("no request from " + username);
    }

    /** No notifications are shown, so there is none to clear. */
    public void activityResumed() {
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, Arrays.asList(events));
    }

    public void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    /** A listener added while connected is told so at once. */
    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
        if (connected)
            post(listener::onConnected);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void setChatOptions(EMChatOptions options) {
        chatOptions = options;
    }

    /** Ordered broadcast with extras "msgid" and "from" (the reader) when a sent message is read. */
    public String getAckMessageBroadcastAction() {
        return "com.easemob.chat.READ_ACK";
    }

    /** Ordered broadcast with extras "msgid" and "from" (the receiver) when a sent message arrives. */
    public String getDeliveryAckMessageBroadcastAction() {
        return "com.easemob.chat.DELIVERY_ACK";
    }

    /** Whose conversations the app sees: the signed-in user's, or "" before any sign-in. */
    String box() {
        String user = currentUser;
        return user == null ? "" : user;
    }

    String signedIn() throws EaseMobException {
        if (!connected)
            throw new EaseMobException("not connected to the chat server");
        return currentUser;
    }

    boolean isOnline(String user) {
        return connected && user.equals(currentUser);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Hands the event to each listener registered for its kind at the time it runs. */
    void notifyEvent(final EMNotifierEvent event) {
        post(() -> {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : new ArrayList<>(eventListeners.entrySet()))
                if (entry.getValue().contains(event.getEvent()))
                    entry.getKey().onEvent(event);
        });
    }

    /** error 0: connected. */
    void notifyConnection(final int error) {
        post(() -> {
            for (EMConnectionListener listener : new ArrayList<>(connectionListeners))
                if (error == 0)
                    listener.onConnected();
                else
                    listener.onDisconnected(error);
        });
    }

    void notifyAck(final EMMessage sent, final boolean read) {
        notifyEvent(new EMNotifierEvent(read ? EMNotifierEvent.Event.EventReadAck : EMNotifierEvent.Event.EventDeliveryAck, sent));
        final Context context = EMChat.getInstance().appContext;
        if (context != null)
            post(() -> {
                Intent intent = new Intent(read ? getAckMessageBroadcastAction() : getDeliveryAckMessageBroadcastAction());
                intent.putExtra("msgid", sent.getMsgId());
                intent.putExtra("from", sent.getTo());
                ackBroadcasts.add(intent);
                if (ackBroadcasts.size() == 1)
                    sendAckBroadcast(context);
            });
    }

    /**
     * Ordered broadcasts go out one at a time, as a receiver takes one at a time: the next is sent
     * once the main thread has handed this one to its receivers.
     */
    private void sendAckBroadcast(final Context context) {
        context.sendOrderedBroadcast(ackBroadcasts.peek(), null);
        post(() -> {
            ackBroadcasts.remove();
            if (!ackBroadcasts.isEmpty())
                sendAckBroadcast(context);
        });
    }
}
