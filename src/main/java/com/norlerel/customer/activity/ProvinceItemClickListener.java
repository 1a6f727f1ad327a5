/*
 * Switches the position picker from provinces to cities. A province click records the name, hides
 * the province list and the provinceUnlimited view, then shows the city list with freshly built,
 * sorted models and a CityItemClickListener that completes the selection.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.norlerel.customer.adapter.SortAdapter;
import com.norlerel.customer.model.CitySortModel;
import com.norlerel.customer.tools.CitySortComparator;

import java.util.Collections;

/**
 * To handle the province item click.
 */
class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

  final PositionSelectActivity activity;

  ProvinceItemClickListener(PositionSelectActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    activity.selectedProvince = ((CitySortModel) activity.provinceAdapter.getItem(position)).getName();
    activity.provinceLv.setVisibility(View.GONE);
    activity.provinceUnlimited.setVisibility(View.GONE);
    activity.cityLv.setVisibility(View.VISIBLE);
    // The city names come from the string array resource that getProvinceArrayId maps the province
    // name to.
    activity.cityList = activity.buildCityModels(activity.getResources().getStringArray(
        activity.getProvinceArrayId(((CitySortModel) activity.provinceAdapter.getItem(position)).getName())));
    Collections.sort(activity.cityList, new CitySortComparator());
    activity.cityListAdapter = new SortAdapter(activity, activity.cityList);
    activity.cityLv.setAdapter(activity.cityListAdapter);
    // The listener is set on every province click, replacing any listener left from an earlier
    // province.
    activity.cityLv.setOnItemClickListener(new CityItemClickListener(this));
  }
}
