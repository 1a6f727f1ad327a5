/*
 * Handles the reply to a token swap made during payment. On code 201 the new token is written to
 * the static CustomerApplication.token and saved in preferences under "token". The step named by
 * payType is then rerun: "unionPay" calls payByUnionpay, "createOrder" calls createOrder, and any
 * other value is passed to submitPayOrder as the pay type.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for handling the token refresh.
 */
class PayMethodTokenRefreshCallback implements ResultListener {
  final PayMethodSelectActivity activity;
  final String payType;

  PayMethodTokenRefreshCallback(PayMethodSelectActivity activity, String payType) {
    this.activity = activity;
    this.payType = payType;
  }

  @Override public void onFinish(String s) {
    Logger.log(s);
    try {
      JSONObject dataJsonObject = new JSONObject(s);
      activity.tokenTemp = dataJsonObject.getString("code");
      if (activity.tokenTemp.equals("201")) {
        CustomerApplication.token = dataJsonObject.getString("token");
        PreferenceUtil.putString(activity, "token", CustomerApplication.token);
        Logger.log("new token saved");
      } else {
        // Any other code closes the progress dialog and re-enables the pay button so another
        // attempt can be made.
        activity.dismissProgressDialog();
        activity.paybtn.setEnabled(true);
        return;
      }
      // The retry runs only when the swap returned "201"; another code ends the wait. A parse
      // error skips the retry.
      if (payType.equals("unionPay")) {
        activity.payByUnionpay();
      } else if (payType.equals("createOrder")) {
        activity.createOrder();
      } else {
        activity.submitPayOrder(payType);
      }
    } catch (JSONException e) {
      Logger.log(e.toString());
    }
  }

  @Override public void onError(String s) {
    // A transport error is only logged; the dialog and pay button keep their current state.
    Logger.log(s);
  }
}
