package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for handling product detail token
 */
class ProductDetailTokenCallback implements ResultListener {
  final ProductDetailActivity activity;

  ProductDetailTokenCallback(ProductDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The token is stored only on "201", and then the question status check is repeated; any other
   * code ends there.
   */
  @Override public void onFinish(String s) {
    Logger.log(s);
    try {
      JSONObject dataJsonObject = new JSONObject(s);
      activity.responseCode = dataJsonObject.getString("code");
      if (activity.responseCode.equals("201")) {
        CustomerApplication.token = dataJsonObject.getString("token");
        PreferenceUtil.putString(activity, "token", CustomerApplication.token);
        Logger.log("new token saved");
      } else {
        return;
      }
      activity.checkQuestionStatus();
    } catch (JSONException e) {
      Logger.log(e.toString());
    }
  }

  @Override public void onError(String s) {
    Logger.log(s);
  }
}
