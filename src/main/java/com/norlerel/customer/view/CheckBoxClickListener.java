/*
 * Toggles a SmoothCheckBox on click, zeroes outerProgress, clears resetFlag, then starts the
 * animation that matches the new state.
 */
package com.norlerel.customer.view;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {
    final SmoothCheckBox checkBox;

    CheckBoxClickListener(SmoothCheckBox box) {
        this.checkBox = box;
    }

    @Override
    public void onClick(View view) {
        checkBox.toggle();
        checkBox.resetFlag = false;
        checkBox.outerProgress = 0;
        // toggle has already run, so this reads the new state.
        if (checkBox.isChecked()) {
            checkBox.animateChecked();
        } else {
            checkBox.animateUnchecked();
        }
    }
}
