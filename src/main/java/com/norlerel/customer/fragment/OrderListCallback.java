package com.norlerel.customer.fragment;

import android.content.Intent;

import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the order list response. The type and status are kept for the retry after a token
 * refresh.
 */
class OrderListCallback implements ResultListener {

    final OrderFragment fragment;
    final String typeId;
    final String statusId;

    OrderListCallback(OrderFragment fragment, String typeId, String statusId) {
        this.fragment = fragment;
        this.typeId = typeId;
        this.statusId = statusId;
    }

    @Override
    public void onFinish(String responseFromServer) {
        Logger.log(responseFromServer);
        try {
            JSONObject jsonObject = new JSONObject(responseFromServer);
            fragment.token = jsonObject.getString("code");
            if (fragment.token.equals("201")) {
                fragment.pendingAction = jsonObject.getString("data");
                fragment.parseOrders(fragment.pendingAction);
            } else if (fragment.token.equals("202")) {
                // On "202" the page counter steps back to the last page that had data, never going
                // below 0.
                if (fragment.page != 0) fragment.page--;
                if (fragment.loadingMore) {
                    ToastUtil.show(OrderFragment.activity, "没有更多数据了。");
                } else {
                    OrderFragment.orderAllList.clear();
                }
                fragment.updateListState();
            } else if (fragment.token.equals("304")) {
                // Action type 4 tells OrderTokenCallback to repeat requestOrders once the token
                // has been refreshed.
                fragment.swapTokenAndRetry(4, typeId, statusId);
            } else if (fragment.token.equals("309")) {
                // On "309" the user is sent to log in rather than the request being retried.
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
        fragment.updateListState();
    }
}
