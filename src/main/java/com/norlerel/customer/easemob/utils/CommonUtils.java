package com.norlerel.customer.easemob.utils;

import android.content.Context;

public class CommonUtils {
    /** dip to pixels on this device, rounded. */
    public static int convertDip2Px(Context context, int dip) {
        // Adding 0.5 before the cast rounds half up. For example, 3 dip at density 1.5 is 4.5,
        // which gives 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
