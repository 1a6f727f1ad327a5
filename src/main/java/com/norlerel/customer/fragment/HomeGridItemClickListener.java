/*
 * Any click on the home grid opens the question type screen with the extra dataType set to
 * "cooperationType".
 */
package com.norlerel.customer.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlerel.customer.activity.QuestionTypeSelectActivity;

/**
 * The home grid's cooperation cell: opens the cooperation services to choose from.
 */
class HomeGridItemClickListener implements AdapterView.OnItemClickListener {

    final HomeFragment fragment;

    HomeGridItemClickListener(final HomeFragment target) {
        fragment = target;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position and id are not read, so every cell opens the same screen; the intent's context
        // is the static HomeFragment.activity, while the fragment starts it.
        fragment.startActivity(new Intent(HomeFragment.activity, QuestionTypeSelectActivity.class).putExtra("dataType", "cooperationType"));
    }
}
