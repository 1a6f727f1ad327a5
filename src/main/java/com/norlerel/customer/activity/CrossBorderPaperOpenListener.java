/*
 * Opens LawyerPaperActivity when a paper item in an ItemAdapter is tapped. The Intent carries no
 * extras, so the tapped paper and its position are not passed on, and every item opens the same
 * screen.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.view.View;

import com.norlerel.customer.adapter.ItemAdapter;
import com.norlerel.customer.model.CrossBorderPaper;

class CrossBorderPaperOpenListener implements ItemAdapter.ItemClickCallback<CrossBorderPaper> {
    final CrossBorderPaperActivity activity;

    CrossBorderPaperOpenListener(CrossBorderPaperActivity crossBorderPaperActivity) {
        activity = crossBorderPaperActivity;
    }

    @Override
    public void onItemClick(ItemAdapter<CrossBorderPaper> itemAdapter, View view, CrossBorderPaper paper, int position) {
        activity.startActivity(new Intent(activity, LawyerPaperActivity.class));
    }
}
