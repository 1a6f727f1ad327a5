/*
 * Lets a user fill in a lawsuit request and send it to the server. onCreate binds the form views
 * and registers the activity on the default EventBus. A position picked in PositionSelectActivity
 * arrives in onPositionEvent, which stores province and city and shows them in the location label.
 * The submit button checks the fields in order, disables itself and calls submit, which fills
 * params and posts it through HttpUtil with a callback holding this activity. swapToken posts the
 * current token to a separate endpoint, and onDestroy undoes the EventBus registration.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交诉求界面
 */
public class LawsuitSubmitActivity extends BaseActivity implements BaseActivity.BarBackListener {

    @Bind(R.id.lawsuit_name_et)
    EditText lawsuitNameEt;
    @Bind(R.id.lawsuit_detail_et)
    EditText lawsuitDetailEt;
    @Bind(R.id.contact_name_et)
    EditText contactNameEt;
    @Bind(R.id.contact_phone_et)
    EditText contactPhoneEt;
    @Bind(R.id.contact_img)
    FrameLayout contactImg;
    @Bind(R.id.contact_location_tv)
    TextView contactLocationTv;
    @Bind(R.id.contact_address_et)
    EditText contactAddressEt;
    @Bind(R.id.lawsuit_btn)
    TextView lawsuitBtn;

    /**
     * Set only by onPositionEvent; they start as empty strings so the request never carries null
     * for them.
     */
    private String province="";
    private String city="";
    /**
     * Reused across submits, and each call overwrites the same keys.
     */
    private Map<String, String> params = new HashMap<>();
    private Map<String, String> tokenParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_lawyersuit);
        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy, or EventBus would keep delivering
        // position events to a finished activity.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        setOnBarBackClick(this);
        setTitle(getString(R.string.lawsuitactivity_title));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackClick() {
        // Hides the soft keyboard before closing so it does not stay up over the previous screen.
        hideActivityKeyboard();
        finish();
    }

    @OnClick({R.id.contact_img, R.id.contact_location_tv, R.id.lawsuit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the image frame and the location text open the same picker, tagged "lawsuit".
            // The chosen place comes back as a PositionEvent, not as an activity result.
            case R.id.contact_img:
            case R.id.contact_location_tv:
                startActivity(new Intent(this, PositionSelectActivity.class).putExtra("dataType","lawsuit"));
                break;
            case R.id.lawsuit_btn:
                Logger.log("onclick");
                // Checks run top to bottom and stop at the first empty field. For example, a
                // filled name with empty details shows the fixed details message. Other fields
                // show their own hint, and the phone hint has the not-null text appended.
                if (TextUtils.isEmpty(lawsuitNameEt.getText().toString())) {
                    showShortToast(lawsuitNameEt.getHint().toString());
                } else if (TextUtils.isEmpty(lawsuitDetailEt.getText().toString())) {
                    showShortToast("请输入案件详情");
                } else if (TextUtils.isEmpty(contactNameEt.getText().toString())) {
                    showShortToast(contactNameEt.getHint().toString());
                } else if (TextUtils.isEmpty(contactPhoneEt.getText().toString())) {
                    showShortToast(contactPhoneEt.getHint().toString() + getString(R.string.notnull));
                } else if (TextUtils.isEmpty(contactLocationTv.getText().toString())) {
                    showShortToast(contactLocationTv.getHint().toString());
                } else if (TextUtils.isEmpty(contactAddressEt.getText().toString())) {
                    showShortToast(contactAddressEt.getHint().toString());
                } else {
                    // Disabled before sending so repeated taps cannot post the same request twice.
                    lawsuitBtn.setEnabled(false);
                    submit();
                }
                break;
        }
    }

    /**
     * 提交诉求
     */
    final void submit(){
        // Without a network, re-enables the button and returns before any dialog or request is
        // made.
        if (!com.easemob.util.NetUtils.hasNetwork(this)) {
            lawsuitBtn.setEnabled(true);
            showShortToast(getString(R.string.network_unavailable));
            return;
        }
        showProgressDialog(R.string.progressdialog_pushing);
        params.put("action", "submitLawsuit");
        params.put("userId", CustomerApplication.getUsername());
        params.put("lawsuitName", lawsuitNameEt.getText().toString());
        params.put("lawsuitDetail", lawsuitDetailEt.getText().toString());
        params.put("contactName", contactNameEt.getText().toString());
        params.put("contactPhoneNumber", contactPhoneEt.getText().toString());
        params.put("province", province);
        params.put("city", city);
        params.put("detailAddress", contactAddressEt.getText().toString());
        // The session token is read from the application at send time, so a token changed
        // elsewhere is picked up on the next submit.
        params.put("token", CustomerApplication.token);
        HttpUtil.request(CustomerApplication.requestQueue, "http://203.0.113.10/interface/userDemand.php", params, new LawsuitSubmitCallback(this));
    }

    /**
     * 交换token
     */
    final void swapToken() {
        // Uses its own map so it never mixes with the lawsuit fields in params.
        tokenParams.put("action", "swapToken");
        tokenParams.put("token", CustomerApplication.token);
        HttpUtil.request(CustomerApplication.requestQueue, "http://203.0.113.10/interface/token.php", tokenParams, new LawsuitSubmitTokenCallback(this));
    }

    /**
     * Runs on the main thread so it can update contactLocationTv directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPositionEvent(Event.PositionEvent event){
        // An event with an empty province leaves the earlier province and city unchanged.
        if(!TextUtils.isEmpty(event.getProvince())){
            this.province = event.getProvince();
            this.city=event.getCity();
        }
        if(!TextUtils.isEmpty(province)){
            // Province "Zhejiang" and city "Hangzhou" give the label "Zhejiang Hangzhou". An empty
            // city leaves a trailing space.
            contactLocationTv.setText(province+" "+city);
        }
        Logger.log(province+"..."+city);
    }
}
