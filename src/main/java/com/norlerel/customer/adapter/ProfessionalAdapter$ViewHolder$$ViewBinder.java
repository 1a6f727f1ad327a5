/*
 * Binds the holder's single text field to the view with id professional_tv, throwing if that id is
 * missing or the view is of the wrong type; unbind clears it to null.
 */
package com.norlerel.customer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class ProfessionalAdapter$ViewHolder$$ViewBinder<T extends ProfessionalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.professional_tv, "field 'professionalTv'");
        target.professionalTv = finder.castView(view, R.id.professional_tv, "field 'professionalTv'");
    }

    @Override public void unbind(T target) {
        target.professionalTv = null;
    }
}
