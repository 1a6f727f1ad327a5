package com.norlerel.customer.model;

import android.content.Context;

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
    public void SetUnionPaySuccess(){
        Logger.log("123");
        UnionPayActivity.instance.markPaySuccess();
    }

    /**
     * 支付成功
     * */
    public void OnUnionPaySuccess(String payInfo){
        Logger.log(payInfo);
        UnionPayActivity.instance.onPaySuccess();
    }

    /**
     * 支付失败
     * */
    public void OnUnionPayError(String err_msg){
        Logger.log(err_msg);
        UnionPayActivity.instance.onPayFailed(err_msg);
    }
}
