/*
 * Fills the reset-password screen's six view fields from the inflated layout and sends clicks on
 * its two buttons to the activity's onClick. unbind clears the same fields again.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, quoting the description string, when an id is missing from the
   * layout, so a renamed id fails at bind time and not at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resetpwd_user_edittext, "field 'resetpwdUserEdittext'");
    target.resetpwdUserEdittext = finder.castView(view, R.id.resetpwd_user_edittext, "field 'resetpwdUserEdittext'");
    view = finder.findRequiredView(source, R.id.isphone_tv, "field 'isphoneTv'");
    target.isphoneTv = finder.castView(view, R.id.isphone_tv, "field 'isphoneTv'");
    view = finder.findRequiredView(source, R.id.resetpwd_message_edittext, "field 'resetpwdMessageEdittext'");
    target.resetpwdMessageEdittext = finder.castView(view, R.id.resetpwd_message_edittext, "field 'resetpwdMessageEdittext'");
    // Each of the two buttons gets its own listener holding this binder and the target. Both
    // listeners lead to the same onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.resetpwd_message_btn, "field 'resetpwdMessageBtn' and method 'onClick'");
    target.resetpwdMessageBtn = finder.castView(view, R.id.resetpwd_message_btn, "field 'resetpwdMessageBtn'");
    view.setOnClickListener(new ResetPwdMessageBtnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.resetpwd_repwd_edittext, "field 'resetpwdRepwdEdittext'");
    target.resetpwdRepwdEdittext = finder.castView(view, R.id.resetpwd_repwd_edittext, "field 'resetpwdRepwdEdittext'");
    view = finder.findRequiredView(source, R.id.resetpwdbtn, "field 'resetpwdbtn' and method 'onClick'");
    target.resetpwdbtn = finder.castView(view, R.id.resetpwdbtn, "field 'resetpwdbtn'");
    view.setOnClickListener(new ResetPwdBtnClickListener(this, target));
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.resetpwdUserEdittext = null;
    target.isphoneTv = null;
    target.resetpwdMessageEdittext = null;
    target.resetpwdMessageBtn = null;
    target.resetpwdRepwdEdittext = null;
    target.resetpwdbtn = null;
  }
}
