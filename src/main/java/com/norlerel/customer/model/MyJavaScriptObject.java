/*
 * Bridges JavaScript in a WebView to the payment screen. Each @JavascriptInterface method logs its
 * argument and forwards to the static UnionPayActivity.instance, which must be set before page
 * scripts call in.
 */
package com.norlerel.customer.model;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.norlerel.customer.activity.UnionPayActivity;
import com.norlerel.customer.tools.Logger;

public class MyJavaScriptObject {
    Context context;
    public MyJavaScriptObject(Context context ) {
        this.context = context;
    }

    /**
     * 修改支付状态
     * */
    @JavascriptInterface
    public void SetUnionPaySuccess(){
        Logger.log("123");
        // WebView invokes these methods on a background thread, not the main thread.
        UnionPayActivity.instance.markPaySuccess();
    }

    /**
     * 支付成功
     * */
    @JavascriptInterface
    public void OnUnionPaySuccess(String payInfo){
        Logger.log(payInfo);
        UnionPayActivity.instance.onPaySuccess();
    }

    /**
     * 支付失败
     * */
    @JavascriptInterface
    public void OnUnionPayError(String err_msg){
        Logger.log(err_msg);
        UnionPayActivity.instance.onPayFailed(err_msg);
    }
}
