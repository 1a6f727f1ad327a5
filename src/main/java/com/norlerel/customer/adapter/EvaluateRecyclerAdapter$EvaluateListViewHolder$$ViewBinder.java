/*
 * Binds the user, time and comment text views and the quality and attitude rating bars of an
 * evaluation row to its holder, and clears all five on unbind.
 */
package com.norlerel.customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.hedgehog.ratingbar.RatingBar;

public class EvaluateRecyclerAdapter$EvaluateListViewHolder$$ViewBinder<T extends EvaluateRecyclerAdapter.EvaluateListViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required and cast to the field's declared type. A layout that lacks one of
     * these ids, or uses another view class for a rating bar, fails when the holder is created,
     * and the error names the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.evaluate_user, "field 'evaluateUser'");
        target.evaluateUser = finder.castView(view, R.id.evaluate_user, "field 'evaluateUser'");
        view = finder.findRequiredView(source, R.id.evaluate_time, "field 'evaluateTime'");
        target.evaluateTime = finder.castView(view, R.id.evaluate_time, "field 'evaluateTime'");
        view = finder.findRequiredView(source, R.id.evaluate_content, "field 'evaluateContent'");
        target.evaluateContent = finder.castView(view, R.id.evaluate_content, "field 'evaluateContent'");
        view = finder.findRequiredView(source, R.id.quality_ratingbar, "field 'qualityRatingbar'");
        target.qualityRatingbar = finder.castView(view, R.id.quality_ratingbar, "field 'qualityRatingbar'");
        view = finder.findRequiredView(source, R.id.attitude_ratingbar, "field 'attitudeRatingbar'");
        target.attitudeRatingbar = finder.castView(view, R.id.attitude_ratingbar, "field 'attitudeRatingbar'");
    }

    /**
     * Nulls all five fields so the holder stops referencing the row's views.
     */
    @Override
    public void unbind(T target) {
        target.evaluateUser = null;
        target.evaluateTime = null;
        target.evaluateContent = null;
        target.qualityRatingbar = null;
        target.attitudeRatingbar = null;
    }
}
