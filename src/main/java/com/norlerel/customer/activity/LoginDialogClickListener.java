/*
 * Button handler for the main activity's conflict dialog. It dismisses the dialog, clears the
 * activity's stored dialog builder and then opens the login screen.
 */
package com.norlerel.customer.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    LoginDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.conflictDialogBuilder = null;
        activity.startActivity(new Intent(activity, AppLoginActivity.class));
    }
}
