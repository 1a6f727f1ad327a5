/*
 * Parses the server's reply to closing a question, stores its code in the activity's shared
 * responseCode, and acts on it. Success updates the question views, 304 resumes the close after a
 * token refresh, and 309 opens login. Any other code only updates responseCode, and unparseable
 * JSON is only logged.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the question-close reply: 201 closes the dialog and switches to the no-question hint.
 */
class ChatCloseQuestionCallback implements ResultListener {
    final ChatActivity activity;

    ChatCloseQuestionCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        Logger.debug(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // If "code" is missing, getString throws into the catch before this assignment, so
            // responseCode keeps the value an earlier reply left there.
            activity.responseCode = jsonObject.getString("code");
            if (activity.responseCode.equals("201")) {
                Logger.debug("SUCCESS");
                activity.questionDialog.dismiss();
                // Hides the submit and action views and shows the hint with the no-question text.
                // Only the hint gets new content.
                activity.showQuestionSubmit(false);
                activity.showQuestionHint(true, activity.getString(R.string.questionhint_noquestion_text));
                activity.showQuestionAction(false);
            } else if (activity.responseCode.equals("304")) {
                Logger.debug("TOKEN_OVERDUE");
                // Type "2" tells the token refresh to resume this close request.
                activity.tokenRetryType = "2";
                activity.refreshToken();
            } else if (activity.responseCode.equals("309")) {
                Logger.debug("TOKEN_ERROR");
                // On 309 the token is unknown: the user logs in again.
                activity.startActivity(new Intent(activity, AppLoginActivity.class));
            }
        } catch (JSONException e) {
            Logger.debug(e.toString());
        }
    }

    @Override
    public void onError(String error) {
        // A transport error is only logged: the question dialog stays open and nothing is retried.
        Logger.debug("=====onError" + error);
    }
}
