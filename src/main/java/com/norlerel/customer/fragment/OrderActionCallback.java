/*
 * Handles the reply to an order action (delete, confirm or cancel) for the row at
 * OrderFragment.lastPosition. On a 201 reply the static orderAllList is changed in place, the
 * adapter is told which row changed, and message 17 with a success text goes to the fragment's
 * handler. A 301 reply sends message 18, 304 asks swapTokenAndRetry to repeat the action, 309
 * opens login, and a transport error sends message 2. The same Message object is filled and sent
 * in each case.
 */
package com.norlerel.customer.fragment;

import android.content.Intent;
import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class OrderActionCallback implements ResultListener {

    final OrderFragment fragment;
    final String action;
    final Message message;
    final String orderId;

    OrderActionCallback(OrderFragment fragment, String action, Message message, String orderId) {
        this.fragment = fragment;
        this.action = action;
        this.message = message;
        this.orderId = orderId;
    }

    @Override
    public void onFinish(String responseFromServer) {
        Logger.log(responseFromServer);
        try {
            JSONObject jsonObject = new JSONObject(responseFromServer);
            fragment.responseCode = jsonObject.getString("code");
            if (fragment.responseCode.equals("201")) {
                // The row is found by position, not by orderId. lastPosition must therefore still
                // index the order this action was for when the reply arrives.
                switch (action) {
                    case "deleteMyOrder":
                        // Removing shifts every later row up by one, so the adapter gets
                        // notifyItemRemoved rather than notifyItemChanged.
                        OrderFragment.orderAllList.remove(OrderFragment.lastPosition);
                        fragment.adapter.notifyItemRemoved(OrderFragment.lastPosition);
                        break;
                    case "confirmMyOrder":
                        OrderFragment.orderAllList.get(OrderFragment.lastPosition).setOrderState(OrderFragment.STATUS_FINISHED);
                        fragment.adapter.notifyItemChanged(OrderFragment.lastPosition);
                        break;
                    case "cancelMyOrder":
                        OrderFragment.orderAllList.get(OrderFragment.lastPosition).setOrderState(OrderFragment.STATUS_CANCELLED);
                        fragment.adapter.notifyItemChanged(OrderFragment.lastPosition);
                        break;
                    default:
                        break;
                }
                // Message 17 carries a success text, message 18 on a "301" reply the failure text.
                message.what = 17;
                message.obj = OrderFragment.activity.getResources().getString(R.string.optionsuccess);
                fragment.handler.sendMessage(message);
            } else if (fragment.responseCode.equals("301")) {
                message.what = 18;
                message.obj = OrderFragment.activity.getResources().getString(R.string.loaddata_error);
                fragment.handler.sendMessage(message);
            } else if (fragment.responseCode.equals("304")) {
                // Action type 1 makes the token callback repeat operateOrder with this same action
                // and order id.
                fragment.swapTokenAndRetry(1, action, orderId);
            } else if (fragment.responseCode.equals("309")) {
                fragment.startActivity(new Intent(OrderFragment.activity, AppLoginActivity.class));
            }
        } catch (JSONException jsonException) {
            Logger.log(jsonException.toString());
        }
    }

    @Override
    public void onError(String error) {
        message.what = 2;
        message.obj = OrderFragment.activity.getResources().getString(R.string.loaddata_error);
        fragment.handler.sendMessage(message);
    }
}
