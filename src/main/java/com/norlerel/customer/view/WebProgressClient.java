/*
 * Passes a WebView's load progress to the owner's listener: it is called with each progress change
 * below 100 and with a hide call at 100. Nothing is reported while no listener is set.
 */
package com.norlerel.customer.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the web view's progress while a page loads and hides it at 100.
 */
class WebProgressClient extends WebChromeClient {
    final View_ProgressWebView webView;

    WebProgressClient(View_ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (webView.callBack != null) {
            if (newProgress < 100) {
                webView.callBack.showWebProgress();
            } else {
                webView.callBack.hideWebProgress();
            }
        }
        super.onProgressChanged(view, newProgress);
    }
}
