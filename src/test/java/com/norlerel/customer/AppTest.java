package com.norlerel.customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easemob.chat.EMChatServer;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.server.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** Base of the app's tests: the backend stand-in runs and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Screens of earlier tests stay subscribed to EventBus's one default bus: each test gets a fresh bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the field null, EventBus.getDefault() builds a new bus on its next call.
        bus.set(null, null);
        server = BackendServer.start();
        System.setProperty(CustomerApplication.SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Replies already queued on the main looper are run, then requests their callbacks started
        // are cancelled too.
        cancelRequests();
        shadowOf(Looper.getMainLooper()).idle();
        cancelRequests();
        server.stop();
        System.clearProperty(CustomerApplication.SERVER_PROPERTY);
        EMChatServer.reset();
    }

    /** Ends the test's requests: Volley drops a cancelled request's reply, so none reaches a closed screen or a later test. */
    protected static void cancelRequests() {
        // The filter accepts every request.
        CustomerApplication.requestQueue.cancelAll(request -> true);
    }

    /** Whether a request still waits for its reply: a request that a reply sends again never stops waiting. */
    protected static boolean requestsPending() {
        boolean[] pending = {false};
        // cancelAll only visits the queue here: the filter notes each request and returns false,
        // so none is cancelled.
        CustomerApplication.requestQueue.cancelAll(request -> {
            pending[0] = true;
            return false;
        });
        return pending[0];
    }

    /** Runs the main looper until the condition holds (replies arrive from Volley's threads). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds at most. The condition is checked once more after the loop, and a miss fails
        // with "timed out".
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // Leaves Volley's threads time to post their replies.
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The token is swapped elsewhere (another device): the one the app holds now answers 304. */
    protected static String expireToken() throws Exception {
        String old = CustomerApplication.token;
        post("http://203.0.113.10/interface/token.php", "action", "swapToken", "token", old);
        // Put back so the app keeps sending the token that was just swapped out.
        CustomerApplication.token = old;
        return old;
    }

    /** Sends the app's form request (name, value, ...) to the url and returns its reply. */
    protected static JSONObject post(String url, String... pairs) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        // Names and values alternate; an odd count throws on the last name, and a repeated name
        // keeps its last value.
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        final String[] reply = new String[1];
        HttpUtil.request(CustomerApplication.requestQueue, url, params, new ResultListener() {
            @Override
            public void onFinish(String response) {
                reply[0] = response;
            }

            @Override
            public void onError(String error) {
                // An error becomes a reply with code "error", so waitUntil ends and a JSONObject
                // is returned either way.
                reply[0] = "{\"code\":\"error\"}";
            }
        });
        waitUntil(() -> reply[0] != null);
        // A reply that isn't JSON throws JSONException.
        return new JSONObject(reply[0]);
    }
}
