/*
 * Finds six required views in the source by id and casts each into its matching field on the
 * target activity. The type row, the position row and the submit button each get their own click
 * listener, built from this binder and the target. Unbind sets all six fields back to null.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class QuestionSubmitActivity$$ViewBinder<T extends QuestionSubmitActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout; the quoted text names the
        // field and method for that error message.
        view = finder.findRequiredView(source, R.id.question_type_rl, "field 'questionTypeRl' and method 'onClick'");
        target.questionTypeRl = finder.castView(view, R.id.question_type_rl, "field 'questionTypeRl'");
        // The listener is attached before view is reused for the next lookup, so each listener
        // lands on the view found just above it.
        view.setOnClickListener(new QuestionSubmitTypeClickListener(this,target));
        view = finder.findRequiredView(source, R.id.question_position_rl, "field 'questionPositionRl' and method 'onClick'");
        target.questionPositionRl = finder.castView(view, R.id.question_position_rl, "field 'questionPositionRl'");
        view.setOnClickListener(new QuestionSubmitPositionClickListener(this,target));
        // The description EditText and the two title TextViews are only stored; they get no
        // listener.
        view = finder.findRequiredView(source, R.id.question_description_et, "field 'questionDescriptionEt'");
        target.questionDescriptionEt = finder.castView(view, R.id.question_description_et, "field 'questionDescriptionEt'");
        view = finder.findRequiredView(source, R.id.question_submit_btn, "field 'questionSubmitBtn' and method 'onClick'");
        target.questionSubmitBtn = finder.castView(view, R.id.question_submit_btn, "field 'questionSubmitBtn'");
        view.setOnClickListener(new QuestionSubmitBtnClickListener(this,target));
        view = finder.findRequiredView(source, R.id.question_type_title, "field 'questionTypeTitle'");
        target.questionTypeTitle = finder.castView(view, R.id.question_type_title, "field 'questionTypeTitle'");
        view = finder.findRequiredView(source, R.id.question_positioin_title, "field 'questionPositioinTitle'");
        target.questionPositioinTitle = finder.castView(view, R.id.question_positioin_title, "field 'questionPositioinTitle'");
    }

    @Override public void unbind(T target) {
        target.questionTypeRl = null;
        target.questionPositionRl = null;
        target.questionDescriptionEt = null;
        target.questionSubmitBtn = null;
        target.questionTypeTitle = null;
        target.questionPositioinTitle = null;
    }
}
