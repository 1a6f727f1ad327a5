/*
 * Lets a customer send free-text feedback to the server. The commit button trims the text and
 * reads the user name from CustomerApplication. When the text is not empty, it shows a progress
 * dialog and calls submitFeedback, whose reply goes to SubmitReportCallback. swapToken posts the
 * current token to the token endpoint with ReportTokenRefreshCallback. The activity is registered
 * on the default EventBus for its whole life, and a TokenError event opens the login screen.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.tools.HttpUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpAndReportActivity extends BaseActivity implements BaseActivity.BarBackListener{

    @Bind(R.id.evaluate_description)
    EditText evaluateDescription;
    @Bind(R.id.commit_btn)
    TextView commitBtn;
    private RequestQueue requestQueue;

    /**
     * userId and feedbackContent hold the values read in the most recent onClick.
     */
    String userId;

    String feedbackContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_help_and_report);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onTokenError can run only between the
        // two calls.
        EventBus.getDefault().register(this);

        requestQueue = CustomerApplication.requestQueue;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** The server refused the token ("309"): the user logs in again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenError(Event.TokenError event) {
        // ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it. This
        // activity is not finished, so it stays beneath the login screen.
        startActivity(new Intent(this, AppLoginActivity.class));
    }

    @Override
    public void initView() {
        setTitle(R.string.feedback);
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {

    }



    final void submitFeedback(String feedbackContent, final String userId) {
        if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
            // The dialog from onClick is closed here because no request is sent.
            dismissProgressDialog();
            showShortToast(getString(R.string.network_unavailable));
        } else {
            // 请求服务器提交反馈

            HashMap<String,String> requestParams = new HashMap<>();

            // A new map is built on each call, so only these five keys are sent. clientType marks
            // the sender as "customer".
            requestParams.put("action", "feedback");
            requestParams.put("userId", userId);
            requestParams.put("content", feedbackContent);
            requestParams.put("clientType", "customer");
            requestParams.put("token", CustomerApplication.token);
            HttpUtil.request(requestQueue, "http://203.0.113.1/interface/feedback.php", requestParams,new SubmitReportCallback(this));
        }

    }


    public void swapToken() {
        if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
            showShortToast(getString(R.string.network_unavailable));
        } else {

            String requestUrl = "http://203.0.113.1/interface/token.php";
            HashMap<String,String> requestParams = new HashMap<>();
            requestParams.put("action", "swapToken");
            requestParams.put("token", CustomerApplication.token);
            HttpUtil.request(requestQueue, requestUrl, requestParams, new ReportTokenRefreshCallback(this));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and finishes the activity, the same as the title bar's back button
        // in onBackClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.commit_btn)
    public void onClick() {

        // Trimmed so that text of only spaces counts as empty; for example, "   " shows the
        // empty-content toast instead of being sent.
        feedbackContent = evaluateDescription.getText().toString().trim();
        userId = CustomerApplication.getUsername();
        if(TextUtils.isEmpty(feedbackContent))
        {
            showShortToast(getResources().getString(R.string.content_cannot_be_empty));
        }
        else
        {
            showProgressDialog(R.string.submit);
            submitFeedback(feedbackContent,userId);
        }
    }

}
