/*
 * Click listener that forwards a click on an item view to the manager's dispatchClick, together
 * with the adapter and holder captured when the listener was created.
 */
package com.norlerel.customer.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final RecyclerItemManager manager;
    final ItemAdapter adapter;
    final AdapterViewHolder holder;

    ItemClickListener(RecyclerItemManager manager, ItemAdapter adapter, AdapterViewHolder holder) {
        this.manager = manager;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        manager.dispatchClick(adapter, holder);
    }
}
