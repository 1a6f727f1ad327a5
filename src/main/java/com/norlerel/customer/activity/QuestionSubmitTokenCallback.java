/*
 * Handles the token refresh in the question-submit flow. On code "201" it stores the new token in
 * memory and in preferences, then calls submitQuestion again with the values held on the activity.
 * Every other outcome leaves the question unsent.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a token refresh during question submit. The question is resubmitted once a new token
 * arrived; otherwise the button is freed.
 */
class QuestionSubmitTokenCallback implements ResultListener {
    final QuestionSubmitActivity activity;

    QuestionSubmitTokenCallback(QuestionSubmitActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFinish(String result) {
        Logger.log(result);
        try{
            JSONObject jsonResponse = new JSONObject(result);
            activity.responseCode = jsonResponse.getString("code");
            if(activity.responseCode.equals("201")){
                // The token goes into the static CustomerApplication.token before being persisted
                // under "token", so the field already holds the new value when submitQuestion
                // runs. If "token" is missing, JSONException skips both writes and the resubmit.
                CustomerApplication.token = jsonResponse.getString("token");
                PreferenceUtil.putString(activity.getApplicationContext(), "token", CustomerApplication.token);
                Logger.log("new token received");
            } else {
                // responseCode keeps the failing code, and the early return skips the resubmit
                // below.
                activity.questionSubmitBtn.setEnabled(true);
                return;
            }
            // The resubmit reuses questionType, questionContent, province and city from the
            // activity, so those fields must still hold the first attempt's values. A
            // JSONException path leaves the button disabled.
            activity.submitQuestion(activity.questionType, activity.questionContent, activity.province, activity.city);
        }catch (JSONException e){
            Logger.log(  e.toString());
        }
    }

    @Override
    public void onError(String result) {
        Logger.log(result);
        // A transport error only logs and frees the button; the token is unchanged.
        activity.questionSubmitBtn.setEnabled(true);
    }

}
