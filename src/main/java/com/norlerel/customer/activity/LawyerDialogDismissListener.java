/*
 * A click handler that closes the activity's dialog. It reads the field at click time, so it
 * closes whichever dialog is assigned then.
 */
package com.norlerel.customer.activity;

import android.view.View;

class LawyerDialogDismissListener implements View.OnClickListener {
    final LawyerInfoActivity activity;

    LawyerDialogDismissListener(LawyerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
