/*
 * Forwards each click on the title bar's text button to the listener last set through
 * setOnBarTextClick.
 */
package com.norlerel.customer.activity;

import android.view.View;

class TextButtonListener implements View.OnClickListener {

    final BaseActivity activity;

    TextButtonListener(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.textListener
                .onTextClick();
    }
}
