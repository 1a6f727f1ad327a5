/*
 * Checks the Mine tab of the main screen against the account server the base class provides: tests
 * sign in and change the account through signIn, post and server calls, open the tab with
 * openMineTab, then read the fragment's public views and the intents the main screen started.
 * openMineTab replaces main on each call, so nextScreen reads intents of the latest screen only.
 */
package com.norlerel.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.activity.AboutUsActivity;
import com.norlerel.customer.activity.AccountTest;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.activity.ImSettingActivity;
import com.norlerel.customer.activity.MainActivity;
import com.norlerel.customer.activity.UserInfoActivity;
import com.norlerel.customer.tools.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

public class UserFragmentTest extends AccountTest {

    private static final String PHONE = "13600004444";
    private static final String MODIFY = "http://203.0.113.10/interface/usermodify.php";
    private MainActivity main;

    /** Starts the main screen on the Mine tab and returns that tab. */
    private UserFragment openMineTab() {
        // setup() takes the activity through create, start, resume and visible, so the fragment is
        // attached when the loop below looks for it.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "user")).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment) {
                return (UserFragment) fragment;
            }
        }
        // Fails the test when MainActivity attached no UserFragment for the "user" extra.
        throw new AssertionError("no Mine tab");
    }

    private String nextScreen() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Null when the tap started nothing, so a missing screen shows up as null in the
        // assertion.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void guestSeesTheLoginEntry() {
        UserFragment mine = openMineTab();
        // Without signIn the tab shows the need-login text and hides the logout button while
        // keeping its space; both the login entry and the avatar lead to the login screen.
        assertEquals(main.getString(R.string.user_needlogin), mine.userNicknameTv.getText().toString());
        assertEquals(View.INVISIBLE, mine.exitloginbtn.getVisibility());
        click(mine.userUnlogin);
        assertEquals(AppLoginActivity.class.getName(), nextScreen());
        click(mine.userAvatar);
        assertEquals(AppLoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void loggedInShowsNicknameAndAvatarFromTheServer() throws Exception {
        signIn(PHONE, "secret1");
        // Nickname and avatar change on the server before the tab opens, so the tab can only show
        // them by fetching them; the avatar's controller must point at the head_url from the
        // reply.
        post(MODIFY, "action", "resetNickName", "nickName", "小王", "token", CustomerApplication.token);
        String head = post(MODIFY, "action", "resetUserHead", "imgHead", "/9j/4AAQ", "token", CustomerApplication.token)
                .getString("head_url");
        UserFragment mine = openMineTab();
        waitUntil(() -> mine.userNicknameTv.getText().toString().equals("小王"));
        assertTrue(mine.userAvatar.getController().toString().contains(head));
        assertEquals(View.VISIBLE, mine.exitloginbtn.getVisibility());
    }

    @Test
    public void aNewerVersionIsMarkedAndAForcedOneAsks() throws Exception {
        signIn(PHONE, "secret1");
        // A release with "0" only marks the update: the red point appears and the isupdate
        // preference is stored.
        server.release("2", "0");
        UserFragment mine = openMineTab();
        waitUntil(() -> mine.userRedPoint.getVisibility() == View.VISIBLE);
        assertTrue(PreferenceUtil.getBoolean(main, "isupdate", false));

        // A release with "1" makes the newly opened tab show a dialog that cannot be cancelled;
        // its ok button opens the download of that version.
        server.release("3", "1");
        openMineTab();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog.findViewById(R.id.dialog_ok));
        assertEquals(server.baseUrl() + "/download/customer-3.apk", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void anUnknownTokenOpensTheLoginAndARefusedSwapIsNotRepeated() throws Exception {
        signIn(PHONE, "secret1");
        String token = CustomerApplication.token;
        // A token the server does not know sends the user to the login screen once the tab's
        // requests have all finished.
        CustomerApplication.setToken("unknown");
        openMineTab();
        waitUntil(() -> !requestsPending());
        assertEquals(AppLoginActivity.class.getName(), nextScreen());

        CustomerApplication.setToken(token);
        // With an expired token and the swap forced to "301", the wait needs the tab to stop
        // sending requests, which it cannot do while the swap keeps being retried.
        expireToken();
        server.force("swapToken", "301");
        openMineTab();
        waitUntil(() -> !requestsPending());
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        signIn(PHONE, "secret1");
        UserFragment mine = openMineTab();
        // Signed in, the avatar leads to the user info screen rather than login; the order row
        // restarts MainActivity with the "order" extra that selects the order tab.
        click(mine.userAvatar);
        assertEquals(UserInfoActivity.class.getName(), nextScreen());
        click(mine.userSetting);
        assertEquals(ImSettingActivity.class.getName(), nextScreen());
        click(mine.userAboutus);
        assertEquals(AboutUsActivity.class.getName(), nextScreen());
        click(mine.userOrder);
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("order", order.getStringExtra("fragment"));
    }

    @Test
    public void logoutClearsTheAccountAndShowsTheGuest() throws Exception {
        signIn(PHONE, "secret1");
        UserFragment mine = openMineTab();
        // Waiting for the chat connection gives the later disconnect check something to prove.
        waitUntil(() -> EMChatManager.getInstance().isConnected());
        click(mine.exitloginbtn);
        assertFalse(CustomerApplication.loggedIn);
        assertEquals("", CustomerApplication.getUsername());
        // Logout resets the token to the literal "token" both in memory and in the stored
        // preference, rather than emptying it.
        assertEquals("token", CustomerApplication.token);
        assertEquals("token", PreferenceUtil.getString(main, "token", ""));
        assertFalse(PreferenceUtil.getBoolean(main, "islogin", true));
        assertFalse(EMChatManager.getInstance().isConnected());
        assertTrue(JPushInterface.isPushStopped(main));
        assertEquals(main.getString(R.string.user_needlogin), mine.userNicknameTv.getText().toString());
        assertEquals(View.INVISIBLE, mine.exitloginbtn.getVisibility());
    }
}
