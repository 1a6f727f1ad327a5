/*
 * Shows one of two product lists, chosen by the "type" intent extra: "insurance" for
 * legal-protection products, "unlawsuit" for non-litigation products. onCreate binds the views and
 * takes the shared request queue, then initView sets the title and initData shows a progress
 * dialog and sends the matching request. The response text is parsed with Gson into a product
 * list, and a non-empty list gets an adapter and is shown in productRv. Tapping the no-data area
 * sends the same request again.
 */
package com.norlerel.customer.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.adapter.LegalProtectAdapter;
import com.norlerel.customer.adapter.NonLitigationAdapter;
import com.norlerel.customer.model.LegalProtectProduct;
import com.norlerel.customer.model.NonLitigationProduct;
import com.norlerel.customer.model.Product;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;
import com.norlerel.customer.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 产品列表页
 */
public class ProductListActivity extends BaseActivity implements BaseActivity.BackClickListener {
    /**
     * Of the bound views, only productRv and nodataLayout are changed by this class.
     */
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.product_topimg)
    ImageView productTopimg;
    @Bind(R.id.product_flag1)
    FrameLayout productFlag1;
    @Bind(R.id.product_icon1)
    ImageView productIcon1;
    @Bind(R.id.product_title1)
    TextView productTitle1;
    @Bind(R.id.product_price1)
    TextView productPrice1;
    @Bind(R.id.product_rl1)
    RelativeLayout productRl1;
    @Bind(R.id.product_icon2)
    ImageView productIcon2;
    @Bind(R.id.product_title2)
    TextView productTitle2;
    @Bind(R.id.product_price2)
    TextView productPrice2;
    @Bind(R.id.product_rl2)
    RelativeLayout productRl2;
    @Bind(R.id.product_icon3)
    ImageView productIcon3;
    @Bind(R.id.product_title3)
    TextView productTitle3;
    @Bind(R.id.product_price3)
    TextView productPrice3;
    @Bind(R.id.product_rl3)
    RelativeLayout productRl3;
    @Bind(R.id.product_icon4)
    ImageView productIcon4;
    @Bind(R.id.product_title4)
    TextView productTitle4;
    @Bind(R.id.product_price4)
    TextView productPrice4;
    @Bind(R.id.product_rl4)
    RelativeLayout productRl4;
    @Bind(R.id.product_rv)
    RecyclerView productRv;
    @Bind(R.id.nodata_layout)
    FrameLayout nodataLayout;

    private List<Product> products = new ArrayList<>();
    private List<NonLitigationProduct> nonLitigationProducts = new ArrayList<>();
    private List<LegalProtectProduct> legalProtectProducts = new ArrayList<>();
    private Map<String, String> extraParams = new HashMap<>();
    /**
     * Reused on every request; put on the same "action" key overwrites the old value, so repeated
     * retries do not grow the map.
     */
    private Map<String, String> legalProtectParams = new HashMap<>();
    private Map<String, String> nonLitigationParams = new HashMap<>();
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_productlist);
        ButterKnife.bind(this);
        // Set before initData, whose requests are sent on this queue.
        requestQueue = CustomerApplication.requestQueue;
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
        setOnBarBackClick(this);
        // A type other than the two cases leaves the title unchanged.
        String type = getIntent().getStringExtra("type");
        switch (type) {
            case "insurance":
                setTitle(getString(R.string.legalprotection_str));
                break;
            case "unlawsuit":
                setTitle(R.string.nonlitigation_str);
                break;
        }
    }

    @Override
    public void initData() {
        String type = getIntent().getStringExtra("type");
        switch (type) {
            case "insurance":
                // Within this class the dialog is dismissed on no network, on an empty result, or
                // in showProductList.
                showProgressDialog(R.string.progressdialog_loading);
                requestLegalProtectProducts();
                break;
            case "unlawsuit":
                showProgressDialog(R.string.progressdialog_loading);
                requestNonLitigationProducts();
                break;
        }
    }

    private void requestLegalProtectProducts() {
        // Checks connectivity first; without it no request is sent, the dialog the caller opened
        // is closed, and a short toast is shown.
        boolean isNetAvailable = com.easemob.util.NetUtils.hasNetwork(this);
        if (!isNetAvailable) {
            dismissProgressDialog();
            ToastUtil.show(ProductListActivity.this, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
        } else {
            legalProtectParams.put("action", "getLegalProtectionProduct");
            HttpUtil.request(requestQueue, "http://203.0.113.10/interface/product.php", legalProtectParams, new ProductListLoadCallback(this));
        }
    }

    private void requestNonLitigationProducts() {
        boolean isNetAvailable = com.easemob.util.NetUtils.hasNetwork(this);
        if (!isNetAvailable) {
            dismissProgressDialog();
            ToastUtil.show(ProductListActivity.this, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
        } else {
            nonLitigationParams.put("action", "getNonLitigationProduct");
            HttpUtil.request(requestQueue, "http://203.0.113.10/interface/product.php", nonLitigationParams, new ProductListToastLoadCallback(this));
        }
    }

    /**
     * Package-private so classes in this package can pass in the response body. Gson needs a Type
     * that keeps the list's element type, and the list-type helper's getType supplies it. A
     * non-empty list gets a new adapter with an item click listener and is shown. An empty list
     * only closes the dialog, leaving productRv and nodataLayout as they were.
     */
    final void onLegalProtectResponse(String response) {
        Logger.log(response);
        legalProtectProducts = new com.google.gson.Gson().fromJson(response, new LegalProtectListType(this).getType());
        if (legalProtectProducts.size() > 0) {
            LegalProtectAdapter legalProtectAdapter = new LegalProtectAdapter(legalProtectProducts);
            legalProtectAdapter.setOnItemClickListener(new LegalProtectItemClickListener(this));
            productRv.setAdapter(legalProtectAdapter);
            showProductList();
        } else {
            dismissProgressDialog();
        }
        Logger.log(legalProtectProducts.size() + "...");
    }

    /**
     * Same flow as onLegalProtectResponse, for non-litigation products and their adapter.
     */
    final void onNonLitigationResponse(String response) {
        Logger.log(response);
        nonLitigationProducts = new com.google.gson.Gson().fromJson(response, new NonLitigationListType(this).getType());
        if (nonLitigationProducts.size() > 0) {
            NonLitigationAdapter nonLitigationAdapter = new NonLitigationAdapter(nonLitigationProducts);
            nonLitigationAdapter.setOnItemClickListener(new NonLitigationItemClickListener(this));
            productRv.setAdapter(nonLitigationAdapter);
            showProductList();
        } else {
            dismissProgressDialog();
        }
        Logger.log(nonLitigationProducts.size() + "...");
    }

    /**
     * Closes the dialog, shows the list in place of the no-data view, and sets a vertical
     * LinearLayoutManager.
     */
    public void showProductList() {
        dismissProgressDialog();
        productRv.setVisibility(View.VISIBLE);
        nodataLayout.setVisibility(View.GONE);
        LinearLayoutManager recycleViewManager = new LinearLayoutManager(ProductListActivity.this);
        productRv.setLayoutManager(recycleViewManager);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip some
        // layout passes.
        productRv.setHasFixedSize(true);
        productRv.addItemDecoration(new GridSpacingItemDecoration(0));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            // Back always closes this page; returning true stops the default handling.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }


    /**
     * Repeats the initial load for the current type, acting as a retry from the no-data view.
     */
    @OnClick(R.id.nodata_layout)
    public void onClick() {
        String type = getIntent().getStringExtra("type");
        switch (type) {
            case "insurance":
                showProgressDialog(R.string.progressdialog_loading);
                requestLegalProtectProducts();
                break;
            case "unlawsuit":
                showProgressDialog(R.string.progressdialog_loading);
                requestNonLitigationProducts();
                break;
        }
    }
}
