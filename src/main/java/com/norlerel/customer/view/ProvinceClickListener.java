/*
 * Handles a province tap in RegionPickerView by recording the province name and refilling the city
 * list that cityAdapter shows.
 */
package com.norlerel.customer.view;

import android.view.View;

import com.norlerel.customer.easemob.adapter.TextAdapter;

class ProvinceClickListener implements TextAdapter.OnItemClickListener {
    final RegionPickerView view;

    ProvinceClickListener(RegionPickerView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // citiesByProvince is keyed 0..n-1, so its size bounds the valid positions; taps beyond it
        // are ignored.
        if (position < view.citiesByProvince.size()) {
            view.selectedProvince = view.provinceNames.get(position);
            view.cityNames.clear();
            view.cityNames.addAll(view.citiesByProvince.get(position));
            view.cityAdapter.notifyDataSetChanged();
        }
    }
}
