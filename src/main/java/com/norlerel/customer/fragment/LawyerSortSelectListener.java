/*
 * Applies a sort choice from LawyerSortView. The tab shows the chosen text, the code is stored as
 * sortFilter, and paging restarts at 0. Page "0" is then requested with the current skill and area
 * filters kept.
 */
package com.norlerel.customer.fragment;

import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.LawyerSortView;

class LawyerSortSelectListener implements LawyerSortView.SelectListener {

    final LawyerFragment fragment;

    LawyerSortSelectListener(LawyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String code, String text) {
        fragment.updateTabTitle(fragment.sortView, text);
        fragment.sortFilter = code;
        fragment.pageNow = 0;
        fragment.requestLawyers(fragment.skillFilter, fragment.areaFilter, code, "0");
        Logger.log(fragment.skillFilter + fragment.areaFilter + code);
    }
}
