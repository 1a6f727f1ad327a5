/*
 * Applies an office picked in the picker. It copies the chosen office's name and address into the
 * reservation fields, shows them, and switches both views to the normal text color.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.R;
import com.norlerel.customer.view.pickerview.OptionsPickerView;

class CooperationOfficePickListener implements OptionsPickerView.OnOptionsSelectListener {
    final CooperationActivity activity;

    CooperationOfficePickListener(CooperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // options1 must index into the activity's offices list, and the second and third picker
        // columns are ignored.
        activity.reserveOffice = activity.offices.get(options1).getOffice();
        activity.guojing_office_name.setText(activity.reserveOffice);
        activity.reserveAddress = activity.offices.get(options1).getAddress();
        activity.guojing_office_address.setText(activity.reserveAddress);
        activity.guojing_office_name.setTextColor(activity.getResources().getColor(R.color.home_grid_text_color));
        activity.guojing_office_address.setTextColor(activity.getResources().getColor(R.color.home_grid_text_color));
    }
}
