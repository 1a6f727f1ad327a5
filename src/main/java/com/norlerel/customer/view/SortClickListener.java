package com.norlerel.customer.view;

import android.view.View;

import com.norlerel.customer.easemob.adapter.TextAdapter;

/**
 * Routes a list click to the view's select listener with the value and label at that position.
 */
class SortClickListener implements TextAdapter.OnItemClickListener {
    final LawyerSortView view;

    SortClickListener(LawyerSortView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // With no select listener a tap changes nothing, not even showText. Both arrays are read
        // at the list position and need an entry for it.
        if (view.selectListener != null) {
            view.showText = view.displayItems[position];
            view.selectListener.onSelected(view.valueItems[position], view.displayItems[position]);
        }
    }
}
