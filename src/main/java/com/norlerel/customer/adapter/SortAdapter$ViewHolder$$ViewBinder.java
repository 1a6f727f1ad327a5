/*
 * Binds the holder's two text fields, the letter header and the city name, to the views with ids
 * tv_catagory and tv_city_name. Binding fails if either is missing or of the wrong type, and
 * unbind sets both back to null.
 */
package com.norlerel.customer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class SortAdapter$ViewHolder$$ViewBinder<T extends SortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_catagory, "field 'tvCatagory'");
        target.tvCatagory = finder.castView(view, R.id.tv_catagory, "field 'tvCatagory'");
        view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'");
        target.tvCityName = finder.castView(view, R.id.tv_city_name, "field 'tvCityName'");
    }

    @Override public void unbind(T target) {
        target.tvCatagory = null;
        target.tvCityName = null;
    }
}
