/*
 * Shows the cross-border service screen. On creation it binds views, takes the application-wide
 * Volley queue, sets the title and back handling, then requests a supplier list. loadSuppliers
 * posts an action parameter with a callback object that holds this activity.
 * handleSupplierResponse parses a JSON string into supplierList with Gson and, when the list is
 * non-empty, builds the RecyclerView and hides the no-data layout. onClick routes taps on the four
 * entry rows and on the no-data layout, and the no-data tap repeats the supplier request.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.adapter.ElectricityAdapter;
import com.norlerel.customer.model.ElectricitySupplier;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.ToastUtil;
import com.norlerel.customer.view.MessageDialog;
import com.norlerel.customer.view.decoration.GridSpacingItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrossBorderActivity extends BaseActivity implements BaseActivity.BarBackListener {

    @Bind(R.id.electricity_btn_ll)
    LinearLayout electricityBtnLl;
    @Bind(R.id.crossborder_paperdownload)
    LinearLayout crossborderPaperdownload;
    @Bind(R.id.crossborder_consult)
    LinearLayout crossborderConsult;
    @Bind(R.id.crossborder_lawsuit)
    LinearLayout crossborderLawsuit;
    @Bind(R.id.electricity_rv)
    RecyclerView electricityRv;
    @Bind(R.id.nodata_layout)
    FrameLayout nodataLayout;

    /**
     * Taken from CustomerApplication in onCreate and null before then, so requests can only be
     * sent after onCreate has run.
     */
    private RequestQueue requestQueue;
    MessageDialog dialog;
    private ElectricityAdapter electricityAdapter;

    private List<ElectricitySupplier> supplierList = new ArrayList<>();
    /**
     * Reused for every supplier request; the action key is overwritten each time, so repeated
     * loads send the same map.
     */
    private Map<String, String> requestParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_crossborder);
        // Views are bound before initData so the response path can use electricityRv and
        // nodataLayout.
        ButterKnife.bind(this);
        requestQueue = CustomerApplication.requestQueue;

        initView();
        initData();
    }


    @Override
    public void initView() {
        setOnBarBackClick(this);
        setTitle(getString(R.string.crossborder_title));

    }

    @Override
    public void initData() {
        loadSuppliers();
    }

    /**
     * 加载服务商列表
     */
    private void loadSuppliers(){
        // The progress dialog is dismissed on the no-network exit here and again in
        // handleSupplierResponse.
        showProgressDialog(R.string.progressdialog_loading);
        if (!com.easemob.util.NetUtils.hasNetwork(CrossBorderActivity.this)) {
            dismissProgressDialog();
            ToastUtil.show(CrossBorderActivity.this, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            return;
        }


        requestParams.put("action", "getElectricitySupplier");
        HttpUtil.request(requestQueue, "http://203.0.113.10/interface/product.php", requestParams, new CrossBorderLoadCallback(this));
    }

    final void handleSupplierResponse(String response){
        dismissProgressDialog();
        Gson gson = new Gson();
        // Replaces the list wholesale; the type token supplies the generic list type, which a
        // plain class literal cannot carry.
        supplierList =  gson.fromJson(response, new CrossBorderSupplierTypeToken(this).getType());
        // An empty result leaves the views as they are, so the no-data layout stays visible if it
        // was showing.
        if(supplierList.size()!=0)
            showSupplierList();
    }

    private void showSupplierList(){
        // A fresh adapter is built from the current supplierList on each call, with an item
        // listener that holds this activity.
        ElectricityAdapter adapter = new ElectricityAdapter(supplierList);
        adapter.setOnItemClickListener(new CrossBorderSupplierItemClickListener(CrossBorderActivity.this));
        electricityRv.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(CrossBorderActivity.this);
        electricityRv.setLayoutManager(llm);
        electricityRv.setHasFixedSize(true);
        electricityRv.addItemDecoration(new GridSpacingItemDecoration(0));
        // Visibility is swapped last, so the list is shown only after its adapter and layout
        // manager are in place.
        nodataLayout.setVisibility(View.GONE);
        electricityRv.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackClick() {
        hideActivityKeyboard();
        finish();
    }


    @OnClick({R.id.electricity_btn_ll, R.id.crossborder_paperdownload, R.id.crossborder_consult, R.id.crossborder_lawsuit, R.id.nodata_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.electricity_btn_ll:
                showConfirmDialog("咨询请拨打", new ConsultCallClickListener(CrossBorderActivity.this));
                break;
            case R.id.crossborder_paperdownload:
                startActivity(new Intent(this, CrossBorderPaperActivity.class));
                break;
            case R.id.crossborder_consult:
                // Consulting needs a logged-in session. Without CustomerApplication.loggedIn the
                // user goes to the login screen, and otherwise to chat with optionType set to
                // closeDialog.
                if (CustomerApplication.loggedIn)
                    startActivity(new Intent(this, ChatActivity.class).putExtra("optionType", "closeDialog"));
                else
                    startActivity(new Intent(this, AppLoginActivity.class));
                break;
            case R.id.crossborder_lawsuit:
                startActivity(new Intent(this, LawsuitSubmitActivity.class));
                break;
            case R.id.nodata_layout:
                // Tapping the no-data layout retries the supplier request.
                loadSuppliers();
                break;
        }
    }

    public void showConfirmDialog(String title, View.OnClickListener callListener) {
        // The title string doubles as the dialog body, and the dialog is kept in the field so the
        // cancel listener, which holds this activity, can act on it.
        dialog = new MessageDialog(this, title);
        dialog.setContentText(title);
        dialog.setCancelButton(getString(R.string.no), new CrossBorderDismissClickListener(CrossBorderActivity.this));
        dialog.setOkButton(getString(R.string.yes), callListener);
        if (dialog != null)
            dialog.show();
    }

}
