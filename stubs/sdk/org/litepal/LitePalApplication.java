// Stand-in for LitePal's LitePalApplication: only the static init that hands the library its Context.
package org.litepal;

import android.content.Context;

public class LitePalApplication {

    private static Context context;

    /** Called once from the Application's onCreate, before any DataSupport call. */
    public static void initialize(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        // Gives null before initialize, where LitePal throws.
        return context;
    }
}
