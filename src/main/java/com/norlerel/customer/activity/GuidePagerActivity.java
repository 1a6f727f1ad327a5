/*
 * Shows a three-page swipeable introduction and records that it has been seen. onCreate finds the
 * ViewPager, inflates the three page layouts into a list for GuidePagerAdapter, attaches
 * GuidePageChangeListener and gives the login image on the third page a LoginClickListener. Both
 * listeners receive this activity. onResume and onPause report the page to MobclickAgent under
 * pageName.
 */
package com.norlerel.customer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.norlerel.customer.R;
import com.norlerel.customer.adapter.GuidePagerAdapter;
import com.norlerel.customer.tools.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerActivity extends Activity {


    private ViewPager viewPager;

    private ImageView loginButton;
    private static int PAGE_ONE_INDEX = 0;
    private static int PAGE_TWO_INDEX = 1;
    /**
     * PAGE_THREE_INDEX, pageScrolled and canAdvance are package-private, so other classes in this
     * package can reach them.
     */
    static int PAGE_THREE_INDEX = 2;
    boolean pageScrolled;
    boolean canAdvance = true;
    private String pageName = "GuidePagerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_pager);

        // Must run before setAdapter below, which would otherwise be called on a null viewPager.
        initViewPager();

        // The flag is cleared as soon as the guide opens, not when the user finishes it.
        PreferenceUtil.putBoolean(GuidePagerActivity.this, "isfirst", false);

        // 初始化多个导航页面
        LayoutInflater inflater = LayoutInflater.from(this);
        View guide_page1_view = inflater.inflate(R.layout.guide_page_one, null);
        View guide_page2_view = inflater.inflate(R.layout.guide_page_two, null);
        View guide_page3_view = inflater.inflate(R.layout.guide_page_three, null);
        // The login image exists only in the third page's layout, so it is looked up there and not
        // with findViewById on the activity.
        loginButton = (ImageView) guide_page3_view.findViewById(R.id.guide_login_tv);

        // 填入Adapter内容
        List<View> viewList = new ArrayList<View>();
        viewList.add(guide_page1_view);
        viewList.add(guide_page2_view);
        viewList.add(guide_page3_view);
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(viewList);
        viewPager.setAdapter(guidePagerAdapter);
        setPageChangeListener();

        // 初始化位置
        viewPager.setCurrentItem(PAGE_ONE_INDEX);

        // 注册点击事件
        loginButton.setOnClickListener(new LoginClickListener(this));
    }


    /**
     * 设置页面切换监听
     */
    private void setPageChangeListener() {
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }

    /**
     * 获取ViewPager控件
     */
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.guide_view_pager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageName marks the visible period: onPageStart here and onPageEnd in onPause.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }
}
