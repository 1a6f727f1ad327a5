/*
 * Handles the lawyer-count reply. On 201 the view shows the "count" value followed by a localized
 * suffix. 301 is left alone, and 304 sets retry type 1 and refreshes the token. A transport error
 * shows a short load-error toast instead.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.widget.Toast;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.norlerel.customer.tools.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the lawyer-count reply; a 309 (unknown token) opens the login screen.
 */
class LawyerCountCallback implements ResultListener {
    final ChatActivity activity;

    LawyerCountCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        Logger.debug("=========" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.responseCode = jsonObject.getString("code");
            if (activity.responseCode.equals("201")) {
                Logger.debug("LOGINSUCCESS");
                String count = jsonObject.getString("count");
                // For example, a count of "3" is shown as "3" followed by the lawyer_hasreceive
                // text.
                activity.lawyerCountView.setText(count + activity.getResources().getString(R.string.lawyer_hasreceive));
            } else if (activity.responseCode.equals("301")) {
                //do nothing
            } else if (activity.responseCode.equals("304")) {
                activity.tokenRetryType = "1";
                activity.refreshToken();
            } else if (activity.responseCode.equals("309")) {
                activity.startActivity(new Intent(activity, AppLoginActivity.class));
            }
        } catch (JSONException e) {
            Logger.debug(e.toString());
        }
        // Runs after the try/catch, so "msgid" is reset to empty whatever the code and even when
        // parsing fails, but not when onError fires.
        PreferenceUtil.putString(activity, "msgid", "");
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(activity, activity.getResources().getString(R.string.loaddata_error), Toast.LENGTH_SHORT);
    }
}
