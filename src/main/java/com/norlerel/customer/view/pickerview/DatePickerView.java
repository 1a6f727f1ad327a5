/*
 * Inflates a date picker with cancel and submit buttons into a full-width popup. Submit sends the
 * picked day to the listener as a Date at midnight; either button then closes the popup.
 */
package com.norlerel.customer.view.pickerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.norlerel.customer.R;

import java.util.Calendar;

/**
 * Bottom popup for picking a day; 确定 reports the date at midnight, 取消 closes.
 */
public class DatePickerView extends PopupWindow implements View.OnClickListener {
    private final DatePicker picker;
    /**
     * May stay null; then submit only closes the popup.
     */
    private OnTimeSelectListener listener;

    @SuppressLint("InflateParams")
    public DatePickerView(Context context, Type type) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pickerview_date, null);
        picker = (DatePicker) contentView.findViewById(R.id.picker_date);
        contentView.findViewById(R.id.picker_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.picker_submit).setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.picker_submit && listener != null) {
            Calendar calendar = Calendar.getInstance();
            // Clearing first zeroes the time fields, so the Date is the start of the day in the
            // default time zone.
            calendar.clear();
            // DatePicker months count from 0, as Calendar's do, so they pass through unchanged.
            calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            listener.onTimeSelect(calendar.getTime());
        }
        // Runs for cancel and submit alike.
        dismiss();
    }

    /**
     * The fields picked: year, month and day.
     */
    public enum Type {
        YEAR_MONTH_DAY
    }

    /**
     * Takes its single onTimeSelect method from TimePickerView's listener.
     */
    public interface OnTimeSelectListener extends TimePickerView.OnTimeSelectListener {
    }
}
