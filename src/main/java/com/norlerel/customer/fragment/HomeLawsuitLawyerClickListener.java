/*
 * Opens the lawyer detail screen for a tapped row of the static lawsuit lawyer list, or shows a
 * login prompt toast when the user is not logged in. The row position indexes
 * HomeFragment.lawsuitLawyers directly, so the adapter's rows must come from that same list in the
 * same order.
 */
package com.norlerel.customer.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.activity.LawyerInfoActivity;
import com.norlerel.customer.adapter.ItemViewHolder;
import com.norlerel.customer.tools.ToastUtil;

class HomeLawsuitLawyerClickListener implements ItemViewHolder.OnItemClickListener {

    final HomeFragment fragment;

    HomeLawsuitLawyerClickListener(final HomeFragment target) {
        fragment = target;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (CustomerApplication.loggedIn) {
            Intent intent = new Intent();
            intent.putExtra("lawyerId", HomeFragment.lawsuitLawyers.get(position).getLawyerId());
            intent.putExtra("lawyerName", HomeFragment.lawsuitLawyers.get(position).getLawyerName());
            if (!TextUtils.isEmpty(HomeFragment.lawsuitLawyers.get(position)
                    .getOutUrl())) {
                intent.putExtra("lawyerImg", HomeFragment.lawsuitLawyers.get(position)
                        .getOutUrl().replace("\\", ""));
            } else {
                // A null or empty URL still sends the lawyerImg extra, as an empty string.
                intent.putExtra("lawyerImg", "");
            }

            intent.setClass(fragment.getActivity(), LawyerInfoActivity.class);
            fragment.startActivity(intent);
        } else {
            // When the user is not logged in, no activity starts and only the prompt text is
            // shown.
            ToastUtil.show(fragment.getActivity(), fragment.getResources().getString(
                    R.string.lawyerlist_nologin_prompt_string));
        }
    }
}
