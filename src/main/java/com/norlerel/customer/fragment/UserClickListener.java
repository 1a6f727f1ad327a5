package com.norlerel.customer.fragment;

import android.view.View;

/**
 * Click listener that does nothing.
 */
class UserClickListener implements View.OnClickListener {

    final UserFragment fragment;

    UserClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
