/*
 * Handles a switch of cooperation type. It hides the keyboard, clears the three text fields, and
 * then sets isCompany and the field hints from the checked radio button's label.
 */
package com.norlerel.customer.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norlerel.customer.R;

class CooperationTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final CooperationActivity activity;

    CooperationTypeCheckListener(CooperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.hideActivityKeyboard();
        // The fields are cleared on every switch, so text typed under one type is not carried into
        // the other.
        activity.str1_et.setText("");
        activity.str2_et.setText("");
        activity.str3_et.setText("");
        RadioButton rb = (RadioButton) activity.findViewById(group.getCheckedRadioButtonId());
        // Compares the checked button's text with the localized person label. A match sets
        // isCompany to "0" with person hints, and any other button counts as a company, "1".
        if (rb.getText().equals(activity.getResources().getString(R.string.cooperation_person))) {
            activity.isCompany = "0";
            activity.str1_et.setHint(R.string.cname);
            activity.str2_et.setHint(R.string.cidnum);
            activity.str3_et.setHint(R.string.cprice);
        } else {
            activity.isCompany = "1";
            activity.str1_et.setHint(R.string.cooperation_companyname);
            activity.str2_et.setHint(R.string.cooperation_companyrd);
            activity.str3_et.setHint(R.string.cprice);
        }
    }
}
