/*
 * Records a picked reservation date in two forms that differ only in the separator: yyyy-MM-dd is
 * stored in reserveTime and yyyy/MM/dd is shown in the view.
 */
package com.norlerel.customer.activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.pickerview.TimePickerView;

class CooperationDatePickListener implements TimePickerView.OnTimeSelectListener {
    final CooperationActivity activity;

    CooperationDatePickListener(CooperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date) {
        // SimpleDateFormat formats in the device's default time zone.
        activity.reserveTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
        activity.guojing_time.setText(new SimpleDateFormat("yyyy/MM/dd").format(date));
        Logger.debug("date is:" + new SimpleDateFormat("yyyy/MM/dd").format(date) + "guoJingTime is:" + activity.reserveTime);
    }
}
