/*
 * Splash screen that sets up analytics, shows the app version, reads the saved login flag, and
 * after 1.5 seconds posts WelcomeNavigator with this activity. While the screen is in the
 * foreground, onResume and onPause pair the page-tracking and push calls and keep a static flag.
 * isFirstLaunch reads the stored first-run flag.
 */
package com.norlerel.customer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.norlerel.customer.R;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.PreferenceUtil;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends Activity {

    private final String pageName = "WelcomeAc tivity";
    private boolean isLoggedIn;
    /**
     * Static, so other classes can check whether this screen is currently in the foreground; it is
     * set true in onResume and false in onPause.
     */
    public static boolean isResumed = false;
    TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.updateOnlineConfig(this);
        AnalyticsConfig.enableEncrypt(true);
        setContentView(R.layout.activity_welcome);
        versionText = (TextView) findViewById(R.id.version_text);
        String version = HttpUtil.getVersionName(this);
        versionText.setText("V  " + version);
        isLoggedIn = PreferenceUtil.getBoolean(this, "islogin", false);
        // The 1500 ms delay keeps the splash on screen before WelcomeNavigator runs on the main
        // thread.
        new Handler().postDelayed(new WelcomeNavigator(this), 1500);

    }

    @Override
    protected void onResume() {
        isResumed = true;
        super.onResume();
        // The same page name is passed to onPageStart here and to onPageEnd in onPause, so the two
        // calls pair up.
        MobclickAgent.onPageStart("WelcomeAc tivity"); // 手动统计页面
        MobclickAgent.onResume(this);
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
        MobclickAgent.onPageEnd("WelcomeAc tivity");
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);

    }

    /**
     * Returns true when the "isfirst" flag has never been stored.
     */
    final boolean isFirstLaunch() {
        return PreferenceUtil.getBoolean(this, "isfirst", true);
    }
}
