/*
 * Parcelable creator callbacks for VerticalViewPager.SavedState: they rebuild a state from a
 * parcel with the supplied class loader and allocate typed arrays of the requested size.
 */
package com.norlerel.customer.adapter;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState> {
    SavedStateCreator() {
    }

    public VerticalViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new VerticalViewPager.SavedState(in, loader);
    }

    public VerticalViewPager.SavedState[] newArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }
}
