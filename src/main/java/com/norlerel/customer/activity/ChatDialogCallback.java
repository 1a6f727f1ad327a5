package com.norlerel.customer.activity;

import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.MessageDialog;

/**
 * Receives the confirm dialog's rating ("1" satisfied or "0") and comment and stores them on the
 * activity before closing the question.
 */
class ChatDialogCallback implements MessageDialog.InputListener {
    final ChatToolbarClickListener listener;

    ChatDialogCallback(ChatToolbarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirmed(String satisfied, String comment) {
        Logger.debug("DialogCallback:" + satisfied + "description:" + comment);
        listener.activity.isSatisfied = satisfied;
        listener.activity.closeComment = comment;
        // Runs after both fields are set so the close request sends the new rating and comment.
        listener.activity.closeQuestion();
    }
}
