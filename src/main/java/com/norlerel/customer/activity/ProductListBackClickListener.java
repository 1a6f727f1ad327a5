package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced back-button binding. It forwards the click to the activity's no-argument onClick and
 * ignores the view.
 */
class ProductListBackClickListener extends DebouncingOnClickListener {

    ProductListBackClickListener(ProductListActivity$$ViewBinder binder, ProductListActivity target){
        this.binder = binder;
        this.activity = target;
    }

    final ProductListActivity$$ViewBinder binder;
    final ProductListActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
