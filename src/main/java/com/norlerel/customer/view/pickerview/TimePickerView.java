package com.norlerel.customer.view.pickerview;

import java.util.Date;

/**
 * Holds the date listener that DatePickerView reports to.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        /**
         * DatePickerView passes the picked day at local midnight.
         */
        void onTimeSelect(Date date);
    }
}
