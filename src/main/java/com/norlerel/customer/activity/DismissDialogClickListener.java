/*
 * Click handler that dismisses OrderDetailActivity's dialog field, in the same way as
 * CancelDialogClickListener.
 */
package com.norlerel.customer.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  DismissDialogClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.dialog.dismiss();
  }
}
