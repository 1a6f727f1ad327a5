package com.norlerel.customer.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.HttpUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** A customer for the lawyer tests: the app's own requests, and the login state AppLoginActivity sets. */
public class LawyerTestUser {

    /** Posts action with the current token to http://203.0.113.10/interface/<php>.php and returns the reply. */
    public static JSONObject post(String php, String action, String... pairs) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("token", CustomerApplication.token);
        // Arguments are read as key, value pairs, so an odd count throws. A repeated key keeps its
        // last value and can replace action or token.
        for (int i = 0; i < pairs.length; i += 2) params.put(pairs[i], pairs[i + 1]);
        // The listener writes the reply into this one-element array, because the anonymous class
        // cannot assign a local.
        String[] reply = new String[1];
        HttpUtil.request(CustomerApplication.requestQueue, "http://203.0.113.10/interface/" + php + ".php", params, new ResultListener() {
            @Override
            public void onFinish(String response) {
                reply[0] = response;
            }

            @Override
            public void onError(String error) {
                // A failed request still yields JSON, so the caller reads code "error" instead of
                // waiting out the time limit.
                reply[0] = "{\"code\":\"error\"}";
            }
        });
        // The loop polls for up to 10 seconds and idles the main looper so the listener can run.
        // If no reply arrives in time, reply[0] stays null and parsing it fails.
        for (long end = System.currentTimeMillis() + 10_000; reply[0] == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return new JSONObject(reply[0]);
    }

    /** Logs in with the phone (userQuickLogin registers a new one) as AppLoginActivity.onLoginSuccess does. */
    public static void logIn(String phone) throws Exception {
        JSONObject reply = post("userLogin", "userQuickLogin", "phone", phone);
        // The token is set before the login state changes, as AppLoginActivity.onLoginSuccess
        // does.
        CustomerApplication.setToken(reply.getString("token"));
        CustomerApplication.updateLoginState(true, reply.getString("userId"));
    }
}
