package com.norlerel.customer.fragment;

import android.view.View;

class LawyerClickListener implements View.OnClickListener {
    final LawyerFragment fragment;

    LawyerClickListener(LawyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestLawyers(fragment.skillFilter, fragment.areaFilter, fragment.sortFilter, String.valueOf(fragment.pageNow));

    }
}
