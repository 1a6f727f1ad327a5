package com.norlerel.customer.fragment;

import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.RegionPickerView;

/**
 * Region selection filters by city name (the province is not used) and restarts paging at 0.
 */
class LawyerRegionSelectListener implements
        RegionPickerView.SelectListener {

    final LawyerFragment fragment;

    LawyerRegionSelectListener(LawyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String province, String city) {
        fragment.updateTabTitle(fragment.areaView, city);
        fragment.areaFilter = city;
        fragment.pageNow = 0;
        fragment.requestLawyers(fragment.skillFilter, city, fragment.sortFilter, "0");
        Logger.log(fragment.skillFilter + city + fragment.sortFilter);
    }
}
