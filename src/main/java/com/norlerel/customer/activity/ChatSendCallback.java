/*
 * Callback for sending a chat message. Success is only logged, progress is ignored, and failure is
 * logged and shown to the user as a short toast.
 */
package com.norlerel.customer.activity;

import android.util.Log;
import android.widget.Toast;

import com.norlerel.customer.R;
import com.norlerel.customer.tools.ToastUtil;
import com.easemob.EMCallBack;

class ChatSendCallback implements EMCallBack {
    final ChatActivity chatActivity;

    ChatSendCallback(ChatActivity activity) {
        chatActivity = activity;
    }

    @Override
    public void onSuccess()
    {
            Log.i("log",chatActivity.getResources().getString(R.string.send_success));

    }

    @Override
    public void onProgress(int i, String s)
    {

    }

    @Override
    public void onError(int i, String s)
    {
            Log.i("log", "发送失败");
            // This is the only visible signal of a failed send; nothing is retried.
            ToastUtil.show(chatActivity, chatActivity.getResources().getString(R.string.send_error), Toast.LENGTH_SHORT);
    }
}
