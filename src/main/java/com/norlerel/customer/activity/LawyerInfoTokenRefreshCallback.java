/*
 * Handles the token refresh that starts after a 304 reply. On code 201 it stores the new token
 * both in the application's static field and in preferences. It then repeats the request named by
 * method, which is the name given by the detail or comment callback.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LawyerInfoTokenRefreshCallback implements ResultListener {
    final String method;
    final LawyerInfoActivity activity;

    LawyerInfoTokenRefreshCallback(LawyerInfoActivity activity, String api) {
        this.activity = activity;
        method = api;
    }

    @Override
    public void onFinish(String response) {
        try {
            JSONObject resultJSONObject = new JSONObject(response);
            // A refresh code other than 201 ends the load without repeating the request.
            if (resultJSONObject.getString("code").equals("201")) {
                CustomerApplication.token = resultJSONObject.getString("token");
                PreferenceUtil.putString(activity, "token", CustomerApplication.token);
                Logger.log("token refreshed");
            } else {
                activity.dismissProgressDialog();
                return;
            }
            // Only these two names are matched; any other name refreshes the token without
            // repeating a request.
            switch (method) {
                case "getLawyerPersonalInfo":
                    activity.loadLawyerInfo();
                    break;
                case "getLawyerComment":
                    activity.loadLawyerComments();
                    break;
            }
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onError(String error) {
        // A failed refresh request is only logged, and the progress dialog is not dismissed here.
        Logger.log(error);
    }
}
