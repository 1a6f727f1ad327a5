/*
 * Lists the user's invoiceable orders and lets the user pick some for one invoice. loadInvoices
 * posts a request, onResponse parses the reply into invoiceList and builds the RecyclerView, and
 * row clicks and the select-all controls go through updateSelection. updateSelection keeps
 * checkedCount, checkedTotal and orderIdList in step and refreshes the labels and the submit
 * button. A "304" reply triggers a token swap, after which the last non-swap action is sent again;
 * submitting opens InvoiceActivity with the chosen ids and total.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.adapter.InvoiceListRecyclerAdapter;
import com.norlerel.customer.network.ResponseListener;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.model.InvoiceListModel;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.InvoicePopup;
import com.norlerel.customer.view.decoration.GridSpacingItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceListActivity extends BaseActivity implements BaseActivity.BarBackListener,BaseActivity.BarTextListener,ResponseListener{


    @Bind(R.id.invoicelist_all_cb)
    CheckBox invoicelistAllCb;
    @Bind(R.id.invoicelist_productNum_tv)
    TextView invoicelistProductNumTv;
    @Bind(R.id.invoicelist_totalFee_tv)
    TextView invoicelistTotalFeeTv;
    @Bind(R.id.invoicelist_btn)
    TextView invoicelistBtn;
    @Bind(R.id.invoice_optlayout)
    LinearLayout invoiceOptlayout;
    @Bind(R.id.invoicelist_rv)
    RecyclerView invoicelistRv;
    @Bind(R.id.invoicelist_cbtitle_tv)
    TextView invoicelistCbtitleTv;

    InvoiceListRecyclerAdapter adapter;
    @Bind(R.id.nodata_layout)
    FrameLayout nodataLayout;
    @Bind(R.id.invoicelist_layout)
    RelativeLayout invoicelistLayout;
    /**
     * Replaced by a new list on each successful load, so the adapter is built again in
     * initRecyclerView over the new list.
     */
    List<InvoiceListModel> invoiceList = new ArrayList<>();
    /**
     * Order ids of the checked rows, in the order they were checked.
     */
    List<String> orderIdList = new ArrayList<>();
    private int checkedCount = 0;
    /**
     * Running sum of the checked rows' fees, kept as BigDecimal so adding and subtracting decimal
     * strings is exact.
     */
    private BigDecimal checkedTotal = new BigDecimal("0");
    private String responseCode;
    private String requestAction;
    InvoicePopup popup;
    /**
     * Negative position markers for updateSelection, so they can't clash with a real row index.
     */
    private static final int SELECT_ALL = -1;
    private static final int DESELECT_ALL = -2;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_invoicelist);
        ButterKnife.bind(this);
        // Registered so InvoiceActivity's success event can close this list; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        initView();
        initData();

    }

    @Override
    public void initView() {
        setOnBarTextClick(this,R.string.invoicelist_bartext);
        setTitle("按产品开票");
        setOnBarBackClick(this);
        // The submit button starts disabled and is enabled only when updateSelection counts at
        // least one checked row.
        setSubmitEnabled(false);
    }

    @Override
    public void initData() {
        invoicelistAllCb.setChecked(false);
        // The select-all box stays disabled until showContent runs, which happens only for a
        // non-empty list.
        invoicelistAllCb.setEnabled(false);
        loadInvoices();

    }

    public void loadInvoices() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "toGetInvoice");
        params.put("userId", CustomerApplication.getUsername());
        params.put("token", CustomerApplication.token);
        // This activity is the listener, so the reply arrives in onResponse with the action
        // "toGetInvoice".
        CustomerApplication.appComponent.request("http://203.0.113.10/interface/invoice.php", params, this);
    }

    public void initRecyclerView() {
        // Built over the current list object, which parseInvoices has just replaced.
        adapter = new InvoiceListRecyclerAdapter(invoiceList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InvoiceListActivity.this);
        // Row clicks reach updateSelection through this listener, which receives the activity.
        adapter.setOnItemClickListener(new InvoiceListItemClickListener(this));
        invoicelistRv.setLayoutManager(linearLayoutManager);
        invoicelistRv.setHasFixedSize(true);
        invoicelistRv.setAdapter(adapter);
        invoicelistRv.addItemDecoration(new GridSpacingItemDecoration(0));
        // With an empty list showContent is not called, so the visibility of both layouts and the
        // disabled select-all box stay as they were.
        if (invoiceList.size() != 0)
            showContent(false);
    }


    public void showContent(boolean showNoData) {
        invoicelistLayout.setVisibility(showNoData ? View.GONE : View.VISIBLE);
        nodataLayout.setVisibility(showNoData ? View.VISIBLE : View.GONE);
        // Enabling the select-all box here, rather than in initData, keeps it unusable until rows
        // exist.
        invoicelistAllCb.setEnabled(true);
    }

    void updateSelection(boolean isChecked, int position) {
        if (isChecked) {// select check box
            if (position == SELECT_ALL) {
                // select all
                checkedCount = 0;
                orderIdList.clear();
                // Subtracting the total from itself gives zero at the same scale: "12.50" becomes
                // 0.00, so the label then shows "0.00".
                checkedTotal=checkedTotal.subtract(checkedTotal);
                for (int i = 0; i < invoiceList.size(); i++) {
                    invoiceList.get(i).setChecked(true);
                    // Each fee must be a decimal string; new BigDecimal("8.5") adds exactly 8.5.
                    BigDecimal bigDecimal = new BigDecimal(invoiceList.get(i).getTotalFee());
                    checkedTotal = checkedTotal.add(bigDecimal);
                    checkedCount++;
                    orderIdList.add(invoiceList.get(i).getOrderId());
                }
                // Rows were changed in the model only, so the adapter is told to redraw them all.
                adapter.notifyDataSetChanged();
            } else {
                // A single row adds its fee and id; the row's own checked flag is not set here.
                BigDecimal bigDecimal = new BigDecimal(invoiceList.get(position).getTotalFee());
                checkedTotal = checkedTotal.add(bigDecimal);
                checkedCount++;
                orderIdList.add(invoiceList.get(position).getOrderId());
            }
        } else {
            Logger.log();
            if (position == DESELECT_ALL) {// deselect all
                Logger.log();
                for (int i = 0; i < invoiceList.size(); i++) {
                    invoiceList.get(i).setChecked(false);
                }
                checkedCount = 0;
                checkedTotal = checkedTotal.subtract(checkedTotal);
                adapter.notifyDataSetChanged();
                orderIdList.clear();
            } else {// deselect  check box
                Logger.log();
                // Unchecking reverses one addition: a total of 20.00 minus a row of 8.50 leaves
                // 11.50.
                BigDecimal bigDecimal = new BigDecimal(invoiceList.get(position).getTotalFee());
                checkedTotal = checkedTotal.subtract(bigDecimal);
                checkedCount--;
                // remove(Object) drops only the first matching id, so with duplicate ids one entry
                // remains.
                orderIdList.remove(invoiceList.get(position).getOrderId());
            }
        }


        // Any checked row enables the submit button; none disables it.
        if (checkedCount == 0) {
            setSubmitEnabled(false);
        } else {
            setSubmitEnabled(true);
        }

        // Keeps the select-all box in step with single-row changes, for example checked after the
        // last remaining row is checked; with an empty list 0 equals 0, so it also reads checked.
        if (checkedCount == invoiceList.size()) {
            invoicelistAllCb.setChecked(true);
        } else {
            invoicelistAllCb.setChecked(false);
        }

        invoicelistProductNumTv.setText(Integer.toString(checkedCount));
        invoicelistTotalFeeTv.setText(checkedTotal.toString());
        Logger.log("orderIdList.size and totalNum :" + checkedCount + "..." + orderIdList.size());
        Logger.log("orderIdList.toString :" + orderIdList.toString());
    }

    private void setSubmitEnabled(boolean isEnabled) {
        if (isEnabled) {
            invoicelistBtn.setEnabled(true);
        } else {
            invoicelistBtn.setEnabled(false);
        }
    }

    @Override
    public void onResponse(String response, String action) {
        // The last real action is kept so that after a token swap retryRequest can repeat it.
        if (!action.equals("swapToken"))
            requestAction = action;
        Logger.log(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            responseCode = jsonObject.getString("code");
            // "201" is success and the switch on action picks the parser; "301" shows a load
            // error, "304" starts a token swap and "309" opens the login screen.
            if (responseCode.equals("201")) {
                switch (action) {
                    case "toGetInvoice":
                        parseInvoices(jsonObject.getString("data"));
                        break;
                    case "swapToken":
                        // The new token is stored before the retry, and loadInvoices reads
                        // CustomerApplication.token when it builds its parameters.
                        CustomerApplication.setToken(jsonObject.getString("token"));
                        Logger.log("new token received");
                        retryRequest(requestAction);
                        break;
                    default:
                        break;
                }
            } else if (responseCode.equals("301")) {
                showShortToast(getResources().getString(R.string.loaddata_error));
            } else if (responseCode.equals("304")) {
                refreshToken();
            } else if (responseCode.equals("309")) {
                startActivity(new Intent(this, AppLoginActivity.class));
            }
        } catch (JSONException e) {
            showShortToast(getResources().getString(R.string.loaddata_error));
        }
    }
    private  void parseInvoices(String data){
        // Gson builds the list from the JSON array in "data", using the element type from
        // InvoiceListTypeToken.
        invoiceList = new com.google.gson.Gson().fromJson(data, new InvoiceListTypeToken(this).getType());
        initRecyclerView();
    }
    @Override
    public void onError(VolleyError volleyError, String action) {

        Logger.log(volleyError.toString() + "..." + action);
        showShortToast(getResources().getString(R.string.loaddata_error));

    }
    private  void refreshToken(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "swapToken");
        params.put("token", CustomerApplication.token);
        // The reply comes back to onResponse with the action "swapToken".
        CustomerApplication.appComponent.request("http://203.0.113.10/interface/token.php", params, this);
    }
    private void retryRequest(String action){
        // Only a list load can be repeated; any other action is dropped.
        switch (action) {
            case "toGetInvoice":
                loadInvoices();
                break;
            default:
                break;
        }
    }
    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.invoicelist_btn,R.id.invoicelist_all_cb,R.id.invoicelist_cbtitle_tv,R.id.nodata_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invoicelist_btn:
                // List.toString gives "[12, 34]"; removing brackets and spaces gives "12,34",
                // which InvoiceActivity reads as its "orderId" extra.
                String  orderIds =    orderIdList.toString().replaceAll("\\[","").replaceAll("\\]","").replaceAll(" ","");
                Logger.log(orderIds);
                startActivity(new Intent(InvoiceListActivity.this, InvoiceActivity.class)
                        .putExtra("totalFee", checkedTotal.toString())
                        .putExtra("orderId", orderIds));
                break;
            case R.id.invoicelist_all_cb:
                if (invoicelistAllCb.isChecked()) {
                    updateSelection(true, SELECT_ALL);
                } else {
                    updateSelection(false, DESELECT_ALL);
                }
                break;
            case R.id.invoicelist_cbtitle_tv:
                // Clicks on the caption don't toggle the box, so the box is flipped here first and
                // the matching update follows.
                if (invoicelistAllCb.isChecked()) {
                    invoicelistAllCb.setChecked(false);
                    updateSelection(false, DESELECT_ALL);
                } else {
                    invoicelistAllCb.setChecked(true);
                    updateSelection(true, SELECT_ALL);
                }
                break;
            case R.id.nodata_layout:
                // The placeholder doubles as a retry button for an empty or failed load.
                loadInvoices();
                break;
        }
    }

    @Override
    public void onTextClick() {

    // The popup gets a dismiss listener that holds this activity.
    popup = new InvoicePopup(InvoiceListActivity.this,new InvoiceListDismissClickListener(this));
        // Anchored to the list container at bottom centre with no offset.
        popup.showAtLocation((View) findViewById(R.id.invoicelist_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onInvoiceSuccess(Event.InvoiceSuccessEvent invoiceSuccessEvent){
        // Closes the list when an InvoiceSuccessEvent is posted, so the user returns past the
        // finished selection.
        finish();
    }
}
