/*
 * Stores the trade at the first picker wheel's position in NewRegisterActivity.companyTrade and
 * shows it on one line in the trade field, so position 2 picks the third entry of trades.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.view.pickerview.OptionsPickerView;

class CompanyTradePickListener implements OptionsPickerView.OnOptionsSelectListener {
  final NewRegisterActivity activity;

  CompanyTradePickListener(NewRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3) {
    activity.companyTrade = activity.trades.get(options1);
    activity.newregisterComtrade.setText(activity.companyTrade);
    activity.newregisterComtrade.setSingleLine();
  }
}
