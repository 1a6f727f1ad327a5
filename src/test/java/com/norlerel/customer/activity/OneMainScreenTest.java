package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatServer;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Every way back to the main screen brings back the one main screen, on the asked tab, in the state just reached. */
public class OneMainScreenTest extends AccountTest {

    private static final String PHONE = "13700005555";

    /**
     * Starts a main-screen intent as Android does under the manifest's launch mode: singleTask hands it to the
     * running main screen (stopped under the screen that sent it, or itself the sender) and brings that one back.
     */
    private static MainActivity bringBack(ActivityController<MainActivity> main, Intent intent, boolean stopped) throws Exception {
        int launchMode = main.get().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        assertEquals("a second main screen is started", ActivityInfo.LAUNCH_SINGLE_TASK, launchMode);
        main.newIntent(intent);
        if (stopped)
            main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    /** Logs in on the login screen that the main screen opened, as a user does, and returns the intent it sends. */
    private static Intent logIn(ActivityController<MainActivity> main) throws Exception {
        AppLoginActivity login = Robolectric.buildActivity(AppLoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        main.pause().stop();
        login.customloginUserEdittext.setText(PHONE);
        login.customloginPwdEdittext.setText("secret1");
        click(login.customloginBtn);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** A guest on the Mine tab logs in; the main screen comes back. */
    private static ActivityController<MainActivity> logInFromTheMineTab() throws Exception {
        post("register", PHONE, "secret1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "user")).setup();
        click(main.get().findViewById(R.id.user_unlogin));
        bringBack(main, logIn(main), true);
        return main;
    }

    @Test
    public void loginMyOrdersAndTheSuccessPageBringBackTheMainScreenOnTheAskedTab() throws Exception {
        ActivityController<MainActivity> main = logInFromTheMineTab();
        MainActivity shown = main.get();
        assertEquals(MainActivity.PAGE_HOME, shown.viewpager.getCurrentItem());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.exitloginbtn).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.chat_unlogin_content).getVisibility());

        click(shown.findViewById(R.id.menu_mime));
        click(shown.findViewById(R.id.user_order));
        bringBack(main, shadowOf(shown).getNextStartedActivity(), false);
        assertEquals(MainActivity.PAGE_ORDER, shown.viewpager.getCurrentItem());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.login_content).getVisibility());

        click(shown.findViewById(R.id.menu_home));
        main.pause().stop();
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        success.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        bringBack(main, shadowOf(success).getNextStartedActivity(), true);
        assertEquals(MainActivity.PAGE_ORDER, shown.viewpager.getCurrentItem());
    }

    @Test
    public void afterASignInElsewhereAndANewLoginMessagesCountAndASecondSignInElsewhereWarnsOnce() throws Exception {
        ActivityController<MainActivity> main = logInFromTheMineTab();
        waitUntil(() -> EMChatManager.getInstance().isConnected());
        String user = CustomerApplication.getUsername();
        EMChatServer.signInElsewhere(user);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EMChatServer.sendText("lawyer_1", user, "您好");
        TextView badge = (TextView) bringBack(main, logIn(main), true).findViewById(R.id.unread_msg_number);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        // Another screen on top: the message reaches the chat while the main screen is stopped.
        main.pause().stop();
        EMChatServer.sendText("lawyer_1", user, "在吗");
        main.restart().start().resume();
        assertEquals("2", badge.getText().toString());

        // A second sign-in elsewhere warns once.
        EMChatServer.signInElsewhere(user);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }
}
