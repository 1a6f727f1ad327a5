/*
 * Takes the contact usernames returned by the server and builds a User for each, plus a fixed
 * "item_new_friends" entry. It stores that map in the SDK helper's memory and in the local
 * database. It then reports a successful sync and starts event delivery only if groups are already
 * synced. On error it just reports failure.
 */
package com.norlerel.customer.activity;

import android.content.Context;

import com.norlerel.customer.R;
import com.norlerel.customer.easemob.DemoHXSDKHelper;
import com.norlerel.customer.easemob.applib.controller.HXSDKHelper;
import com.norlerel.customer.easemob.db.UserDao;
import com.norlerel.customer.easemob.domain.User;
import com.norlerel.customer.tools.Logger;
import com.easemob.EMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ContactSyncCallback implements EMValueCallBack<List<String>> {
    @Override
    public void onSuccess(List<String> usernames) {
        Context appContext = HXSDKHelper.getInstance().getAppContext();
        Logger.log("----------------" + usernames.toString());
        com.easemob.util.EMLog.d("roster", "contacts size: " + usernames.size());
        Map<String, User> userlist = new HashMap<String, User>();
        for (String username : usernames) {
            User user = new User();
            user.setUsername(username);
            MainActivity.setContactHeader(username, user);
            userlist.put(username, user);
        }
        // 添加user"申请与通知"
        User newFriends = new User();
        newFriends.setUsername("item_new_friends");
        String strChat = appContext.getString(R.string.Application_and_notify);
        newFriends.setNick(strChat);

        // This is put after the loop, so it replaces any server contact that has this same
        // username.
        userlist.put("item_new_friends", newFriends);
        // 存入内存
        Logger.log(userlist.size() + ".....userliset size");
        ((DemoHXSDKHelper) HXSDKHelper.getInstance()).setContactList(userlist);
        // 存入db
        UserDao dao = new UserDao(appContext);
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);

        HXSDKHelper.getInstance().notifyContactsSyncListener(true);
        // If groups have not synced yet, nothing more happens in this callback.
        if (HXSDKHelper.getInstance().isGroupsSyncedWithServer()) {
            HXSDKHelper.getInstance().notifyForRecevingEvents();
        }
    }

    @Override
    public void onError(int code, String message) {
        // Only the listener is told of the failure; the in-memory and stored contact lists are
        // left as they were.
        HXSDKHelper.getInstance().notifyContactsSyncListener(false);
    }

}
