/*
 * Handles the product detail response. Both callbacks close the progress dialog first, so it
 * closes whatever the outcome. On code 201 the "data" string goes to parseProductDetail; other
 * codes do nothing further.
 */
package com.norlerel.customer.activity;

import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for handling the loading of product detail.
 */
class ProductDetailLoadCallback implements ResultListener {
  final ProductDetailActivity activity;
  final Message message;

  ProductDetailLoadCallback(ProductDetailActivity activity, Message message) {
    this.activity = activity;
    this.message = message;
  }

  @Override public void onFinish(String s) {
    Logger.log(s);
    activity.dismissProgressDialog();
    try {
      JSONObject jsonObjectProduct = new JSONObject(s);
      activity.responseCode = jsonObjectProduct.getString("code");
      if (activity.responseCode.equals("201")) {
        activity.parseProductDetail(jsonObjectProduct.getString("data"));
      }
    } catch (JSONException e) {
      // Malformed JSON is reported through the activity's handler as what = 2 carrying the
      // load-error text. The passed-in Message is reused, so it must not already have been sent.
      message.what = 2;
      message.obj = activity.getResources().getString(R.string.loaddata_error);
      activity.handler.sendMessage(message);
    }
  }

  @Override public void onError(String s) {
    activity.dismissProgressDialog();
    activity.showShortToast(activity.getResources().getString(R.string.loaddata_error));
  }
}
