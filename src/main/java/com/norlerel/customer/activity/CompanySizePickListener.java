/*
 * Stores the company size at the first picker wheel's position in NewRegisterActivity.companySize
 * and shows it on one line in the size field, so position 0 picks the first entry of companySizes.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.view.pickerview.OptionsPickerView;

class CompanySizePickListener implements OptionsPickerView.OnOptionsSelectListener {
  final NewRegisterActivity activity;

  CompanySizePickListener(NewRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3) {
    activity.companySize = activity.companySizes.get(options1);
    activity.newregisterComsize.setText(activity.companySize);
    activity.newregisterComsize.setSingleLine();
  }
}
