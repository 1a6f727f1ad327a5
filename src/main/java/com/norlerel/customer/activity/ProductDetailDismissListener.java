/*
 * Plain, non-debounced click listener that closes the activity's consultDialog, so every click
 * reaches dismiss.
 */
package com.norlerel.customer.activity;

import android.view.View;

class ProductDetailDismissListener implements View.OnClickListener {
  final ProductDetailActivity activity;

  ProductDetailDismissListener(ProductDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.consultDialog.dismiss();
  }
}
