package com.norlerel.customer.activity;

import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.MessageDialog;

/**
 * Receives the confirm dialog's title and description and stores them on the activity before
 * reloading.
 */
class ChatDialogCallback implements MessageDialog.InputListener {
    final ChatToolbarClickListener listener;

    ChatDialogCallback(ChatToolbarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirmed(String title, String description) {
        Logger.debug("DialogCallback:" + title + "description:" + description);
        listener.activity.questionTitle = title;
        listener.activity.questionDescription = description;
        // Runs after both fields are set so the reload sees the new title and description.
        listener.activity.loadChatData();
    }
}
