package com.norlerel.customer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlerel.customer.model.CitySortModel;
import com.norlerel.customer.model.Event;

import org.greenrobot.eventbus.EventBus;

class CityItemClickListener implements AdapterView.OnItemClickListener {
  final ProvinceItemClickListener parent;

  CityItemClickListener(ProvinceItemClickListener parent) {
    this.parent = parent;
  }

  /**
   * Publishes the chosen province and city as a PositionEvent, not sticky, so only subscribers
   * registered now get it, and sets them as the result ("province", "city"). The screen then
   * closes.
   */
  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    parent.activity.selectedCity =
            ((CitySortModel) parent.activity.cityListAdapter.getItem(position)).getName();
    EventBus.getDefault()
            .post(new Event.PositionEvent(parent.activity.selectedProvince,
                                         parent.activity.selectedCity));
    parent.activity.setResult(0, new Intent().putExtra("province", parent.activity.selectedProvince)
            .putExtra("city", parent.activity.selectedCity));
    parent.activity.finish();
  }
}
