/*
 * Opens a lawyer's detail screen when a list item is tapped, or opens the login screen when no
 * user is logged in.
 */
package com.norlerel.customer.fragment;

import android.content.Intent;
import android.view.View;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.activity.LawyerInfoActivity;
import com.norlerel.customer.adapter.ItemAdapter;
import com.norlerel.customer.model.LawyerListModel;

class LawyerItemClickListener implements ItemAdapter.ItemClickCallback<LawyerListModel>
{
    final LawyerFragment fragment;

    LawyerItemClickListener(LawyerFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onItemClick(ItemAdapter<LawyerListModel> adapter, View view, LawyerListModel item, int position) {
        if (CustomerApplication.loggedIn) {
            // Reads from the fragment's lawyerList by position, not from the item argument, so
            // that list must keep the adapter's order. Backslashes are stripped from the image
            // URL, e.g. "a\/b.jpg" becomes "a/b.jpg".
            fragment.startActivity(new Intent(LawyerFragment.activity, LawyerInfoActivity.class)
                    .putExtra("lawyerId", fragment.lawyerList.get(position).getLawyerId())
                    .putExtra("lawyerName", fragment.lawyerList.get(position).getLawyerName())
                    .putExtra("lawyerImg", fragment.lawyerList.get(position).getOutUrl().replace("\\", "")));
        } else {
            fragment.startActivity(new Intent(LawyerFragment.activity, AppLoginActivity.class));
        }
    }
}
