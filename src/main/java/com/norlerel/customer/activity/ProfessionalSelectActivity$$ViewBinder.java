/*
 * Looks up the view with id professional_lv in the source and stores it in the target's
 * professionalLv field; unbind sets that field back to null so the activity no longer holds the
 * ListView.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class ProfessionalSelectActivity$$ViewBinder<T extends ProfessionalSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.professional_lv, "field 'professionalLv'");
        target.professionalLv = finder.castView(view, R.id.professional_lv, "field 'professionalLv'");
    }

    @Override public void unbind(T target) {
        target.professionalLv = null;
    }
}
