/*
 * Handles the server reply to submitting a paid order. The JSON "code" is written into the
 * activity's tokenTemp field, which the other payment callbacks also overwrite. On 304 the token
 * is swapped with payType passed along; on 309 the login screen opens. Failure paths clear
 * payInProgress; the success path leaves it set as the screen closes.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.widget.Toast;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for handling the order success after payment.
 */
class OrderPaySuccessCallback implements ResultListener {
  final PayMethodSelectActivity activity;
  final String payType;

  OrderPaySuccessCallback(PayMethodSelectActivity activity, String payType) {
    this.activity = activity;
    this.payType = payType;
  }

  /**
   * "201" opens the success page (its back leads to the order tab), broadcasts "paySuccess" and
   * then closes this screen.
   */
  @Override public void onFinish(String s) {
    Logger.log(s);
    try {
      JSONObject dataJsonObject = new JSONObject(s);
      activity.tokenTemp = dataJsonObject.getString("code");
      // Codes other than 201, 304 and 309 fall through with no action and payInProgress unchanged.
      if (activity.tokenTemp.equals("201")) {
        activity.startActivity(new Intent(activity, SuccessActivity.class));
        Intent intent = new Intent();
        intent.setAction("paySuccess");
        activity.sendBroadcast(intent);
        activity.finish();
      } else if (activity.tokenTemp.equals("304")) {
        activity.payInProgress = false;
        Logger.log("TOKEN_OVERDUE");
        activity.requestSwapToken(payType);
      } else if (activity.tokenTemp.equals("309")) {
        activity.payInProgress = false;
        activity.startActivity(new Intent(activity, AppLoginActivity.class));
      }
    } catch (JSONException e) {
      // A malformed reply is only logged; payInProgress keeps its current value.
      Logger.log(e.toString());
    }
  }

  @Override public void onError(String s) {
    // A transport error resets payInProgress and shows the generic load-error toast; no retry is
    // made.
    activity.payInProgress = false;
    ToastUtil.show(activity, activity.getResources().getString(R.string.loaddata_error),
                   Toast.LENGTH_SHORT);
  }
}
