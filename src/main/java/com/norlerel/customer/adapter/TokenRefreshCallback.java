/*
 * Handles the response to a token refresh for an InviteMessageAdapter. On code "201" it stores the
 * new token in the static CustomerApplication.token and in preferences under "token". Other codes
 * are ignored, while parse failures and request errors are only logged.
 */
package com.norlerel.customer.adapter;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class TokenRefreshCallback implements ResultListener {
    final InviteMessageAdapter adapter;

    TokenRefreshCallback(InviteMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFinish(String value) {
        try {
            JSONObject object = new JSONObject(value);
            String code = object.getString("code");
            // Comparing with the string "201" also matches a numeric code, because org.json's
            // getString converts numbers to text.
            if (code.equals("201")) {
                CustomerApplication.token = object.getString("token");
                PreferenceUtil.putString(adapter.getContext(), "token", CustomerApplication.token);
                Logger.log("token refreshed");
            }
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onError(String msg) {
        Logger.log(msg);
    }
}
