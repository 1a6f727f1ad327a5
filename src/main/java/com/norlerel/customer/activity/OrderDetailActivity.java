/*
 * Shows one order's progress and offers the next action for it. onCreate reads the order fields
 * from the intent, initView sets the title, and initData shows a progress dialog, fills the fixed
 * fields and asks the server for the order detail. Every request goes through
 * CustomerApplication.appComponent with this activity as listener, so all replies meet in
 * onResponse, which branches on the returned code and the action name. A detail reply redraws the
 * timeline through updateStateView. The button runs pay, confirm, evaluate or delete according to
 * orderState, and a 304 code leads to a token swap followed by a replay of the last action.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.network.ResponseListener;
import com.norlerel.customer.model.OrderDetail;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.MessageDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity implements BaseActivity.BarBackListener,ResponseListener{
    @Bind(R.id.orderInfo_productName)
    TextView orderInfoProductName;
    @Bind(R.id.orderInfo_orderId)
    TextView orderInfoOrderId;
    @Bind(R.id.orderinfo_createtime)
    TextView orderinfoCreatetime;
    @Bind(R.id.orderinfo_starttime)
    TextView orderinfoStarttime;
    @Bind(R.id.orderinfo_finishtime)
    TextView orderinfoFinishtime;
    @Bind(R.id.orderInfo_totalFee)
    TextView orderInfoTotalFee;
    @Bind(R.id.orderinfo_option_btn)
    TextView orderinfoOptionBtn;
    @Bind(R.id.orderinfo_titlenum1)
    TextView orderinfoTitlenum1;
    @Bind(R.id.orderinfo_line1)
    View orderinfoLine1;
    @Bind(R.id.orderinfo_layout1)
    LinearLayout orderinfoLayout1;
    @Bind(R.id.orderinfo_titlenum2)
    TextView orderinfoTitlenum2;
    @Bind(R.id.orderinfo_line2)
    View orderinfoLine2;
    @Bind(R.id.orderinfo_layout2)
    LinearLayout orderinfoLayout2;
    @Bind(R.id.orderinfo_titlenum3)
    TextView orderinfoTitlenum3;
    @Bind(R.id.orderinfo_layout3)
    LinearLayout orderinfoLayout3;
    @Bind(R.id.orderinfo_cancel_title)
    TextView orderinfoCancelTitle;
    @Bind(R.id.payselect_title)
    TextView payselectTitle;

    private String orderId;
    private String lawyerId;
    /**
     * Drives onClick only. It holds the intent value, is set to STATE_FINISHED after a successful
     * confirm, and is not taken from the server's detail reply, which updateStateView reads
     * instead.
     */
    private String orderState = "";
    private String productName = "";
    private String productType;
    private String totalFee;
    /**
     * Order-state codes that both updateStateView and onClick switch on; any other value matches
     * no case and leaves the view and the button unchanged.
     */
    private static final String STATE_UNPAID = "00";
    private static final String STATE_PAID = "11";
    private static final String STATE_FINISHED = "20";
    private static final String STATE_CANCELLED = "90";
    /**
     * Holds the latest confirm dialog so that onResponse can dismiss it after a confirm or delete
     * succeeds; it stays null until showConfirmDialog runs.
     */
    MessageDialog dialog;
    /**
     * Set only by a successful getMyOrderDetail reply; updateStateView dereferences it, so it must
     * not run before that reply arrives.
     */
    private OrderDetail orderDetail;
    /**
     * Action of the latest reply that was not swapToken, kept so that a successful token swap
     * knows which request to send again.
     */
    private String lastAction;
    private String responseCode;

    private String createTime;
    private String payTime;
    private String finishTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_orderdetail);
        ButterKnife.bind(this);
        // Each extra is read with getStringExtra, so an absent key yields null; totalFee and
        // orderState are later used without checks.
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        lawyerId = intent.getStringExtra("lawyerId");
        orderState = intent.getStringExtra("orderState");
        productName = intent.getStringExtra("productName");
        productType = intent.getStringExtra("productType");
        totalFee = intent.getStringExtra("totalFee");

        Logger.log(orderId + "..." + lawyerId + "..." + orderState + "..." + productName);
        initView();
        initData();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.orderinfo_title));
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {
        // The dialog is dismissed in onResponse (the detail, 301 and 309 branches) or in onError,
        // so it is shown before the request goes out.
        showProgressDialog(R.string.progressdialog_loading);
        requestOrderDetail();
        orderInfoOrderId.setText(orderId);
        orderInfoProductName.setText(productName);
        // Drops the last three characters of totalFee, so "120.00" is shown as "120"; a value
        // shorter than three characters makes substring throw.
        orderInfoTotalFee.setText(totalFee.substring(0, totalFee.length() - 3));
    }

    /**
     * Sends action getMyOrderDetail with the order id and the current global token; onResponse
     * handles the reply under the action name "getMyOrderDetail".
     */
    private void requestOrderDetail() {
        String url = "http://203.0.113.10/interface/order.php";
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "getMyOrderDetail");
        params.put("orderId", orderId);
        params.put("token", CustomerApplication.token);
        CustomerApplication.appComponent.request(url, params, this);
    }

    /**
     * Redraws the three-step timeline for the given state. Times come from orderDetail and are cut
     * to their first 16 characters, so a 19-character timestamp loses its last 3. Each state sets
     * orderinfo_oval5_bg as the badge of its current step. Unpaid reveals layout 1, paid layouts 1
     * and 2, finished all three, and cancelled layouts 1 and 2 with layout 3 hidden.
     */
    public void updateStateView(String orderState) {
        switch (orderState) {
            case STATE_UNPAID:
//                待支付
                if (!TextUtils.isEmpty(createTime)) {
                   orderinfoCreatetime.setText(createTime.substring(0, 16));
                }
                orderinfoOptionBtn.setText(getResources().getString(R.string.go_to_pay));
                orderinfoTitlenum1.setBackground(getResources().getDrawable(R.drawable.orderinfo_oval5_bg));
                if (!TextUtils.isEmpty(orderDetail.getCreateTime())) {
                    orderinfoCreatetime.setText(orderDetail.getCreateTime().substring(0, 16));
                }
                orderinfoLine1.setVisibility(View.INVISIBLE);
                orderinfoLayout1.setVisibility(View.VISIBLE);
                orderinfoOptionBtn.setVisibility(View.VISIBLE);
                break;
            case STATE_PAID:
//                已支付
                if (!TextUtils.isEmpty(orderDetail.getCreateTime())) {
                    orderinfoCreatetime.setText(orderDetail.getCreateTime().substring(0, 16));
                }
                if (!TextUtils.isEmpty(orderDetail.getPayTime())) {
                    orderinfoStarttime.setText(orderDetail.getPayTime().substring(0, 16));
                }
                orderinfoOptionBtn.setText(getResources().getString(R.string.order_confirm_service));
                orderinfoTitlenum2.setBackground(getResources().getDrawable(R.drawable.orderinfo_oval5_bg));
                orderinfoLine2.setVisibility(View.INVISIBLE);
                orderinfoLayout1.setVisibility(View.VISIBLE);
                orderinfoLayout2.setVisibility(View.VISIBLE);
                break;
            case STATE_FINISHED:
//                已完成
                if (!TextUtils.isEmpty(orderDetail.getCreateTime())) {
                    orderinfoCreatetime.setText(orderDetail.getCreateTime().substring(0, 16));
                }
                if (!TextUtils.isEmpty(orderDetail.getPayTime())) {
                    orderinfoStarttime.setText(orderDetail.getPayTime().substring(0, 16));
                }
                if (!TextUtils.isEmpty(orderDetail.getFinishTime())) {
                    orderinfoFinishtime.setText(orderDetail.getFinishTime().substring(0, 16));
                }
                orderinfoOptionBtn.setText(getResources().getString(R.string.order_goevaluate));
                orderinfoTitlenum3.setBackground(getResources().getDrawable(R.drawable.orderinfo_oval5_bg));
                orderinfoLayout1.setVisibility(View.VISIBLE);
                orderinfoLayout2.setVisibility(View.VISIBLE);
                orderinfoLayout3.setVisibility(View.VISIBLE);
                break;
            case STATE_CANCELLED:
//                已取消
                if (!TextUtils.isEmpty(orderDetail.getCreateTime())) {
                    orderinfoCreatetime.setText(orderDetail.getCreateTime().substring(0,16));
                }
                if (!TextUtils.isEmpty(orderDetail.getCancelTime())) {
                    // A cancelled order puts its cancel time in the second step's time field, so
                    // step 2 reads as the cancellation.
                    orderinfoStarttime.setText(orderDetail.getCancelTime().substring(0, 16));
                }
                orderinfoOptionBtn.setText(getResources().getString(R.string.order_delete));
                orderinfoTitlenum2.setBackground(getResources().getDrawable(R.drawable.orderinfo_oval5_bg));
                orderinfoLine2.setVisibility(View.INVISIBLE);
                orderinfoCancelTitle.setText("订单已取消");
                orderinfoLayout1.setVisibility(View.VISIBLE);
                orderinfoLayout2.setVisibility(View.VISIBLE);
                // Hidden explicitly, unlike the other branches, which only reveal layouts.
                orderinfoLayout3.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.orderinfo_option_btn)
    public void onClick() {
        // Switches on the orderState field, not on orderDetail, so until a confirm the button
        // follows the state the caller passed in. A null orderState makes the String switch throw
        // NullPointerException.
        switch (orderState) {
            case STATE_UNPAID:
//                去支付
                startActivity(new Intent(this, PayMethodSelectActivity.class).putExtra("orderId", orderId).putExtra("lawyerId", lawyerId).putExtra("totalFee", totalFee).putExtra("productName", productName).putExtra("productType", productType));
                break;
            case STATE_PAID:
//                完成服务
                showConfirmDialog(getResources().getString(R.string.dialog_finish), "confirmMyOrder", orderId);
                break;

            case STATE_FINISHED:
//                去评价
                startActivity(new Intent(this, OrderEvaluateActivity.class).putExtra("orderId", orderId).putExtra("lawyerId", lawyerId));
                break;
            case STATE_CANCELLED:
//                删除订单
                showConfirmDialog(getResources().getString(R.string.dialog_delete), "deleteMyOrder", orderId);
                break;
        }
    }


    /**
     * Builds a MessageDialog, stores it in dialog and shows it. Only the exact action
     * "deleteMyOrder" gets the yes/no dialog with the delete listener. Every other action, which
     * here means "confirmMyOrder", gets the ok/cancel dialog with the confirm listener. The
     * orderId parameter is not read; the requests use the field.
     */
    public void showConfirmDialog(String title, String action, String orderId) {
        if (action.equals("deleteMyOrder")) {
            dialog = new MessageDialog(this, title);
            dialog.setContentText(title);
            dialog.setCancelButton(getString(R.string.no), new CancelDialogClickListener(this));
            dialog.setOkButton(getString(R.string.yes), new OrderDetailDeleteListener(this));
            dialog.show();
        } else {
            dialog = new MessageDialog(this, true);
            dialog.setContentText(title);
            dialog.setCancelButton(R.string.dialog_cancle, new DismissDialogClickListener(this));
            dialog.setOkButton(R.string.dialog_ok, new OrderDetailConfirmListener(this));
            dialog.show();

        }

    }

    /**
     * In this class only retryAfterTokenSwap calls it; the confirmMyOrder branch of onResponse
     * handles its reply.
     */
    final void requestConfirmOrder() {
        String url = "http://203.0.113.10/interface/order.php";
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "confirmMyOrder");
        params.put("orderId", orderId);
        params.put("token", CustomerApplication.token);
        CustomerApplication.appComponent.request(url, params, this);
    }

    /**
     * Same request shape as requestConfirmOrder but with action deleteMyOrder; on success
     * onResponse finishes the activity.
     */
    final void requestDeleteOrder() {
        String url = "http://203.0.113.10/interface/order.php";
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "deleteMyOrder");
        params.put("orderId", orderId);
        params.put("token", CustomerApplication.token);
        CustomerApplication.appComponent.request(url, params, this);
    }


    /**
     * Sends the current token for exchange. The reply's token field replaces CustomerApplication's
     * token, and the request recorded in lastAction is sent again. Logger.logStack records the
     * call path that led here.
     */
    public void requestSwapToken() {
        Logger.logStack();
        String url = "http://203.0.113.10/interface/token.php";
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "swapToken");
        params.put("token", CustomerApplication.token);
        CustomerApplication.appComponent.request(url, params, this);
    }

    @Override
    public void onResponse(String response, String action) {

        // Skipping swapToken keeps lastAction on the refused request. For example, a detail
        // request gets 304, lastAction stays "getMyOrderDetail", and once the swap succeeds
        // retryAfterTokenSwap sends requestOrderDetail again.
        if (!action.equals("swapToken")) {
            lastAction = action;
        }
        Logger.log(response + "..." + lastAction);

        try {
            JSONObject object = new JSONObject(response);
            responseCode = object.getString("code");
            // Only code 201 reaches the per-action handling; 301, 304 and 309 have branches below,
            // and any other code is ignored.
            if (responseCode.equals("201")) {
                String data;
                switch (action) {
                    case "confirmMyOrder":
                        orderState = STATE_FINISHED;
                        // Refreshes the detail so the timeline redraws for the finished order.
                        // orderState is set first, so the button already leads to the evaluation.
                        requestOrderDetail();
                        // falls through: both close the dialog, show the result and refresh the order list
                    case "deleteMyOrder":
                        dialog.dismiss();
                        showShortToast(getString(R.string.optionsuccess));
                        // Posts the order id on the default EventBus so that OrderRefreshEvent
                        // subscribers learn that this order changed; this happens for both confirm
                        // and delete.
                        EventBus.getDefault().post(new Event.OrderRefreshEvent(orderId));
                        if (action.equals("deleteMyOrder")) finish();
                        break;
                    case "getMyOrderDetail":

                        data = object.getString("data");
                        // Parses the data field into OrderDetail with Gson, so the timeline
                        // follows the server's state rather than the intent's.
                        orderDetail = new Gson().fromJson(data, new TypeToken<OrderDetail>() {
                        }.getType());
                        updateStateView(orderDetail.getOrderState());
                        dismissProgressDialog();
                        break;
                    case "swapToken":
                        String newToken = object.getString("token");
                        CustomerApplication.setToken(newToken);
                        Logger.log("new token is set");
                        retryAfterTokenSwap(lastAction);
                    default:
                        break;
                }
            } else if (responseCode.equals("301")) {
                dismissProgressDialog();
                showShortToast(getResources().getString(R.string.loaddata_error));
            } else if (responseCode.equals("304")) {
                // A successful swapToken reply then replays lastAction; if the swap itself returns
                // 304, another swap is requested.
                requestSwapToken();
            } else if (responseCode.equals("309")) {
                dismissProgressDialog();
                startActivity(new Intent(this, AppLoginActivity.class));
            }

        } catch (JSONException e) {
            // Reached when the reply is not valid JSON or lacks the code, data or token field that
            // its branch reads.
            showShortToast(getResources().getString(R.string.loaddata_error));
        }
    }


    @Override
    public void onError(VolleyError error, String action) {
        // Every transport failure, whatever the action, ends with the error toast; nothing is
        // retried and lastAction stays unchanged.
        dismissProgressDialog();
        showShortToast(getResources().getString(R.string.loaddata_error));
    }

    /**
     * Sends the request named by lastAction again, now with the newly stored token; names not
     * listed are ignored.
     */
    private void retryAfterTokenSwap(String lastAction) {
        switch (lastAction) {
            case "getMyOrderDetail":
                requestOrderDetail();
                break;
            case "confirmMyOrder":
                requestConfirmOrder();
                break;
            case "deleteMyOrder":
                requestDeleteOrder();
                break;
            default:
                break;
        }
    }
}
