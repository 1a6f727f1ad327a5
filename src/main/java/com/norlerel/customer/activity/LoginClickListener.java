package com.norlerel.customer.activity;

import android.content.Intent;
import android.view.View;

/**
 * The login link on the last guide page: leaves the guide for the login screen.
 */
class LoginClickListener implements View.OnClickListener {
    final GuidePagerActivity activity;

    LoginClickListener(GuidePagerActivity guidePagerActivity) {
        activity = guidePagerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AppLoginActivity.class));
        // Finishing takes the guide off the back stack, so Back from login does not return to it.
        activity.finish();
    }
}
