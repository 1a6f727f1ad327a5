/*
 * Binds the user info screen's views to the activity's fields and click handler, and clears those
 * references again on unbind. bind looks up each view by resource id in source through finder,
 * casts it to the field's type and stores it on target. The eight row containers also get a
 * debounced click listener that forwards to target.onClick, so every row shares one handler that
 * tells them apart by view id. unbind nulls the same fifteen fields that bind sets.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.customer.R;

/**
 * Generic over T so it can bind a UserInfoActivity or any subclass; because it writes the fields
 * directly, they must stay non-private in the activity.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails binding outright when a layout lacks one of these ids rather than
   * leaving a null field, and the third string argument names the field or method for that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the typed field keeps each view.
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.userinfo_head, "field 'userinfoHead' and method 'onClick'");
    target.userinfoHead = finder.castView(view, R.id.userinfo_head, "field 'userinfoHead'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // row does not open its target screen twice.
    target.userinfoHead.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked row, and onClick picks the action from its id, so each forwarding
        // listener can pass it through unchanged.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userinfo_nickname_text, "field 'userinfoNicknameText'");
    target.userinfoNicknameText = finder.castView(view, R.id.userinfo_nickname_text, "field 'userinfoNicknameText'");
    view = finder.findRequiredView(source, R.id.userinfo_nickname, "field 'userinfoNickname' and method 'onClick'");
    target.userinfoNickname = finder.castView(view, R.id.userinfo_nickname, "field 'userinfoNickname'");
    target.userinfoNickname.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userinfo_email_text, "field 'userinfoEmailText'");
    target.userinfoEmailText = finder.castView(view, R.id.userinfo_email_text, "field 'userinfoEmailText'");
    view = finder.findRequiredView(source, R.id.userinfo_email, "field 'userinfoEmail' and method 'onClick'");
    target.userinfoEmail = finder.castView(view, R.id.userinfo_email, "field 'userinfoEmail'");
    target.userinfoEmail.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userinfo_contactname_text, "field 'userinfoContactnameText'");
    target.userinfoContactnameText = finder.castView(view, R.id.userinfo_contactname_text, "field 'userinfoContactnameText'");
    view = finder.findRequiredView(source, R.id.userinfo_contactname, "field 'userinfoContactname' and method 'onClick'");
    target.userinfoContactname = finder.castView(view, R.id.userinfo_contactname, "field 'userinfoContactname'");
    target.userinfoContactname.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userinfo_contactphone_text, "field 'userinfoContactphoneText'");
    target.userinfoContactphoneText = finder.castView(view, R.id.userinfo_contactphone_text, "field 'userinfoContactphoneText'");
    view = finder.findRequiredView(source, R.id.userinfo_contactphone, "field 'userinfoContactphone' and method 'onClick'");
    target.userinfoContactphone = finder.castView(view, R.id.userinfo_contactphone, "field 'userinfoContactphone'");
    target.userinfoContactphone.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userinfo_companyname_text, "field 'userinfoCompanynameText'");
    target.userinfoCompanynameText = finder.castView(view, R.id.userinfo_companyname_text, "field 'userinfoCompanynameText'");
    view = finder.findRequiredView(source, R.id.userinfo_companyname, "field 'userinfoCompanyname' and method 'onClick'");
    target.userinfoCompanyname = finder.castView(view, R.id.userinfo_companyname, "field 'userinfoCompanyname'");
    target.userinfoCompanyname.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password and invoice rows have no paired text view; only the container is bound and
    // given a listener.
    view = finder.findRequiredView(source, R.id.userinfo_resetpwd, "field 'userinfoResetpwd' and method 'onClick'");
    target.userinfoResetpwd = finder.castView(view, R.id.userinfo_resetpwd, "field 'userinfoResetpwd'");
    target.userinfoResetpwd.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userinfo_invoice, "field 'userinfoInvoice' and method 'onClick'");
    target.userinfoInvoice = finder.castView(view, R.id.userinfo_invoice, "field 'userinfoInvoice'");
    target.userinfoInvoice.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mainLayout gets no listener; the activity uses it only as the anchor when it shows the
    // avatar popup.
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
  }

  /**
   * Only the activity's references are dropped; the listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.userinfoHead = null;
    target.userinfoNicknameText = null;
    target.userinfoNickname = null;
    target.userinfoEmailText = null;
    target.userinfoEmail = null;
    target.userinfoContactnameText = null;
    target.userinfoContactname = null;
    target.userinfoContactphoneText = null;
    target.userinfoContactphone = null;
    target.userinfoCompanynameText = null;
    target.userinfoCompanyname = null;
    target.userinfoResetpwd = null;
    target.userinfoInvoice = null;
    target.mainLayout = null;
  }
}
