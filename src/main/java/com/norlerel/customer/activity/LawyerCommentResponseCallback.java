/*
 * Parses the reply to the comments request. Code 201 passes the data string to the activity's
 * parser, 304 refreshes the token and asks for the comments again, and 309 opens login. Other
 * codes and malformed JSON are only logged. A network error shows a load-failure toast.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.widget.Toast;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class LawyerCommentResponseCallback implements ResultListener {
    final LawyerInfoActivity activity;

    LawyerCommentResponseCallback(LawyerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject resultJSONObject = new JSONObject(response);
            // responseCode lives on the activity and the detail callback writes it too, so
            // whichever reply arrives last sets it.
            activity.responseCode = resultJSONObject.getString("code");
            if (activity.responseCode.equals("201")) {
                activity.parseCommentResponse(resultJSONObject.getString("data"));
            } else {
                if (activity.responseCode.equals("304")) {
                    Logger.log("TOKEN_OVERDUE");
                    // The name must match the case label in LawyerInfoTokenRefreshCallback so the comments
                    // are loaded again.
                    activity.refreshToken("getLawyerComment");
                } else if (activity.responseCode.equals("309")) {//TOKEN_ERROR
                    // A token error opens the login screen, as in the detail callback.
                    activity.startActivity(new Intent(activity, AppLoginActivity.class));
                }
            }
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onError(String error) {
        // Unlike the detail callback's error path, this one dismisses no progress dialog and sends
        // no handler message.
        Toast.makeText(activity, activity.getResources().getString(R.string.loaddata_error), Toast.LENGTH_SHORT).show();
    }
}
