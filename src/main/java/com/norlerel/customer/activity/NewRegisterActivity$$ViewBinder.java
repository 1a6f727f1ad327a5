/*
 * Fills NewRegisterActivity's view fields from its layout and attaches one listener object to each
 * clickable view; unbind clears the fields again. bind must run after the layout is set, because
 * findRequiredView fails when an id is not found and castView fails when a view does not have the
 * field's type. The description string is the text ButterKnife puts in those error messages.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

/**
 * T may be NewRegisterActivity or a subclass, so the same binder fills the fields of either.
 */
public class NewRegisterActivity$$ViewBinder<T extends NewRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newregister_phone_et, "field 'newregisterPhoneEt'");
    target.newregisterPhoneEt = finder.castView(view, R.id.newregister_phone_et, "field 'newregisterPhoneEt'");
    view = finder.findRequiredView(source, R.id.isphone_tv, "field 'isphoneTv'");
    target.isphoneTv = finder.castView(view, R.id.isphone_tv, "field 'isphoneTv'");
    view = finder.findRequiredView(source, R.id.newregister_code_et, "field 'newregisterCodeEt'");
    target.newregisterCodeEt = finder.castView(view, R.id.newregister_code_et, "field 'newregisterCodeEt'");
    // The description names both the field and onClick because this view is needed for both; a
    // missing view fails with that text.
    view = finder.findRequiredView(source, R.id.newregister_code_btn, "field 'newregisterCodeBtn' and method 'onClick'");
    target.newregisterCodeBtn = finder.castView(view, R.id.newregister_code_btn, "field 'newregisterCodeBtn'");
    // Each listener gets this binder and the target. The six views given listeners here are the
    // six ids in the activity's @OnClick list.
    view.setOnClickListener(new NewRegisterCodeBtnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.newregister_pwd_et, "field 'newregisterPwdEt'");
    target.newregisterPwdEt = finder.castView(view, R.id.newregister_pwd_et, "field 'newregisterPwdEt'");
    view = finder.findRequiredView(source, R.id.newregister_iscom_rg, "field 'newregisterIscomRg'");
    target.newregisterIscomRg = finder.castView(view, R.id.newregister_iscom_rg, "field 'newregisterIscomRg'");
    view = finder.findRequiredView(source, R.id.newregister_iscom_ll, "field 'newregisterIscomLl'");
    target.newregisterIscomLl = finder.castView(view, R.id.newregister_iscom_ll, "field 'newregisterIscomLl'");
    view = finder.findRequiredView(source, R.id.newregister_comtrade, "field 'newregisterComtrade' and method 'onClick'");
    target.newregisterComtrade = finder.castView(view, R.id.newregister_comtrade, "field 'newregisterComtrade'");
    view.setOnClickListener(new NewRegisterComtradeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.newregister_comsize, "field 'newregisterComsize' and method 'onClick'");
    target.newregisterComsize = finder.castView(view, R.id.newregister_comsize, "field 'newregisterComsize'");
    view.setOnClickListener(new NewRegisterComsizeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.newregister_area, "field 'newregisterArea' and method 'onClick'");
    target.newregisterArea = finder.castView(view, R.id.newregister_area, "field 'newregisterArea'");
    view.setOnClickListener(new NewRegisterAreaClickListener(this, target));
    view = finder.findRequiredView(source, R.id.newregister_prompt, "field 'newregisterPrompt'");
    target.newregisterPrompt = finder.castView(view, R.id.newregister_prompt, "field 'newregisterPrompt'");
    view = finder.findRequiredView(source, R.id.newregister_regist_btn, "field 'newregisterRegistBtn' and method 'onClick'");
    target.newregisterRegistBtn = finder.castView(view, R.id.newregister_regist_btn, "field 'newregisterRegistBtn'");
    view.setOnClickListener(new NewRegisterRegistBtnClickListener(this, target));
    // The agreement link is looked up only to attach its listener. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.newregister_agreement, "method 'onClick'");
    view.setOnClickListener(new NewRegisterAgreementClickListener(this, target));
  }

  /**
   * Sets all twelve bound fields to null; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.newregisterPhoneEt = null;
    target.isphoneTv = null;
    target.newregisterCodeEt = null;
    target.newregisterCodeBtn = null;
    target.newregisterPwdEt = null;
    target.newregisterIscomRg = null;
    target.newregisterIscomLl = null;
    target.newregisterComtrade = null;
    target.newregisterComsize = null;
    target.newregisterArea = null;
    target.newregisterPrompt = null;
    target.newregisterRegistBtn = null;
  }
}
