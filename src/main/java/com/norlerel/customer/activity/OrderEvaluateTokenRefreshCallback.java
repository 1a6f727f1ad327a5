/*
 * Handles the token refresh reply for OrderEvaluateActivity. On code "201" it stores the new token
 * in CustomerApplication.token and in preferences, then resubmits the evaluation using the
 * activity's saved order, lawyer, star and content fields.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OrderEvaluateTokenRefreshCallback implements ResultListener {
  final OrderEvaluateActivity activity;

  OrderEvaluateTokenRefreshCallback(OrderEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFinish(String s) {
    Logger.log(s);
    try {
      JSONObject jsonResult = new JSONObject(s);
      String token = jsonResult.getString("code");
      if (token.equals("201")) {
        CustomerApplication.token = jsonResult.getString("token");
        PreferenceUtil.putString(activity, "token", CustomerApplication.token);
        Logger.log("new token is:" + CustomerApplication.token);
      } else {
        // Any other code stops here, so the evaluation is not resubmitted and the user is shown
        // nothing.
        return;
      }
      //重新获取token之后再次提交评价
      activity.submitEvaluation(activity.orderId, activity.lawyerId, activity.qualityStar,
          activity.attitudeStar, activity.content);
    } catch (JSONException e) {
      // Parse errors, like network errors in onError, are only logged.
      Logger.log(e.toString());
    }
  }

  @Override
  public void onError(String s) {
    Logger.log(s);
  }
}
