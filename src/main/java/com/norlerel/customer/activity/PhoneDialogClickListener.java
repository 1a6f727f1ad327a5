package com.norlerel.customer.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.norlerel.customer.R;

/**
 * OK button of the lawyer page's phone dialog: closes the dialog and dials the service number the
 * dialog shows.
 */
class PhoneDialogClickListener implements View.OnClickListener {
    final LawyerInfoActivity activity;

    PhoneDialogClickListener(LawyerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The number is read from the dialog's phone_text view before dismiss.
        String phone = ((TextView) activity.dialog.findViewById(R.id.phone_text)).getText().toString();
        activity.dialog.dismiss();
        // ACTION_DIAL opens the dialer with the number filled in. It does not place the call and
        // needs no call permission.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
