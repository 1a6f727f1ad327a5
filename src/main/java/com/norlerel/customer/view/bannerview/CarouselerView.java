package com.norlerel.customer.view.bannerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.norlerel.customer.model.BannerModel;

import java.util.List;

/**
 * Banner carousel: one page per banner, turning to the next every few seconds; a tap on a banner
 * opens its link.
 */
public class CarouselerView extends ViewPager {
    static final long ROLL_DELAY = 3000;
    private final CarouselerRollRunnable rollRunnable = new CarouselerRollRunnable(this);

    public CarouselerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResources(List<BannerModel> banners) {
        setAdapter(new CarouselerAdapter(banners));
        // Removed first so one view runs only one roll loop; a second call would otherwise roll
        // twice as often.
        removeCallbacks(rollRunnable);
        postDelayed(rollRunnable, ROLL_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop. Nothing restarts it on reattach except another setImageResources call.
        removeCallbacks(rollRunnable);
        super.onDetachedFromWindow();
    }
}
