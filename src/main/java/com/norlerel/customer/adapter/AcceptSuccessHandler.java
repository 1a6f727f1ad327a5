/*
 * Applies an accepted invitation on the UI thread: it closes the dialog, marks the message AGREED
 * in memory and in the database, and turns the status view into a disabled label while hiding the
 * agree view.
 */
package com.norlerel.customer.adapter;

import android.content.ContentValues;
import android.view.View;

import com.norlerel.customer.R;
import com.norlerel.customer.easemob.domain.InviteMessage;

class AcceptSuccessHandler implements Runnable {
  final AcceptInvitationTask task;
  AcceptSuccessHandler(AcceptInvitationTask task) {
    this.task = task;
  }

  @Override public void run() {
    task.dialog.dismiss();
    task.statusView.setText(task.successText);
    task.message.setStatus(InviteMessage.InviteMesageStatus.AGREED);
    // 更新db
    ContentValues values = new ContentValues();
    // The status is stored as the enum ordinal, so reordering the constants changes what saved
    // rows mean.
    values.put("status", task.message.getStatus().ordinal());
    task.adapter.messageDao.updateMessage(task.message.getId(), values);
    task.statusView.setBackgroundDrawable(null);
    task.statusView.setEnabled(false);
    task.agreeView.setVisibility(View.GONE);
    task.statusView.setTextColor(
        task.adapter.getContext().getResources().getColor(R.color.user_order_finish_text));
  }
}
