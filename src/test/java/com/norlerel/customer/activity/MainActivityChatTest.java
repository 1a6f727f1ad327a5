/*
 * Drives the main screen's chat under Robolectric, with EMChatServer adding contacts, delivering
 * messages, sending invitations or reporting a sign-in elsewhere. Each test first logs in a phone
 * number no other test uses, then opens the main screen on a tab. Events the server pushes while
 * the screen is open are checked only after the main looper is idled, because that is when the
 * screen handles them. The tests then read the conversation and contact lists, the unread badge,
 * the red point and the conflict dialog, and check which activity each tap starts.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatServer;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.easemob.applib.controller.HXSDKHelper;
import com.norlerel.customer.tools.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The chat on the main screen: sign-in, the message tab, the unread badge and a sign-in elsewhere. */
public class MainActivityChatTest extends ChatAppTest {

    @Test
    public void mainScreenSignsInToChatAndSyncsContacts() throws Exception {
        String user = login("13800000001");
        // The contact exists on the server before the main screen opens, so only the sync done
        // during chat sign-in can bring it into the list.
        EMChatServer.contacts(user).add("lawyer_1");
        MainActivity main = main("message");
        // The "iseasemoblogin" preference is read as the record that the chat sign-in finished.
        assertTrue(PreferenceUtil.getBoolean(main, "iseasemoblogin", false));
        main.findViewById(R.id.bar_img_btn).performClick();
        // Tapping the title-bar image switches the message tab to its contact view, and the icon
        // becomes title_comment.
        assertEquals(R.mipmap.title_comment, shadowOf(((ImageView) main.findViewById(R.id.bar_img_btn)).getDrawable()).getCreatedFromResId());
        ListView contacts = (ListView) main.findViewById(R.id.contact_list);
        // Three rows: the fixed entries at positions 0 and 1 (添加好友 and 申请与通知, as the later checks
        // show) plus the synced lawyer_1 at position 2.
        assertEquals(3, contacts.getAdapter().getCount());
        assertEquals("申请与通知", text(row(contacts, 1), R.id.contact_name));
        assertEquals("lawyer_1", text(row(contacts, 2), R.id.contact_name));
    }

    @Test
    public void messageTabListsConversationsAndOpensThem() throws Exception {
        String user = login("13800000002");
        MainActivity main = main("message");
        // The message arrives after the screen is open, so the list must update live, not only on
        // creation.
        EMChatServer.sendText("lawyer_1", user, "您好[微笑]");
        shadowOf(Looper.getMainLooper()).idle();
        ListView conversations = (ListView) main.findViewById(R.id.conversation_list);
        assertEquals(1, conversations.getAdapter().getCount());
        assertEquals("lawyer_1", text(row(conversations, 0), R.id.conversation_name));
        assertEquals("您好[微笑]", text(row(conversations, 0), R.id.conversation_message));
        // One message from one peer gives an unread count of "1" on that row.
        assertEquals("1", text(row(conversations, 0), R.id.conversation_unread));
        conversations.performItemClick(row(conversations, 0), 0, 0);
        // Opening a conversation starts ImChatActivity, with the peer's name in the "userId"
        // extra.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ImChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("lawyer_1", chat.getStringExtra("userId"));

        main.findViewById(R.id.bar_img_btn).performClick();
        ListView contacts = (ListView) main.findViewById(R.id.contact_list);
        // Position 1, 申请与通知, leads to NewFriendsMsgActivity rather than to a chat.
        contacts.performItemClick(row(contacts, 1), 1, 0);
        assertEquals(NewFriendsMsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactsViewOpensAddContactWhichSendsTheRequest() throws Exception {
        String user = login("13800000006");
        MainActivity main = main("message");
        main.findViewById(R.id.bar_img_btn).performClick();
        ListView contacts = (ListView) main.findViewById(R.id.contact_list);
        assertEquals("添加好友", text(row(contacts, 0), R.id.contact_name));
        contacts.performItemClick(row(contacts, 0), 0, 0);
        // The page is built from the intent the main screen started, so it gets the same extras a
        // real launch would.
        AddContactActivity page = Robolectric.buildActivity(AddContactActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) page.findViewById(R.id.add_contact_edit)).setText("lawyer_1");
        page.findViewById(R.id.bar_text_btn).performClick();
        // The request is asynchronous; the success toast marks that the server has answered.
        waitUntil(() -> "发送请求成功，等待对方验证".equals(ShadowToast.getTextOfLatestToast()));
        // The invitation is stored under the sender's name. The test never typed the reason text
        // "加个好友吧", so it comes from the page itself.
        assertEquals("加个好友吧", EMChatServer.invitations("lawyer_1").get(user));
    }

    @Test
    public void unreadBadgeFollowsMessagesAndTheirReading() throws Exception {
        String user = login("13800000003");
        // A controller is kept so the test can stop and restart this same instance later. The
        // badge is on the bottom menu, so the home tab is enough.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "home")).setup();
        MainActivity main = controller.get();
        // The badge is checked only after the contact sync that follows sign-in has finished.
        waitUntil(() -> HXSDKHelper.getInstance().isContactsSyncedWithServer());
        TextView badge = (TextView) main.findViewById(R.id.unread_msg_number);
        // With nothing unread the badge is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        EMChatServer.sendText("lawyer_1", user, "第一条");
        EMChatServer.sendText("lawyer_2", user, "第二条");
        EMChatServer.sendText("lawyer_1", user, "第三条");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge counts messages, not conversations: 2 from lawyer_1 plus 1 from lawyer_2 gives
        // "3".
        assertEquals("3", badge.getText().toString());

        controller.pause().stop();
        // Opening and closing the chat with lawyer_1 while the main screen is stopped marks that
        // peer's 2 messages as read.
        Robolectric.buildActivity(ImChatActivity.class, new Intent().putExtra("userId", "lawyer_1")).setup().pause().stop().destroy();
        // On resume the badge is recounted: 3 − 2 = 1.
        controller.restart().start().resume();
        assertEquals("1", badge.getText().toString());
        // Index 1 is lawyer_1's second message. The server sees it acknowledged, so reading in the
        // chat also acks back.
        assertTrue(EMChatServer.conversation("lawyer_1", user).getAllMessages().get(1).isAcked);
    }

    @Test
    public void invitationShowsTheRedPointOnTheMessageTabUntilContactsAreOpened() throws Exception {
        login("13800000004");
        MainActivity main = main("home");
        View redPoint = main.findViewById(R.id.title_red_point);
        EMChatServer.invite("lawyer_1", CustomerApplication.getUsername(), "我是张律师");
        shadowOf(Looper.getMainLooper()).idle();
        // While the home tab is shown, the invitation does not raise the red point.
        assertEquals(View.GONE, redPoint.getVisibility());
        main.findViewById(R.id.menu_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to the message tab shows the red point for the pending invitation.
        assertEquals(View.VISIBLE, redPoint.getVisibility());
        main.findViewById(R.id.bar_img_btn).performClick();
        // Opening the contact view clears the red point, and the unread mark moves to the 申请与通知
        // row checked below.
        assertEquals(View.GONE, redPoint.getVisibility());
        ListView contacts = (ListView) main.findViewById(R.id.contact_list);
        assertEquals(View.VISIBLE, row(contacts, 1).findViewById(R.id.contact_unread).getVisibility());
    }

    @Test
    public void signInElsewhereLogsOutToTheLoginScreen() throws Exception {
        String user = login("13800000005");
        MainActivity main = main("home");
        EMChatServer.signInElsewhere(user);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The conflict dialog shows connect_conflict, and the app is already logged out before the
        // user answers it.
        assertEquals(main.getString(R.string.connect_conflict), shadowOf(dialog).getMessage().toString());
        assertFalse(CustomerApplication.loggedIn);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog sends the user to the login screen.
        assertEquals(AppLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
