/*
 * A ButterKnife view binder for the login screen. It assigns thirteen view fields of
 * AppLoginActivity by id and attaches click listeners to seven views: the two tabs, the two login
 * buttons, the get-code button, the forgot-password link and the WeChat button. Each listener is
 * built from this binder and the target. unbind sets the same thirteen fields back to null.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class AppLoginActivity$$ViewBinder<T extends AppLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing; the text names the field and method in that
    // error.
    view = finder.findRequiredView(source, R.id.custom_login_tab, "field 'customLoginTab' and method 'onClick'");
    // castView casts to the field's declared type and reports the field name if the view has
    // another type.
    target.customLoginTab = finder.castView(view, R.id.custom_login_tab, "field 'customLoginTab'");
    view.setOnClickListener(new AppLoginCustomTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.quick_login_tab, "field 'quickLoginTab' and method 'onClick'");
    target.quickLoginTab = finder.castView(view, R.id.quick_login_tab, "field 'quickLoginTab'");
    view.setOnClickListener(new AppLoginQuickTabClickListener(this, target));
    // The layouts, fields and prompts only get field assignments and no listener.
    view = finder.findRequiredView(source, R.id.custom_login_layout, "field 'customLoginLayout'");
    target.customLoginLayout = finder.castView(view, R.id.custom_login_layout, "field 'customLoginLayout'");
    view = finder.findRequiredView(source, R.id.quick_login_layout, "field 'quickLoginLayout'");
    target.quickLoginLayout = finder.castView(view, R.id.quick_login_layout, "field 'quickLoginLayout'");
    view = finder.findRequiredView(source, R.id.customlogin_user_edittext, "field 'customloginUserEdittext'");
    target.customloginUserEdittext = finder.castView(view, R.id.customlogin_user_edittext, "field 'customloginUserEdittext'");
    view = finder.findRequiredView(source, R.id.customlogin_pwd_edittext, "field 'customloginPwdEdittext'");
    target.customloginPwdEdittext = finder.castView(view, R.id.customlogin_pwd_edittext, "field 'customloginPwdEdittext'");
    view = finder.findRequiredView(source, R.id.custom_login_prompt, "field 'customLoginPrompt'");
    target.customLoginPrompt = finder.castView(view, R.id.custom_login_prompt, "field 'customLoginPrompt'");
    view = finder.findRequiredView(source, R.id.customlogin_btn, "field 'customloginBtn' and method 'onClick'");
    target.customloginBtn = finder.castView(view, R.id.customlogin_btn, "field 'customloginBtn'");
    view.setOnClickListener(new AppLoginCustomLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.quicklogin_user_edittext, "field 'quickloginUserEdittext'");
    target.quickloginUserEdittext = finder.castView(view, R.id.quicklogin_user_edittext, "field 'quickloginUserEdittext'");
    view = finder.findRequiredView(source, R.id.quicklogin_message_edittext, "field 'quickloginMessageEdittext'");
    target.quickloginMessageEdittext = finder.castView(view, R.id.quicklogin_message_edittext, "field 'quickloginMessageEdittext'");
    view = finder.findRequiredView(source, R.id.quicklogin_message_btn, "field 'quickloginMessageBtn' and method 'onClick'");
    target.quickloginMessageBtn = finder.castView(view, R.id.quicklogin_message_btn, "field 'quickloginMessageBtn'");
    view.setOnClickListener(new AppLoginGetCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.quick_login_prompt, "field 'quickLoginPrompt'");
    target.quickLoginPrompt = finder.castView(view, R.id.quick_login_prompt, "field 'quickLoginPrompt'");
    view = finder.findRequiredView(source, R.id.quicklogin_btn, "field 'quickloginBtn' and method 'onClick'");
    target.quickloginBtn = finder.castView(view, R.id.quicklogin_btn, "field 'quickloginBtn'");
    view.setOnClickListener(new AppLoginQuickLoginClickListener(this, target));
    // The forgot-password and WeChat views are bound for clicks only, so they have no field and
    // nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.login_forget_pwd, "method 'onClick'");
    view.setOnClickListener(new AppLoginForgetPwdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_wechat, "method 'onClick'");
    view.setOnClickListener(new AppLoginWechatClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the listeners stay on their views.
    target.customLoginTab = null;
    target.quickLoginTab = null;
    target.customLoginLayout = null;
    target.quickLoginLayout = null;
    target.customloginUserEdittext = null;
    target.customloginPwdEdittext = null;
    target.customLoginPrompt = null;
    target.customloginBtn = null;
    target.quickloginUserEdittext = null;
    target.quickloginMessageEdittext = null;
    target.quickloginMessageBtn = null;
    target.quickLoginPrompt = null;
    target.quickloginBtn = null;
  }
}
