/*
 * Checks that the main screen is one instance that later intents are handed to, rather than a
 * fresh copy. bringBack first checks the manifest's singleTask launch mode. It then does what
 * Android does for that mode: it passes the intent to the existing controller and, if another
 * screen covered it, restarts it. logIn drives the login page the main screen started, and
 * invitations opens the 申请与通知 page. rows reads a user's chat database directly. Together they
 * check the tab, the login views, the unread badge, the conflict dialogs, and that chat data goes
 * to whoever is signed in.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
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
        // Reads the launch mode declared for the intent's target. The assertion fails if Android
        // would start a second main screen, which newIntent here would not mirror.
        int launchMode = main.get().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        assertEquals("a second main screen is started", ActivityInfo.LAUNCH_SINGLE_TASK, launchMode);
        // newIntent hands the intent to the existing instance, so all later checks look at the
        // same object the test already holds.
        main.newIntent(intent);
        // Only a main screen covered by another screen goes through restart, start and resume.
        // When it sent the intent itself, it stays resumed.
        if (stopped)
            main.restart().start().resume();
        // Idling runs work the main screen posted while handling the intent.
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    /** Logs in on the login screen that the main screen opened, as a user does, and returns the intent it sends. */
    private static Intent logIn(ActivityController<MainActivity> main, String phone) throws Exception {
        // The login page is built from the intent the main screen started. The main screen is then
        // stopped, as it would be under that page.
        AppLoginActivity login = Robolectric.buildActivity(AppLoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        main.pause().stop();
        login.customloginUserEdittext.setText(phone);
        login.customloginPwdEdittext.setText("secret1");
        click(login.customloginBtn);
        // A successful login starts the next screen. That intent is returned so bringBack can
        // deliver it, and its target is checked there.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** A guest on the Mine tab logs in; the main screen comes back. */
    private static ActivityController<MainActivity> logInFromTheMineTab() throws Exception {
        post("register", PHONE, "secret1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "user")).setup();
        // The not-logged-in entry on the Mine tab opens the login page that logIn then drives.
        click(main.get().findViewById(R.id.user_unlogin));
        // Passes true because the login page covered the main screen.
        bringBack(main, logIn(main, PHONE), true);
        return main;
    }

    @Test
    public void loginMyOrdersAndTheSuccessPageBringBackTheMainScreenOnTheAskedTab() throws Exception {
        ActivityController<MainActivity> main = logInFromTheMineTab();
        MainActivity shown = main.get();
        // After logging in from the Mine tab, the screen comes back on PAGE_HOME, not on Mine.
        assertEquals(MainActivity.PAGE_HOME, shown.viewpager.getCurrentItem());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.exitloginbtn).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.chat_unlogin_content).getVisibility());

        click(shown.findViewById(R.id.menu_mime));
        click(shown.findViewById(R.id.user_order));
        // My orders is tapped on the main screen itself, so it was never stopped. The intent
        // switches the tab to PAGE_ORDER.
        bringBack(main, shadowOf(shown).getNextStartedActivity(), false);
        assertEquals(MainActivity.PAGE_ORDER, shown.viewpager.getCurrentItem());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.login_content).getVisibility());

        // Switching to home first proves that the back key on the success page, not the earlier
        // tab, selects PAGE_ORDER.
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
        // Waits for the chat connection, because the server can report a sign-in elsewhere only to
        // a connected user.
        waitUntil(() -> EMChatManager.getInstance().isConnected());
        String user = CustomerApplication.getUsername();
        EMChatServer.signInElsewhere(user);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sent while logged out. After the new login the badge shows "1", so messages waiting from
        // the logged-out time are counted.
        EMChatServer.sendText("lawyer_1", user, "您好");
        TextView badge = (TextView) bringBack(main, logIn(main, PHONE), true).findViewById(R.id.unread_msg_number);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        // Another screen on top: the message reaches the chat while the main screen is stopped.
        main.pause().stop();
        EMChatServer.sendText("lawyer_1", user, "在吗");
        main.restart().start().resume();
        // The message received while the main screen was stopped is counted on resume: 1 + 1 = 2.
        assertEquals("2", badge.getText().toString());

        // A second sign-in elsewhere warns once.
        EMChatServer.signInElsewhere(user);
        shadowOf(Looper.getMainLooper()).idle();
        // Only one dialog may be showing after the second conflict.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void aConflictHandedToTheRunningMainScreenLogsOut() throws Exception {
        signIn(PHONE, "secret1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "home")).setup();
        // The conflict reaches the running, resumed screen as an intent extra. It must still show
        // connect_conflict and log out.
        bringBack(main, new Intent(main.get(), MainActivity.class).putExtra("fragment", "home").putExtra("conflict", true), false);
        assertEquals(main.get().getString(R.string.connect_conflict), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(CustomerApplication.loggedIn);
    }

    /** Opens 申请与通知 from the message tab's contacts and returns its list. */
    private static ListView invitations(MainActivity main) {
        click(main.findViewById(R.id.menu_message));
        ListView contacts = (ListView) main.findViewById(R.id.contact_list);
        // The title-bar tap is made only when the contacts are not already shown, as they may be
        // on a second visit.
        if (contacts.getVisibility() != View.VISIBLE)
            click(main.findViewById(R.id.bar_img_btn));
        // Position 1 is the 申请与通知 row; its view is built fresh from the adapter for the click.
        contacts.performItemClick(contacts.getAdapter().getView(1, null, contacts), 1, 0);
        NewFriendsMsgActivity page = Robolectric.buildActivity(NewFriendsMsgActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        return (ListView) page.findViewById(R.id.list);
    }

    /** How many rows of a table of a user's chat database hold this user name. */
    private static int rows(MainActivity main, String user, String table, String username) {
        // Each user has a database named user + "_chat.db". Opening it here lets the test count
        // rows apart from the app's own code.
        SQLiteDatabase db = main.openOrCreateDatabase(user + "_chat.db", 0, null);
        // The cursor is closed by try-with-resources and the database in finally, even if the
        // query fails.
        try (Cursor cursor = db.query(table, null, "username = ?", new String[]{username}, null, null, null)) {
            return cursor.getCount();
        } finally {
            db.close();
        }
    }

    @Test
    public void invitationsAndContactsAfterLoginsOnTheGuestsMainScreenGoToTheSignedInUsersChat() throws Exception {
        post("register", "13700007777", "secret1");
        post("register", "13700006666", "secret1");
        // A guest opens the message tab, whose chat login button starts the login page.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "message")).setup();
        click(main.get().findViewById(R.id.chat_login_btn));
        MainActivity shown = bringBack(main, logIn(main, "13700007777"), true);
        waitUntil(() -> EMChatManager.getInstance().isConnected());
        String first = CustomerApplication.getUsername();
        EMChatServer.invite("lawyer_1", first, "我是张律师");
        // The second invitation has an empty reason; both must still be listed.
        EMChatServer.invite("lawyer_2", first, "");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = invitations(shown);
        assertEquals(2, list.getAdapter().getCount());
        View lawyer1 = list.getAdapter().getView(1, null, list);
        // Accepting the row at position 1 must add lawyer_1 on the server, and then in the first
        // user's local contacts table.
        click(lawyer1.findViewById(R.id.user_state));
        waitUntil(() -> EMChatServer.contacts(first).contains("lawyer_1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(shown, first, "contacts", "lawyer_1"));

        click(shown.findViewById(R.id.menu_mime));
        // The first user logs out and the second logs in on the same main screen, without a new
        // instance.
        click(shown.findViewById(R.id.exitloginbtn));
        click(shown.findViewById(R.id.user_unlogin));
        bringBack(main, logIn(main, "13700006666"), true);
        waitUntil(() -> EMChatManager.getInstance().isConnected());
        EMChatServer.invite("lawyer_3", CustomerApplication.getUsername(), "");
        shadowOf(Looper.getMainLooper()).idle();
        ListView second = invitations(shown);
        // Only lawyer_3's invitation is listed for the second user, not the first user's two.
        assertEquals(1, second.getAdapter().getCount());
        // The first user's database did not get the invitation sent to the second user.
        assertEquals(0, rows(shown, first, "invite_messages", "lawyer_3"));
    }
}
