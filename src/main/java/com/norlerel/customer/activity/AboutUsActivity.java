/*
 * A screen listing five entries about the app. onCreate sets the layout, binds the clicks and sets
 * the title and back action. Each click opens one of these: the introduction screen, the feedback
 * screen, a web view showing the bundled agreement page under its title, the dialler with the
 * hotline number, or the store page for this app's package.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.customer.R;

/**
 * 关于我们：功能介绍、意见反馈、用户协议、客服电话、评分
 */
public class AboutUsActivity extends BaseActivity implements BaseActivity.BarBackListener {

    /**
     * A page bundled in the app's assets, passed to WebViewActivity as its "url" extra.
     */
    static final String AGREEMENT_URL = "file:///android_asset/agreement.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_aboutus);
        // Binding comes after the layout is set, because the views must already exist for their
        // clicks to attach.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        setTitle(R.string.about_us);
        setOnBarBackClick(this);
    }

    /**
     * onCreate does not call this.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.about_introduce, R.id.about_feedback, R.id.about_agreement, R.id.about_hotline, R.id.about_score})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_introduce:
                startActivity(new Intent(this, IntroduceActivity.class));
                break;
            case R.id.about_feedback:
                startActivity(new Intent(this, HelpAndReportActivity.class));
                break;
            case R.id.about_agreement:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url", AGREEMENT_URL)
                        .putExtra("name", getString(R.string.user_agreement)));
                break;
            case R.id.about_hotline:
                // ACTION_DIAL only fills in the number, and the user places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.about_hotline_number))));
                break;
            case R.id.about_score:
                // Uses the app's own package name, so the store opens this app's page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
        }
    }
}
