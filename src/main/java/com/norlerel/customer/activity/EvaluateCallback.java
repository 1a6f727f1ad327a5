/*
 * Routes EvaluateActivity's comment list response by its code. "201" hands the data string to
 * handleEvaluationResponse, and "304" starts a token swap that names "getLawyerComment" as the
 * request to repeat.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.widget.Toast;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class EvaluateCallback implements ResultListener {
    final EvaluateActivity activity;

    EvaluateCallback(EvaluateActivity evaluateActivity) {
        activity = evaluateActivity;
    }

    @Override
    public void onError(String errorMessage) {
        // The error text is dropped, and the user sees the same loaddata_error toast. Nothing here
        // hides a progress dialog.
        Toast.makeText(activity, activity.getResources().getString(R.string.loaddata_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The code is kept on the activity in responseCode, so its value outlives this call.
            activity.responseCode = jsonObject.getString("code");
            if (activity.responseCode.equals("201")) {
                // The response variable is reused to hold the data field before it is passed on.
                response = jsonObject.getString("data");
                activity.handleEvaluationResponse(response);
                return;
            }
            if (activity.responseCode.equals("304")) {
                Logger.log("TOKEN_OVERDUE");
                // This action string must match a case in EvaluateTokenRefreshCallback's switch;
                // otherwise the refreshed token is stored but no request is repeated.
                activity.swapToken("getLawyerComment");
                return;
            }
            if (activity.responseCode.equals("309")) {
                activity.startActivity(new Intent(activity, AppLoginActivity.class));
                return;
            }
        } catch (JSONException e) {
            // Bad JSON or a missing key is only logged, and codes other than those above fall
            // through with no effect.
            Logger.log(e.toString());
        }
    }
}
