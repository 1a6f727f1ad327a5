/*
 * Tests the chat screen with a lawyer. EMChatServer's sendText, read, conversation and invitations
 * let each test act for the lawyer and see what the customer sent. openChat opens the main screen
 * on the message tab, clicks the conversation row named after the lawyer and builds the chat from
 * the started intent. pullDown fires the screen's refresh listener directly. The tests cover
 * paging back through history, sending with an emoji, the delivered and read marks, blacklisting,
 * resending a failed message and a contact request with its reason.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.easemob.chat.EMChatServer;
import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The chat with a lawyer, opened from the message tab. */
public class ImChatActivityTest extends ChatAppTest {

    /** The main screen signed in to chat, then the chat with lawyer opened from its conversation row. */
    private ImChatActivity openChat(String lawyer) throws Exception {
        MainActivity main = main("message");
        ListView conversations = (ListView) main.findViewById(R.id.conversation_list);
        // Every row whose conversation name equals the lawyer is clicked.
        for (int i = 0; i < conversations.getAdapter().getCount(); i++)
            if (text(row(conversations, i), R.id.conversation_name).equals(lawyer))
                conversations.performItemClick(row(conversations, i), i, i);
        return Robolectric.buildActivity(ImChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The pull-down the user makes: the layout hands it to the listener the screen registered. */
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its listener in a private field with no getter, so reflection
        // reads it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set first, as a real pull would set it, so that the test can later check
        // that the load clears it.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void lawyerChatSendsReceivesMarksAndPagesBack() throws Exception {
        String user = login("13800000021");
        // The lawyer sends 25 numbered messages before the chat is opened.
        for (int i = 1; i <= 25; i++)
            EMChatServer.sendText("13900000001", user, "第" + i + "条");
        ImChatActivity chat = openChat("13900000001");
        assertEquals("13900000001", chat.titleView.getText().toString());
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        // The chat first loads only the newest 20 of the 25.
        assertEquals(20, list.getAdapter().getCount());
        // The newest message, at index 24, is acknowledged once the chat is open.
        assertTrue(EMChatServer.conversation("13900000001", user).getAllMessages().get(24).isAcked);

        // Scrolling to the top first puts the list where a pull-down would be made.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pullDown(chat.refreshLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(chat.refreshLayout.isRefreshing());
        // The pull loads the five older messages, giving 25 rows, with the oldest at the top.
        assertEquals(25, list.getAdapter().getCount());
        assertEquals("第1条", text(row(list, 0), R.id.msg_text));

        EditText edit = (EditText) chat.findViewById(R.id.chat_edit);
        edit.setText("好的");
        chat.findViewById(R.id.chat_emoji_normal).performClick();
        GridView emojis = (GridView) chat.findViewById(R.id.chat_emoji_grid);
        // Clicking the emoji at grid position 9 appends its code, "[赞]", to the typed text.
        emojis.performItemClick(emojis.getAdapter().getView(9, null, emojis), 9, 9);
        chat.findViewById(R.id.chat_send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("好的[赞]", lastText(EMChatServer.conversation("13900000001", user).getAllMessages()));
        // The sent message is row 25, after the 25 received ones, and it is marked as delivered.
        assertEquals("已送达", text(row(list, 25), R.id.msg_status));
        // The lawyer reading the conversation changes the mark to read.
        EMChatServer.read("13900000001", user);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已读", text(row(list, 25), R.id.msg_status));
        EMChatServer.sendText("13900000001", user, "不客气[微笑]");
        shadowOf(Looper.getMainLooper()).idle();
        // A reply arriving while the chat is open is added as row 26.
        assertEquals("不客气[微笑]", text(row(list, 26), R.id.msg_text));
    }

    @Test
    public void blacklistedLawyerCanNoLongerReachTheCustomer() throws Exception {
        String user = login("13800000022");
        EMChatServer.sendText("13900000002", user, "您好");
        ImChatActivity chat = openChat("13900000002");
        chat.findViewById(R.id.chat_more_btn).performClick();
        chat.findViewById(R.id.chat_blacklist_tv).performClick();
        waitUntil(() -> chat.getString(R.string.Move_into_blacklist_success).equals(ShadowToast.getTextOfLatestToast()));
        // Once blacklisted, the lawyer's send returns null and nothing new reaches the list.
        assertNull(EMChatServer.sendText("13900000002", user, "在吗"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ListView) chat.findViewById(R.id.chat_list)).getAdapter().getCount());
    }

    @Test
    public void failedSendIsResentFromItsMark() throws Exception {
        String user = login("13800000023");
        // The chat is built straight from a userId extra, with no conversation yet, and the first
        // send from it fails.
        ImChatActivity chat = Robolectric.buildActivity(ImChatActivity.class, new Intent().putExtra("userId", "13900000003")).setup().get();
        ((EditText) chat.findViewById(R.id.chat_edit)).setText("在吗");
        chat.findViewById(R.id.chat_send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        assertEquals(chat.getString(R.string.send_error), ShadowToast.getTextOfLatestToast());
        View failed = row(list, 0);
        assertEquals("发送失败，点击重发", text(failed, R.id.msg_status));

        // After the main screen has been opened, a tap on the failed mark resends the message and
        // it is delivered.
        main("home");
        failed.findViewById(R.id.msg_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已送达", text(row(list, 0), R.id.msg_status));
        assertEquals("在吗", lastText(EMChatServer.conversation("13900000003", user).getAllMessages()));
    }

    @Test
    public void contactRequestCarriesTheTypedReason() throws Exception {
        String user = login("13800000024");
        EMChatServer.sendText("13900000004", user, "您好");
        ImChatActivity chat = openChat("13900000004");
        chat.findViewById(R.id.chat_more_btn).performClick();
        chat.findViewById(R.id.addcontact_tv).performClick();
        Intent request = shadowOf(chat).getNextStartedActivity();
        com.norlerel.customer.easemob.activity.AlertDialog dialog = Robolectric.buildActivity(com.norlerel.customer.easemob.activity.AlertDialog.class, request).setup().get();
        ((EditText) dialog.findViewById(R.id.alert_edit)).setText("想请您代理合同案");
        dialog.findViewById(R.id.alert_ok).performClick();
        waitUntil(dialog::isFinishing);
        assertEquals(dialog.getString(R.string.send_successful), ShadowToast.getTextOfLatestToast());
        // The invitations for that lawyer map the inviting user to the reason typed in the dialog.
        assertEquals("想请您代理合同案", EMChatServer.invitations("13900000004").get(user));
    }
}
