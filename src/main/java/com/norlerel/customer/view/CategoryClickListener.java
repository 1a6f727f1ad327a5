/*
 * Forwards a tap in LawCategoryView's list to its select listener, reporting the code and label at
 * the same index; for example, position 3 reports code "4".
 */
package com.norlerel.customer.view;

import android.view.View;

import com.norlerel.customer.easemob.adapter.TextAdapter;

class CategoryClickListener implements TextAdapter.OnItemClickListener {
    final LawCategoryView view;

    CategoryClickListener(LawCategoryView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Without a listener the tap is ignored, and showText stays unchanged.
        if (view.selectListener != null) {
            view.showText = view.categories[position];
            view.selectListener.onSelected(view.categoryCodes[position],
                    view.categories[position]);
        }
    }
}
