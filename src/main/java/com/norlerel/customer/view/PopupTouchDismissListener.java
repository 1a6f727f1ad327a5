/*
 * Dismisses the photo popup when a finger lifts above the top edge of its pop_layout panel.
 */
package com.norlerel.customer.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.norlerel.customer.R;

class PopupTouchDismissListener implements View.OnTouchListener {

    final PhotoPopupWindow popup;

    PopupTouchDismissListener(PhotoPopupWindow window) {
        popup = window;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = popup.contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        // Only ACTION_UP counts: with the panel top at 400, a release at y=120 dismisses the popup
        // and one at y=500 does not.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popup.dismiss();
            }
        }
        // Always returns true, so every touch is consumed here.
        return true;
    }
}
