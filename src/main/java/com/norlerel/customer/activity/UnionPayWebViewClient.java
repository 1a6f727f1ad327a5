/*
 * Keeps navigation inside the activity's WebView and logs each URL, both when a page starts and
 * when a link is followed.
 */
package com.norlerel.customer.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlerel.customer.tools.Logger;

class UnionPayWebViewClient extends WebViewClient {

    final UnionPayActivity activity;

    UnionPayWebViewClient(UnionPayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The superclass call runs before logging, so the default start handling is kept.
        super.onPageStarted(view, url, favicon);
        Logger.log(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //在点击已识别URI时进行回调
        Logger.log(url);
        // Loading here and returning true stops the system from handing the link to another app.
        // Every URL goes through loadUrl, whatever its scheme.
        view.loadUrl(url);
        return true;
    }
}
