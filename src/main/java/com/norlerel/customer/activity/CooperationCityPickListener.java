/*
 * Applies a city picked in the options picker. It stores and shows the city and reloads the office
 * list, then clears the office name and address to empty text with hints, so no earlier office
 * choice remains.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.R;
import com.norlerel.customer.view.pickerview.OptionsPickerView;

class CooperationCityPickListener implements OptionsPickerView.OnOptionsSelectListener {
    final CooperationActivity activity;

    CooperationCityPickListener(CooperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Only the first picker column is read, and options1 must index into cityNames.
        activity.reserveCity = activity.cityNames.get(options1);
        activity.guojing_city.setText(activity.reserveCity);
        activity.loadOfficeList();
        activity.reserveOffice = "";
        activity.guojing_office_name.setText(activity.reserveOffice);
        activity.guojing_office_name.setHint(activity.getResources().getString(R.string.lawoffice_name));
        activity.reserveAddress = "";
        activity.guojing_office_address.setText(activity.reserveAddress);
        activity.guojing_office_address.setHint(activity.getResources().getString(R.string.lawoffice_address));
    }
}
