/*
 * Handles the reply to a help and report submission and closes the progress dialog first on every
 * reply. Code "201" confirms with a toast and finishes the activity, "304" asks the activity to
 * swap its token, and "309" posts a TokenError event carrying the activity on the default
 * EventBus.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitReportCallback implements ResultListener {
    final HelpAndReportActivity activity;

    SubmitReportCallback(HelpAndReportActivity helpAndReportActivity) {
        activity = helpAndReportActivity;
    }

    @Override
    public void onError(String errorMessage) {
        activity.dismissProgressDialog();
        // Here the raw error text is shown to the user, where other callbacks show a fixed
        // message.
        activity.showShortToast(errorMessage);
        Logger.log(errorMessage);
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        // Dismissing the dialog before parsing means a malformed reply still clears it.
        activity.dismissProgressDialog();

        try {
            String code = new JSONObject(response).getString("code");
            if (code.equals("201")) {
                ToastUtil.show(activity, activity.getResources().getString(R.string.submit_success));
                activity.finish();
            }else if (code.equals("304")) {
                Logger.log("TOKEN_OVERDUE");
                // The dialog is already closed by the time the swap starts.
                activity.swapToken();
            } else if (code.equals("309")) {
                EventBus.getDefault().post(new Event.TokenError(activity));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
