/*
 * Toggles an invoice row's checked state when the row is clicked. It reports the new state to the
 * activity and redraws only that row.
 */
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
    public void onItemClick(ItemAdapter<InvoiceListModel> itemAdapter, View v, InvoiceListModel model, int position) {
        // Reads the row from activity.invoiceList by position rather than from the passed model,
        // so the list and adapter positions must match.
        if (activity.invoiceList.get(position).isChecked()) {
            // updateSelection runs before setChecked, so during that call the row still holds its
            // old state.
            activity.updateSelection(false, position);
            activity.invoiceList.get(position).setChecked(false);
        } else {
            activity.updateSelection(true, position);
            activity.invoiceList.get(position).setChecked(true);
        }
        // notifyItemChanged rebinds only this position, which leaves the rest of the list
        // untouched.
        activity.adapter.notifyItemChanged(position);
        Logger.log("adapter position is:" + position);
    }
}
