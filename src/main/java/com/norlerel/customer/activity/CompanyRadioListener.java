/*
 * Reacts to a change in NewRegisterActivity's company radio group. It hides the keyboard, stores
 * the answer as "0" or "1" in isCompany, and hides or shows the company details layout to match.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norlerel.customer.R;

class CompanyRadioListener implements RadioGroup.OnCheckedChangeListener {
  final NewRegisterActivity activity;

  CompanyRadioListener(NewRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.hideActivityKeyboard();
    int radioButtonId = group.getCheckedRadioButtonId();
    //根据ID获取RadioButton的实例
    RadioButton rb = (RadioButton) activity.findViewById(radioButtonId);
    CharSequence checkedText = rb.getText();
    // The answer comes from comparing the checked button's label with the "no" string, so any
    // other label counts as "1".
    if (checkedText.equals(activity.getResources().getString(R.string.no))) {
      activity.isCompany = "0";
      activity.newregisterIscomLl.setVisibility(View.GONE);
    } else {
      activity.isCompany = "1";
      activity.newregisterIscomLl.setVisibility(View.VISIBLE);
    }
  }
}
