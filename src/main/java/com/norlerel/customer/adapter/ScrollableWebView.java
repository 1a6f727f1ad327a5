/*
 * WebView that reports whether it can scroll further up or down from its current vertical offset.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollableWebView extends WebView {
    public ScrollableWebView(Context context) {
        super(context);
    }

    public ScrollableWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean canScrollVerticalInDirection(int direction) {
        boolean canScroll = false;
        int verticalOffset = this.computeVerticalScrollOffset();
        // Range is content height minus visible height; zero means the content fits, so neither
        // direction scrolls.
        int scrollRange = this.computeVerticalScrollRange() - this.computeVerticalScrollExtent();
        if(scrollRange != 0) {
            if(direction < 0) {
                canScroll = verticalOffset > 0;
            } else {
                // Scrolling down is allowed until the offset reaches range minus 1; with range
                // 500, offset 498 gives true and 499 gives false.
                canScroll = verticalOffset < scrollRange - 1;
            }
        }
        return canScroll;
    }

}
