/*
 * Answers a tap on a supplier item by asking CrossBorderActivity to show a confirmation dialog.
 * The dialog gets a fixed prompt and a CrossBorderCallListener built around this listener. The
 * tapped supplier and its position are not passed on.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.adapter.ItemAdapter;
import com.norlerel.customer.model.ElectricitySupplier;

class CrossBorderSupplierItemClickListener implements ItemAdapter.ItemClickCallback<ElectricitySupplier> {
    final CrossBorderActivity activity;

    CrossBorderSupplierItemClickListener(CrossBorderActivity crossBorderActivity) {
        activity = crossBorderActivity;
    }

    @Override
    public void onItemClick(ItemAdapter<ElectricitySupplier> itemAdapter, View view, ElectricitySupplier supplier, int position) {
        activity.showConfirmDialog("\u54a8\u8be2\u8bf7\u62e8\u6253", new CrossBorderCallListener(this));
    }
}
