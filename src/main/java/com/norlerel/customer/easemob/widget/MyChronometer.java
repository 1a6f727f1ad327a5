/*
 * A Chronometer whose onWindowVisibilityChanged hands VISIBLE to the superclass whatever value it
 * receives, so INVISIBLE and GONE windows are handled as visible.
 */
package com.norlerel.customer.easemob.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {
    public MyChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context) {
        super(context);
    }

    /**
     * The received visibility argument is ignored completely.
     */
    @Override
	protected void onWindowVisibilityChanged(int visibility) {
		// always report the window as visible so the chronometer keeps running
		super.onWindowVisibilityChanged(VISIBLE);
	}
}
