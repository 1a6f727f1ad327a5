package com.norlerel.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.network.ResponseListener;
import com.norlerel.customer.tools.HttpUtil;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CustomerApplicationTest {

    private HttpServer server;
    private final String[] result = new String[2];
    private Event.LoginEvent loginEvent;

    /** Answers with the path and the form body it was sent. */
    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            byte[] reply = (exchange.getRequestURI().getPath() + "?" + body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty(CustomerApplication.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(CustomerApplication.SERVER_PROPERTY);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitForResult() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (result[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no reply", result[0]);
    }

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
        HttpUtil.request(CustomerApplication.requestQueue, "http://203.0.113.10/interface/token.php", params, resultListener());
        waitForResult();
        assertEquals("finish", result[0]);
        assertTrue(result[1].startsWith("/interface/token.php?action=swapToken"));
    }

    @Test
    public void refusedRequestReportsAnError() throws Exception {
        int port = server.getAddress().getPort();
        server.stop(0);
        System.setProperty(CustomerApplication.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        HttpUtil.request(CustomerApplication.requestQueue, "http://203.0.113.1/interface/order.php", new HashMap<>(), resultListener());
        waitForResult();
        assertEquals("error", result[0]);
    }

    @Test
    public void requesterHandsBackTheActionOfItsRequest() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getMyOrderDetail");
        CustomerApplication.appComponent.request("http://203.0.113.10/interface/order.php", params, new ResponseListener() {
            @Override
            public void onResponse(String response, String action) {
                result[0] = action;
                result[1] = response;
            }

            @Override
            public void onError(VolleyError error, String action) {
                result[0] = "error " + action;
            }
        });
        waitForResult();
        assertEquals("getMyOrderDetail", result[0]);
        assertTrue(result[1].startsWith("/interface/order.php?action=getMyOrderDetail"));
    }

    @Subscribe
    public void onLogin(Event.LoginEvent event) {
        loginEvent = event;
    }

    @Test
    public void loginStateIsKeptAcrossStarts() {
        EventBus.getDefault().register(this);
        CustomerApplication.setToken("t-42");
        CustomerApplication.updateLoginState(true, "13800000001");
        EventBus.getDefault().unregister(this);
        assertTrue(loginEvent.isLogin());

        CustomerApplication.setToken("token");
        CustomerApplication.loggedIn = false;
        ((CustomerApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(CustomerApplication.loggedIn);
        assertEquals("t-42", CustomerApplication.token);
        assertEquals("13800000001", CustomerApplication.getUsername());

        CustomerApplication.updateLoginState(false, "");
        ((CustomerApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertFalse(CustomerApplication.loggedIn);
    }
}
