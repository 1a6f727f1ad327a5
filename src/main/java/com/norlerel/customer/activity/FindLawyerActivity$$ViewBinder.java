/*
 * Connects FindLawyerActivity's seven view fields to the views in its layout and sends taps on
 * four of them to the activity's single onClick(View). bind looks up each id in source, casts the
 * view to the field's type and stores it on target. unbind clears the same seven fields. bind must
 * run after the layout is set, because every lookup is required.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.customer.R;

public class FindLawyerActivity$$ViewBinder<T extends FindLawyerActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id stops binding with an error that names the
   * field and method from the description string.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.findlawyer_lawsuit_rl, "field 'findlawyerLawsuitRl' and method 'onClick'");
    target.findlawyerLawsuitRl = finder.castView(view, R.id.findlawyer_lawsuit_rl, "field 'findlawyerLawsuitRl'");
    // DebouncingOnClickListener lets a quick double tap through only once. The activity's switch
    // on the view id tells the four clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.findlawyer_position_rl, "field 'findlawyerPositionRl' and method 'onClick'");
    target.findlawyerPositionRl = finder.castView(view, R.id.findlawyer_position_rl, "field 'findlawyerPositionRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.findlawyer_prolife_rl, "field 'findlawyerProlifeRl' and method 'onClick'");
    target.findlawyerProlifeRl = finder.castView(view, R.id.findlawyer_prolife_rl, "field 'findlawyerProlifeRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.question_submit_btn, "field 'questionSubmitBtn' and method 'onClick'");
    target.questionSubmitBtn = finder.castView(view, R.id.question_submit_btn, "field 'questionSubmitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three labels only display the chosen values, so they are bound without click listeners.
    target.findlawyerLawsuitText = finder.castView(finder.findRequiredView(source, R.id.findlawyer_lawsuit_text, "field 'findlawyerLawsuitText'"), R.id.findlawyer_lawsuit_text, "field 'findlawyerLawsuitText'");
    target.findlawyerPositioinText = finder.castView(finder.findRequiredView(source, R.id.findlawyer_positioin_text, "field 'findlawyerPositioinText'"), R.id.findlawyer_positioin_text, "field 'findlawyerPositioinText'");
    target.findlawyerProlifeText = finder.castView(finder.findRequiredView(source, R.id.findlawyer_prolife_text, "field 'findlawyerProlifeText'"), R.id.findlawyer_prolife_text, "field 'findlawyerProlifeText'");
  }

  @Override public void unbind(T target) {
    // Clears each reference that bind set, so the target no longer holds the views.
    target.findlawyerLawsuitRl = null;
    target.findlawyerPositionRl = null;
    target.findlawyerProlifeRl = null;
    target.questionSubmitBtn = null;
    target.findlawyerLawsuitText = null;
    target.findlawyerPositioinText = null;
    target.findlawyerProlifeText = null;
  }
}
