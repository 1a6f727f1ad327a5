// Stands in for the Easemob 2 chat server: one per process, in memory; EMChatManager and EMContactManager talk to it.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The entry point through which a test or the start driver plays another party: a lawyer, or the
 * support account "support_account". A user exists as soon as it is named; the app signs in with
 * the fixed password "default". All that reaches the signed-in app runs on the main looper, so idle
 * it after each call.
 * <ul>
 * <li>{@link #sendText(String, String, String)}: from sends a text to to (delivered at once; the
 * app gets EventNewMessage when to is signed in, EventOfflineMessage at to's next sign-in
 * otherwise). Returns the message, or null when to has blacklisted from.</li>
 * <li>{@link #invite(String, String, String)}: from asks to become to's contact (onContactInvited,
 * now or at to's next sign-in).</li>
 * <li>{@link #agree(String, String)} / {@link #refuse(String, String)}: from answers the request to
 * sent it (onContactAgreed + onContactAdded / onContactRefused). False when there was none.</li>
 * <li>{@link #read(String, String)}: reader reads its conversation with peer; peer's messages there
 * get read acks (EventReadAck and the ack broadcast).</li>
 * <li>{@link #signInElsewhere(String)}: user signs in on another device; a signed-in app is
 * disconnected with onDisconnected(-1014).</li>
 * <li>{@link #conversation(String, String)}, {@link #contacts(String)},
 * {@link #invitations(String)}: what the server keeps for a user.</li>
 * <li>{@link #reset()}: forgets every user and listener and signs the app out (between tests).</li>
 * </ul>
 */
public final class EMChatServer {
    static final String PASSWORD = "default";

    static final class Account {
        final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
        final Set<String> contacts = new LinkedHashSet<String>();
        final Set<String> blacklist = new HashSet<String>();
        /** Open requests to this user: requester to reason. */
        final Map<String, String> invitations = new LinkedHashMap<String, String>();
        /** Messages received while this user was not signed in on the app. */
        final List<EMMessage> offline = new ArrayList<EMMessage>();
    }

    private static final Map<String, Account> accounts = new HashMap<String, Account>();

    private EMChatServer() {
    }

    static synchronized Account account(String user) {
        Account account = accounts.get(user);
        if (account == null)
            accounts.put(user, account = new Account());
        return account;
    }

    public static synchronized EMConversation conversation(String owner, String peer) {
        Account account = account(owner);
        EMConversation conversation = account.conversations.get(peer);
        if (conversation == null)
            account.conversations.put(peer, conversation = new EMConversation(peer));
        return conversation;
    }

    public static synchronized Set<String> contacts(String owner) {
        return account(owner).contacts;
    }

    public static synchronized Map<String, String> invitations(String owner) {
        return account(owner).invitations;
    }

    public static synchronized EMMessage sendText(String from, String to, String text) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.from = from;
        message.setReceipt(to);
        message.addBody(new TextMessageBody(text));
        return deliver(message) ? message : null;
    }

    public static synchronized void invite(final String from, String to, final String reason) {
        account(to).invitations.put(from, reason);
        tell(to, listener -> listener.onContactInvited(from, reason));
    }

    public static synchronized boolean agree(final String from, final String to) {
        if (account(from).invitations.remove(to) == null)
            return false;
        account(from).contacts.add(to);
        account(to).contacts.add(from);
        tell(to, listener -> {
            listener.onContactAgreed(from);
            listener.onContactAdded(Collections.singletonList(from));
        });
        tell(from, listener -> listener.onContactAdded(Collections.singletonList(to)));
        return true;
    }

    public static synchronized boolean refuse(final String from, String to) {
        if (account(from).invitations.remove(to) == null)
            return false;
        tell(to, listener -> listener.onContactRefused(from));
        return true;
    }

    public static synchronized void read(String reader, String peer) {
        conversation(reader, peer).resetUnreadMsgCount();
    }

    public static synchronized void signInElsewhere(String user) {
        EMChatManager client = EMChatManager.getInstance();
        if (client.isOnline(user)) {
            client.connected = false;
            client.notifyConnection(-1014);
        }
    }

    public static synchronized void reset() {
        accounts.clear();
        EMChatManager client = EMChatManager.getInstance();
        client.logout();
        client.eventListeners.clear();
        client.connectionListeners.clear();
        client.ackBroadcasts.clear();
        EMContactManager.getInstance().contactListener = null;
    }

    static synchronized void login(String user, String password, final EMCallBack callback) {
        if (user == null || user.isEmpty() || !PASSWORD.equals(password)) {
            EMChatManager.post(() -> callback.onError(-1, "wrong user name or password"));
            return;
        }
        Account account = account(user);
        // Conversations opened before sign-in belong to whoever signs in.
        Account device = accounts.remove("");
        if (device != null)
            for (EMConversation opened : device.conversations.values())
                if (account.conversations.containsKey(opened.getUserName()))
                    for (EMMessage message : opened.getAllMessages())
                        account.conversations.get(opened.getUserName()).addMessage(message);
                else
                    account.conversations.put(opened.getUserName(), opened);
        EMChatManager client = EMChatManager.getInstance();
        client.currentUser = user;
        client.connected = true;
        EMChatManager.post(callback::onSuccess);
        for (Map.Entry<String, String> request : account.invitations.entrySet()) {
            final String from = request.getKey();
            final String reason = request.getValue();
            tell(user, listener -> listener.onContactInvited(from, reason));
        }
        if (!account.offline.isEmpty()) {
            client.notifyEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventOfflineMessage, new ArrayList<EMMessage>(account.offline)));
            account.offline.clear();
        }
        client.notifyConnection(0);
    }

    static synchronized void send(EMMessage message, final EMCallBack callback) {
        EMChatManager client = EMChatManager.getInstance();
        final String error;
        if (!client.connected) {
            error = "not connected to the chat server";
        } else {
            message.from = client.currentUser;
            error = refused(message) ? message.getTo() + " has blacklisted " + message.getFrom() : null;
        }
        if (error != null)
            message.status = EMMessage.Status.FAIL;
        EMChatManager.post(() -> {
            if (error == null)
                callback.onSuccess();
            else
                callback.onError(-1, error);
        });
        if (error == null)
            deliver(message);
    }

    static synchronized void blacklist(String owner, String user, boolean both) {
        account(owner).blacklist.add(user);
        if (both)
            account(user).blacklist.add(owner);
    }

    /** Stores the message with both parties; false, storing nothing, when the receiver has blacklisted the sender. */
    private static boolean deliver(EMMessage message) {
        if (refused(message)) {
            message.status = EMMessage.Status.FAIL;
            return false;
        }
        message.status = EMMessage.Status.SUCCESS;
        conversation(message.getFrom(), message.getTo()).addMessage(message);
        EMMessage copy = message.receivedCopy();
        conversation(message.getTo(), message.getFrom()).addMessage(copy);
        // The server holds it for the receiver, so it counts as delivered at once.
        ack(copy, false);
        EMChatManager client = EMChatManager.getInstance();
        if (client.isOnline(message.getTo()))
            client.notifyEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, copy));
        else
            account(message.getTo()).offline.add(copy);
        return true;
    }

    private static boolean refused(EMMessage message) {
        return account(message.getTo()).blacklist.contains(message.getFrom());
    }

    /** Marks the sender's copy of a received message delivered or read, and tells the sender if signed in. */
    static synchronized void ack(EMMessage received, boolean read) {
        EMMessage sent = conversation(received.getFrom(), received.getTo()).getMessage(received.getMsgId());
        if (sent == null)
            return;
        if (read)
            sent.isAcked = true;
        else
            sent.isDelivered = true;
        if (EMChatManager.getInstance().isOnline(received.getFrom()))
            EMChatManager.getInstance().notifyAck(sent, read);
    }

    /** Runs the call on the app's contact listener, on the main thread, when user is signed in on the app. */
    private static void tell(String user, final Consumer<EMContactListener> call) {
        if (!EMChatManager.getInstance().isOnline(user))
            return;
        EMChatManager.post(() -> {
            EMContactListener listener = EMContactManager.getInstance().contactListener;
            if (listener != null)
                call.accept(listener);
        });
    }
}
