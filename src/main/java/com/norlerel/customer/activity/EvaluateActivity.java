/*
 * Shows evaluations for either a lawyer or a single order, chosen by which id arrived in the
 * launching intent. requestEvaluations posts an action, the id and the application token, passing
 * a callback that holds this activity. handleEvaluationResponse parses the reply into comments,
 * showEvaluations builds the list, and setEmptyState toggles between the list and the no-data
 * layout. swapToken posts a token refresh through the same parameter map, and tapping the no-data
 * layout repeats the request.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.adapter.EvaluateRecyclerAdapter;
import com.norlerel.customer.model.EvaluateModel;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;
import com.norlerel.customer.view.decoration.GridSpacingItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateActivity extends BaseActivity implements BaseActivity.BarBackListener {

    @Bind(R.id.evaluate_rv)
    RecyclerView evaluateRv;
    @Bind(R.id.nodata_layout)
    FrameLayout nodataLayout;

    private Map<String, String> requestParams = new HashMap<>();
    private RequestQueue requestQueue;
    /**
     * lawyerId and orderId come from the intent extras; a non-empty lawyerId takes priority, and
     * orderId is then not sent.
     */
    private String lawyerId, orderId, url;
    String responseCode;
    private List<EvaluateModel> comments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_evaluate);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        lawyerId = intent.getStringExtra("lawyerId");
        orderId = intent.getStringExtra("orderId");

        requestQueue = CustomerApplication.requestQueue;
        initView();
        initData();
    }


    @Override
    public void initView() {
        setTitle(R.string.evaluate_title);
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {
        requestEvaluations();
    }

    /**
     * 请求获取服务评论
     */
    final void requestEvaluations() {
        // 如果网络不可用，提示用户网络不可用,并退出请求
        if (!com.easemob.util.NetUtils.hasNetwork(EvaluateActivity.this)) {
            ToastUtil.show(EvaluateActivity.this, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            return;
        }

        url = "http://203.0.113.10/interface/order.php";
        // For example, a lawyerId of "12" sends getLawyerComment with lawyerId=12, while a null or
        // empty lawyerId sends getMyOrderComment with orderId, which is null if the extra was
        // absent.
        if (!TextUtils.isEmpty(lawyerId)) {
            requestParams.put("action", "getLawyerComment");
            requestParams.put("lawyerId", lawyerId);
        } else {
            requestParams.put("action", "getMyOrderComment");
            requestParams.put("orderId", orderId);
        }
        // requestParams is reused, so keys left by an earlier call, including a swapToken call,
        // stay in the map alongside the ones set here.
        requestParams.put("token", CustomerApplication.token);
        HttpUtil.request(requestQueue, url, requestParams, new EvaluateCallback(EvaluateActivity.this));
    }



    /**
     * 解析评论数据并显示
     *
     * @param response 服务器返回的评论数据
     */
    public void handleEvaluationResponse(String response) {
        // The reply is read with the same lawyerId test used when sending: a JSON object with a
        // comment_data field for a lawyer, or a single evaluation object for an order.
        if (!TextUtils.isEmpty(lawyerId)) {
            try {
                JSONObject responseJson = new JSONObject(response);
                Gson gson = new Gson();
                // comment_data 为空时显示无数据布局
                if (!TextUtils.isEmpty(responseJson.getString("comment_data")) && !responseJson.getString("comment_data").equals("[null]") && !responseJson.getString("comment_data").equals("[]")) {
                    comments = gson.fromJson(responseJson.getString("comment_data"), new EvaluateListTypeToken(this).getType());
                } else {
                    setEmptyState(true);
                    return;
                }

            } catch (JSONException e) {
                Logger.error(e.toString());
            }
        } else {
            // The order branch appends instead of replacing, so each repeated request adds another
            // entry to comments.
            EvaluateModel commentsBean = new Gson().fromJson(response, new EvaluateModelTypeToken(this).getType());
            comments.add(commentsBean);
        }
        showEvaluations();
        setEmptyState(false);
    }

    /**
     * 是否显示评论列表
     */
    public void setEmptyState(boolean empty) {
        // Exactly one of the two views is visible after each call.
        evaluateRv.setVisibility(empty ? View.GONE : View.VISIBLE);
        nodataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示评价列表
     */
    public void showEvaluations() {
        EvaluateRecyclerAdapter eraAdapter = new EvaluateRecyclerAdapter(comments);
        LinearLayoutManager llm = new LinearLayoutManager(EvaluateActivity.this);
        evaluateRv.setLayoutManager(llm);
        evaluateRv.setHasFixedSize(true);
        evaluateRv.setAdapter(eraAdapter);
        evaluateRv.addItemDecoration(new GridSpacingItemDecoration(0));
    }

    /**
     * 刷新token
     */
    public void swapToken(final String actionType) {
        if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
            ToastUtil.show(getApplicationContext(), getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            return;
        }

        // Overwrites action and token in the shared map; actionType is passed only to the refresh
        // callback.
        requestParams.put("action", "swapToken");
        requestParams.put("token", CustomerApplication.token);
        HttpUtil.request(requestQueue, "http://203.0.113.10/interface/token.php", requestParams, new EvaluateTokenRefreshCallback(EvaluateActivity.this, actionType));
    }


    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.nodata_layout)
    public void onClick() {
        // 点击刷新评论
        requestEvaluations();
    }
}
