/*
 * Opens the lawyer detail screen for a tapped row of the static non-lawsuit lawyer list, or shows
 * a login prompt toast when the user is not logged in. The position indexes
 * HomeFragment.nonLawsuitLawyers directly, so the adapter's rows must be built from that list in
 * the same order.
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

class HomeNonLawsuitLawyerClickListener implements ItemViewHolder.OnItemClickListener {

    final HomeFragment fragment;

    HomeNonLawsuitLawyerClickListener(final HomeFragment target) {
        fragment = target;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (CustomerApplication.loggedIn) {
            Intent intent = new Intent();
            intent.putExtra("lawyerId", HomeFragment.nonLawsuitLawyers.get(position).getLawyerId());
            intent.putExtra("lawyerName", HomeFragment.nonLawsuitLawyers.get(position).getLawyerName());
            if (!TextUtils.isEmpty(HomeFragment.nonLawsuitLawyers.get(position)
                    .getOutUrl())) {
                intent.putExtra("lawyerImg", HomeFragment.nonLawsuitLawyers.get(position)
                        .getOutUrl().replace("\\", ""));
            } else {
                // A null or empty URL is sent as an empty lawyerImg extra rather than being left
                // out.
                intent.putExtra("lawyerImg", "");
            }

            intent.setClass(fragment.getActivity(), LawyerInfoActivity.class);
            fragment.startActivity(intent);
        } else {
            // When the user is not logged in, nothing is launched and only the prompt string is
            // shown.
            ToastUtil.show(fragment.getActivity(), fragment.getResources().getString(
                    R.string.lawyerlist_nologin_prompt_string));
        }
    }
}
