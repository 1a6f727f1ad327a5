/*
 * Handles every click on the user page by switching on the clicked view's id: avatar, login,
 * settings, orders, about and logout. Each branch uses the static UserFragment.mainActivity as its
 * context, so that field must be set before any click. The logout branch clears the login state
 * and the stored account keys, ends a QQ session left by a third-party login, and then logs out of
 * the chat service and stops push.
 */
package com.norlerel.customer.fragment;

import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.activity.AboutUsActivity;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.activity.ImSettingActivity;
import com.norlerel.customer.activity.MainActivity;
import com.norlerel.customer.activity.UserInfoActivity;
import com.norlerel.customer.tools.PreferenceUtil;
import com.easemob.chat.EMChatManager;
import com.tencent.tauth.Tencent;

class UserFragmentClickListener implements View.OnClickListener {

    final UserFragment fragment;

    UserFragmentClickListener(final UserFragment target) {
        fragment = target;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_avatar:
                // The avatar opens the profile screen when the user is logged in and the login
                // screen otherwise.
                if (CustomerApplication.loggedIn) {
                    Intent intent = new Intent();
                    intent.setClass(UserFragment.mainActivity, UserInfoActivity.class);
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(UserFragment.mainActivity, AppLoginActivity.class);
                    fragment.startActivity(intent);
                }
                break;

            case R.id.user_unlogin:
                // This starts the same login screen as a logged-out avatar tap, but without
                // checking the login state.
                Intent loginIntent = new Intent();
                loginIntent.setClass(UserFragment.mainActivity, AppLoginActivity.class);
                fragment.startActivity(loginIntent);
                break;

            case R.id.user_setting:
                Intent settingIntent = new Intent();
                settingIntent.setClass(UserFragment.mainActivity, ImSettingActivity.class);
                fragment.startActivity(settingIntent);
                break;
            case R.id.user_order:
                // Orders are shown by starting MainActivity with the extra fragment=order, not by
                // opening a separate order screen.
                fragment.startActivity(new Intent(UserFragment.mainActivity, MainActivity.class).putExtra("fragment", "order"));
                break;
            case R.id.user_aboutus:
                Intent aboutIntent = new Intent();
                aboutIntent.setClass(UserFragment.mainActivity, AboutUsActivity.class);
                fragment.startActivity(aboutIntent);
                break;
            case R.id.exitloginbtn:
                // The login state is reset in memory first, and the preference writes below clear
                // the stored login flag, QQ id, third-party type and phone, message id and share
                // flag.
                CustomerApplication.updateLoginState(false, "");
                CustomerApplication.setToken("token");
                PreferenceUtil.putBoolean(UserFragment.mainActivity, "islogin", false);
                PreferenceUtil.putString(UserFragment.mainActivity, "qqopenid", "");
                PreferenceUtil.putString(UserFragment.mainActivity, "thirdtype", "");
                PreferenceUtil.putString(UserFragment.mainActivity, "third_phone", "");
                PreferenceUtil.putString(UserFragment.mainActivity, "msgid", "");
                PreferenceUtil.putBoolean(UserFragment.mainActivity, "isshare", false);

                // After a third-party login the QQ session is ended and the third-party flag reset.
                if (PreferenceUtil.getBoolean(UserFragment.mainActivity, "isthirdlogin", false)) {
                    // A new Tencent instance is created only so that logout can be called on it.
                    Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", UserFragment.mainActivity);
                    mTencent.logout(UserFragment.mainActivity);
                    PreferenceUtil.putString(UserFragment.mainActivity, "qqopenid", "");
                    // Clearing isthirdlogin means the QQ logout runs only once for each
                    // third-party login.
                    PreferenceUtil.putBoolean(UserFragment.mainActivity, "isthirdlogin", false);
                }
                // The chat and push services are stopped last, after every local login key has
                // already been cleared.
                EMChatManager.getInstance().logout();
                JPushInterface.stopPush(UserFragment.mainActivity);
                break;
        }
    }
}
