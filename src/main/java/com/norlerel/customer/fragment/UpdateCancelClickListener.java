/*
 * View.OnClickListener holding a UserFragment; its onClick has no statements and changes no state.
 */
package com.norlerel.customer.fragment;

import android.view.View;

class UpdateCancelClickListener implements View.OnClickListener {

    final UserFragment fragment;

    UpdateCancelClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
