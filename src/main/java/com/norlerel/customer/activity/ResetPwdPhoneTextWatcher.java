/*
 * Watches text input on the reset-password screen. On every change it enables or disables the
 * reset and SMS-code buttons from the field contents and the activity's phoneExists flag. After
 * the change, a text of exactly 11 characters triggers a phone-number check; any other length
 * hides the phone hint and disables the code button.
 */
package com.norlerel.customer.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.norlerel.customer.R;
import com.norlerel.customer.tools.HttpUtil;

class ResetPwdPhoneTextWatcher implements TextWatcher {

    final ResetPwdActivity activity;

    ResetPwdPhoneTextWatcher(ResetPwdActivity activity){
        this.activity = activity;
    }

    /**
     * Set in onTextChanged, which Android calls before afterTextChanged, so the length test below
     * reads the text from the same edit.
     */
    private CharSequence currentText;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        currentText = charSequence;
        // Reset requires a phone of at least 11 characters, a non-empty code, a password of at
        // least 6 characters and phoneExists. For example, a 5-character password keeps the button
        // off until a sixth character is typed.
        if(activity.resetpwdUserEdittext.getText().toString().length() >= 11
                && !TextUtils.isEmpty(activity.resetpwdMessageEdittext.getText().toString())
                && activity.resetpwdRepwdEdittext.getText().toString().length() >= 6 && activity.phoneExists){
            activity.resetpwdbtn.setEnabled(true);
        }else{
            activity.resetpwdbtn.setEnabled(false);
        }

        // The code button uses the same phone and phoneExists test; its text colour switches
        // between main_color and btn_enable_color to match.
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
        activity.phone = activity.resetpwdUserEdittext.getText().toString();
        // Example: on the eleventh digit, onTextChanged may still see phoneExists false and
        // disable both buttons; this branch then validates the number and calls checkPhoneExist. A
        // twelfth character takes the else branch and disables the code button even if
        // onTextChanged just enabled it.
        if(currentText.length() == 11){
            if(HttpUtil.isMobileNumber(activity.phone)){
                activity.checkPhoneExist(activity.phone);
            }else{
                // An invalid 11-character number shows the error and does not call
                // checkPhoneExist.
                activity.showPhoneError(activity.getResources().getString(R.string.login_phone_uninvalide));
            }
        }else{
            activity.isphoneTv.setVisibility(View.GONE);
            activity.resetpwdMessageBtn.setEnabled(false);
            activity.resetpwdMessageBtn.setTextColor(activity.getResources().getColor(R.color.btn_enable_color));
        }
    }
}
