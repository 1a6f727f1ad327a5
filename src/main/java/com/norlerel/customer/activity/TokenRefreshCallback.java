/*
 * Handles a token refresh reply for the cooperation activity and resumes the request that needed
 * it. On 201 the new token is written to CustomerApplication.token and to the "token" preference,
 * and then the action name chooses which activity method runs again. A transport error posts the
 * given Message with what 2 and the load-error text to the activity's handler.
 */
package com.norlerel.customer.activity;

import android.os.Message;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class TokenRefreshCallback implements ResultListener {
    final CooperationActivity activity;
    private final String action;
    private final Message message;

    TokenRefreshCallback(CooperationActivity activity, String action, Message message) {
        this.activity = activity;
        this.action = action;
        this.message = message;
    }

    @Override
    public void onFinish(String response) {
        Logger.debug("token refresh response received");
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.reply = jsonObject.getString("code");
            // Only 201 replaces the token and runs the action below; another code ends here.
            if (activity.reply.equals("201")) {
                CustomerApplication.token = jsonObject.getString("token");
                PreferenceUtil.putString(activity, "token", CustomerApplication.token);
                Logger.debug("new token saved");
            } else {
                return;
            }

            // Names are matched exactly. Any action not listed here saves the token but runs
            // nothing again.
            switch (action) {
                case "getGuojingLawCity":
                    activity.loadCityList();
                    break;
                case "getGuojingLawAddress":
                    activity.loadOfficeList();
                    break;
                case "submitReserveInformation":
                    activity.submitReserve();
                    break;
                case "cooperationBusiness":
                    activity.submitCooperation();
                    break;
            }
        } catch (JSONException e) {
            Logger.debug(e.toString());
        }
    }

    @Override
    public void onError(String error) {
        Logger.debug(error);
        // Posts what 2 to the handler, and unlike the 201 path no action is run again.
        message.what = 2;
        message.obj = activity.getResources().getString(R.string.loaddata_error);
        activity.handler.sendMessage(message);
    }
}
