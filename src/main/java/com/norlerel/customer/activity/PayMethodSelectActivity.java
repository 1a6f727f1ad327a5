/*
 * The three payment paths share one order. The pay button sends createOrder, and
 * payBySelectedMethod later reads the server's answer from the order field, so it can only run
 * once that reply has been stored. Alipay runs on a new thread, and AlipayResultHandler is created
 * for it. WeChat's result comes back through EventBus to onWXPayResp, and the UnionPay page's
 * result is read in onActivityResult. requestSwapToken takes the name of the request to repeat
 * once a new token arrives.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择支付方式: shows the product and amount, makes sure the order exists on the server, then pays it with the
 * chosen method. Opened with the extras orderId, lawyerId, totalFee, productName and productType.
 */
public class PayMethodSelectActivity extends BaseActivity implements BaseActivity.BackClickListener {

    @Bind(R.id.paymethod_product_name)
    TextView paymethodProductName;
    @Bind(R.id.paymethod_total_fee)
    TextView paymethodTotalFee;
    @Bind(R.id.alipay)
    RelativeLayout alipay;
    @Bind(R.id.alipay_cb)
    CheckBox alipayCb;
    @Bind(R.id.wxpay_rl)
    RelativeLayout wxpayRl;
    @Bind(R.id.wxpay_cb)
    CheckBox wxpayCb;
    @Bind(R.id.unionpay_rl)
    RelativeLayout unionpayRl;
    @Bind(R.id.unionpay_cb)
    CheckBox unionpayCb;
    @Bind(R.id.paybtn)
    TextView paybtn;

    /**
     * Static, so it outlives this instance; each onCreate overwrites it from the orderId extra,
     * and every request here sends it.
     */
    static String orderId;
    String tokenTemp;
    /**
     * Set by the first submitPayOrder call. While it is true, further calls send nothing, so a
     * repeated pay result is reported only once.
     */
    boolean payInProgress;
    /**
     * Created on the main thread in onCreate as an AlipayResultHandler.
     */
    Handler handler;
    // the server's answer to createOrder: the order with its Alipay pay string and WeChat prepay parameters
    JSONObject order;

    private String lawyerId, totalFee, productName, productType;
    /**
     * Starts as "alipay", and initData checks the matching box through selectMethod.
     */
    private String payMethod = "alipay";
    private RequestQueue requestQueue;
    /**
     * One map per kind of request, reused on every call; each call writes the same keys again.
     */
    private Map<String, String> orderParams = new HashMap<>();
    private Map<String, String> payParams = new HashMap<>();
    private Map<String, String> unionPayParams = new HashMap<>();
    private Map<String, String> tokenParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_paymethod_select);
        ButterKnife.bind(this);
        requestQueue = CustomerApplication.requestQueue;
        handler = new AlipayResultHandler(this);
        // Paired with the unregister in onDestroy; onWXPayResp is the subscriber that EventBus
        // calls on the main thread.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        setTitle(R.string.paymethod_title);
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra gives null, which is then stored as null in the request maps.
        orderId = intent.getStringExtra("orderId");
        lawyerId = intent.getStringExtra("lawyerId");
        totalFee = intent.getStringExtra("totalFee");
        productName = intent.getStringExtra("productName");
        productType = intent.getStringExtra("productType");
        paymethodProductName.setText(productName);
        paymethodTotalFee.setText(totalFee);
        selectMethod(payMethod);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no WeChat result is delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The row and the checkbox of a method select the same method. The pay button does not pay
     * directly but starts createOrder.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alipay:
            case R.id.alipay_cb:
                selectMethod("alipay");
                break;
            case R.id.wxpay_rl:
            case R.id.wxpay_cb:
                selectMethod("wxpay");
                break;
            case R.id.unionpay_rl:
            case R.id.unionpay_cb:
                selectMethod("unionpay");
                break;
            case R.id.paybtn:
                createOrder();
                break;
        }
    }

    /**
     * For a known method exactly one box ends up checked. For example, "wxpay" leaves only wxpayCb
     * checked and clears the other two.
     */
    private void selectMethod(String method) {
        payMethod = method;
        alipayCb.setChecked(method.equals("alipay"));
        wxpayCb.setChecked(method.equals("wxpay"));
        unionpayCb.setChecked(method.equals("unionpay"));
    }

    /**
     * 创建订单: an orderId the server does not know yet becomes a new unpaid order; the user's own unpaid order is
     * answered as it is.
     */
    void createOrder() {
        // The dialog is shown first and closed at once when there is no network, so that path
        // leaves no dialog behind.
        showProgressDialog(R.string.progressdialog_loading);
        if (!com.easemob.util.NetUtils.hasNetwork(this)) {
            dismissProgressDialog();
            ToastUtil.show(this, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            return;
        }
        orderParams.put("action", "createOrder");
        orderParams.put("userId", CustomerApplication.getUsername());
        orderParams.put("orderId", orderId);
        orderParams.put("lawyerId", lawyerId);
        orderParams.put("productName", productName);
        orderParams.put("productType", productType);
        orderParams.put("token", CustomerApplication.token);
        // The reply goes to PayMethodOrderCallback with this activity.
        HttpUtil.request(requestQueue, "http://203.0.113.10/interface/order.php", orderParams, new PayMethodOrderCallback(this));
    }

    void payBySelectedMethod() {
        switch (payMethod) {
            case "alipay":
                alipay.setEnabled(false);
                // pay_info from the stored order goes to AlipayRunnable on a new thread; optString
                // gives "" when the key is missing.
                new Thread(new AlipayRunnable(this, order.optString("pay_info"))).start();
                break;
            case "wxpay":
                // The request fields come from the createOrder reply, and packageValue is fixed to
                // "Sign=WXPay". WeChat's answer does not return here but to onWXPayResp.
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = order.optString("partner_id");
                req.prepayId = order.optString("prepay_id");
                req.packageValue = "Sign=WXPay";
                req.nonceStr = order.optString("nonce_str");
                req.timeStamp = order.optString("time_stamp");
                req.sign = order.optString("sign");
                WXAPIFactory.createWXAPI(this, req.appId).sendReq(req);
                break;
            case "unionpay":
                payByUnionpay();
                break;
        }
    }

    /**
     * 微信支付的结果: WXPayEntryActivity hands WeChat's answer on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayResp(PayResp resp) {
        // ERR_OK is the only success. A cancel or any error code only shows pay_unfinished.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            submitPayOrder("wxpay");
        } else {
            showShortToast(getString(R.string.pay_unfinished));
        }
    }

    /**
     * 提交支付结果: tells the server the order was paid with payType.
     */
    void submitPayOrder(String payType) {
        if (payInProgress)
            return;
        payInProgress = true;
        payParams.put("action", "payOrder");
        payParams.put("userId", CustomerApplication.getUsername());
        payParams.put("orderId", orderId);
        payParams.put("payType", payType);
        payParams.put("token", CustomerApplication.token);
        // payType is also given to the callback, so it knows which method was reported.
        HttpUtil.request(requestQueue, "http://203.0.113.10/interface/order.php", payParams, new OrderPaySuccessCallback(this, payType));
    }

    /**
     * 银联支付: asks the server for the order's payment page.
     */
    void payByUnionpay() {
        showProgressDialog(R.string.progressdialog_loading);
        // The pay button stays disabled while the UnionPay address is fetched.
        paybtn.setEnabled(false);
        unionPayParams.put("action", "getUnionPayUrl");
        unionPayParams.put("userId", CustomerApplication.getUsername());
        unionPayParams.put("orderId", orderId);
        unionPayParams.put("token", CustomerApplication.token);
        HttpUtil.request(requestQueue, "http://203.0.113.10/interface/order.php", unionPayParams, new UnionPayCallback(this));
    }

    void openUnionpay(String url) {
        // Request code 0; the page's answer arrives in onActivityResult.
        startActivityForResult(new Intent(this, UnionPayActivity.class).putExtra("url", url)
                .putExtra("name", getString(R.string.unionpay_title)), 0);
    }

    /**
     * UnionPayActivity answers 4 when the page reported the order paid, 5 otherwise.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than 4 or 5, such as leaving the page with back, does nothing.
        if (resultCode == 4) {
            // A paid order opens MainActivity with "fragment" set to "order" and closes this
            // screen.
            startActivity(new Intent(this, MainActivity.class).putExtra("fragment", "order"));
            finish();
        } else if (resultCode == 5) {
            showShortToast(getString(R.string.pay_unfinished));
        }
    }

    /**
     * tag names the request to repeat after the swap: "createOrder", "unionPay", or the pay type of submitPayOrder.
     */
    void requestSwapToken(String tag) {
        // The current token is sent for swapping, and the callback receives tag so it can repeat
        // the request that tag names.
        tokenParams.put("action", "swapToken");
        tokenParams.put("token", CustomerApplication.token);
        HttpUtil.request(requestQueue, "http://203.0.113.10/interface/token.php", tokenParams, new PayMethodTokenRefreshCallback(this, tag));
    }
}
