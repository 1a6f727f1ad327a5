package com.norlerel.customer.easemob.adapter;

import android.widget.Toast;

import com.easemob.EMCallBack;
import com.norlerel.customer.R;
import com.norlerel.customer.tools.ToastUtil;

/**
 * Shows the outcome of a send in the message list; a failure also toasts. The SDK calls back on the
 * main thread.
 */
public class MessageSendCallback implements EMCallBack {
    final MessageAdapter adapter;

    public MessageSendCallback(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        // Redraws so the row shows its new status.
        adapter.refresh();
    }

    @Override
    public void onError(int code, String message) {
        // The failed row then offers a resend through its status text.
        adapter.refresh();
        ToastUtil.show(adapter.context, adapter.context.getString(R.string.send_error), Toast.LENGTH_SHORT);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
