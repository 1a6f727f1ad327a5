/*
 * Dismisses the order fragment's dialog, then opens the dialer with the number from the
 * service_phone string.
 */
package com.norlerel.customer.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norlerel.customer.R;

/**
 * Closes the order dialog and dials the customer service line.
 */
class OrderDialogOkListener implements View.OnClickListener {
    final OrderFragment fragment;

    OrderDialogOkListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
        // ACTION_DIAL only puts the number into the dialer; the user still has to place the call.
        fragment.startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + fragment.getString(R.string.service_phone))));
    }
}
