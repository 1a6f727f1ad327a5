/*
 * Handles the login reply that follows a registration in NewRegisterActivity, and closes the
 * progress dialog first in every case. On code "201" it records userId as alias, stores the token
 * and the phone, and posts message 4. A "301" code, an unparsable reply or a network error posts
 * message 3 with the registered-but-login-failed text.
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

class RegisterLoginCallback implements ResultListener {
  final NewRegisterActivity activity;
  final String phone;

  final Message message;

  RegisterLoginCallback(NewRegisterActivity activity, String phone, Message message) {
    this.activity = activity;
    this.phone = phone;
    this.message = message;
  }

  @Override
  public void onFinish(String response) {
    Logger.log(response);
    activity.dismissProgressDialog();
    try {
      JSONObject json = new JSONObject(response);
      activity.responseCode = json.getString("code");
      // Codes other than "201" and "301" post nothing, which leaves the dialog closed and the
      // screen as it is.
      if (activity.responseCode.equals("201")) {

        activity.alias = json.getString("userId");

        // The token is kept in memory for the running app, and in preferences under "token" with
        // the phone under "phone", so both persist after this activity ends.
        CustomerApplication.token = json.getString("token");
        PreferenceUtil.putString(activity, "token", CustomerApplication.token);
        PreferenceUtil.putString(activity, "phone", phone);

        message.what = 4;
        message.obj = activity.getResources().getString(R.string.register_success);
        activity.mHandler.sendMessage(message);//发送消息
      } else if (activity.responseCode.equals("301")) {
        Logger.log("=====LOGINERROR");
        message.what = 3;
        message.obj = activity.getResources().getString(R.string.register_success_login_error);
        activity.mHandler.sendMessage(message);//发送消息
      }
    } catch (JSONException e1) {
      //错误
      message.what = 3;
      message.obj = activity.getResources().getString(R.string.register_success_login_error);
      activity.mHandler.sendMessage(message);//发送消息
    }
  }

  @Override
  public void onError(String error) {
    Logger.log("=====onError" + error);
    activity.dismissProgressDialog();
    //登录验证错误
    message.what = 3;
    message.obj = activity.getResources().getString(R.string.register_success_login_error);
    activity.mHandler.sendMessage(message);//发送消息
  }
}
