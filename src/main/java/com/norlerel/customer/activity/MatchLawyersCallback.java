/*
 * Handles FindLawyerActivity's lawyer matching response by its code, which it stores in
 * responseCode. "201" passes the data string to onLawyersLoaded, "202" shows a fixed toast and
 * closes the dialog, and "304" starts a token swap that repeats "matchLawyers".
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class MatchLawyersCallback implements ResultListener {
    final FindLawyerActivity activity;

    MatchLawyersCallback(FindLawyerActivity findLawyerActivity) {
        activity = findLawyerActivity;
    }

    @Override
    public void onError(String errorMessage) {
        // A network failure closes the progress dialog before the toast, so the loading dialog
        // does not stay up.
        activity.dismissProgressDialog();
        activity.showShortToast(activity.getResources().getString(R.string.loaddata_error));
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.responseCode = jsonObject.getString("code");
            if (activity.responseCode.equals("201")) {
                response = jsonObject.getString("data");
                // This callback does not dismiss the dialog on the success path.
                activity.onLawyersLoaded(response);
                return;
            }
            if (activity.responseCode.equals("202")) {
                activity.showShortToast("\u65e0\u5339\u914d\u5f8b\u5e08");
                activity.dismissProgressDialog();
                return;
            }
            if (activity.responseCode.equals("304")) {
                Logger.log("TOKEN_OVERDUE");
                // The dialog is not closed here, so it stays up while the token is swapped.
                activity.swapToken("matchLawyers");
                return;
            }
            if (activity.responseCode.equals("309")) {
                // A "309" code closes the dialog and opens the login screen.
                activity.dismissProgressDialog();
                activity.startActivity(new Intent(activity, AppLoginActivity.class));
                return;
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and codes not listed above are ignored, with no
            // dialog or toast change.
            Logger.log(e.toString());
        }
    }
}
