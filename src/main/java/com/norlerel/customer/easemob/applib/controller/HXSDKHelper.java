package com.norlerel.customer.easemob.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.norlerel.customer.easemob.DemoHXSDKModel;

import java.util.List;

/**
 * The app's chat layer over the chat SDK: starts the SDK, keeps the chat account and the state of
 * the contact sync, the settings model and the notifier. The one instance is the subclass the
 * application creates.
 */
public abstract class HXSDKHelper {
    /**
     * Set by the constructor, so it stays null until the application creates its subclass, and a
     * later instance replaces it.
     */
    private static HXSDKHelper instance;

    private Context appContext;
    private DemoHXSDKModel model;
    private HXNotifier notifier;
    private String hxId;
    private String password;
    private boolean contactsSynced;

    protected HXSDKHelper() {
        instance = this;
    }

    public static HXSDKHelper getInstance() {
        return instance;
    }

    /** Called once from the application's onCreate. */
    public void onInit(Context context) {
        // Kept for the whole process and used by getContactList for its strings.
        appContext = context;
        EMChat.getInstance().init(context);
        model = new DemoHXSDKModel(context);
        notifier = new HXNotifier(context, model);
    }

    public Context getAppContext() {
        return appContext;
    }

    public DemoHXSDKModel getModel() {
        return model;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }

    public void setHXId(String hxId) {
        this.hxId = hxId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Leaves the chat server; callback may be null. */
    public void logout(EMCallBack callback) {
        EMChatManager.getInstance().logout();
        hxId = null;
        password = null;
        // Forgets the sync so the next account syncs its contacts again.
        contactsSynced = false;
        // Success is reported right after the SDK logout call returns.
        if (callback != null)
            callback.onSuccess();
    }

    /** Reads the contacts' user names from the chat server on a thread of its own. */
    public void asyncFetchContactsFromServer(final EMValueCallBack<List<String>> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The callback runs on this background thread, not on the UI thread.
                    callback.onSuccess(EMContactManager.getInstance().getContactUserNames());
                } catch (EaseMobException e) {
                    // -1 stands for every fetch failure; only the exception's message is passed
                    // on.
                    callback.onError(-1, e.getMessage());
                }
            }
        }).start();
    }

    public void notifyContactsSyncListener(boolean success) {
        // A failed sync sets this back to false.
        contactsSynced = success;
    }

    public boolean isContactsSyncedWithServer() {
        return contactsSynced;
    }

    /** The app has no groups, so there are none to sync. */
    public boolean isGroupsSyncedWithServer() {
        return true;
    }

    /** Contacts and groups are known: the SDK may hand on what it has received. */
    public void notifyForRecevingEvents() {
        EMChat.getInstance().setAppInited();
    }
}
