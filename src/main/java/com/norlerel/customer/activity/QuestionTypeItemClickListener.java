/*
 * Handles a tap in the question-type list by returning the tapped item's title as extra "type"
 * with result code 1 and closing the screen.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class QuestionTypeItemClickListener implements AdapterView.OnItemClickListener {
    final QuestionTypeSelectActivity activity;

    QuestionTypeItemClickListener(QuestionTypeSelectActivity questionTypeSelectActivity) {
        this.activity = questionTypeSelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Items are read from the activity's static list by position. A row whose title is null or
        // empty is ignored: no result is set and the screen stays open.
        if(!TextUtils.isEmpty(QuestionTypeSelectActivity.items.get(position).getTitle())){
            activity.setResult(1, new Intent().putExtra("type",
                    QuestionTypeSelectActivity.items.get(position).getTitle()));
            activity.finish();
        }
    }
}
