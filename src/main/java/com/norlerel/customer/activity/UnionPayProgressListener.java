/*
 * Shows or hides the activity's webLineView as the progress web view reports that loading has
 * started or ended.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.view.View_ProgressWebView;

class UnionPayProgressListener implements View_ProgressWebView.WebProgressListener{

    final UnionPayActivity activity;

    UnionPayProgressListener(UnionPayActivity activity){
        this.activity = activity;
    }

    @Override
    public void showWebProgress() {
        activity.webLineView.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideWebProgress() {
        // GONE rather than INVISIBLE, so the line takes no layout space while hidden.
        activity.webLineView.setVisibility(View.GONE);
    }
}
