/*
 * Long-click listener that forwards a long press to the manager's dispatchLongClick, with the
 * adapter and holder captured at creation.
 */
package com.norlerel.customer.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final RecyclerItemManager manager;
    final ItemAdapter adapter;
    final AdapterViewHolder holder;

    ItemLongClickListener(RecyclerItemManager manager, ItemAdapter adapter, AdapterViewHolder holder) {
        this.manager = manager;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        manager.dispatchLongClick(adapter, holder);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
