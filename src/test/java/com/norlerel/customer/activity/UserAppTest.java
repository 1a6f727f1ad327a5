package com.norlerel.customer.activity;

import com.norlerel.customer.AppTest;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.HttpUtil;

import android.widget.ListView;

import com.norlerel.customer.model.CitySortModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Tests that need a user: requests sent the app's way, and a login kept as AppLoginActivity keeps it. */
public abstract class UserAppTest extends AppTest {

    /** Sends the app's form request to interface/{php} with the given name/value pairs and returns the reply. */
    protected static JSONObject send(String php, String... pairs) throws Exception {
        // Pairs alternate name, value; an odd count throws on the last name, and a repeated name
        // keeps its later value.
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) params.put(pairs[i], pairs[i + 1]);
        // One-element array so the anonymous listener can store the reply; it stays null until a
        // callback runs, which waitUntil polls.
        String[] reply = new String[1];
        HttpUtil.request(CustomerApplication.requestQueue, "http://203.0.113.10/interface/" + php, params, new ResultListener() {
            @Override
            public void onFinish(String result) {
                reply[0] = result;
            }

            @Override
            public void onError(String result) {
                // An error still ends the wait, as an empty object; a later getString on it
                // throws.
                reply[0] = "{}";
            }
        });
        waitUntil(() -> reply[0] != null);
        return new JSONObject(reply[0]);
    }

    /** Logs the phone in with the quick login (a new phone is registered on the spot); returns the token. */
    protected static String login(String phone) throws Exception {
        JSONObject json = send("userLogin.php", "action", "userQuickLogin", "phone", phone);
        CustomerApplication.setToken(json.getString("token"));
        CustomerApplication.updateLoginState(true, json.getString("userId"));
        return CustomerApplication.token;
    }

    /** Taps the province, then the city, in the place picker's lists. */
    protected static void choosePlace(PositionSelectActivity picker, String province, String city) {
        String[] names = {province, city};
        for (int step = 0; step < 2; step++) {
            String name = names[step];
            // Step 0 taps in the province list, step 1 in the city list, which is read only after
            // the province tap.
            ListView list = step == 0 ? picker.provinceLv : picker.cityLv;
            // A name not found taps nothing and raises no error.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (((CitySortModel) list.getAdapter().getItem(i)).getName().equals(name)) {
                    // A fresh row view (null convertView); the position doubles as the id.
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                    break;
                }
            }
        }
    }
}
