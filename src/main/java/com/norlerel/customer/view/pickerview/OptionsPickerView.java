/*
 * Shows one NumberPicker, or two when sub-options are set, filled from the stored lists each time
 * showAtLocation opens the popup. Turning the first picker refills the second with the sub-options
 * of the new value, starting at 0. Submit reports the first index, the second index (0 with no
 * sub-options) and always 0 as the third, keeps the first index for the next opening, then closes
 * the popup; cancel only closes it.
 */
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
 * Bottom popup for picking one option of a list, or an option and one of its sub-options; 确定 reports
 * the indexes, 取消 closes.
 * The list is read each time the popup is shown, so it may be filled after setOptionItems.
 */
public class OptionsPickerView extends PopupWindow implements View.OnClickListener {
    private final TextView titleText;
    private final NumberPicker picker;
    private final NumberPicker subPicker;
    private ArrayList<String> items = new ArrayList<>();
    /**
     * When set, it must hold one list for each item, at the same index, since it is looked up by
     * the first picker's value.
     */
    private ArrayList<ArrayList<String>> subItems;
    /**
     * The value the first picker starts on when shown.
     */
    private int selectedIndex;
    private OnOptionsSelectListener listener;

    @SuppressLint("InflateParams")
    public OptionsPickerView(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pickerview_options, null);
        titleText = (TextView) contentView.findViewById(R.id.picker_title);
        picker = (NumberPicker) contentView.findViewById(R.id.picker_options);
        // Blocking focus keeps the picker's text field from taking input, so values are chosen by
        // scrolling only.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        subPicker = (NumberPicker) contentView.findViewById(R.id.picker_sub_options);
        subPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // For example, with items A and B and sub-lists [a1, a2] and [b1], turning to B shows only
        // b1.
        picker.setOnValueChangedListener((view, oldValue, newValue) -> {
            if (subItems != null) {
                fill(subPicker, subItems.get(newValue), 0);
            }
        });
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

    public void setOptionItems(ArrayList<String> items, ArrayList<ArrayList<String>> subItems) {
        this.items = items;
        this.subItems = subItems;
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

    /**
     * The pickers are filled here, in showAtLocation, so lists changed after setOptionItems are
     * read now.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        fill(picker, items, selectedIndex);
        // The second picker is hidden while no sub-options are set.
        subPicker.setVisibility(subItems == null ? View.GONE : View.VISIBLE);
        if (subItems != null) {
            fill(subPicker, subItems.get(picker.getValue()), 0);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    private static void fill(NumberPicker numberPicker, ArrayList<String> options, int index) {
        // An empty list still gets one blank entry, since the picker needs at least one value.
        String[] values = options.isEmpty() ? new String[]{""} : options.toArray(new String[0]);
        // The old names are cleared before the range changes, so they are never paired with a
        // range of a different size.
        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(values.length - 1);
        numberPicker.setDisplayedValues(values);
        // An index past the end is clamped to the last option; for example, 5 with three options
        // gives 2.
        numberPicker.setValue(Math.min(index, values.length - 1));
    }

    @Override
    public void onClick(View v) {
        // Nothing is reported while the list is empty, because the blank entry is not a real
        // option.
        if (v.getId() == R.id.picker_submit && listener != null && !items.isEmpty()) {
            selectedIndex = picker.getValue();
            listener.onOptionsSelect(selectedIndex, subItems == null ? 0 : subPicker.getValue(), 0);
        }
        dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
