package com.norlerel.customer.fragment;

import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.RegionPickerView;

/**
 * Region selection filters by city name, not by cityId, and restarts paging at 0.
 */
class LawyerRegionSelectListener implements
        RegionPickerView.SelectListener {

    final LawyerFragment fragment;

    LawyerRegionSelectListener(LawyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String cityId, String cityName) {
        fragment.updateTabTitle(fragment.areaView, cityName);
        fragment.areaFilter = cityName;
        fragment.pageNow = 0;
        fragment.requestLawyers(fragment.skillFilter, cityName, fragment.sortFilter, "0");
        Logger.log(fragment.skillFilter + cityName + fragment.sortFilter);
    }
}
