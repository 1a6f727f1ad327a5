/*
 * Handles the registration reply for NewRegisterActivity. Every outcome re-enables the register
 * button. Code "201" records the returned userId as alias and logs in with the phone and password
 * captured at construction. Failures close the progress dialog and post message 6 or 2 through the
 * caller's Message.
 */
package com.norlerel.customer.activity;

import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCallback implements ResultListener {
  final NewRegisterActivity activity;
  final String phone;
  final String password;

  final Message message;

  RegisterCallback(NewRegisterActivity activity, String phone, String password, Message message) {
    this.activity = activity;
    this.phone = phone;
    this.password = password;
    this.message = message;
  }

  @Override
  public void onFinish(String response) {
    // The button is re-enabled first, whatever the reply holds, so that a new attempt is possible.
    activity.newregisterRegistBtn.setEnabled(true);
    Logger.log(response);

    try {
      JSONObject json = new JSONObject(response);
      activity.responseCode = json.getString("code");
      Logger.log("=====phone" + activity.responseCode);

      if (activity.responseCode.equals("201")) {
        Logger.log("=====REGISTERSUCCESS");
        activity.alias = json.getString("userId");
        // The progress dialog stays open on this path only; every other branch closes it.
        activity.loginUser(phone, password); //注册成功，登录
      } else if (activity.responseCode.equals("301")) {
        activity.dismissProgressDialog();
        Logger.log("=====REGISTERERROR");
        //注册失败
        message.what = 6;
        message.obj = activity.getResources().getString(R.string.register_fail);
        activity.mHandler.sendMessage(message);//发送消息
      } else if (activity.responseCode.equals("303")) {
        activity.dismissProgressDialog();
        Logger.log("=====REGISTERERROR");
        //验证码错误
        message.what = 6;
        message.obj = activity.getResources().getString(R.string.message_error);
        activity.mHandler.sendMessage(message);//发送消息
      } else {
        // Any other code, such as "500", closes the dialog without posting a message.
        activity.dismissProgressDialog();
      }
    } catch (JSONException e) {
      // A parse failure posts what 2 with the load-error text, the same as a network error does in
      // onError.
      activity.dismissProgressDialog();
      message.what = 2;
      message.obj = activity.getResources().getString(R.string.loaddata_error);
      activity.mHandler.sendMessage(message);//发送消息
    }
  }

  @Override
  public void onError(String error) {
    activity.newregisterRegistBtn.setEnabled(true);
    Logger.log("=====onError" + error);
    activity.dismissProgressDialog();
    message.what = 2;
    message.obj = activity.getResources().getString(R.string.loaddata_error);
    activity.mHandler.sendMessage(message);//发送消息
  }
}
