/*
 * Click handler that closes the fragment's current dialog, so fragment.dialog must be set before
 * the click arrives.
 */
package com.norlerel.customer.fragment;

import android.view.View;

class HomeDismissClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    HomeDismissClickListener(final HomeFragment target) {
        fragment = target;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
