package com.norlerel.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A tab of the main screen's bottom bar.
 */
public class MyRadioButton extends RadioButton {

    /**
     * Only the XML constructor exists, so the tab is made by inflating a layout, not with new.
     */
    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
