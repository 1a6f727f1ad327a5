/*
 * Sends each click from a view bound by HomeFragment$$ViewBinder to HomeFragment.onClick. The
 * ButterKnife debouncing base discards repeat clicks made before the earlier click finishes.
 */
package com.norlerel.customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListener6 extends DebouncingOnClickListener {

    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;

    HomeClickListener6(final HomeFragment$$ViewBinder target, final HomeFragment source) {
        binder = target;
        fragment = source;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
