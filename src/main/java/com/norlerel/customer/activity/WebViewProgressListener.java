/*
 * Shows or hides the activity's webLine as the progress web view reports that loading has started
 * or ended.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.view.View_ProgressWebView;

class WebViewProgressListener implements View_ProgressWebView.WebProgressListener {

    final WebViewActivity activity;

    WebViewProgressListener(WebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void showWebProgress() {
        activity.webLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWebProgress() {
        // GONE rather than INVISIBLE, so the line gives up its layout space while hidden.
        activity.webLine.setVisibility(View.GONE);
    }
}
