/*
 * Base screen that wraps every subclass in a shared title-bar layout; subclass content is inflated
 * into that layout's content area by setContentLayout. onCreate must run before any title or
 * bar-button setter, because those setters use the views it looks up. The bar buttons pass clicks
 * to separate listener classes, which call back into the backListener and textListener fields. The
 * lifecycle hooks register the activity with the application, report page start and end to
 * analytics under the class's simple name, and on destroy cancel queued network requests tagged
 * with that name. A touch outside a focused text field hides the soft keyboard.
 */
package com.norlerel.customer.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;
import com.norlerel.customer.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {

    /**
     * Simple class name, set in onCreate; it is the log label, the analytics page name and the
     * network request tag, so it is null before onCreate runs.
     */
    protected String Tag;

    private InputMethodManager manager;

    private LoadingDialog progressDialog;

    private View contentView;

    /**
     * Static and shared by all subclasses: onResume sets it true and onPause sets it false, so it
     * reflects the most recent of those two calls on any screen.
     */
    public static boolean isForeground = false;

    RelativeLayout titleLayout;
    ImageView barBackBtn;
    TextView barTitle;
    ImageView barTitleimg;
    ImageView barImgBtn;
    TextView barLefttextBtn;
    ImageView barTitlemark;
    LinearLayout contentLayout;
    TextView barTextBtn;

    LinearLayout barLl;
    View line1;
    TextView titleRedPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared title layout becomes the window content, and the lookups below find the bar
        // views inside it; subclasses add their own layout through setContentLayout, since calling
        // setContentView again would replace the title layout.
        setContentView(R.layout.a_title);
        CustomerApplication.getInstance().addActivity(this);

        Tag = getClass().getSimpleName();
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        barTitleimg = (ImageView) findViewById(R.id.bar_titleimg);
        barTitle = (TextView) findViewById(R.id.bar_title);

        barBackBtn = (ImageView) findViewById(R.id.bar_back_btn);
        barImgBtn = (ImageView) findViewById(R.id.bar_img_btn);
        barLefttextBtn = (TextView) findViewById(R.id.bar_lefttext_btn);
        barTextBtn = (TextView) findViewById(R.id.bar_text_btn);

        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a press checks focus: if the focused view is an EditText and the press
        // lies outside its bounds, the keyboard is hidden before normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent事件了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A focused view that is not an EditText, including null, never hides the keyboard. The
        // comparisons are strict, so a touch exactly on an edge counts as outside. Example: a
        // field at (100, 200) sized 300x80 has bottom 280, so it keeps the keyboard for a touch at
        // (150, 250) and hides it for a touch at (150, 290).
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        Logger.log("onResume:" + Tag);
        // Page start and session resume are paired with the page end and pause calls in onPause,
        // which use the same Tag.
        MobclickAgent.onPageStart(Tag);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        Logger.log("onPause:" + Tag);
        MobclickAgent.onPageEnd(Tag);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests queued under this screen's Tag, so their responses are not
        // delivered to a destroyed activity.
        CustomerApplication.getInstance().getRequestQueue().cancelAll(this.Tag);
        CustomerApplication.getInstance().finishActivitiesOf(getClass());
    }

    public String getTag() {
        return Tag;
    }

    /**
     * Nothing in this class calls initView or initData, so each subclass decides when to run them.
     */
    public abstract void initView();

    public abstract void initData();

    /**
     * Both title setters hide the title image and show the text title, so a text title replaces an
     * image title.
     */
    @Override
    public void setTitle(int resId) {
        barTitleimg.setVisibility(View.GONE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText(getString(resId));
    }

    /**
     * Reads the text title back from the bar view.
     */
    public String getPageTitle() {
        return barTitle.getText().toString();
    }

    public void setTitle(String title) {
        barTitleimg.setVisibility(View.GONE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText(title);
    }


    //初始化内容
    public void setContentLayout(int resId) {
        // The layout is inflated without a parent, so the layout parameters on its root are
        // dropped and the content view takes the container's defaults. If the title layout has no
        // content area, the view is inflated but never shown.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(resId, null);
        if (contentLayout != null) {
            contentLayout.addView(contentView);
        }
    }

    /**
     * This variant makes the content fill the container and clears the content's own background.
     * It then paints the container with the drawable resource given as the second argument, so
     * that drawable shows behind the content.
     */
    public void setContentLayout(int layoutid, int btmlayoutid) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(layoutid, null);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(lp);
        contentView.setBackgroundDrawable(null);
        if (contentLayout != null) {
            contentLayout.addView(contentView);
            contentLayout.setBackground(getResources().getDrawable(btmlayoutid));
        }
    }

    //点击返回按钮
    public void back(View v) {
        // Finishes this screen; the View parameter lets it serve as a click handler.
        this.finish();
    }

    public interface BackClickListener {
        void onBackClick();
    }

    public interface BarBackListener extends BackClickListener {
    }

    /**
     * BackButtonListener reads this at click time, so replacing it later changes the handler
     * without wiring the button again.
     */
    BackClickListener backListener;

    /**
     * Needs onCreate to have run. Makes the back button visible and routes its clicks to the given
     * listener.
     */
    public void setOnBarBackClick(BackClickListener listener) {
        backListener = listener;
        barBackBtn.setVisibility(View.VISIBLE);

        barBackBtn.setOnClickListener(new BackButtonListener(this));
    }

    public void setOnBarLeftClick() {

    }

    public void setOnBarImgClick() {

    }

    /**
     * 弹出Toast消息短
     */
    protected void showShortToast(String msg) {
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 弹出Toast消息长
     */
    protected void showLongToast(String msg) {
        ToastUtil.show(this, msg, Toast.LENGTH_LONG);
    }

    /**
     * 弹出progressDialog
     */
    protected void showProgressDialog(int resId) {
        // Cancels any dialog that is still open so that only the newest one is shown; the field
        // then holds the new dialog.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        progressDialog = new LoadingDialog(this, getResources().getString(resId));
        progressDialog.show();
    }

    /**
     * 关闭progressDialog
     */
    protected void dismissProgressDialog() {
        progressDialog.dismiss();
    }


    /**
     * 隐藏软键盘
     */
    protected void hideActivityKeyboard() {
        // Skips hiding when the window's soft input state is set to hidden. HIDE_NOT_ALWAYS does
        // not close a keyboard that was forced open.
        int softInputMode = getWindow().getAttributes().softInputMode;
        if (softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public interface TextClickListener {
        void onTextClick();
    }

    public interface BarTextListener extends TextClickListener {
    }

    /**
     * TextButtonListener reads this at click time.
     */
    TextClickListener textListener;

    /**
     * Needs onCreate to have run. Shows the right-hand text button with the given string resource
     * and sends its clicks to the listener.
     */
    public void setOnBarTextClick(TextClickListener listener, int resId) {
        this.textListener = listener;
        barTextBtn.setVisibility(View.VISIBLE);
        barTextBtn.setText(resId);

        barTextBtn.setOnClickListener(new TextButtonListener(this));
    }
}
