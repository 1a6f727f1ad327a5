/*
 * Recomputes the enabled state of the login screen's three buttons whenever watched text changes.
 * It reads all four input fields straight from the activity and ignores the changed CharSequence.
 * Because of that, one instance gives the same result whichever EditText it is attached to. Only
 * onTextChanged does any work; the before and after hooks are empty.
 */
package com.norlerel.customer.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.norlerel.customer.R;

class AppLoginInputWatcher implements TextWatcher {

    final AppLoginActivity activity;

    AppLoginInputWatcher(AppLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Password login needs at least 11 characters of user name and at least 6 of password. For
        // example, a 10-character phone keeps the button disabled whatever the password is.
        if(activity.customloginUserEdittext.getText().toString().length()>=11 &&
                activity.customloginPwdEdittext.getText().toString().length()>=6){
            // 按钮可用
            activity.customloginBtn.setEnabled(true);

        }else{
            // The password-login prompt is hidden each time either length falls short. Meeting
            // both lengths does not show it again.
            activity.customLoginPrompt.setVisibility(View.GONE);
            // 按钮不可用
            activity.customloginBtn.setEnabled(false);
        }

        // Quick login needs a phone of 11 or more characters and any non-empty SMS code. The
        // code's length is not checked.
        if(activity.quickloginUserEdittext.getText().toString().length()>=11 &&
                !TextUtils.isEmpty(activity.quickloginMessageEdittext.getText().toString())){
            // 按钮可用
            activity.quickloginBtn.setEnabled(true);
        }else{
            // 按钮不可用
            activity.quickloginBtn.setEnabled(false);
        }

        // The send-code button depends only on phone length, not on the code field. Its text
        // colour is switched together with its enabled state.
        if(activity.quickloginUserEdittext.getText().toString().length()<11){
            activity.quickLoginPrompt.setVisibility(View.GONE);
            // 按钮不可用
            activity.quickloginMessageBtn.setEnabled(false);
            // Resources.getColor(int) without a theme argument resolves the colour resource for
            // this activity.
            activity.quickloginMessageBtn.setTextColor(activity.getResources().getColor(R.color.btn_enable_color));
        }else{
            // 按钮可用
            activity.quickloginMessageBtn.setEnabled(true);
            activity.quickloginMessageBtn.setTextColor(activity.getResources().getColor(R.color.main_color));
        }

    }



    @Override
    public void afterTextChanged(Editable s) {

    }
}
