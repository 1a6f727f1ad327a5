package com.norlerel.customer.view.pickerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlerel.customer.R;

import java.util.ArrayList;

/**
 * Bottom popup for picking one option of a list; 确定 reports the option's index, 取消 closes.
 * The list is read each time the popup is shown, so it may be filled after setOptionItems.
 */
public class OptionsPickerView extends PopupWindow implements View.OnClickListener {
    private final TextView titleText;
    private final NumberPicker picker;
    private ArrayList<String> items = new ArrayList<>();
    private int selectedIndex;
    private OnOptionsSelectListener listener;

    @SuppressLint("InflateParams")
    public OptionsPickerView(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pickerview_options, null);
        titleText = (TextView) contentView.findViewById(R.id.picker_title);
        picker = (NumberPicker) contentView.findViewById(R.id.picker_options);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        contentView.findViewById(R.id.picker_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.picker_submit).setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setOptionItems(ArrayList<String> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.min(selectedIndex, values.length - 1));
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.picker_submit && listener != null && !items.isEmpty()) {
            selectedIndex = picker.getValue();
            listener.onOptionsSelect(selectedIndex, 0, 0);
        }
        dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
