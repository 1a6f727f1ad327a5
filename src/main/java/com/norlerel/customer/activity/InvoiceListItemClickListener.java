package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.adapter.ItemAdapter;
import com.norlerel.customer.model.InvoiceListModel;
import com.norlerel.customer.tools.Logger;

class InvoiceListItemClickListener implements ItemAdapter.ItemClickCallback<InvoiceListModel> {

    final InvoiceListActivity activity;

    InvoiceListItemClickListener(InvoiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ItemAdapter<InvoiceListModel> itemAdapter, View v, InvoiceListModel model, int i) {
        if (activity.invoiceList.get(i).isChecked()) {
            activity.updateSelection(false, i);
            activity.invoiceList.get(i).setChecked(false);
        } else {
            activity.updateSelection(true, i);
            activity.invoiceList.get(i).setChecked(true);
        }
        activity.adapter.notifyItemChanged(i);
        Logger.log("adapter position is:" + i);
    }
}
