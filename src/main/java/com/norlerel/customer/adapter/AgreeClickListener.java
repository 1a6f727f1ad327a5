/*
 * Handles a click on a row's agree view by passing the row's two state views and its message to
 * the adapter's acceptInvitation, which shows a dialog and starts the background accept.
 */
package com.norlerel.customer.adapter;

import android.view.View;

import com.norlerel.customer.easemob.domain.InviteMessage;

class AgreeClickListener implements View.OnClickListener {
  final InviteMessageAdapter adapter;
  final InviteMessageAdapter.ViewHolder holder;
  final InviteMessage message;

  AgreeClickListener(InviteMessageAdapter adapter, InviteMessageAdapter.ViewHolder holder,
      InviteMessage message) {
    this.adapter = adapter;
    this.holder = holder;
    this.message = message;
  }

  @Override public void onClick(View view) {
    adapter.acceptInvitation(holder.stateView,holder.secondaryStateView,message);
  }
}
