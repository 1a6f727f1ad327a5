/*
 * Handles a reply that carries a new token and then repeats the chat call that needed it. A reply
 * with code 201 stores the token in the application's shared field and in preferences, and
 * tokenRetryType then picks which call to run again. Any other code stops before the retry.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ChatResponseCallback implements ResultListener {
    final ChatActivity activity;

    ChatResponseCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject json = new JSONObject(response);
            activity.responseCode = json.getString("code");
            if (activity.responseCode.equals("201")) {
                CustomerApplication.token = json.getString("token");
                PreferenceUtil.putString(activity, "token", CustomerApplication.token);
                Logger.log("new token is:" + CustomerApplication.token);
            }
            if (!activity.responseCode.equals("201"))
                return;
            // 根据请求类型重新执行对应操作
            switch (activity.tokenRetryType) {
                // Types 1, 2 and 3 rerun the lawyer count with the saved pendingAction, the
                // question close and the status check. Any other type only stores the token.
                case "1":
                    activity.requestLawyerCount(activity.pendingAction);
                    break;
                case "2":
                    activity.closeQuestion();
                    break;
                case "3":
                    activity.checkQuestionStatus();
                    break;
            }
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    /**
     * Failures are ignored, so no retry happens and the screen gets no signal.
     */
    @Override
    public void onError(String response) {
    }
}
