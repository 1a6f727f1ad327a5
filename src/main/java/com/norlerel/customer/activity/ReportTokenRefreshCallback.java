package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a refreshed token, then resubmits the stored feedback.
 */
class ReportTokenRefreshCallback implements ResultListener {
    final HelpAndReportActivity activity;

    ReportTokenRefreshCallback(HelpAndReportActivity helpAndReportActivity) {
        activity = helpAndReportActivity;
    }

    @Override
    public void onError(String errorMessage) {
        Logger.log(errorMessage);
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getString("code").equals("201")) {
                // The token is kept both in memory and in the preferences.
                CustomerApplication.token = jsonObject.getString("token");
                PreferenceUtil.putString(activity, "token", CustomerApplication.token);
                Logger.log("new token is:" + CustomerApplication.token);
            } else {
                // A failed refresh ends here: the old token would only answer "304" again.
                return;
            }
            // The feedback is resubmitted with the new token, using the content and user id saved
            // on the activity.
            activity.submitFeedback(activity.feedbackContent, activity.userId);
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }
}
