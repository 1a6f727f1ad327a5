package com.norlerel.customer.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norlerel.customer.R;

/**
 * The OK button of the cross-border "咨询请拨打" dialog: closes the dialog and opens the dialler on the service line.
 */
class ConsultCallClickListener implements View.OnClickListener {
    final CrossBorderActivity activity;

    ConsultCallClickListener(CrossBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only opens the dialler with the number filled in, so no call is placed and
        // no call permission is needed.
        activity.dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.getString(R.string.service_phone))));
    }
}
