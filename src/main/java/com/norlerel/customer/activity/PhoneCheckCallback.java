/*
 * Interprets the reply to a phone-existence check on the reset-password screen. It reports through
 * the activity's messageHandler using the caller's Message. Code 201 gives what = 8 with a text,
 * and 301 gives what = 9 with the phone itself as obj. A parse or network failure gives what = 2
 * with the load-error string. The progress dialog is not touched here.
 */
package com.norlerel.customer.activity;

import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneCheckCallback implements ResultListener {

    final ResetPwdActivity activity;

    final Message message;

    final String phone;

    PhoneCheckCallback(ResetPwdActivity activity, Message message, String phone){
        this.activity = activity;
        this.message = message;
        this.phone = phone;
    }


    @Override
    public void onFinish(String result) {
        Logger.log("checkPhoneExist :" + result);

        try {
            JSONObject objRoot = new JSONObject(result);
            // The code is stored on the activity, where other code may read it. getString throws
            // if the key is absent, which leads to the what = 2 path.
            activity.responseCode = objRoot.getString("code");
            Logger.log("=====phone" + activity.responseCode);
            // Any code other than 201 and 301 sends nothing, so the handler waits without a reply.
            if (activity.responseCode.equals("201")) {
                Logger.log("=====PHONESUCCESS");
                message.what = 8;
                message.obj = activity.getResources().getString(R.string.register_phone_noexist);
                activity.messageHandler.sendMessage(message);
            } else if (activity.responseCode.equals("301")) {
                Logger.log("=====PHONEERROR");
                message.what = 9;
                // obj is the phone number passed at construction, not a display string.
                message.obj = phone;
                activity.messageHandler.sendMessage(message);
            }

        } catch (JSONException e) {
            // A parse failure and onError send the same what and the same string, so the handler
            // cannot tell them apart.
            message.what = 2;
            message.obj = activity.getResources().getString(R.string.loaddata_error);
            activity.messageHandler.sendMessage(message);
        }
    }

    @Override
    public void onError(String error) {
        Logger.log("=====onError" + error);
        message.what = 2;
        message.obj = activity.getResources().getString(R.string.loaddata_error);
        activity.messageHandler.sendMessage(message);
    }
}
