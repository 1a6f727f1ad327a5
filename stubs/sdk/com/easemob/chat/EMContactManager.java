// Stands in for the Easemob 2 SDK class EMContactManager: the app's side; EMChatServer keeps the data.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private static final EMContactManager instance = new EMContactManager();
    /** Told on the main thread. */
    volatile EMContactListener contactListener;

    public static EMContactManager getInstance() {
        return instance;
    }

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    /** Sends a contact request with a reason. */
    public void addContact(String username, String reason) throws EaseMobException {
        EMChatServer.invite(EMChatManager.getInstance().signedIn(), username, reason);
    }

    public List<String> getContactUserNames() throws EaseMobException {
        return new ArrayList<String>(EMChatServer.contacts(EMChatManager.getInstance().signedIn()));
    }

    /** The user's messages are refused from now on; both: ours are refused by the user too. */
    public void addUserToBlackList(String username, boolean both) throws EaseMobException {
        EMChatServer.blacklist(EMChatManager.getInstance().signedIn(), username, both);
    }
}
