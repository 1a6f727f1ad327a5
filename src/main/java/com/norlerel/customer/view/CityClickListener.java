/*
 * Handles a city tap in RegionPickerView: records the city name and, when a listener is set,
 * reports the province and city together.
 */
package com.norlerel.customer.view;

import android.view.View;

import com.norlerel.customer.easemob.adapter.TextAdapter;

class CityClickListener implements TextAdapter.OnItemClickListener {
    final RegionPickerView view;

    CityClickListener(RegionPickerView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        view.selectedCity = view.cityNames.get(position);
        if (view.selectListener != null) {
            view.selectListener.onSelected(view.selectedProvince,
                    view.selectedCity);
            // Both are cleared after reporting, so a later city tap without a new province tap
            // reports an empty province.
            view.selectedProvince = "";
            view.selectedCity = "";
        }
    }
}
