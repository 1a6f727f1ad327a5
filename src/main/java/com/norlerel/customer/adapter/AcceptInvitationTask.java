/*
 * Runs the accept off the UI thread: a message with no group id is accepted through the chat SDK,
 * then the success or failure handler is posted to the UI thread.
 */
package com.norlerel.customer.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.norlerel.customer.easemob.domain.InviteMessage;
import com.easemob.chat.EMChatManager;

class AcceptInvitationTask implements Runnable {
  final InviteMessageAdapter adapter;
  final InviteMessage message;
  final ProgressDialog dialog;
  final TextView statusView;
  final String successText;
  final TextView agreeView;
  final String errorPrefix;

  AcceptInvitationTask(InviteMessageAdapter adapter, InviteMessage message,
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
      // 调用sdk接受邀请
      if (message.getGroupId() == null) {
        EMChatManager.getInstance().acceptInvitation(message.getFrom());
      }
      ((Activity) adapter.context).runOnUiThread(new AcceptSuccessHandler(this));
    } catch (final Exception e) {
      ((Activity) adapter.context).runOnUiThread(new AcceptFailureHandler(this,e));
    }

  }
}
