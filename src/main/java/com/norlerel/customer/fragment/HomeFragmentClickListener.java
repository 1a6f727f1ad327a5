/*
 * Debounced click listener: DebouncingOnClickListener passes accepted clicks to doClick, which
 * hands the clicked view to the HomeFragment it was built with.
 */
package com.norlerel.customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFragmentClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;

    HomeFragmentClickListener(HomeFragment$$ViewBinder homeFragment_, HomeFragment target) {
        binder = homeFragment_;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
