/*
 * Lays out every adapter page at once, stacked top to bottom with page i at y = i × pager height,
 * and moves between pages by scrolling the pager itself. setAdapter instantiates all pages up
 * front, after destroying the old adapter's pages. setCurrentItem starts a 600 ms Scroller
 * animation that computeScroll steps frame by frame, then posts endScrollRunnable. currentItem is
 * the only state saved and restored, and layout snaps to it while no scroll is running.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Pager whose pages lie one below the other, each as high as the pager; setCurrentItem scrolls to
 * a page. The pages come from a ViewPagerAdapter.
 */
public class VerticalViewPager extends ViewGroup {
    /**
     * Only idle and settling are used. onLayout snaps to the current page only while idle.
     */
    static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;
    /**
     * Holds one entry per adapter position, sorted after setAdapter fills it.
     */
    private final ArrayList<ItemInfo> items = new ArrayList<>();
    private final Scroller scroller;
    private final ScrollEndRunnable endScrollRunnable = new ScrollEndRunnable(this);
    private ViewPagerAdapter adapter;
    private int currentItem;
    private int scrollState = SCROLL_STATE_IDLE;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new ScrollInterpolator());
    }

    /**
     * adapter must not be null, because it is used right after being stored.
     */
    public void setAdapter(ViewPagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.startUpdate(this);
            for (ItemInfo info : items) {
                this.adapter.destroyItem(this, info.position, info.object);
            }
            this.adapter.finishUpdate(this);
            items.clear();
        }
        this.adapter = adapter;
        // Resets to page 0 and the top before the new pages are added.
        currentItem = 0;
        scrollTo(0, 0);
        adapter.startUpdate(this);
        for (int i = 0; i < adapter.getCount(); i++) {
            ItemInfo info = new ItemInfo();
            info.position = i;
            info.object = adapter.instantiateItem(this, i);
            items.add(info);
        }
        Collections.sort(items, new ItemInfoComparator());
        adapter.finishUpdate(this);
        requestLayout();
    }

    public void setCurrentItem(int item) {
        // Clamped to the adapter's range. With 3 pages, 5 gives 2 and -1 gives 0. With no pages,
        // min gives -1 and max makes it 0.
        currentItem = Math.max(0, Math.min(item, adapter.getCount() - 1));
        // The distance is the target offset minus the current one. With height 800, scrollY 0 and
        // item 2, it scrolls 1600 px over 600 ms.
        scroller.startScroll(0, getScrollY(), 0, currentItem * getHeight() - getScrollY(), 600);
        setScrollState(SCROLL_STATE_SETTLING);
        // Triggers a redraw, which calls computeScroll and runs the first animation step.
        invalidate();
    }

    void setScrollState(int state) {
        scrollState = state;
    }

    void completeScroll() {
        scroller.abortAnimation();
        // Jumps straight to the exact page offset, then tells the adapter which page is primary.
        scrollTo(0, currentItem * getHeight());
        for (ItemInfo info : items) {
            if (info.position == currentItem) {
                adapter.setPrimaryItem(this, currentItem, info.object);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scrollState == SCROLL_STATE_SETTLING) {
            // While the Scroller still runs, each step scrolls and invalidates again to keep
            // frames coming. Once it stops, any queued end runnable is removed before posting, so
            // only one is pending.
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
                invalidate();
            } else {
                removeCallbacks(endScrollRunnable);
                post(endScrollRunnable);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent gives and measures every child exactly to that size, so
        // each page fills the pager.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A child is placed by the position of the item whose key matches it. With height 800,
        // page 1 spans 800 to 1600. A child with no matching item is not laid out.
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            for (ItemInfo info : items) {
                if (adapter.isViewFromObject(child, info.object)) {
                    child.layout(0, info.position * height, r - l, (info.position + 1) * height);
                }
            }
        }
        // While idle, scrolls again to the current page's offset, so the page stays aligned after
        // a height change. During settling the animation is left alone.
        if (scrollState == SCROLL_STATE_IDLE) {
            scrollTo(0, currentItem * height);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only currentItem is stored.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.position = currentItem;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // requestLayout lets onLayout scroll to the restored page while idle.
        currentItem = saved.position;
        requestLayout();
    }

    /**
     * A page: its position in the adapter and the key the adapter returned for it.
     */
    static class ItemInfo {
        int position;
        Object object;
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
        int position;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            // Reads in the same order writeToParcel writes: the parent's state first, then
            // position.
            super(in);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }
    }
}
