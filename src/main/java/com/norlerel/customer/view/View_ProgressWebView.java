package com.norlerel.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that tells its listener when a page starts loading and when it has loaded.
 */
public class View_ProgressWebView extends WebView {
    /**
     * May be null; WebProgressClient then skips both calls.
     */
    WebProgressListener callBack;

    public View_ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calling setWebChromeClient again elsewhere replaces this client, and the listener is
        // told nothing more.
        setWebChromeClient(new WebProgressClient(this));
    }

    public void setCallBack(WebProgressListener callBack) {
        this.callBack = callBack;
    }

    public interface WebProgressListener {
        void showWebProgress();

        void hideWebProgress();
    }
}
