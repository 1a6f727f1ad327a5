/*
 * Handles the token refresh reply for the lawyer list. A 201 reply stores the new token in
 * CustomerApplication.token and in preferences under "token", then repeats the lawyer request. Any
 * other code, or a transport error, only updates the empty state.
 */
package com.norlerel.customer.fragment;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LawyerTokenRetryCallback implements ResultListener {

    final LawyerFragment fragment;

    LawyerTokenRetryCallback(LawyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(String responseFromServer) {
        try {
            JSONObject jsonObject = new JSONObject(responseFromServer);
            fragment.responseCode = jsonObject.getString("code");
            if (fragment.responseCode.equals("201")) {
                // If a 201 reply has no "token" field, getString throws, the catch logs it, and no
                // retry is made.
                CustomerApplication.token = jsonObject.getString("token");
                PreferenceUtil.putString(LawyerFragment.activity, "token", CustomerApplication.token);
                Logger.log("new token received");
            } else {
                fragment.updateEmptyState();
                return;
            }
            // The retry uses the new token, the current filters and pageNow.
            fragment.requestLawyers(fragment.skillFilter, fragment.areaFilter, fragment.sortFilter, String.valueOf(fragment.pageNow));
        } catch (JSONException jsonException) {
            Logger.log(jsonException.toString());
        }
    }

    @Override
    public void onError(String error) {
        Logger.log(error);
        fragment.updateEmptyState();
    }
}
