package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced no-data layout binding. It forwards the click to the activity's no-argument onClick and
 * ignores the view.
 */
class ProductListNodataClickListener extends DebouncingOnClickListener {

    ProductListNodataClickListener(ProductListActivity$$ViewBinder binder, ProductListActivity target){
        this.binder = binder;
        this.activity = target;
    }

    final ProductListActivity$$ViewBinder binder;
    final ProductListActivity activity;

    @Override
    public void doClick(View view) {
        // No view is passed, so the activity cannot tell views apart and must treat every click
        // from this binding the same.
        activity.onClick();
    }
}
