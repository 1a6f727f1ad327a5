/*
 * Sends the push service's broadcasts to the app and checks what its receiver does: which screen
 * an opened or received notification starts, which message id it stores, and how a payment result
 * reaches an open UnionPayActivity. push() broadcasts and idles the main looper so the receiver
 * has run before assertions read intents started on the application. Logged-in cases first call
 * logIn, which uses the app's own request queue and then stores the token and login state.
 */
package com.norlerel.customer.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.norlerel.customer.AppTest;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.activity.ChatActivity;
import com.norlerel.customer.activity.MainActivity;
import com.norlerel.customer.activity.UnionPayActivity;
import com.norlerel.customer.callback.ResultListener;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Push: what the push service's broadcasts open. */
public class MyJPushReceiverTest extends AppTest {

    /**
     * Intents the receiver starts are recorded on this application's shadow, so every test reads
     * them here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aGuestIsSentToLoginAndGetsNoChat() {
        // Without logIn the opened notification leads to the login screen, started with NEW_TASK
        // since no activity starts it.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"fragment\":\"order\"}");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AppLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A received message still stores its id under msgid, but a guest gets no chat screen.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "m-1");
        assertEquals("m-1", PreferenceUtil.getString(app, "msgid", ""));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNotificationWithoutExtrasOpensNothing() {
        // Both broadcasts carry only a message and no extras JSON, so neither starts a screen.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_MESSAGE, "m-3");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_MESSAGE, "m-3");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aUserIsTakenToTheNamedTabAndToTheConsultChat() throws Exception {
        logIn("13800000077");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"fragment\":\"order\"}");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("order", next.getStringExtra("fragment"));
        // MainActivity is started from the intent the receiver built and shows page 3 of its pager
        // for "order"; idleFor moves the looper clock 500 ms so work posted with a delay up to
        // that runs first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // The main screen has signed in to chat.
        waitUntil(() -> PreferenceUtil.getBoolean(app, "iseasemoblogin", false));

        // Once the chat login is stored, a received message opens ChatActivity with an empty
        // optionType.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "m-2");
        assertEquals("m-2", PreferenceUtil.getString(app, "msgid", ""));
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("optionType"));
        // Ends the chat session the main screen opened.
        EMChatManager.getInstance().logout();
    }

    @Test
    public void unionPaySuccessReachesTheUnionPayScreen() throws Exception {
        logIn("13800000078");
        // The onUnionPaySuccess notification must reach this open screen, which the receiver makes
        // finish with result code 4.
        UnionPayActivity pay = Robolectric.buildActivity(UnionPayActivity.class, new Intent()
                .putExtra("url", server.baseUrl() + "/interface/third_party/unionPay.php?orderId=1").putExtra("name", "银联支付")).setup().get();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_EXTRA, "{\"fragment\":\"onUnionPaySuccess\"}");
        assertTrue(pay.isFinishing());
        assertEquals(4, shadowOf(pay).getResultCode());
    }

    /** The push service's broadcast to the app. */
    private void push(String action, String key, String value) {
        // Idling runs the delivery and the receiver's work queued on the main looper before the
        // caller checks anything.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtra(key, value));
        shadowOf(getMainLooper()).idle();
    }

    /** Logs in with the app's quick-login request and keeps what the login screen keeps. */
    private void logIn(String phone) throws Exception {
        // A one-element array lets the anonymous listener hand the reply out; both callbacks fill
        // it, so the wait ends on success and on error alike.
        String[] reply = new String[1];
        Map<String, String> params = new HashMap<>();
        params.put("action", "userQuickLogin");
        params.put("phone", phone);
        HttpUtil.request(CustomerApplication.requestQueue, "http://203.0.113.10/interface/userLogin.php", params, new ResultListener() {
            @Override
            public void onFinish(String response) {
                reply[0] = response;
            }

            @Override
            public void onError(String error) {
                reply[0] = error;
            }
        });
        waitUntil(() -> reply[0] != null);
        // A reply that is not JSON with token and userId makes this throw, failing the test at the
        // login step.
        JSONObject json = new JSONObject(reply[0]);
        CustomerApplication.setToken(json.getString("token"));
        CustomerApplication.updateLoginState(true, json.getString("userId"));
        PreferenceUtil.putBoolean(app, "islogin", true);
    }
}
