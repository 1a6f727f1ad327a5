package com.norlerel.customer.easemob;

import android.app.Activity;

import com.easemob.EMCallBack;
import com.norlerel.customer.R;
import com.norlerel.customer.easemob.applib.controller.HXSDKHelper;
import com.norlerel.customer.easemob.domain.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's HXSDKHelper: adds the contact list and the screens in front.
 */
public class DemoHXSDKHelper extends HXSDKHelper {
    /**
     * Null until first asked for, and again after logout, so the next getContactList starts from
     * the invitations row only.
     */
    private Map<String, User> contactList;
    /** The screens in front, newest first. */
    private final List<Activity> activityList = new ArrayList<Activity>();

    /**
     * The live contact map, by user name. Before the first sync it holds only the row of
     * invitations and notices ("item_new_friends"), which a sync always adds again.
     */
    public Map<String, User> getContactList() {
        if (contactList == null) {
            contactList = new HashMap<String, User>();
            User newFriends = new User();
            newFriends.setUsername("item_new_friends");
            newFriends.setNick(getAppContext().getString(R.string.Application_and_notify));
            contactList.put("item_new_friends", newFriends);
        }
        return contactList;
    }

    /**
     * Replaces the live map; getContactList hands out this same instance, and null makes it build
     * a new one.
     */
    public void setContactList(Map<String, User> contactList) {
        this.contactList = contactList;
    }

    /**
     * A screen already in the list keeps its place; only a new one goes to the front.
     */
    public void pushActivity(Activity activity) {
        if (!activityList.contains(activity))
            activityList.add(0, activity);
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    @Override
    public void logout(EMCallBack callback) {
        // Dropped so the next getContactList builds a fresh map holding only the invitations row.
        contactList = null;
        super.logout(callback);
    }
}
