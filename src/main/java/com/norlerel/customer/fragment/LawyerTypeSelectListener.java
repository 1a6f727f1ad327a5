/*
 * Applies a law category choice by storing the display text, not the code, as skillFilter and
 * requesting page "0" with the current area and sort filters.
 */
package com.norlerel.customer.fragment;

import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.LawCategoryView;

class LawyerTypeSelectListener implements
        LawCategoryView.SelectListener {

    final LawyerFragment fragment;

    LawyerTypeSelectListener(LawyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String code, String text) {
        // The tab's clickable flag is cleared before the request is made. Any selection arriving
        // while it is false is ignored until setItemClickable(true) is called.
        if (fragment.expandTabView.getItemClickable()) {
            fragment.expandTabView.setItemClickable(false);
            fragment.updateTabTitle(fragment.skillView, text);
            fragment.skillFilter = text;
            fragment.pageNow = 0;
            fragment.requestLawyers(text, fragment.areaFilter, fragment.sortFilter, "0");
            Logger.log(text + fragment.areaFilter + fragment.sortFilter);
        }
    }
}
