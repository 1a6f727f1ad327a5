package com.norlerel.customer.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norlerel.customer.tools.Logger;

/**
 * ViewPager for zoomable photos: a pinch inside a page can hand the pager pointer indexes it no
 * longer has, which ViewPager answers with IllegalArgumentException; such an event is dropped.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Logger.error(e.getMessage());
            // Returning false leaves the event with the page, so the pinch carries on instead of
            // the exception ending the app.
            return false;
        }
    }
}
