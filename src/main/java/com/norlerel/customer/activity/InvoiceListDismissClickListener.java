/*
 * Dismisses the invoice list activity's popup when its view is clicked. The popup field must
 * already be set by then.
 */
package com.norlerel.customer.activity;

import android.view.View;

class InvoiceListDismissClickListener implements View.OnClickListener {
    final InvoiceListActivity activity;

    InvoiceListDismissClickListener(InvoiceListActivity invoiceListActivity) {
        this.activity = invoiceListActivity;
    }

    public void onClick(View v) {
        this.activity.popup.dismiss();
    }
}
