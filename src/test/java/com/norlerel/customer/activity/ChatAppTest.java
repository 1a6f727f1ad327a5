package com.norlerel.customer.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatServer;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.norlerel.customer.AppTest;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.easemob.applib.controller.HXSDKHelper;
import com.norlerel.customer.tools.HttpUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Chat tests: the chat server starts empty; a customer logs in with the app's quick-login request. */
public abstract class ChatAppTest extends AppTest {

    /**
     * Reset both before and after, so no conversation passes between tests in either direction.
     */
    @Before
    public void resetChat() {
        EMChatServer.reset();
    }

    @After
    public void resetChatAfter() {
        EMChatServer.reset();
    }

    /** Logs the customer in and keeps the state as AppLoginActivity.onLoginSuccess does; returns the user id. */
    protected String login(String phone) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("action", "userQuickLogin");
        params.put("phone", phone);
        // Quick login sends only the phone, no SMS code.
        String reply = post(AppLoginActivity.LOGIN_URL, params);
        JSONObject json = new JSONObject(reply);
        CustomerApplication.setToken(json.getString("token"));
        CustomerApplication.updateLoginState(true, json.getString("userId"));
        return json.getString("userId");
    }

    /** Sends a form request to the backend as the app does and waits for the reply. */
    protected static String post(String url, Map<String, String> params) throws Exception {
        // A one-element array lets the callbacks hand the reply back to this method.
        final String[] reply = new String[1];
        HttpUtil.request(CustomerApplication.requestQueue, url, params, new ResultListener() {
            @Override
            public void onFinish(String response) {
                reply[0] = response;
            }

            @Override
            public void onError(String error) {
                // The prefix keeps an error from leaving reply null, so the wait ends and the
                // check below fails with the error as its message.
                reply[0] = "error " + error;
            }
        });
        waitUntil(() -> reply[0] != null);
        // A reply without "201" fails the test here, so no caller goes on after a refused request.
        assertTrue(reply[0], reply[0].contains("\"201\""));
        return reply[0];
    }

    /** The main screen on a tab, signed in to chat with its contacts synced. */
    protected MainActivity main(String page) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", page)).setup().get();
        // Chat tests assume contacts are synced before they read or send anything.
        waitUntil(() -> HXSDKHelper.getInstance().isContactsSyncedWithServer());
        return main;
    }

    /** The text of the newest message of a conversation. */
    protected static String lastText(List<EMMessage> messages) {
        // The newest message is last; an empty list throws, and so does a message that is not
        // text.
        return ((TextMessageBody) messages.get(messages.size() - 1).getBody()).getMessage();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position of a list, as its adapter draws it. */
    protected static View row(ListView list, int position) {
        // Passing no convertView builds a fresh row, independent of what the list shows on screen.
        return list.getAdapter().getView(position, null, list);
    }
}
