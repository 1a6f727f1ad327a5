/*
 * Retries the lawyer request on a tap, reusing the fragment's current skill, area and sort filters
 * and its current page number.
 */
package com.norlerel.customer.fragment;

import android.view.View;

class LawyerNoDataClickListener implements View.OnClickListener {
    final LawyerFragment fragment;

    LawyerNoDataClickListener(LawyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestLawyers(fragment.skillFilter, fragment.areaFilter, fragment.sortFilter, String.valueOf(fragment.pageNow));

    }
}
