package com.norlerel.customer.activity;

import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.tools.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the lawyer detail response; the same Message is reused to report a parse or network
 * failure to the activity handler.
 */
class LawyerInfoResponseCallback implements ResultListener {
    final LawyerInfoActivity activity;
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
            // The response code is kept on the activity field, so the comment callback overwrites
            // it when both responses arrive.
            activity.placeholderText = resultJSONObject.getString("code");
            // Only code 201 hides the progress dialog here; codes 304 and 309 leave it showing.
            if (activity.placeholderText.equals("201")) {
                activity.dismissProgressDialog();
                activity.parseLawyerDetail(resultJSONObject.getString("data"));
            } else {
                if (activity.placeholderText.equals("304")) {
                    Logger.log("TOKEN_OVERDUE");
                    // The method name tells TokenRefreshCallback2 which request to repeat after
                    // the token is refreshed.
                    activity.refreshToken("getLawyerPersonalInfo");
                } else if (activity.placeholderText.equals("309")) {//TOKEN_ERROR
                    EventBus.getDefault().post(new Event.TokenError(activity));
                }
            }
        } catch (JSONException e) {
            Logger.log(e.toString());
            // what = 2 carries the error string in obj to the activity handler.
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
