/*
 * Handles the question-status reply on the product detail screen. The reply code is written into
 * the activity's responseCode field, which the product-load and token callbacks also overwrite, so
 * it holds only the latest reply. After a successful token store, ProductDetailTokenCallback calls
 * checkQuestionStatus again.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for handling the question status response on the product detail page.
 */
class ProductDetailQuestionStatusCallback implements ResultListener {
  final ProductDetailActivity activity;

  ProductDetailQuestionStatusCallback(ProductDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * "201" handles the returned status. "202" opens question submission. "304" sets pendingId to
   * "2" and swaps the token. "309" opens the login.
   */
  @Override public void onFinish(String s) {
    Logger.log(s);
    try {
      JSONObject dataJsonObject = new JSONObject(s);
      activity.responseCode = dataJsonObject.getString("code");
      if (activity.responseCode.equals("201")) {
        Logger.log("SUCCESS");
        // getString throws if "data" is absent; the catch below then only logs, and no status is
        // handled.
        activity.handleQuestionStatus(dataJsonObject.getString("data"));
      } else if (activity.responseCode.equals("202")) {
        activity.startActivity(new Intent(activity, QuestionSubmitActivity.class));
      } else if (activity.responseCode.equals("304")) {
        Logger.log("TOKEN_OVERDUE");
        activity.pendingId = "2";
        activity.swapToken();
      } else if (activity.responseCode.equals("309")) {
        Logger.log("TOKEN_ERROR");
        // Codes other than 201, 202, 304 and 309 are ignored with no log and no screen change.
        activity.startActivity(new Intent(activity, AppLoginActivity.class));
      }
    } catch (JSONException e) {
      Logger.log(e.toString());
    }
  }

  @Override public void onError(String s) {
    // A transport error is only logged; the user sees no message.
    Logger.log("=====onError" + s);
  }
}
