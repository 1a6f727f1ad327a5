/*
 * Turns a province and city picker choice into NewRegisterActivity's province and city fields, and
 * shows both, joined by a comma, on one line in the area field.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.view.pickerview.OptionsPickerView;

class AreaPickListener implements OptionsPickerView.OnOptionsSelectListener {
  final NewRegisterActivity activity;

  AreaPickListener(NewRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3) {
    //返回的分别是三个级别的选中位置
    String text = activity.provinces.get(options1)
        + ","
        + activity.cities.get(options1)
        .get(options2);
    // options2 indexes the city list of the province at options1, so (2, 0) gives the first city
    // of the third province.
    activity.province = activity.provinces.get(options1);
    activity.city = activity.cities.get(options1).get(options2);
    activity.newregisterArea.setText(text);
    activity.newregisterArea.setSingleLine();
  }
}
