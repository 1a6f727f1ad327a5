/*
 * Finishes a token swap for EvaluateActivity. On code "201" the new token goes into the static
 * CustomerApplication.token and into preferences, and then the action string picks the request to
 * run again.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a refreshed token, then retries the request named by action; a refused swap ends there.
 */
class EvaluateTokenRefreshCallback implements ResultListener {
    final EvaluateActivity activity;
    final String action;

    EvaluateTokenRefreshCallback(EvaluateActivity evaluateActivity, String actionCode) {
        activity = evaluateActivity;
        action = actionCode;
    }

    @Override
    public void onError(String errorMessage) {
        // A failed refresh request is only logged, so the original request is not retried and the
        // user sees nothing.
        Logger.log(errorMessage);
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("code").equals("201")) {
                // The static field is set before the retry, so any later reader of
                // CustomerApplication.token gets the new value.
                CustomerApplication.token = jsonObject.getString("token");
                PreferenceUtil.putString(activity, "token", CustomerApplication.token);
                Logger.log("new token is:" + CustomerApplication.token);
            } else {
                return;
            }
            // Retry the request that failed because of the expired token
            switch (action) {
                // Only "getLawyerComment" is handled, which is the action EvaluateCallback passes
                // to swapToken on code "304". Any other action string stores the token and stops.
                case "getLawyerComment": {
                    activity.requestEvaluations();
                    break;
                }
            }
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }
}
