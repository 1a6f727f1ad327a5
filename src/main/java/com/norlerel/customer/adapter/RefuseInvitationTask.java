/*
 * Runs the refusal off the UI thread: a message with no group id is refused through the chat SDK,
 * then the success or failure handler is posted to the UI thread.
 */
package com.norlerel.customer.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.norlerel.customer.easemob.domain.InviteMessage;
import com.easemob.chat.EMChatManager;

class RefuseInvitationTask implements Runnable {
  final InviteMessageAdapter adapter;
  final InviteMessage message;
  final ProgressDialog dialog;
  final TextView statusView;
  final String successText;
  final TextView agreeView;
  final String errorPrefix;


  RefuseInvitationTask(InviteMessageAdapter adapter, InviteMessage message,
      ProgressDialog dialog, TextView statusView, String successText, TextView agreeView,
      String errorPrefix) {
    this.adapter = adapter;
    this.message = message;
    this.dialog = dialog;
    this.statusView = statusView;
    this.successText = successText;
    this.agreeView = agreeView;
    this.errorPrefix = errorPrefix;
  }

  @Override public void run() {
    try {
      // 调用sdk拒绝邀请
      if (message.getGroupId() == null) {
        EMChatManager.getInstance().refuseInvitation(message.getFrom());
      }
      ((Activity) adapter.context).runOnUiThread(new RefuseSuccessHandler(this));

    } catch (final Exception e) {
      ((Activity) adapter.context).runOnUiThread(new RefuseFailureHandler(this,e));

    }

  }
}
