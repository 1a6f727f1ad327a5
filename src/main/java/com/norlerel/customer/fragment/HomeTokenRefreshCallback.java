/*
 * Stores a refreshed token and then repeats the call that needed it. On code "201" the token is
 * written to CustomerApplication.token and saved in preferences under "token", then
 * fragment.retryAction decides which call runs again. Any other code returns before anything is
 * retried. A network error posts what=2 with the load-error text to the fragment's handler, while
 * a parse error is only logged.
 */
package com.norlerel.customer.fragment;

import android.os.Message;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class HomeTokenRefreshCallback implements ResultListener {

    final HomeFragment fragment;
    final Message message;

    HomeTokenRefreshCallback(final HomeFragment target, final Message msg) {
        fragment = target;
        message = msg;
    }

    @Override
    public void onFinish(String response) {
        try {
            JSONObject json = new JSONObject(response);
            fragment.questionStatus = json.getString("code");
            if (fragment.questionStatus.equals("201")) {
                // A 201 response without a "token" key throws here, so the stored token stays
                // unchanged and nothing is retried.
                CustomerApplication.token = json.getString("token");
                PreferenceUtil.putString(HomeFragment.activity, "token", CustomerApplication.token);
                Logger.log("new token received");
            } else {
                // retryAction keeps its value on this path, because only a new token leads to a
                // retry.
                return;
            }
            // retryAction records which call to retry: "2" is the status check, "3" is closing a
            // question; other values retry nothing.
            switch (fragment.retryAction) {
                case "2":
                    fragment.checkQuestionStatus();
                    break;
                case "3":
                    fragment.closeQuestion();
                    break;
            }
        } catch (JSONException jse) {
            Logger.log(jse.toString());
        }
    }

    @Override
    public void onError(String response) {
        Logger.log(response);
        message.what = 2;
        message.obj = HomeFragment.activity.getResources().getString(R.string.loaddata_error);
        fragment.handler.sendMessage(message);
    }
}
