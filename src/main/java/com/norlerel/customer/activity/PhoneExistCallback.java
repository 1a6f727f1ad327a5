/*
 * Handles the reply to NewRegisterActivity's check on whether a phone number already exists. It
 * reports the outcome by filling in the Message it was built with and sending it to the activity's
 * mHandler. A reply that cannot be parsed, and a failed request, both post message 2 with the
 * load-error text.
 */
package com.norlerel.customer.activity;

import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneExistCallback implements ResultListener {
  final NewRegisterActivity activity;

  /**
   * The caller supplies this Message. Each path sets what, and obj where needed, on this one
   * object and sends it, so a reply posts this object at most once.
   */
  final Message message;

  PhoneExistCallback(NewRegisterActivity activity, Message message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void onFinish(String response) {
    Logger.log("checkPhoneExist :" + response);
    try {
      JSONObject json = new JSONObject(response);
      // The reply's "code" is kept in responseCode. "201" posts message 8 and "301" posts message 9
      // with the already-registered text. Any other code posts nothing.
      activity.responseCode = json.getString("code");
      Logger.log("=====phone" + activity.responseCode);
      if (activity.responseCode.equals("201")) {
        Logger.log("=====PHONESUCCESS");
        // Only what is set on success, so obj keeps whatever value the caller left in it.
        message.what = 8;
        activity.mHandler.sendMessage(message);//发送消息
      } else if (activity.responseCode.equals("301")) {
        Logger.log("=====PHONEERROR");
        message.what = 9;
        message.obj = activity.getResources().getString(R.string.register_phone_exist);
        activity.mHandler.sendMessage(message);//发送消息
      }
    } catch (JSONException e) {
      message.what = 2;
      message.obj = activity.getResources().getString(R.string.loaddata_error);
      activity.mHandler.sendMessage(message);//发送消息
    }
  }

  @Override
  public void onError(String error) {
    Logger.log("=====onError" + error);
    message.what = 2;
    message.obj = activity.getResources().getString(R.string.loaddata_error);
    activity.mHandler.sendMessage(message);//发送消息
  }
}
