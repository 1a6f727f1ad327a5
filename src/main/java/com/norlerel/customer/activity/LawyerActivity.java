/*
 * Shows the lawyer list screen. onCreate sets the layout and a fixed title and registers the
 * activity for the back bar, whose click simply finishes it. initData loads nothing yet.
 */
package com.norlerel.customer.activity;

import android.os.Bundle;

import com.norlerel.customer.R;

/**
 * 律师列表
 */
public class LawyerActivity extends BaseActivity implements BaseActivity.BarBackListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_lawyer);
        initView();
        initData();
    }

    @Override
    public void initView() {
        setOnBarBackClick(this);
        setTitle("律师列表");
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
