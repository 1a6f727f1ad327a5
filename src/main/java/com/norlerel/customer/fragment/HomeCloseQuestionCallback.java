/*
 * Handles the reply to HomeFragment's close-question request: it stores the reply code in the
 * fragment and branches on it. "201" opens QuestionSubmitActivity; "304" sets retryAction "3" and
 * swaps the token so this request can be resumed; "309" opens the login; any other code, a
 * malformed reply or a network error is only logged.
 */
package com.norlerel.customer.fragment;

import android.content.Intent;

import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.activity.QuestionSubmitActivity;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the close-question response by code; success opens the submission page.
 */
class HomeCloseQuestionCallback implements ResultListener {

    final HomeFragment fragment;

    HomeCloseQuestionCallback(final HomeFragment target) {
        fragment = target;
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject jObject = new JSONObject(response);
            // The field receives the reply's "code", not a question state.
            fragment.questionStatus = jObject.getString("code");
            if (fragment.questionStatus.equals("201")) {
                Logger.log("SUCCESS");
                fragment.startActivity(new Intent(HomeFragment.activity, QuestionSubmitActivity.class));
            } else if (fragment.questionStatus.equals("304")) {
                Logger.log("TOKEN_OVERDUE");
                // swapToken's reply reads "3" to know it must repeat the close request.
                fragment.retryAction = "3";
                // 刷新token请求
                fragment.swapToken();
            } else if (fragment.questionStatus.equals("309")) {
                Logger.log("TOKEN_ERROR");
                fragment.startActivity(new Intent(HomeFragment.activity, AppLoginActivity.class));
            }
        } catch (JSONException jse) {
            Logger.log(jse.toString());
        }
    }

    /**
     * Network failures only log, so the page stays as it was.
     */
    @Override
    public void onError(String response) {
        Logger.log("=====onError" + response);
    }
}
