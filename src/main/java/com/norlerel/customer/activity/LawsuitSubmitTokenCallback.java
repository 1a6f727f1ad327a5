/*
 * Handles the reply to LawsuitSubmitActivity's token swap: code "201" stores the new token and
 * runs the submit again. A different code or a network error enables the submit button again.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the swapped token and sends the lawsuit again.
 */
class LawsuitSubmitTokenCallback implements ResultListener {
    final LawsuitSubmitActivity activity;

    LawsuitSubmitTokenCallback(LawsuitSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String result) {
        try {
            JSONObject jsonResponse = new JSONObject(result);
            if (jsonResponse.getString("code").equals("201")) {
                // The token goes into the shared static field and into preferences under "token",
                // so requests made after this one carry it.
                CustomerApplication.token = jsonResponse.getString("token");
                PreferenceUtil.putString(activity, "token", CustomerApplication.token);
            } else {
                activity.lawsuitBtn.setEnabled(true);
                return;
            }
            // Runs only after both stores, so the repeated submit sends the new token.
            activity.submit();
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onError(String result) {
        Logger.log(result);
        activity.lawsuitBtn.setEnabled(true);
    }
}
