/*
 * Handles the reply to a UnionPay payment request. Codes 201, 301 and 309, a parse failure and a
 * transport error all close the progress dialog and re-enable the pay button. On 304 both stay as
 * they are while the token is swapped under the "unionPay" tag, which the token-refresh callback
 * checks to rerun payByUnionpay.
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
 * Responsible for handling the UnionPay's payload.
 */
class UnionPayCallback implements ResultListener {
  final PayMethodSelectActivity activity;

  UnionPayCallback(PayMethodSelectActivity activity) {
    this.activity = activity;
  }

  @Override public void onFinish(String s) {
    Logger.log("response :" + s);
    try {
      JSONObject dataJsonObject = new JSONObject(s);
      activity.tokenTemp = dataJsonObject.getString("code");
      // A code other than 201, 301, 304 or 309 takes no action at all.
      if (activity.tokenTemp.equals("201")) {
        Logger.log("checkToken success");
        activity.dismissProgressDialog();
        activity.paybtn.setEnabled(true);
        // getString throws if "data" is missing; the catch then closes the dialog and re-enables
        // the button a second time.
        activity.openUnionpay(dataJsonObject.getString("data"));
      } else if (activity.tokenTemp.equals("301")) {
        activity.dismissProgressDialog();
        activity.paybtn.setEnabled(true);
        ToastUtil.show(activity, activity.getString(R.string.getPaymentURLError));
      } else if (activity.tokenTemp.equals("304")) {
        Logger.log("TOKEN_OVERDUE");
        activity.requestSwapToken("unionPay");
      } else if (activity.tokenTemp.equals("309")) {
        activity.dismissProgressDialog();
        activity.paybtn.setEnabled(true);
        activity.startActivity(new Intent(activity, AppLoginActivity.class));
      }
    } catch (JSONException e) {
      // Malformed JSON closes the dialog, re-enables the button and is logged, with no toast.
      activity.dismissProgressDialog();
      activity.paybtn.setEnabled(true);
      Logger.log(e.toString());
    }
  }

  @Override public void onError(String s) {
    activity.dismissProgressDialog();
    activity.paybtn.setEnabled(true);
    ToastUtil.show(activity, activity.getResources().getString(R.string.loaddata_error),
                   Toast.LENGTH_SHORT);
  }
}
