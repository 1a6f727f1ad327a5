/*
 * Handles a click on a row's refuse view by passing the row's two state views and its message to
 * the adapter's refuseInvitation, which shows a dialog and starts the background refusal.
 */
package com.norlerel.customer.adapter;

import android.view.View;

import com.norlerel.customer.easemob.domain.InviteMessage;

class RefuseClickListener implements View.OnClickListener {
  final InviteMessageAdapter adapter;
  final InviteMessageAdapter.ViewHolder holder;
  final InviteMessage message;

  RefuseClickListener(InviteMessageAdapter adapter, InviteMessageAdapter.ViewHolder holder,
      InviteMessage message) {
    this.adapter = adapter;
    this.holder = holder;
    this.message = message;
  }

  @Override public void onClick(View v) {
    adapter.refuseInvitation(holder.stateView,holder.secondaryStateView,message);
  }
}
