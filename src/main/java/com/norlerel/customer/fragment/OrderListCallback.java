/*
 * Parses an order list reply and branches on its code, storing responseCode and responseData on
 * the fragment. A 201 reply's data goes to parseOrders. A 202 reply steps the page counter back
 * and either toasts or clears the static orderAllList. A 304 reply refreshes the token and
 * retries, and 309 opens login. A JSON error is only logged.
 */
package com.norlerel.customer.fragment;

import android.content.Intent;

import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the order list response. The status and page are kept for the retry after a token
 * refresh.
 */
class OrderListCallback implements ResultListener {

    final OrderFragment fragment;
    final String status;
    final String page;

    OrderListCallback(OrderFragment fragment, String status, String page) {
        this.fragment = fragment;
        this.status = status;
        this.page = page;
    }

    @Override
    public void onFinish(String responseFromServer) {
        Logger.log(responseFromServer);
        try {
            JSONObject jsonObject = new JSONObject(responseFromServer);
            fragment.responseCode = jsonObject.getString("code");
            if (fragment.responseCode.equals("201")) {
                fragment.responseData = jsonObject.getString("data");
                fragment.parseOrders(fragment.responseData);
            } else if (fragment.responseCode.equals("202")) {
                // The counter never drops below zero: page 2 becomes 1, and 0 stays 0.
                if (fragment.page != 0) fragment.page--;
                // A load-more keeps the rows already on screen; a load with no data that is not a
                // load-more empties the list.
                if (fragment.loadingMore) {
                    ToastUtil.show(OrderFragment.activity, "没有更多数据了。");
                } else {
                    OrderFragment.orderAllList.clear();
                }
                fragment.updateListState();
            } else if (fragment.responseCode.equals("304")) {
                // Action type 4 tells OrderTokenCallback to repeat requestOrders once the token
                // has been refreshed.
                fragment.swapTokenAndRetry(4, status, page);
            } else if (fragment.responseCode.equals("309")) {
                fragment.startActivity(
                        new Intent(OrderFragment.activity, AppLoginActivity.class));
            }
        } catch (JSONException jsonException) {
            Logger.log(jsonException.toString());
        }
    }

    @Override
    public void onError(String error) {
        Logger.log(error);
        // On a transport error the list keeps its rows and only its state view is refreshed.
        fragment.updateListState();
    }
}
