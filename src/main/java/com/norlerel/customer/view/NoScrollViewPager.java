package com.norlerel.customer.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that does not follow swipes; pages change only through setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false never takes touches away from the pages' children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Swipes reaching the pager itself are ignored and passed back to its parent.
        return false;
    }
}
