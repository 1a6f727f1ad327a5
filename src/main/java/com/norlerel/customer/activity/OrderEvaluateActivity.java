/*
 * Shows a form for rating a finished order on two star bars and writing a comment, then posts the
 * rating to the order interface. onCreate binds the views, takes the shared request queue, creates
 * the handler, and then runs initView and initData. initData reads the order and lawyer ids from
 * the intent and sets both bars and their labels to five stars. Pressing the button checks the
 * comment and either posts an error message to EvaluateHandler or calls submitEvaluation, which
 * sends the request with a callback object. EvaluateHandler turns messages into toasts; on code 13
 * it also broadcasts "evaluateSuccess" with the order id and closes the screen.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.hedgehog.ratingbar.RatingBar;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单评价
 */
public class OrderEvaluateActivity extends BaseActivity implements BaseActivity.BarBackListener {

    /**评价质量*/
    @Bind(R.id.evaluate_quality_rating)
    RatingBar evaluateQualityRating;
    /**评价态度*/
    @Bind(R.id.evaluate_attitude_rating)
    RatingBar evaluateAttitudeRating;
    /**等级文字*/
    @Bind(R.id.evaluate_quality_text) TextView evaluateQualityText;
    @Bind(R.id.evaluate_attitude_text) TextView evaluateAttitudeText;
    /**评价内容*/
    @Bind(R.id.evaluate_description) EditText evaluateDescription;
    /**评价按钮*/
    @Bind(R.id.evaluate_btn)TextView evaluateBtn;
    /**网络连接*/
    String url,responseCode;
    /**消息提示*/
    Message message;
    /**
     * Delivers messages on the thread that created it, here the main thread in onCreate; it holds
     * the activity only weakly.
     */
    EvaluateHandler handler;
    /** 请求队列*/
    private RequestQueue requestQueue;
    /**
     * Kept as a field, so each submission overwrites the same keys in one map rather than starting
     * from an empty one.
     */
    private Map<String, String> params = new HashMap<String, String>();
    String content;
    /**服务质量*/
    String qualityStar = "5";
    /**服务态度*/
    String attitudeStar = "5";
    /**订单号*/
    String orderId;
    /**律师ID*/
    String lawyerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_orderevaluate);
        ButterKnife.bind(this);
        requestQueue = CustomerApplication.requestQueue;
        handler = new EvaluateHandler(this);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView() {
        setTitle(R.string.order_evaluate_title);
        setOnBarBackClick(this);

    }

    @Override
    public void initData() {
        // Requires the launching intent to carry extras with "orderId" and "lawyerId". These are
        // read once here and reused by every submit and by the success broadcast.
        Bundle bundle   = this.getIntent().getExtras();
        this.orderId = bundle.getString("orderId");
        this.lawyerId = bundle.getString("lawyerId");
        this.evaluateQualityRating.setStar(5.0F);
        setStarText(this.evaluateQualityText, 5);
        this.evaluateAttitudeRating.setStar(5.0F);
        setStarText(this.evaluateAttitudeText, 5);
        this.evaluateQualityRating.setOnRatingChangeListener(new QualityRatingListener(this));
        this.evaluateAttitudeRating.setOnRatingChangeListener(new AttitudeRatingListener(this));
    }

    /**
     * Maps a whole star count to its label: 3 sets the star3 text, while any value outside 1 to 5,
     * such as 0, leaves the label unchanged.
     */
    public void setStarText(TextView textView, int star) {
        switch (star) {
            case 1 :
                textView.setText(getText(R.string.order_evaluate_star1_text));
                break;
            case 2 :
                textView.setText(getText(R.string.order_evaluate_star2_text));
                break;
            case 3 :
                textView.setText(getText(R.string.order_evaluate_star3_text));
                break;
            case 4 :
                textView.setText(getText(R.string.order_evaluate_star4_text));
                break;
            case 5 :
                textView.setText(getText(R.string.order_evaluate_star5_text));
                break;
            default:
                break;
        }
    }

    /**
     * Only "9001" and "9002" produce a message, and both post code 12, which the handler shows as
     * a toast; any other code does nothing.
     */
    private void showErrorMessage(String code) {
        this.message = new Message();
        if (code.equals("9001")) {
            this.message.what = 12;
            this.message.obj = getResources().getString(R.string.evaluate_starnotzero);
            this.handler.sendMessage(this.message);
        } else if (code.equals("9002")) {
            this.message.what = 12;
            this.message.obj = getResources().getString(R.string.evaluate_notnull);
            this.handler.sendMessage(this.message);
        }
    }

    final void submitEvaluation(String orderId, String lawyerId, String qualityStar, String attitudeStar, String commentContent) {
        //网络判断
        if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
            showShortToast(getString(R.string.network_unavailable));
            return;
        }
        Logger.trace();
        // Resets the per-request state and gives each request a fresh Message.
        this.responseCode = "";
        this.url = "";
        this.message = new Message();
        showProgressDialog(R.string.evaluating);
        this.url = "http://203.0.113.10/interface/order.php";
        // The request carries the order, lawyer and user ids, both star values, the comment and
        // the session token from CustomerApplication.
        this.params.put("action",  "commentMyOrder");
        this.params.put("orderId", orderId);
        this.params.put("userId",  CustomerApplication.getUsername());
        this.params.put("lawyerId", lawyerId);
        this.params.put("qualityStar", qualityStar);
        this.params.put("attitudeStar", attitudeStar);
        this.params.put("commentContent",  commentContent);
        this.params.put("token",   CustomerApplication.token);
        Logger.log("==============" + this.evaluateDescription + "..." + qualityStar + "..." + attitudeStar + "..." + orderId);
        // HttpUtil sends the map through the shared queue; the reply goes to the callback, which
        // receives this activity.
        HttpUtil.request(this.requestQueue, this.url, this.params, new OrderEvaluateSubmitCallback(this));
    }

    public void refreshToken() {
        String url;
        //网络判断
        if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
            showShortToast(getString(R.string.network_unavailable));
            return;
        }
        url = "http://203.0.113.10/interface/token.php";
        Map<String, String> params = new HashMap<String, String>();
        params.put("action",  "swapToken");
        params.put("token",   CustomerApplication.token);
        // Uses a local map, so the token swap request does not disturb the evaluation parameters.
        HttpUtil.request(this.requestQueue, url, params, new OrderEvaluateTokenRefreshCallback(this));
    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    @OnClick(R.id.evaluate_btn)
    public void onClick() {
        // Only an exactly empty string counts as missing; any other text goes out unchanged with
        // the current star values.
        this.content = this.evaluateDescription.getText().toString();
        if (this.content.equals("")) {
            showErrorMessage("9002");
        } else {
            submitEvaluation(this.orderId, this.lawyerId, this.qualityStar, this.attitudeStar, this.content);
        }
    }

    /**
     * The back key closes the screen and returns true to consume the event; every other key goes
     * to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }


    static class EvaluateHandler extends Handler {
        private WeakReference<OrderEvaluateActivity> activityRef;

        public EvaluateHandler(OrderEvaluateActivity activity) {
            this.activityRef = new WeakReference<OrderEvaluateActivity>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            // get() returns null once the activity has been collected.
            final OrderEvaluateActivity activity = this.activityRef.get();
            super.handleMessage(msg);
            switch (msg.what) {
                // On 13 the handler shows the message text, sends a broadcast with action
                // "evaluateSuccess" and the order id, and closes the screen.
                case 13:
                    activity.showShortToast((String)msg.obj);
                    Intent intent = new Intent();
                    intent.setAction("evaluateSuccess");
                    intent.putExtra("orderId", activity.orderId);
                    activity.sendBroadcast(intent);
                    activity.finish();
                    break;
                // Codes 2 and 12 only show the text in msg.obj as a toast, so msg.obj must be a
                // String.
                case 2:
                case 12:
                    activity.showShortToast((String)msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

}
