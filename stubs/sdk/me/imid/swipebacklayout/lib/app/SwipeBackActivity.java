// Stand-in for SwipeBackLayout's SwipeBackActivity (no registry serves it): a FragmentActivity; the swipe-to-close gesture is not rebuilt.
package me.imid.swipebacklayout.lib.app;

import android.support.v4.app.FragmentActivity;

public class SwipeBackActivity extends FragmentActivity {

    /**
     * Does nothing here, while the library turns swipe-to-close on or off.
     */
    public void setSwipeBackEnable(boolean enable) {
    }
}
