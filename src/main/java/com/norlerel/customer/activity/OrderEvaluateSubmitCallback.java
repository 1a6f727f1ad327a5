/*
 * Handles the server's reply to an order evaluation sent from OrderEvaluateActivity. Both paths
 * close the progress dialog first. A reply that is received is parsed as JSON, and its code
 * decides whether a message goes to the activity's handler, the token is refreshed, or the login
 * screen opens. The activity's single shared message object carries what and obj to the handler.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class OrderEvaluateSubmitCallback implements ResultListener {
  final OrderEvaluateActivity activity;

  OrderEvaluateSubmitCallback(OrderEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFinish(String s) {
    // The dialog is closed before parsing, so it is already gone while a "304" reply refreshes the
    // token and resubmits.
    activity.dismissProgressDialog();
    Logger.log("=========" + s);
    try {
      JSONObject jsonResult = new JSONObject(s);

      // The reply code is kept in activity.responseCode. "201" posts 13, "301" posts 12, "304" refreshes
      // the token before resubmitting, and "309" opens the login screen.
      activity.responseCode = jsonResult.getString("code");
      // Codes not listed here, such as "500", fall through with no message and no further action.
      if (activity.responseCode.equals("201")) {
        Logger.log("=====EVALUATESUCCESS");
        activity.message.what = 13;
        activity.message.obj = activity.getResources().getString(R.string.evaluate_success);
        activity.handler.sendMessage(activity.message);//发送消息
      } else if (activity.responseCode.equals("301")) {
        Logger.log("=====EVALUATEERROR");
        activity.message.what = 12;
        activity.message.obj = activity.getResources().getString(R.string.evaluate_error);
        activity.handler.sendMessage(activity.message);//发送消息
      } else if (activity.responseCode.equals("304")) {
        Logger.log("TOKEN_OVERDUE");
        activity.refreshToken();
      } else if (activity.responseCode.equals("309")) {
        Logger.log("TOKEN_ERROR");
        Intent mIntent = new Intent(activity, AppLoginActivity.class);
        activity.startActivity(mIntent);
      }
    } catch (JSONException e) {
      // A reply that is not JSON, or that has no "code" entry, posts what 2 with the exception
      // text as obj.
      activity.message.what = 2;
      activity.message.obj = e.toString();
      activity.handler.sendMessage(activity.message);//发送消息
    }
  }

  @Override
  public void onError(String s) {
    // A network error closes the progress dialog and shows a toast. No handler message is sent.
    activity.dismissProgressDialog();
    activity.showShortToast(activity.getString(R.string.loaddata_error));
  }
}
