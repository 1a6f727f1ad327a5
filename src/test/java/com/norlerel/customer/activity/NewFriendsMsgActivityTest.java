/*
 * Robolectric tests of the invitation page, reached by opening the contacts with the main page's
 * bar button and clicking the second contact row. The first test seeds invitations on
 * EMChatServer, answers two of them, and reopens the page to check that the answers, the reused
 * rows and the contact list hold. The second only checks that the inviter-name request comes to an
 * end when the token is unknown.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.easemob.chat.EMChatServer;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Contact invitations from lawyers, opened from the row of invitations and notices. */
public class NewFriendsMsgActivityTest extends ChatAppTest {

    @Test
    public void invitationsAreListedAnsweredAndKept() throws Exception {
        String user = login("13800000031");
        MainActivity main = main("message");
        // An outgoing invitation refused by its recipient; with the two incoming ones the page
        // lists three rows.
        EMChatServer.invite(user, "13900000003", "");
        EMChatServer.refuse("13900000003", user);
        // The second incoming invitation has an empty message.
        EMChatServer.invite("13900000001", user, "我是王律师");
        EMChatServer.invite("13900000002", user, "");
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.bar_img_btn).performClick();
        ListView contacts = (ListView) main.findViewById(R.id.contact_list);
        // Row 1 of the contact list is the row of invitations and notices.
        contacts.performItemClick(row(contacts, 1), 1, 0);
        NewFriendsMsgActivity page = Robolectric.buildActivity(NewFriendsMsgActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ListView list = (ListView) page.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        // Newest first: row 0 is the later invitation, row 1 the earlier one with a message.
        View li = row(list, 0);
        View wang = row(list, 1);
        // The same rows are kept to hand back to getView later as recycled views.
        View pending = row(list, 0), pending2 = row(list, 1);
        // Names are filled in by a separate request, so the test waits for them.
        waitUntil(() -> text(wang, R.id.name).equals("王明远") && text(li, R.id.name).equals("李思琪"));
        assertEquals("我是王律师", text(wang, R.id.message));
        // An empty invitation message shows a default request text.
        assertEquals("请求加你为好友", text(li, R.id.message));
        // user_state accepts, user_state1 refuses and then shows the outcome.
        wang.findViewById(R.id.user_state).performClick();
        waitUntil(() -> text(wang, R.id.user_state1).equals("已同意"));
        li.findViewById(R.id.user_state1).performClick();
        waitUntil(() -> text(li, R.id.user_state1).equals("已拒绝"));
        assertTrue(EMChatServer.contacts(user).contains("13900000001"));
        // Both answered invitations are gone from the server.
        assertTrue(EMChatServer.invitations(user).isEmpty());
        // Rows reused for answered requests keep no button of the pending invitations they showed.
        assertEquals(View.GONE, list.getAdapter().getView(1, pending, list).findViewById(R.id.user_state).getVisibility());
        assertEquals(View.INVISIBLE, list.getAdapter().getView(2, pending2, list).findViewById(R.id.user_state1).getVisibility());

        page.finish();
        // Reopened while the server holds no invitations, so the rows below must come from the
        // stored answers.
        contacts.performItemClick(row(contacts, 1), 1, 0);
        page = Robolectric.buildActivity(NewFriendsMsgActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        list = (ListView) page.findViewById(R.id.list);
        assertEquals("已同意", text(row(list, 1), R.id.user_state1));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.user_state).getVisibility());
        assertEquals("已拒绝", text(row(list, 0), R.id.user_state1));
        // The accepted inviter now appears in the contact list, and the row of invitations shows
        // no unread mark.
        assertEquals("13900000001", text(row(contacts, 2), R.id.contact_name));
        assertEquals(View.INVISIBLE, row(contacts, 1).findViewById(R.id.contact_unread).getVisibility());
    }

    @Test
    public void anUnknownTokenEndsTheInvitersNameRequest() throws Exception {
        String user = login("13800000032");
        MainActivity main = main("message");
        EMChatServer.invite("13900000001", user, "我是王律师");
        shadowOf(Looper.getMainLooper()).idle();
        CustomerApplication.setToken("unknown");
        main.findViewById(R.id.bar_img_btn).performClick();
        ListView contacts = (ListView) main.findViewById(R.id.contact_list);
        contacts.performItemClick(row(contacts, 1), 1, 0);
        Robolectric.buildActivity(NewFriendsMsgActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The test only needs the request to end; the wait is its only check.
        waitUntil(() -> !requestsPending());
    }
}
