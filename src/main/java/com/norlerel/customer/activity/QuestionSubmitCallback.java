/*
 * Handles the question-submit reply. It dismisses the progress dialog first, then stores the
 * reply's code in the activity's responseCode and branches on it. Code "201" moves on through
 * openChatOrRelogin. Code "301" re-enables the submit button and shows a send-error toast. Code
 * "304" starts a token swap, and "309" re-enables the button and opens login. A transport error
 * re-enables the button and dismisses the dialog.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the question-submit response. It keeps the submitted fields.
 */
class QuestionSubmitCallback implements ResultListener {

    final QuestionSubmitActivity activity;
    final String title;
    final String content;
    final String type;
    final String contact;

    QuestionSubmitCallback(QuestionSubmitActivity questionSubmitActivity, String title, String content,
                                  String type, String contact){
        this.activity = questionSubmitActivity;
        this.title = title;
        this.content = content;
        this.type = type;
        this.contact = contact;
    }

    @Override
    public void onFinish(String result) {
        Logger.log(result);
        activity.dismissProgressDialog();
        try{
            JSONObject jsonResponse = new JSONObject(result);
            // A reply without "code" throws JSONException before this assignment, so responseCode
            // keeps its previous value.
            activity.responseCode = jsonResponse.getString("code");
            if(activity.responseCode.equals("201")){
                Logger.log("SUCCESS");
                // The submit button is not re-enabled on success.
                activity.openChatOrRelogin();
            }else if(activity.responseCode.equals("301")){
                Logger.log("LOGINERROR");
                activity.questionSubmitBtn.setEnabled(true);
                ToastUtil.show(activity, activity.getString(R.string.send_error));
            }else if(activity.responseCode.equals("304")){
                Logger.log("TOKEN_OVERDUE");
                // The button is not re-enabled here on "304"; it stays as it was while swapToken
                // runs.
                activity.swapToken();
            }else if(activity.responseCode.equals("309")){
                Logger.log("TOKEN_ERROR");
                // On "309" the token is unknown: the user logs in again.
                activity.questionSubmitBtn.setEnabled(true);
                activity.startActivity(new Intent(activity, AppLoginActivity.class));
            }
        }catch (JSONException e){
            // After a parse failure, or a code that is none of the four, the button stays as it
            // was, though the dialog is already gone.
            Logger.log(  e.toString());
        }
    }

    @Override
    public void onError(String result) {
        // The button is re-enabled before the dialog is dismissed, so the user can retry after a
        // transport failure.
        activity.questionSubmitBtn.setEnabled(true);
        Logger.log( "=====onError" +result);
        activity.dismissProgressDialog();
    }
}
