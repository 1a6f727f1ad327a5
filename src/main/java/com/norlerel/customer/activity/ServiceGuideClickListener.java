/*
 * Closes the service guide activity when the bar's back button is clicked.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;

class ServiceGuideClickListener implements View.OnClickListener {

    final ServiceGuideActivity activity;

    ServiceGuideClickListener(ServiceGuideActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // This is the only case, so clicks on any other view do nothing.
            case R.id.bar_back_btn :
                activity.finish();
                break;
        }
    }
}
