package com.norlerel.customer.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norlerel.customer.R;

/**
 * The "拨打" button of the consult dialog: closes the dialog and opens the dialler on the service line.
 */
class ConsultDialListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    ConsultDialListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only opens the dialler with the number filled in, so no call is placed and
        // no call permission is needed.
        activity.consultDialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.getString(R.string.service_phone))));
    }
}
