/*
 * Parses the update-check reply, stores its code and data on the settings activity, and passes the
 * result to the activity's messageHandler through the Message given at construction. A network
 * error shows a toast instead.
 */
package com.norlerel.customer.activity;

import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ImSettingUpdateCallback implements ResultListener {

    /**
     * The single Message is sent at most once per reply, because each branch sends it on its own
     * path.
     */
    final Message message;
    final ImSettingActivity settingActivity;

    ImSettingUpdateCallback(ImSettingActivity activity, Message message) {
        this.settingActivity = activity;
        this.message = message;
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            settingActivity.responseCode = jsonObject.getString("code");
            Logger.log(settingActivity.responseCode);
            // Code 201 sends what 16 with the data string and does not change checkingUpdate. Code
            // 202 clears checkingUpdate and sends what 1 with the no-update text.
            if (settingActivity.responseCode.equals("201")) {
                Logger.trace();
                settingActivity.responseJson = jsonObject.getString("data");
                message.what = 16;
                message.obj = settingActivity.responseJson;
                settingActivity.messageHandler.sendMessage(message);
            } else if (settingActivity.responseCode.equals("202")) {
                settingActivity.checkingUpdate = false;
                message.what = 1;
                message.obj = settingActivity.getResources().getString(R.string.setting_noUpdate);
                settingActivity.messageHandler.sendMessage(message);
            }
        } catch (JSONException e) {
            // A JSON error, such as a missing code or data field, clears checkingUpdate and sends
            // what 2 with the exception text.
            settingActivity.checkingUpdate = false;
            message.what = 2;
            message.obj = e.toString();
            settingActivity.messageHandler.sendMessage(message);
        }
    }

    @Override
    public void onError(String response) {
        // Logs the error, clears checkingUpdate and shows the load-error toast, and sends no
        // message.
        Logger.log(response);
        settingActivity.checkingUpdate = false;
        settingActivity.showShortToast(settingActivity.getResources().getString(R.string.loaddata_error));
    }
}
