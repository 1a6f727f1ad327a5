/*
 * Handles CooperationActivity's partner list response by branching on the JSON code field. Code
 * "201" passes the data string to parseOfficeList, and "304" asks the activity to refresh its
 * token and repeat "loadOfficeList".
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class CooperationListCallback implements ResultListener {
    final CooperationActivity activity;

    CooperationListCallback(CooperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        Logger.log("getPartnerDataList :" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The code is stored in the activity's reply field rather than a local, so it stays
            // readable there after this call. Any code not listed below does nothing further.
            activity.reply = jsonObject.getString("code");
            if (activity.reply.equals("201")) {
                activity.parseOfficeList(jsonObject.getString("data"));
            } else if (activity.reply.equals("304")) {
                Logger.log("TOKEN_OVERDUE");
                activity.refreshToken("loadOfficeList");
            } else if (activity.reply.equals("309")) {
                Logger.log("TOKEN_ERROR");
                // A "309" code: the token is unknown, the user logs in again.
                activity.startActivity(new Intent(activity, AppLoginActivity.class));
            }
        } catch (JSONException e) {
            // Malformed JSON, or a missing code or data key, is only logged, so nothing reaches
            // the user.
            Logger.log(e.toString());
        }
    }

    @Override
    public void onError(String errorMessage) {
        Logger.log(errorMessage);
    }
}
