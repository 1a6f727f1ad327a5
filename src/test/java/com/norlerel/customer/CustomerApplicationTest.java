/*
 * Checks the application's networking and login state against the local server. The request tests
 * send a form through HttpUtil or appComponent and block in waitUntil until a callback writes into
 * the shared two-slot result array. One of them stops the server first to reach the error path.
 * The login test listens on the default EventBus for the LoginEvent that updateLoginState
 * delivers. It then overwrites the static fields and reruns onCreate, so the token, username and
 * flag can only match if onCreate restores them.
 */
package com.norlerel.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.network.ResponseListener;
import com.norlerel.customer.tools.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

public class CustomerApplicationTest extends AppTest {

    /**
     * Slot 0 records which callback fired, or the action name; slot 1 holds the body. JUnit 4
     * builds a new test instance per method, so slot 0 starts null and waitUntil can watch it.
     */
    private final String[] result = new String[2];
    /**
     * Set only by onLogin, and only while this test is registered on the EventBus.
     */
    private Event.LoginEvent loginEvent;

    /**
     * Each callback writes its tag first and then the text, so both paths fill the same two slots.
     */
    private ResultListener resultListener() {
        return new ResultListener() {
            @Override
            public void onFinish(String response) {
                result[0] = "finish";
                result[1] = response;
            }

            @Override
            public void onError(String error) {
                result[0] = "error";
                result[1] = error;
            }
        };
    }

    @Test
    public void requestToTheBackendReachesTheConfiguredServer() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("action", "swapToken");
        params.put("token", "not-a-token");
        // The token is not one the server issued, so a code 309 reply is expected instead of data.
        // The test only checks that the request reached the server and came back through onFinish.
        HttpUtil.request(CustomerApplication.requestQueue, "http://203.0.113.10/interface/token.php", params, resultListener());
        waitUntil(() -> result[0] != null);
        assertEquals("finish", result[0]);
        // Passing the body as the message prints the whole reply if the code check fails.
        assertTrue(result[1], result[1].contains("\"code\":\"309\""));
    }

    @Test
    public void refusedRequestReportsAnError() throws Exception {
        // With the server stopped the connection cannot succeed, so HttpUtil has to report through
        // onError instead of onFinish.
        server.stop();
        HttpUtil.request(CustomerApplication.requestQueue, "http://203.0.113.1/interface/order.php", new HashMap<>(), resultListener());
        waitUntil(() -> result[0] != null);
        assertEquals("error", result[0]);
    }

    @Test
    public void requesterHandsBackTheActionOfItsRequest() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getMyOrderDetail");
        params.put("token", "not-a-token");
        // appComponent.request hands the listener the action value from params alongside the body.
        // The test checks that it echoes "getMyOrderDetail".
        CustomerApplication.appComponent.request("http://203.0.113.10/interface/order.php", params, new ResponseListener() {
            @Override
            public void onResponse(String response, String action) {
                result[0] = action;
                result[1] = response;
            }

            @Override
            public void onError(VolleyError error, String action) {
                // The "error " prefix keeps a failed call from matching the expected action name.
                result[0] = "error " + action;
            }
        });
        waitUntil(() -> result[0] != null);
        assertEquals("getMyOrderDetail", result[0]);
        assertTrue(result[1], result[1].contains("\"code\":\"309\""));
    }

    /**
     * Receives the event that updateLoginState delivers while the test is registered.
     */
    @Subscribe
    public void onLogin(Event.LoginEvent event) {
        loginEvent = event;
    }

    @Test
    public void loginStateIsKeptAcrossStarts() {
        // Registration only spans the login call, so this subscriber does not receive events from
        // later steps or tests.
        EventBus.getDefault().register(this);
        CustomerApplication.setToken("t-42");
        CustomerApplication.updateLoginState(true, "13800000001");
        EventBus.getDefault().unregister(this);
        assertTrue(loginEvent.isLogin());

        // Overwriting the static fields first means the asserts below pass only if onCreate
        // reloads the values saved by setToken and updateLoginState.
        CustomerApplication.token = "token";
        CustomerApplication.loggedIn = false;
        ((CustomerApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(CustomerApplication.loggedIn);
        assertEquals("t-42", CustomerApplication.token);
        assertEquals("13800000001", CustomerApplication.getUsername());

        // Logging out with an empty username and recreating the application checks that the
        // logged-out state is restored too.
        CustomerApplication.updateLoginState(false, "");
        ((CustomerApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertFalse(CustomerApplication.loggedIn);
    }
}
