/*
 * Click listener for one row of an IntroduceAdapter that opens ServiceGuideActivity with the row's
 * position.
 */
package com.norlerel.customer.adapter;

import android.content.Intent;
import android.view.View;

import com.norlerel.customer.activity.ServiceGuideActivity;

class ServiceGuideItemClickListener implements View.OnClickListener {
    final IntroduceAdapter adapter;
    final int position;

    ServiceGuideItemClickListener(IntroduceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, ServiceGuideActivity.class);
        // Needed for starting an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The position goes as text, for example "3", so it is read back as a string extra.
        intent.putExtra("position", ""+position);
        adapter.context.startActivity(intent);
    }
}
