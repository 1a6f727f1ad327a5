/*
 * Pager adapter over a fixed list of prepared views for a VerticalViewPager, adding each view to
 * the pager when its page is instantiated and removing it when the page is destroyed.
 */
package com.norlerel.customer.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class VerticalGuidePagerAdapter extends ViewPagerAdapter {
    List<View> views;

    public VerticalGuidePagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // The count follows the list size, so the list must not be null.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        ((VerticalViewPager) viewGroup).addView(views.get(position));
        // The same view is added and returned, so isViewFromObject matches pages by identity.
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        ((VerticalViewPager) viewGroup).removeView(views.get(position));
    }
}
