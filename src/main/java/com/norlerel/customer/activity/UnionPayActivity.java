/*
 * Hosts a payment page in a progress web view whose URL and title come from the starting intent,
 * with a JavaScript bridge registered as "unionObj". The web client and progress listener are
 * constructed with this activity. payStatus is the shared state that decides the result code when
 * the user backs out or finishWithResult runs. Every exit path sets result 4 (paid) or 5 (not paid
 * or failed) before finishing.
 */
package com.norlerel.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.model.MyJavaScriptObject;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.View_ProgressWebView;

import org.greenrobot.eventbus.EventBus;

public class UnionPayActivity extends BaseActivity implements BaseActivity.BackClickListener {


    @Bind(R.id.web_line)
    View webLine;
    @Bind(R.id.web_view)
    View_ProgressWebView webView;
    View webLineView;

    // "0" until the payment has succeeded, then "1"
    private String payStatus = "0";
    /**
     * Set in onCreate to the most recently created instance.
     */
    public static UnionPayActivity instance = null;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_webview);
        ButterKnife.bind(this);
        instance = this;
        Logger.log("instance is:" + instance);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String name = intent.getStringExtra("name");
        setTitle(name);
        setOnBarBackClick(this);
        Logger.log(url + "," + name);

        webView = (View_ProgressWebView) findViewById(R.id.web_view);
        webLineView = findViewById(R.id.web_line);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new MyJavaScriptObject(getApplicationContext()), "unionObj");
        webSettings.setAppCacheEnabled(true);

        webView.requestFocus();
        webView.requestFocusFromTouch();
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);


        webView.setWebViewClient(new UnionPayWebViewClient(this));
        // Unescapes HTML ampersands before loading, so that, for example, "a=1&amp;b=2" becomes
        // "a=1&b=2" and each query parameter stays separate.
        url = url.replaceAll("&amp;", "&");

        webView.loadUrl(url);
        webView.setCallBack(new UnionPayProgressListener(this));


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only records success and leaves the page open; a later back press or finishWithResult then
     * reports result 4 instead of 5.
     */
    public void markPaySuccess() {
        Logger.log("银联支付成功更改返回状态");
        payStatus = "1";
    }

    /**
     * Reports success at once with result 4 and posts a PayEvent with an empty payload before
     * closing, whatever payStatus holds.
     */
    public void onPaySuccess() {
        Logger.log("银联支付成功点击回调");
        setResult(4);
        EventBus.getDefault().post(new Event.PayEvent(""));
        finish();
    }

    public void onPayFailed(String reason) {
        Logger.log("银联支付失败回调" + reason);
        setResult(5);
        finish();
    }


    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        // Back first walks the web view history. Only when there is no earlier page does it close
        // with the result chosen by payStatus, and it then still passes the key on to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            if (payStatus.equals("0")) {
                setResult(5);
                finish();
            } else {
                setResult(4);
                finish();
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    public void finishWithResult() {
        if (payStatus.equals("0")) {
            setResult(5);
            finish();
        } else {
            setResult(4);
            finish();
        }
    }

    @Override
    public void onBackClick() {
        if (payStatus.equals("0")) {
            setResult(5);
            finish();
        } else {
            setResult(4);
            finish();
        }

    }
}
