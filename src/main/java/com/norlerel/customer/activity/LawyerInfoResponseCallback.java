/*
 * Handles the reply to the lawyer detail request. Code 201 hides the progress dialog and hands the
 * data string to the activity's parser. Code 304 asks for a token refresh that repeats this
 * request, and 309 opens login. A malformed reply or a network error fills the given Message with
 * what 2 and a load-failure text and sends it to the activity's handler.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class LawyerInfoResponseCallback implements ResultListener {
    final LawyerInfoActivity activity;
    /**
     * The caller supplies this Message; it is filled in and sent only when parsing or the request
     * fails.
     */
    final Message msg;

    LawyerInfoResponseCallback(LawyerInfoActivity activity, Message message) {
        this.activity = activity;
        msg = message;
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject resultJSONObject = new JSONObject(response);
            activity.responseCode = resultJSONObject.getString("code");
            // Code 201 hides the progress dialog here, and so does 309; 304 leaves it for the retry.
            if (activity.responseCode.equals("201")) {
                activity.dismissProgressDialog();
                activity.parseLawyerDetail(resultJSONObject.getString("data"));
            } else {
                // Any code other than 304 or 309 falls through silently, leaving the progress
                // dialog showing.
                if (activity.responseCode.equals("304")) {
                    Logger.log("TOKEN_OVERDUE");
                    // The method name tells LawyerInfoTokenRefreshCallback which request to repeat after
                    // the token is refreshed.
                    activity.refreshToken("getLawyerPersonalInfo");
                } else if (activity.responseCode.equals("309")) {//TOKEN_ERROR
                    activity.dismissProgressDialog();
                    activity.startActivity(new Intent(activity, AppLoginActivity.class));
                }
            }
        } catch (JSONException e) {
            // Unlike onError, this path does not dismiss the progress dialog itself.
            Logger.log(e.toString());
            msg.what = 2;
            msg.obj = activity.getResources().getString(R.string.loaddata_error);
            activity.messageHandler.sendMessage(msg);
        }
    }

    @Override
    public void onError(String error) {
        Logger.log(error);
        activity.dismissProgressDialog();
        msg.what = 2;
        msg.obj = activity.getResources().getString(R.string.loaddata_error);
        activity.messageHandler.sendMessage(msg);
    }
}
