/*
 * Debounced listener: clicks passed on by DebouncingOnClickListener reach doClick, which calls
 * onClick on the OrderFragment supplied with the OrderFragment$$ViewBinder.
 */
package com.norlerel.customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderFragmentClickListener3 extends DebouncingOnClickListener {
    final OrderFragment$$ViewBinder binder;
    final OrderFragment fragment;

    OrderFragmentClickListener3(OrderFragment$$ViewBinder order_Fragment_, OrderFragment target) {
        binder = order_Fragment_;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
