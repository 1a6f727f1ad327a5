/*
 * Opens NewRegisterActivity when BaseActivity's text-click callback fires on the login screen. The
 * login activity is left running underneath.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

class AppLoginToRegisterCallback implements BaseActivity.TextClickListener {

    final AppLoginActivity activity;

    AppLoginToRegisterCallback(AppLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        // An explicit intent that carries no extras, so the register screen receives no data from
        // login.
        Intent intent = new Intent();
        intent.setClass(activity, NewRegisterActivity.class);
        activity.startActivity(intent);
    }
}
