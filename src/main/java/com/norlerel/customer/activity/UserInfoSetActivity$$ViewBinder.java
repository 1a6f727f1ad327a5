/*
 * View binder for the profile-edit screen. It assigns the text field and button from the layout,
 * hooks the button's click to the screen's onClick through a dedicated listener, and clears both
 * fields again on unbind.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class UserInfoSetActivity$$ViewBinder<T extends com.norlerel.customer.activity.UserInfoSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userinfo_et, "field 'userinfoEt'");
    target.userinfoEt = finder.castView(view, R.id.userinfo_et, "field 'userinfoEt'");
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.userinfo_btn, "field 'userinfoBtn' and method 'onClick'");
    target.userinfoBtn = finder.castView(view, R.id.userinfo_btn, "field 'userinfoBtn'");
    // The click listener receives both this binder and the target screen.
    view.setOnClickListener(new UserInfoSetClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released after the screen is gone.
    target.userinfoEt = null;
    target.userinfoBtn = null;
  }
}
