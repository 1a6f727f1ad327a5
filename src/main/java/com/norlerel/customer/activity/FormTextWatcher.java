/*
 * Re-checks NewRegisterActivity's form on each text change. It reads every field afresh, not the
 * changed text s, and enables or disables the register and code buttons from the field contents
 * and phoneChecked.
 */
package com.norlerel.customer.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.norlerel.customer.tools.Logger;

class FormTextWatcher implements TextWatcher {
  final NewRegisterActivity activity;

  FormTextWatcher(NewRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    Logger.log("..." + activity.newregisterPwdEt.getText().toString().length());
    //手机号、验证码和密码长度都满足要求，且手机号已校验时才可以注册
    if (activity.newregisterPhoneEt.getText().toString().length() >= 11
        && !TextUtils.isEmpty(activity.newregisterCodeEt.getText().toString())
        && activity.newregisterPwdEt.getText().toString().length() >= 6
        && activity.phoneChecked) {
      activity.newregisterRegistBtn.setEnabled(true);
    } else {
      // Whenever the form falls short, the prompt view is hidden as well. A 5-character password,
      // for example, keeps the register button disabled and the prompt gone.
      activity.newregisterPrompt.setVisibility(View.GONE);
      activity.newregisterRegistBtn.setEnabled(false);
    }

    //输入框中有内容且可以获得验证码
    if (activity.newregisterPhoneEt.getText().toString().length() >= 11 && activity.phoneChecked) {
      activity.newregisterCodeBtn.setEnabled(true);
    } else {
      activity.newregisterCodeBtn.setEnabled(false);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
