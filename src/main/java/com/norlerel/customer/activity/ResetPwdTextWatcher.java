/*
 * Watches text input on the reset-password screen and recomputes the enabled state of the reset
 * and SMS-code buttons on each change. It applies the same rules as the phone watcher but does no
 * phone lookup after the change.
 */
package com.norlerel.customer.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.norlerel.customer.R;

class ResetPwdTextWatcher implements TextWatcher {

    final ResetPwdActivity activity;
    ResetPwdTextWatcher(ResetPwdActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Reset is enabled only with a phone of at least 11 characters, a non-empty code, a
        // password of at least 6 characters and phoneExists true. For example, phone 11 digits,
        // code "1234" and a 6-character password still stay disabled while phoneExists is false.
        if(activity.resetpwdUserEdittext.getText().toString().length() >= 11
                && !TextUtils.isEmpty(activity.resetpwdMessageEdittext.getText().toString())
                && activity.resetpwdRepwdEdittext.getText().toString().length() >= 6 && activity.phoneExists){
            activity.resetpwdbtn.setEnabled(true);
        }else{
            activity.resetpwdbtn.setEnabled(false);
        }

        // The code button depends only on phone length and phoneExists, so it can be enabled while
        // the reset button is still off.
        if(activity.resetpwdUserEdittext.getText().toString().length() >= 11 && activity.phoneExists){
            activity.resetpwdMessageBtn.setEnabled(true);
            activity.resetpwdMessageBtn.setTextColor(activity.getResources().getColor(R.color.main_color));
        }else{
            activity.resetpwdMessageBtn.setEnabled(false);
            activity.resetpwdMessageBtn.setTextColor(activity.getResources().getColor(R.color.btn_enable_color));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
