/*
 * Collects the invoice title and receiver details for one or more orders and submits them. The
 * caller passes the order ids and the total through the intent; initData shows the total and
 * prefills fields from the last saved contact record or the stored phone preference. The receiver
 * location is picked in PositionSelectActivity and comes back as an EventBus position event that
 * fills province and city. onClick checks the fields in a fixed order, disables the button and
 * calls submitInvoice, which sends the shared params map with a callback object.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.model.ContactInfo;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class InvoiceActivity extends BaseActivity implements BaseActivity.BarBackListener {

    @Bind(R.id.invoice_price)
    TextView invoicePrice;
    @Bind(R.id.invoice_title_et)
    EditText invoiceTitleEt;
    @Bind(R.id.receiver_name_et)
    EditText receiverNameEt;
    @Bind(R.id.receiver_phone_et)
    EditText receiverPhoneEt;
    @Bind(R.id.receiver_address_et)
    EditText receiverAddressEt;
    @Bind(R.id.invoice_btn)
    TextView invoiceBtn;
    @Bind(R.id.receiver_location_tv)
    TextView receiverLocationTv;
    String responseCode;
    private  String province="";
    private  String city="";
    private String url;
    /**
     * Shared application queue, assigned in onCreate before any request can be made.
     */
    private RequestQueue requestQueue;
    private  String orderId="";
    private String totalFee="";
    private String userId;
    private String receiverName = "";
    private String receiverPhone = "";
    private String receiverAddress = "";
    @Bind(R.id.invoice_img)
    FrameLayout invoiceImg;

    /**
     * One map is shared by submitInvoice and swapToken, so keys written by one request remain in
     * the map for the next.
     */
    private Map<String, String> params = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_invoice);
        // Must follow setContentLayout, because binding looks the views up in the layout that call
        // has just set.
        ButterKnife.bind(this);
        // Registered before initData so position and token events reach this screen; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        requestQueue = CustomerApplication.requestQueue;
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initView() {
        setTitle(R.string.order_invoice);
        setOnBarBackClick(this);

    }

    @Override
    public void initData() {
        // InvoiceListActivity puts these two extras: a comma-joined id list such as "12,34" and
        // the selected total as a decimal string.
        orderId = getIntent().getStringExtra("orderId");
        totalFee = getIntent().getStringExtra("totalFee");
        // The user id sent with the submit is the application's username.
        userId= CustomerApplication.getUsername();
        Logger.log(orderId);
        // The total is shown with the currency character appended; the string itself is sent
        // unchanged as totalFee.
        invoicePrice.setText(totalFee + "元");
        loadContactInfo();
    }

    public void loadContactInfo(){
        // Reads the most recently stored contact row; each non-empty field overwrites the matching
        // input, and empty ones leave the input as it is.
        ContactInfo info = DataSupport.findLast(ContactInfo.class);
        if (info != null){
            if (!TextUtils.isEmpty(info.getContactName()))
                receiverNameEt.setText(info.getContactName());
            // The phone falls back to the saved "phone" preference, and only when isMobileNumber
            // accepts it.
            if (!TextUtils.isEmpty(info.getContactPhoneNumber()))
                receiverPhoneEt.setText(info.getContactPhoneNumber());
            else if (HttpUtil.isMobileNumber(PreferenceUtil.getString(InvoiceActivity.this, "phone", ""))){
                receiverPhoneEt.setText(PreferenceUtil.getString(InvoiceActivity.this, "phone", ""));
                // Moves the cursor to the end of the filled number so typing continues after it.
                receiverPhoneEt.setSelection(receiverPhoneEt.getText().length());
            }
            if (!TextUtils.isEmpty(info.getCompanyName()))
                invoiceTitleEt.setText(info.getCompanyName());
        }else {
            // Without a contact record only the phone can be prefilled, using the same preference
            // check.
            if (HttpUtil.isMobileNumber(PreferenceUtil.getString(InvoiceActivity.this, "phone", ""))){
                receiverPhoneEt.setText(PreferenceUtil.getString(InvoiceActivity.this, "phone", ""));
                receiverPhoneEt.setSelection(receiverPhoneEt.getText().length());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly, without the keyboard hiding that onBackClick
        // does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick() {
        hideActivityKeyboard();
        finish();
    }

    @OnClick({R.id.invoice_btn, R.id.receiver_location_tv, R.id.invoice_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invoice_btn:
                Logger.log("onclick");
                // Checks run in this order, and only the first empty field is reported, using that
                // field's hint as the toast text.
                if (TextUtils.isEmpty(invoiceTitleEt.getText().toString())){
                    showShortToast(invoiceTitleEt.getHint().toString());
                }else if (TextUtils.isEmpty(receiverNameEt.getText().toString())){
                    showShortToast(receiverNameEt.getHint().toString());
                }else if (TextUtils.isEmpty(receiverPhoneEt.getText().toString())){
                    showShortToast(receiverPhoneEt.getHint().toString());
                }else if (TextUtils.isEmpty(receiverLocationTv.getText().toString())) {
                    // The location label is filled only by onPositionEvent, and only once a
                    // non-empty province exists, so passing this check means province has been
                    // set.
                    showShortToast(receiverLocationTv.getHint().toString()+getString(R.string.notnull));
                }else if (TextUtils.isEmpty(receiverAddressEt.getText().toString())) {
                    showShortToast(receiverAddressEt.getHint().toString());
                } else{
                    receiverName = receiverNameEt.getText().toString();
                    receiverPhone = receiverPhoneEt.getText().toString();
                    receiverAddress = receiverAddressEt.getText().toString();
                    // Disabled before the request so it can't be sent twice; the no-network
                    // branches and onTokenError are the shown places that enable it again.
                    invoiceBtn.setEnabled(false);
                    submitInvoice();
                }
                break;
            case R.id.receiver_location_tv:
            case R.id.invoice_img:
                // Both the label and the image open the picker; the "invoice" data type goes with
                // the request, and the picked place returns through onPositionEvent.
                startActivity(new Intent(InvoiceActivity.this,PositionSelectActivity.class).putExtra("dataType","invoice"));
                break;
        }
    }
    public void submitInvoice(){
        // With no network nothing is sent and the button is enabled again at once.
        if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
            showShortToast(getString(R.string.network_unavailable));
            invoiceBtn.setEnabled(true);
        }else {
            url  = "http://203.0.113.10/interface/invoice.php";
            params.put("action","submitToGetInvoice");
            params.put("orderId",orderId);
            params.put("userId",userId);
            params.put("invoiceTitle",invoiceTitleEt.getText().toString());
            params.put("totalFee",totalFee);
            params.put("province",province);
            params.put("city",city);
            params.put("contactName",receiverName);
            params.put("contactPhoneNumber",receiverPhone);
            params.put("detailAddress",receiverAddress);
            params.put("token", CustomerApplication.token);
            // The dialog opened here is dismissed by swapToken's no-network branch and by
            // onTokenError.
            showProgressDialog(R.string.progressdialog_pushing);
            HttpUtil.request(requestQueue, url, params,new InvoiceSubmitCallback(this));
        }
    }
    public void swapToken(){
        if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
            dismissProgressDialog();
            showShortToast(getString(R.string.network_unavailable));
            invoiceBtn.setEnabled(true);
        }else{
            // Clears the previous response code before the token request is made.
            responseCode="";
            url ="";
            url = "http://203.0.113.10/interface/token.php";
            // Overwrites only the action and token keys, so the invoice fields from submitInvoice
            // remain in the map and go out with this request.
            params.put("action", "swapToken");
            params.put("token", CustomerApplication.token);
            Logger.log("swapToken");
            HttpUtil.request(requestQueue, url, params, new InvoiceTokenCallback(this));
        }
    }
    /** The server refused the token of the submit ("309"): the user logs in again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenError(Event.TokenError event) {
        dismissProgressDialog();
        // Enables the button that onClick disabled, so the user can submit again after logging in.
        invoiceBtn.setEnabled(true);
        startActivity(new Intent(this, AppLoginActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPositionEvent(Event.PositionEvent positionEvent) {

        // An event with an empty province leaves the previous province and city in place.
        if(!TextUtils.isEmpty(positionEvent.getProvince())){
            province = positionEvent.getProvince();
            city = positionEvent.getCity();
        }
        // Tested on the field, so a previously picked place is shown again even when the event
        // carried none.
        if(!TextUtils.isEmpty(province)){
            receiverLocationTv.setText(province + " " + city);
        }
        Logger.log(province+"..."+city);
    }
}
