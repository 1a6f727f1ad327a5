/*
 * When the user is signed in, opens the lawyer info screen for the tapped row and passes the
 * lawyer's id, name and image URL; otherwise it shows a sign-in prompt toast.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.view.View;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.adapter.ItemAdapter;
import com.norlerel.customer.model.LawyerListModel;

class LawyerListClickListener implements ItemAdapter.ItemClickCallback<LawyerListModel> {
    final LawyerListActivity activity;

    LawyerListClickListener(LawyerListActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onItemClick(ItemAdapter<LawyerListModel> parent, View itemView, LawyerListModel item, int position) {
        if (CustomerApplication.loggedIn) {
            Intent intent = new Intent();
            // The row is looked up again in activity.lawyerList by position instead of using the
            // item argument, so that list must follow the adapter's order.
            intent.putExtra("lawyerId", activity.lawyerList.get(position).getLawyerId());
            intent.putExtra("lawyerName", activity.lawyerList.get(position).getLawyerName());
            intent.putExtra("lawyerImg", activity.lawyerList.get(position).getOutUrl().replace("\\", ""));
            intent.setClass(activity, LawyerInfoActivity.class);
            activity.startActivity(intent);
        } else {
            activity.showShortToast(activity.getResources().getString(R.string.lawyerlist_nologin_prompt_string));
        }
    }
}
