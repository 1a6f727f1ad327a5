package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reservation reply: 201 opens the reservation details and closes this screen.
 */
class ReserveSubmitCallback implements ResultListener {
    final CooperationActivity activity;

    ReserveSubmitCallback(CooperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        Logger.debug("submitGuojingReserve :" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.tokenValue = jsonObject.getString("code");
            if (activity.tokenValue.equals("201")) {
                activity.dismissProgressDialog();
                ToastUtil.show(activity, activity.getString(R.string.send_cooperation_success));
                activity.startActivity(new Intent(activity, ReserveInformationActivity.class).putExtra("userId", activity.userId));
                activity.finish();
                // The button is re-enabled only on success and on network errors.
                activity.cooperation_send_btn.setEnabled(true);
            } else if (activity.tokenValue.equals("304")) {
                Logger.debug("TOKEN_OVERDUE");
                // The action name must match a case in the token refresh callback or nothing is
                // resumed.
                activity.refreshToken("submitReserveInformation");
            } else if (activity.tokenValue.equals("309")) {
                Logger.debug("TOKEN_ERROR");
                // 309 resubmits immediately, so repeated 309 replies keep resubmitting.
                activity.submitReserve();
            }
        } catch (JSONException e) {
            // Parse failures close the progress dialog but leave the send button disabled.
            activity.dismissProgressDialog();
            Logger.debug();
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissProgressDialog();
        activity.cooperation_send_btn.setEnabled(true);
    }
}
