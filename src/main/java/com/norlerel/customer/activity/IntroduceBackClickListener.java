/*
 * Closes the introduce screen when the click comes from the back button. Clicks from any other
 * view id are ignored.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;

class IntroduceBackClickListener implements View.OnClickListener {
    final IntroduceActivity activity;

    IntroduceBackClickListener(IntroduceActivity introduceActivity) {
        this.activity = introduceActivity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back_btn:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
