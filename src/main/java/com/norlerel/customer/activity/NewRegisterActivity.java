/*
 * Registers a new user in steps that all end in ActivityHandler. The phone check, the SMS SDK
 * results and the server callbacks each arrive as a Message, and its what code picks the screen
 * change. Sending the code needs a passed phone check, because what 8 enables the code button. The
 * register button first submits the SMS code, and only a completed submit (what 7) calls
 * register(). register() posts the form, including the values that the pickers and the company
 * radio group wrote into fields. loginUser is the login step after registration, and what 4 passes
 * the result to AppLoginActivity.onLoginSuccess.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.view.pickerview.OptionsPickerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 注册：手机号（11位时检查是否已注册）、短信验证码、密码，是否企业及行业、规模、地区
 */
public class NewRegisterActivity extends BaseActivity implements BaseActivity.BarBackListener {

    @Bind(R.id.newregister_phone_et) EditText newregisterPhoneEt;
    @Bind(R.id.isphone_tv) TextView isphoneTv;
    @Bind(R.id.newregister_code_et) EditText newregisterCodeEt;
    @Bind(R.id.newregister_code_btn) TextView newregisterCodeBtn;
    @Bind(R.id.newregister_pwd_et) EditText newregisterPwdEt;
    @Bind(R.id.newregister_iscom_rg) RadioGroup newregisterIscomRg;
    @Bind(R.id.newregister_iscom_ll) LinearLayout newregisterIscomLl;
    @Bind(R.id.newregister_comtrade) TextView newregisterComtrade;
    @Bind(R.id.newregister_comsize) TextView newregisterComsize;
    @Bind(R.id.newregister_area) TextView newregisterArea;
    @Bind(R.id.newregister_prompt) TextView newregisterPrompt;
    @Bind(R.id.newregister_regist_btn) TextView newregisterRegistBtn;

    /**
     * Written only by the handler: true on what 8, false on what 9.
     */
    boolean phoneChecked; // 手机号未注册
    /**
     * Sent with both SMS SDK calls and with register(), so it must hold the number before either
     * button is pressed.
     */
    String phone;
    String responseCode; // 回执的code
    /**
     * Read by what 4 together with msg.obj, so it has to be set before that message arrives.
     */
    String alias; // 用户ID，也是推送别名
    /**
     * Each request takes its own Message from this handler, so every callback's answer is handled
     * in handleMessage on the main thread.
     */
    ActivityHandler mHandler;
    /**
     * Registered with SMSSDK in onResume and removed in onPause, so SMS results are received only
     * while this screen is in front.
     */
    private EventHandler smsHandler;

    /**
     * register() sends "0" unless the radio group listener changes it.
     */
    String isCompany = "0";
    ArrayList<String> trades;
    ArrayList<String> companySizes;
    ArrayList<String> provinces;
    /**
     * Entry i holds the cities of provinces entry i. The list is created here because initData
     * only appends to it.
     */
    ArrayList<ArrayList<String>> cities = new ArrayList<>();
    // 选择器的回调写入: companyTrade=行业, companySize=规模, province=省, city=市
    String companyTrade = "";
    /**
     * Stays empty until a picker fills it, and register() sends the empty string for any choice
     * the user skipped.
     */
    String companySize = "";
    String city = "";
    String province = "";
    /**
     * Built once in initData and only shown on each click, so a picker keeps its items between
     * openings.
     */
    private OptionsPickerView tradePicker, sizePicker, areaPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_newregister);
        // Must follow setContentLayout, because binding looks up views in the layout that was just
        // set.
        ButterKnife.bind(this);
        // Both handlers exist before initView attaches listeners, so any request those listeners
        // start already has a handler to post to.
        mHandler = new ActivityHandler(this);
        smsHandler = new SmsEventHandler(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SMSSDK.registerEventHandler(smsHandler);
    }

    @Override
    public void onPause() {
        super.onPause();
        SMSSDK.unregisterEventHandler(smsHandler);
    }

    @Override
    public void initView() {
        setTitle(R.string.register);
        setOnBarBackClick(this);
        // The phone field has its own watcher; the code and password fields share one
        // FormTextWatcher instance.
        newregisterPhoneEt.addTextChangedListener(new PhoneTextWatcher(this));
        FormTextWatcher watcher = new FormTextWatcher(this);
        newregisterCodeEt.addTextChangedListener(watcher);
        newregisterPwdEt.addTextChangedListener(watcher);
        newregisterIscomRg.setOnCheckedChangeListener(new CompanyRadioListener(this));
    }

    @Override
    public void initData() {
        // Copied in resource order, so a picker's selected index is a position in these lists and
        // in the resource arrays.
        trades = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.register_company_trades)));
        companySizes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.register_company_sizes)));
        provinces = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.register_provinces)));
        // 每项是同一位置省份的城市，以逗号分隔
        for (String names : getResources().getStringArray(R.array.register_cities)) {
            // Each item is split on commas, so "A,B" becomes a list of two cities. The array must
            // have one item per province, in the same order.
            cities.add(new ArrayList<>(Arrays.asList(names.split(","))));
        }
        tradePicker = new OptionsPickerView(this);
        tradePicker.setOptionItems(trades);
        tradePicker.setTitle(getString(R.string.newregister_comtrade));
        tradePicker.setOnOptionsSelectListener(new CompanyTradePickListener(this));
        sizePicker = new OptionsPickerView(this);
        sizePicker.setOptionItems(companySizes);
        sizePicker.setTitle(getString(R.string.newregister_comsize));
        sizePicker.setOnOptionsSelectListener(new CompanySizePickListener(this));
        areaPicker = new OptionsPickerView(this);
        // Two-level picker: the second column shows cities.get(i) for the province at index i.
        areaPicker.setOptionItems(provinces, cities);
        areaPicker.setTitle(getString(R.string.newregister_area));
        areaPicker.setOnOptionsSelectListener(new AreaPickListener(this));
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.newregister_code_btn, R.id.newregister_regist_btn, R.id.newregister_comtrade,
            R.id.newregister_comsize, R.id.newregister_area, R.id.newregister_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newregister_code_btn:
                // "86" is the country code sent with the number; the outcome is handled under what
                // 7 with EVENT_GET_VERIFICATION_CODE.
                SMSSDK.getVerificationCode("86", phone);
                break;
            case R.id.newregister_regist_btn:
                hideActivityKeyboard();
                // The button stays disabled while the code is checked. In this file only the
                // failed-submit branch of what 7 enables it again.
                newregisterRegistBtn.setEnabled(false);
                showProgressDialog(R.string.registering);
                // 验证码正确后(what=7)再请求注册
                SMSSDK.submitVerificationCode("86", phone, newregisterCodeEt.getText().toString().trim());
                break;
            case R.id.newregister_comtrade:
                hideActivityKeyboard();
                // The keyboard is hidden first so it does not cover the picker that opens at the
                // bottom of the window.
                tradePicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.newregister_comsize:
                hideActivityKeyboard();
                sizePicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.newregister_area:
                hideActivityKeyboard();
                areaPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.newregister_agreement:
                // Opens the user agreement in WebViewActivity, with its URL and the title text as
                // extras.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url", AboutUsActivity.AGREEMENT_URL)
                        .putExtra("name", getString(R.string.user_agreement)));
                break;
        }
    }

    /**
     * 检查手机号是否已注册
     */
    final void checkPhoneExist(String phone) {
        // The callback carries a fresh message from mHandler, so its answer is handled on the main
        // thread.
        AppLoginActivity.sendUserRequest(this, "checkPhone", phone, null,
                new PhoneExistCallback(this, mHandler.obtainMessage()));
    }

    private void register() {
        // Read at send time, after the SMS code has been accepted, so any edits made before that
        // point are included.
        String password = newregisterPwdEt.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "register");
        params.put("phone", phone);
        params.put("password", password);
        params.put("isCompany", isCompany);
        params.put("companyTrade", companyTrade);
        params.put("companySize", companySize);
        params.put("province", province);
        params.put("city", city);
        // The request is tagged with getTag(), and RegisterCallback is given the phone and
        // password for the login that follows registration.
        HttpUtil.request(CustomerApplication.requestQueue, AppLoginActivity.LOGIN_URL, params,
                new RegisterCallback(this, phone, password, mHandler.obtainMessage()), getTag());
    }

    /**
     * 注册成功后登录
     */
    final void loginUser(String phone, String password) {
        AppLoginActivity.sendUserRequest(this, "userLogin", phone, password,
                new RegisterLoginCallback(this, phone, mHandler.obtainMessage()));
    }

    /**
     * Holds the activity through a weak reference, so queued messages do not keep a closed screen
     * in memory.
     */
    static class ActivityHandler extends Handler {

        private WeakReference<NewRegisterActivity> activityRef;

        ActivityHandler(NewRegisterActivity activity) {
            activityRef = new WeakReference<NewRegisterActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NewRegisterActivity activity = activityRef.get();
            super.handleMessage(msg);
            // what codes: 2 and 3 toast the text in obj, 4 completes the login, 6 shows obj in the
            // prompt line, 7 carries SMS SDK results, and 8 and 9 report the phone check.
            switch (msg.what) {
                case 2:
                case 3:
                    activity.showShortToast((String) msg.obj);
                    break;
                case 4:
                    // obj is passed as the third argument, next to the alias; the last argument is
                    // a PushTagAliasCallback built on this handler.
                    AppLoginActivity.onLoginSuccess(activity, activity.alias, (String) msg.obj,
                            new PushTagAliasCallback(this));
                    break;
                case 6:
                    activity.newregisterPrompt.setText((String) msg.obj);
                    activity.newregisterPrompt.setVisibility(View.VISIBLE);
                    break;
                case 7: // 短信验证码 SDK
                    // arg1 is the SMS event and arg2 its result. For example, a completed
                    // EVENT_SUBMIT_VERIFICATION_CODE calls register() while the progress dialog is
                    // still open.
                    if (msg.arg2 == SMSSDK.RESULT_COMPLETE) {
                        if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            activity.register();
                        } else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            activity.showShortToast(activity.getString(R.string.message_sent));
                        }
                    } else if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        activity.dismissProgressDialog();
                        activity.newregisterRegistBtn.setEnabled(true);
                        activity.newregisterPrompt.setText(R.string.message_error);
                        activity.newregisterPrompt.setVisibility(View.VISIBLE);
                    } else {
                        activity.showShortToast(activity.getString(R.string.message_send_fail));
                    }
                    break;
                case 8: // 手机号未注册，可获取验证码
                    activity.phoneChecked = true;
                    activity.isphoneTv.setVisibility(View.GONE);
                    activity.newregisterCodeBtn.setEnabled(true);
                    // The code button's color follows its state: main_color when usable,
                    // btn_enable_color when not.
                    activity.newregisterCodeBtn.setTextColor(activity.getResources().getColor(R.color.main_color));
                    break;
                case 9: // 手机号无效或已注册
                    activity.phoneChecked = false;
                    activity.isphoneTv.setText((String) msg.obj);
                    activity.isphoneTv.setVisibility(View.VISIBLE);
                    activity.newregisterCodeBtn.setEnabled(false);
                    activity.newregisterCodeBtn.setTextColor(activity.getResources().getColor(R.color.btn_enable_color));
                    break;
            }
        }
    }
}
