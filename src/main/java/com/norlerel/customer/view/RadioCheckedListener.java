/*
 * Maps the rating radio group in MessageDialog to its checkedValue: the button whose content
 * description equals the fixed string here gives "1", and any other gives "0".
 */
package com.norlerel.customer.view;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norlerel.customer.tools.Logger;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MessageDialog dialog;

    RadioCheckedListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the id from the group rather than using checkedId, and looks the button up through
        // the dialog's view tree.
        int radioButtonId = group.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) dialog.findViewById(radioButtonId);
        CharSequence contentDescription = rb.getContentDescription();
        if (contentDescription.equals("满意")) {
            dialog.checkedValue = "1";
        } else {
            dialog.checkedValue = "0";
        }
        Logger.log("checkid is" + dialog.checkedValue);
    }
}
