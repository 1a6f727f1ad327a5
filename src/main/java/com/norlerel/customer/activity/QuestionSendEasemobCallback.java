/*
 * Easemob callback for sending a question message. Success and error are only logged, with the
 * error message appended; progress reports are ignored.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.tools.Logger;
import com.easemob.EMCallBack;

class QuestionSendEasemobCallback implements EMCallBack {
    final QuestionSubmitActivity activity;

    QuestionSendEasemobCallback(QuestionSubmitActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Logger.log( "send question success");
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onError(int resultCode, String message) {
        // The result code is not logged, only the message text.
        Logger.log( "send question error" + message);
    }

}
