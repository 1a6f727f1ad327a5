/*
 * Closes the activity's dialog field when the bound view is tapped. As a plain OnClickListener, it
 * does not filter repeat taps.
 */
package com.norlerel.customer.activity;

import android.view.View;

class CrossBorderDismissClickListener implements View.OnClickListener {
    final CrossBorderActivity activity;

    CrossBorderDismissClickListener(CrossBorderActivity crossBorderActivity) {
        activity = crossBorderActivity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
