/*
 * Shows the guide for one of four services. The string extra "position" is parsed and used as an
 * index into two parallel tables, so "2" shows main_paper as the title and service_guide_paper as
 * the text.
 */
package com.norlerel.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlerel.customer.R;

/**
 * 服务指南: the guide of one service of the introduce list, chosen by the extra "position" ("0" to "3").
 */
public class ServiceGuideActivity extends BaseActivity {

    /**
     * Both tables must keep the same order and length, because one index reads both.
     */
    private static final int[] TITLES = {R.string.main_consult, R.string.main_lawsuit, R.string.main_paper, R.string.main_counselor};
    private static final int[] TEXTS = {R.string.service_guide_consult, R.string.service_guide_lawsuit, R.string.service_guide_paper, R.string.service_guide_counselor};

    TextView guideText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_service_guide);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // initView must run before initData, because initData writes to guideText.
        guideText = (TextView) findViewById(R.id.service_guide_text);
        barBackBtn.setVisibility(View.VISIBLE);
        barBackBtn.setOnClickListener(new ServiceGuideClickListener(this));
    }

    @Override
    public void initData() {
        // A missing or non-numeric extra throws NumberFormatException, and a number outside 0 to 3
        // throws ArrayIndexOutOfBoundsException.
        int position = Integer.parseInt(getIntent().getStringExtra("position"));
        setTitle(TITLES[position]);
        guideText.setText(TEXTS[position]);
    }
}
