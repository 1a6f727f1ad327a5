/*
 * Binds the image button, name text, divider text view and item container of an introduction row
 * to its holder, and clears all four on unbind.
 */
package com.norlerel.customer.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class IntroduceAdapter$ViewHolder$$ViewBinder<T extends IntroduceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required and cast to the field's declared type. A layout that lacks one of
     * these ids, or uses a different view class for it, fails when IntroduceAdapter.ViewHolder is
     * constructed, and the error names the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.introduce_image, "field 'introduceImage'");
        target.introduceImage = finder.castView(view, R.id.introduce_image, "field 'introduceImage'");
        view = finder.findRequiredView(source, R.id.introduce_name, "field 'introduceName'");
        target.introduceName = finder.castView(view, R.id.introduce_name, "field 'introduceName'");
        view = finder.findRequiredView(source, R.id.introduce_splitted, "field 'introduceSplitted'");
        target.introduceSplitted = finder.castView(view, R.id.introduce_splitted, "field 'introduceSplitted'");
        view = finder.findRequiredView(source, R.id.introduce_item, "field 'introduceItem'");
        target.introduceItem = finder.castView(view, R.id.introduce_item, "field 'introduceItem'");
    }

    /**
     * After unbind the holder holds no views, so any later use of its fields meets null.
     */
    @Override
    public void unbind(T target) {
        target.introduceImage = null;
        target.introduceName = null;
        target.introduceSplitted = null;
        target.introduceItem = null;
    }
}
