/*
 * Keeps the order list in step with broadcast events. evaluateSuccess marks the matching order as
 * commented, paySuccess reloads through initData, and loginSuccess calls refresh. Any other action
 * is ignored.
 */
package com.norlerel.customer.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norlerel.customer.tools.Logger;

class OrderActionReceiver extends BroadcastReceiver {

    final OrderFragment fragment;

    OrderActionReceiver(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("intent.getAction():" + intent.getAction() + "..." + OrderFragment.lastPosition);
        switch (intent.getAction()) {
            case "evaluateSuccess":
                // The evaluated order's row is found by its id: a reload since the row was opened (the
                // detail's confirm reloads the first page) leaves lastPosition pointing elsewhere.
                for (int i = 0; i < OrderFragment.orderAllList.size(); i++) {
                    // Every row with that id is updated, not just the first one; setIsCommented
                    // takes the string "1".
                    if (OrderFragment.orderAllList.get(i).getOrderId().equals(intent.getStringExtra("orderId"))) {
                        OrderFragment.orderAllList.get(i).setIsCommented("1");
                        fragment.adapter.notifyItemChanged(i);
                    }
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
