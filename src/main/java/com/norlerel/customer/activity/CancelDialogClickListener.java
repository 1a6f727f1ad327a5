/*
 * Click handler that closes OrderDetailActivity's current dialog; it holds the activity only to
 * reach that dialog field.
 */
package com.norlerel.customer.activity;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  CancelDialogClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.dialog.dismiss();
  }
}
