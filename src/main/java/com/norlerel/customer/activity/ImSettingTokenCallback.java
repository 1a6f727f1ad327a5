/*
 * Handles the token-refresh reply on the settings screen. On code 201 it stores the new token in
 * the static field and in preferences. After that it restarts the update check.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ImSettingTokenCallback implements ResultListener {

    final ImSettingActivity activity;

    ImSettingTokenCallback(ImSettingActivity imSettingActivity) {
        this.activity = imSettingActivity;
    }

    @Override
    public void onFinish(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            // Any other code still goes on to checkUpdate with the unchanged token.
            if (code.equals("201")) {
                CustomerApplication.token = jsonObject.getString("token");
                PreferenceUtil.putString(activity, "token", CustomerApplication.token);
                Logger.log("new token received");
            }
            // Only a JSON error skips checkUpdate, such as a missing code field, or a missing
            // token field on 201. A network error is only logged.
            activity.checkUpdate();
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onError(String response) {
        Logger.log(response);
    }
}
