/*
 * Handles the server reply to creating an order before payment. The JSON "code" goes into the
 * activity's shared tokenTemp field. On 201 the order is stored and payment starts with the
 * selected method; 304 swaps the token; 309 opens login. Every other code only closes the progress
 * dialog.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.widget.Toast;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.tools.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pay method order callback.
 */
class PayMethodOrderCallback implements ResultListener {
  final PayMethodSelectActivity activity;

  PayMethodOrderCallback(PayMethodSelectActivity activity) {
    this.activity = activity;
  }

  @Override public void onFinish(String s) {
    Logger.log(s);
    try {
      JSONObject dataJsonObject = new JSONObject(s);
      activity.tokenTemp = dataJsonObject.getString("code");
      if (activity.tokenTemp.equals("201")) {
        activity.dismissProgressDialog();
        // Posted sticky, so a subscriber that registers later still receives this refresh for the
        // static orderId.
        EventBus.getDefault()
                .postSticky(new Event.OrderRefreshEvent(PayMethodSelectActivity.orderId));
        // getJSONObject throws if "data" is missing or not an object; the dialog is then already
        // closed and payment never starts.
        activity.order = dataJsonObject.getJSONObject("data");
        activity.payBySelectedMethod();
      } else if (activity.tokenTemp.equals("304")) {
        Logger.log("TOKEN_OVERDUE");
        // The dialog stays open here; "createOrder" is the tag PayMethodTokenRefreshCallback
        // checks to rerun createOrder.
        activity.requestSwapToken("createOrder");
      } else if (activity.tokenTemp.equals("309")) {
        Logger.log("TOKEN_ERROR");
        activity.dismissProgressDialog();
        activity.startActivity(new Intent(activity, AppLoginActivity.class));
      } else {
        activity.dismissProgressDialog();
      }
    } catch (JSONException e) {
      // A parse failure before the 201 branch runs is only logged and leaves the progress dialog
      // showing.
      Logger.log(e.toString());
    }
  }

  @Override public void onError(String s) {
    activity.dismissProgressDialog();
    Toast.makeText(activity, activity.getResources().getString(R.string.loaddata_error),
                   Toast.LENGTH_SHORT).show();
  }
}
