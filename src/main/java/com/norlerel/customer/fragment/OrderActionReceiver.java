package com.norlerel.customer.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norlerel.customer.model.OrderModel;
import com.norlerel.customer.tools.Logger;

/**
 * Reacts to app-wide broadcasts by updating the order list.
 */
class OrderActionReceiver extends BroadcastReceiver {

    final OrderFragment fragment;

    OrderActionReceiver(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("intent.getAction():" + intent.getAction() + "..." + OrderFragment.lastPosition);
        // Switching on a null action string throws, so every broadcast sent here must carry an
        // action.
        switch (intent.getAction()) {
            case "evaluateSuccess":
                // A negative position means no row was opened, so nothing is marked as commented.
                if (OrderFragment.lastPosition >= 0) {
                    ((OrderModel) OrderFragment.orderAllList.get(OrderFragment.lastPosition)).setIsCommented("1");
                    fragment.adapter.notifyItemChanged(OrderFragment.lastPosition);
                }
                break;
            case "paySuccess":
                Logger.log("on broadcast paysuccess ");
                fragment.initData();
                break;
            case "loginSuccess":
                fragment.refresh();
                break;
            default:
                break;
        }
    }
}
