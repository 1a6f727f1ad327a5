/*
 * Receives the token refresh reply for the order screen and repeats the request that met an
 * expired token. The two string fields carry either an action and an order id (type 1) or a status
 * and a page (type 4), as the order callbacks pass them to swapTokenAndRetry. A refused refresh
 * ends the list's wait through updateListState. A transport error sends message 2 with the
 * load-error text.
 */
package com.norlerel.customer.fragment;

import android.os.Message;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OrderTokenCallback implements ResultListener {
    final OrderFragment fragment;
    final int actionType;
    final String actionOrStatus;
    final String orderIdOrPage;
    final Message message;

    OrderTokenCallback(OrderFragment fragment, int actionType, String actionOrStatus, String orderIdOrPage, Message message) {
        this.fragment = fragment;
        this.actionType = actionType;
        this.actionOrStatus = actionOrStatus;
        this.orderIdOrPage = orderIdOrPage;
        this.message = message;
    }


    @Override
    public void onFinish(String responseFromServer) {
        try {
            JSONObject jsonObject = new JSONObject(responseFromServer);
            fragment.responseCode = jsonObject.getString("code");
            // The token is stored and the request repeated only on a "201" reply; otherwise the list's wait ends.
            if (fragment.responseCode.equals("201")) {
                // The token is saved in memory and in preferences before the retry, so the
                // repeated request reads the new value.
                CustomerApplication.token = jsonObject.getString("token");
                PreferenceUtil.putString(OrderFragment.activity, "token", CustomerApplication.token);
                Logger.log("new token received");
            } else {
                fragment.updateListState();
                return;
            }
            switch (actionType) {
                case 1:
                    // The action and the order id, as operateOrder takes them.
                    fragment.operateOrder(actionOrStatus, orderIdOrPage);
                    break;
                case 4:
                    // For type 4, orderIdOrPage is the page string that OrderListCallback passed
                    // on.
                    fragment.requestOrders(actionOrStatus, orderIdOrPage);
                    break;
                // Any other type stores the token but repeats nothing.
                default:
                    break;
            }
        } catch (JSONException jsonException) {
            Logger.log(jsonException.toString());
        }
    }

    @Override
    public void onError(String error) {
        Logger.log(error);
        message.what = 2;
        message.obj = OrderFragment.activity.getResources().getString(R.string.loaddata_error);
        fragment.handler.sendMessage(message);
    }
}
