/*
 * When a title in the TextAdapter list is tapped, this replaces the activity's shown papers with
 * the group stored for that title index and then reloads the paper list.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.easemob.adapter.TextAdapter;
import com.norlerel.customer.tools.Logger;

class CrossBorderPaperItemClickListener implements TextAdapter.OnItemClickListener {
    final CrossBorderPaperActivity activity;

    CrossBorderPaperItemClickListener(CrossBorderPaperActivity crossBorderPaperActivity) {
        activity = crossBorderPaperActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions at or past titles.size() are ignored. clear and addAll keep the same papers
        // list object, so any holder of that list sees the new contents.
        if (position < activity.titles.size()) {
            activity.papers.clear();
            activity.papers.addAll(activity.papersByIndex.get(position));
            Logger.log(activity.papers.size() + "...paperList size");
            activity.loadPaperList();
        }
    }
}
