/*
 * Finds the required view with id question_type_gridview in the source and stores it in the
 * target's questionTypeGridview field; unbind sets that field back to null.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class QuestionTypeSelectActivity$$ViewBinder<T extends QuestionTypeSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.question_type_gridview, "field 'questionTypeGridview'");
        target.questionTypeGridview = finder.castView(view, R.id.question_type_gridview, "field 'questionTypeGridview'");
    }

    @Override public void unbind(T target) {
        target.questionTypeGridview = null;
    }
}
