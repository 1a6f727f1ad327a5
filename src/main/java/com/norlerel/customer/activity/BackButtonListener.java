/*
 * Forwards each click on the title bar's back button to the listener the activity last registered
 * through setOnBarBackClick.
 */
package com.norlerel.customer.activity;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final BaseActivity activity;

    BackButtonListener(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.backListener
                .onBackClick();
    }
}
