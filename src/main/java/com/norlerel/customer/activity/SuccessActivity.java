/*
 * Shows a fixed success screen after a submission. Swipe-back is turned off, and both the
 * title-bar back button and the hardware back key open MainActivity with the "fragment" extra set
 * to "order", then finish this screen so it cannot be returned to.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.norlerel.customer.R;

public class SuccessActivity extends BaseActivity implements BaseActivity.BackClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_success);
        initView();
        initData();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        super.setSwipeBackEnable(enable);
    }

    @Override
    public void initView() {
        setOnBarBackClick(this);
        setTitle(getString(R.string.submitsuccess_title));
    }

    @Override
    public void initData() {
        // Turned off so leaving by swipe cannot skip the redirect to the order tab that both back
        // handlers perform.
        setSwipeBackEnable(false);
    }

    @Override
    public void onBackClick() {
        startActivity(new Intent(this, MainActivity.class).putExtra("fragment", "order"));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class).putExtra("fragment", "order"));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
