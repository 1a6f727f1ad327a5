package com.norlerel.customer;

import android.app.Activity;
import android.content.Intent;

import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Base of the order tests: a user logged in as AppLoginActivity logs in, and the app's own order requests. */
public abstract class OrderUserTest extends AppTest {

    /**
     * Product names and type, sent as text in the order requests.
     */
    protected static final String CONTRACT = "合同审查";
    protected static final String LETTER = "律师函";
    protected static final String NON_LAWSUIT = "非诉讼业务";

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        JSONObject reply = send("userLogin", "action", "userQuickLogin", "phone", "13812345678");
        CustomerApplication.token = reply.getString("token");
        // Stored in preferences as well as in memory, so code reading either sees the login.
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "token", CustomerApplication.token);
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "phone", "13812345678");
        CustomerApplication.updateLoginState(true, reply.getString("userId"));
    }

    /** Starts a screen with the intent; it is closed after the test, so that it hears no later test's events. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        cancelRequests();
        // JUnit runs this before AppTest's stopServer. Requests are cancelled first so no reply
        // reaches a screen being destroyed.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    /** Sends one request through HttpUtil, as the app's screens do, and waits for its reply. */
    protected static JSONObject send(String endpoint, String... pairs) throws Exception {
        // The token goes first; a "token" pair in pairs replaces it, since the later value wins.
        String[] withToken = new String[pairs.length + 2];
        withToken[0] = "token";
        withToken[1] = CustomerApplication.token;
        System.arraycopy(pairs, 0, withToken, 2, pairs.length);
        return post("http://203.0.113.10/interface/" + endpoint + ".php", withToken);
    }

    /** A new order of the product, made with PayMethodSelectActivity's createOrder request and moved to the state
     * ("00", "11", "20" or "90") with the requests the app sends for that: payOrder, confirmMyOrder, cancelMyOrder. */
    protected static String order(String productName, String state) throws Exception {
        String id = send("order", "action", "createOrder", "orderId", "", "lawyerId", "", "productName", productName,
                "productType", NON_LAWSUIT).getJSONObject("data").getString("order_id");
        // "00" needs no request after creation; "20" is reached through "11", payment then
        // confirmation. Any other state leaves the new order as created.
        if (state.equals("90")) send("order", "action", "cancelMyOrder", "orderId", id);
        if (state.equals("11") || state.equals("20")) send("order", "action", "payOrder", "orderId", id, "payType", "alipay");
        if (state.equals("20")) send("order", "action", "confirmMyOrder", "orderId", id);
        return id;
    }
}
