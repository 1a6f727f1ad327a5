/*
 * Finishes a token swap for FindLawyerActivity. A "201" reply stores the new token in
 * CustomerApplication.token and in preferences, and then the action string chooses which request
 * to repeat. Any other code closes the progress dialog and stops, since no retry follows.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MatchLawyersTokenRefreshCallback implements ResultListener {
        final FindLawyerActivity activity;
        final String action;

        MatchLawyersTokenRefreshCallback(FindLawyerActivity findLawyerActivity, String actionCode) {
            activity = findLawyerActivity;
            action = actionCode;
        }

        @Override
        public void onError(String errorMessage) {
            // A failed refresh call is only logged. Unlike a refused swap, it does not close the
            // progress dialog.
            Logger.log(errorMessage);
        }

        @Override
        public void onFinish(String response) {
            Logger.log(response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("code").equals("201")) {
                    // The static token is updated before the retry, so any retried request that
                    // reads CustomerApplication.token sees the new value.
                    CustomerApplication.token = jsonObject.getString("token");
                    PreferenceUtil.putString(activity, "token", CustomerApplication.token);
                    Logger.log("new token is:" + CustomerApplication.token);
                } else {
                    activity.dismissProgressDialog();
                    return;
                }
                // Retry the request that failed because of the expired token
                switch (action) {
                    // Only "matchLawyers" is handled, the same string MatchLawyersCallback hands
                    // to swapToken on code "304". Other action strings store the token and do
                    // nothing more.
                    case "matchLawyers":
                        activity.requestMatchedLawyers();
                        break;
                }
            } catch (JSONException e) {
                Logger.log(e.toString());
            }
        }
}
