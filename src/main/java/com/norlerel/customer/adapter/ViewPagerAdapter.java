/*
 * Base adapter for a pager that supplies its pages as objects. Each ViewGroup overload casts its
 * container to View and forwards to the View overload, so a subclass may override either form.
 * instantiateItem and destroyItem throw UnsupportedOperationException unless one form is
 * overridden; the other hooks default to no-ops, null, POSITION_UNCHANGED or 1.0.
 * notifyDataSetChanged informs observers registered through the package-private register methods.
 */
package com.norlerel.customer.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerAdapter {
    private DataSetObservable dataSetObservable = new DataSetObservable();
    /**
     * Both sentinels are negative, so they cannot clash with a real page index; getItemPosition
     * returns POSITION_UNCHANGED by default.
     */
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    public ViewPagerAdapter() {

    }

    public abstract int getCount();

    public void startUpdate(ViewGroup container) {
        this.startUpdate((View) container);
    }

    public void startUpdate(View container) {
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return this.instantiateItem((View) container, position);
    }

    public Object instantiateItem(View container, int position) {
        // Throwing here makes it an error to leave both instantiateItem forms unimplemented;
        // destroyItem follows the same rule.
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        this.destroyItem((View) container, position, object);
    }

    public void destroyItem(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.setPrimaryItem((View) container, position, object);
    }

    public void setPrimaryItem(View container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
        this.finishUpdate((View) container);
    }

    public void finishUpdate(View container) {
    }

    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Returns null by default, and restoreState is a matching no-op.
     */
    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public void notifyDataSetChanged() {
        this.dataSetObservable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        this.dataSetObservable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        this.dataSetObservable.unregisterObserver(observer);
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public float getPageWidth(int position) {
        return 1.0F;
    }

    /**
     * Defaults to 1.0 like getPageWidth and gives the vertical counterpart of that size.
     */
    public float getPageHeight(int position) {
        return 1.0F;
    }
}
