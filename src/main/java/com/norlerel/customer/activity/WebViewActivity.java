/*
 * Screen that shows a web page given by the intent's url and name extras. It enables JavaScript,
 * app cache and zoom, loads the page with a page client and progress callback, and uses the
 * hardware back key to walk back through page history before closing.
 */
package com.norlerel.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.View_ProgressWebView;

public class WebViewActivity extends BaseActivity implements BaseActivity.BarBackListener {

    @Bind(R.id.web_view)
    View_ProgressWebView webView;
    @Bind(R.id.web_line)
    View webLine;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_webview);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both extras are required: the url is used unchecked by replaceAll below.
        String weburl = intent.getStringExtra("url");
        String webTitle = intent.getStringExtra("name");
        Logger.log(weburl + "," + webTitle);
        // These lookups find the same views ButterKnife already bound and reassign them.
        webView = (View_ProgressWebView) findViewById(R.id.web_view);
        webLine = findViewById(R.id.web_line);
        setTitle(webTitle);
        setOnBarBackClick(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.requestFocus();
        webView.requestFocusFromTouch();
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewPageClient(this));
        // Un-escapes HTML ampersands so query strings load correctly, for example "a=1&amp;b=2"
        // becomes "a=1&b=2".
        weburl = weburl.replaceAll("&amp;", "&");
        webView.loadUrl(weburl);
        // The progress callback is set after loadUrl and receives this activity.
        webView.setCallBack(new WebViewProgressListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stays in the activity while the page history can go back; once it cannot, the
        // activity finishes. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        // After finish, the back key still reaches the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackClick() {
        // The title-bar back button closes the screen directly, without going back through page
        // history.
        finish();
    }
}
