/*
 * Watches NewRegisterActivity's phone field. During each change it re-checks the register and code
 * buttons as FormTextWatcher does. After the change it copies the text into activity.phone. At
 * exactly 11 characters it either starts the server existence check or posts message 9 with the
 * invalid-phone text.
 */
package com.norlerel.customer.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.norlerel.customer.R;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;

class PhoneTextWatcher implements TextWatcher {
  final NewRegisterActivity activity;

  /**
   * Holds the text from the latest onTextChanged. afterTextChanged reads its length, which relies
   * on onTextChanged running before it for the same edit.
   */
  private CharSequence text;

  PhoneTextWatcher(NewRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    text = s;
    Logger.log("..." + activity.newregisterPwdEt.getText().toString().length());
    //手机号、验证码和密码长度都满足要求，且手机号已校验时才可以注册
    if (activity.newregisterPhoneEt.getText().toString().length() >= 11
        && !TextUtils.isEmpty(activity.newregisterCodeEt.getText().toString())
        && activity.newregisterPwdEt.getText().toString().length() >= 6
        && activity.phoneChecked) {
      activity.newregisterRegistBtn.setEnabled(true);
    } else {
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
    activity.phone = activity.newregisterPhoneEt.getText().toString();
    // Any length other than 11, such as 10 after one deletion, hides the phone status view,
    // disables the code button and sets the button's text colour to btn_enable_color.
    if (text.length() == 11) {
      if (HttpUtil.isMobileNumber(activity.phone)) {
        activity.checkPhoneExist(activity.phone);
      } else {
        Message msg = activity.mHandler.obtainMessage();
        msg.what = 9;
        msg.obj = activity.getResources().getString(R.string.login_phone_uninvalide);
        activity.mHandler.sendMessage(msg);
      }
    } else {
      activity.isphoneTv.setVisibility(View.GONE);
      activity.newregisterCodeBtn.setEnabled(false);
      activity.newregisterCodeBtn.setTextColor(
          activity.getResources().getColor(R.color.btn_enable_color));
    }
  }
}
