/*
 * A login screen with two forms switched by tabs. The password form posts action "userLogin" with
 * phone and password. The quick form asks the SMS SDK for a code, submits the code, and on success
 * (message 7) posts "userQuickLogin" without a password. Server replies reach
 * AppLoginLoginCallback with a Message taken from LoginHandler, and the handler acts on what: 2
 * error, 3 prompt, 4 success, 7 SMS result, 33 wrong code. onLoginSuccess is static so other
 * screens can share it. The SMS handler is registered only between onResume and onPause.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 登录：手机号+密码登录，或手机号+短信验证码快捷登录；也可微信登录
 */
public class AppLoginActivity extends BaseActivity implements BaseActivity.BarBackListener {

    /**
     * Its base matches the application's rewrite list, so the server setting can redirect this
     * URL.
     */
    static final String LOGIN_URL = "http://203.0.113.10/interface/userLogin.php";

    /**
     * Package-private so the generated binder in this package can assign them.
     */
    @Bind(R.id.custom_login_tab) TextView customLoginTab;
    @Bind(R.id.quick_login_tab) TextView quickLoginTab;
    @Bind(R.id.custom_login_layout) LinearLayout customLoginLayout;
    @Bind(R.id.quick_login_layout) LinearLayout quickLoginLayout;
    @Bind(R.id.customlogin_user_edittext) EditText customloginUserEdittext;
    @Bind(R.id.customlogin_pwd_edittext) EditText customloginPwdEdittext;
    @Bind(R.id.custom_login_prompt) TextView customLoginPrompt;
    @Bind(R.id.customlogin_btn) TextView customloginBtn;
    @Bind(R.id.quicklogin_user_edittext) EditText quickloginUserEdittext;
    @Bind(R.id.quicklogin_message_edittext) EditText quickloginMessageEdittext;
    @Bind(R.id.quicklogin_message_btn) TextView quickloginMessageBtn;
    @Bind(R.id.quick_login_prompt) TextView quickLoginPrompt;
    @Bind(R.id.quicklogin_btn) TextView quickloginBtn;

    String responseCode; // 登录回执的code
    /**
     * Read by the handler's success case as both the user id and the push alias, so it must hold
     * the id before a what-4 message arrives.
     */
    String userAlias; // 用户ID，也是推送别名
    String phone;
    /**
     * Decides which form's prompt shows a what-3 message.
     */
    boolean quickLogin; // true: 快捷登录
    LoginHandler handler;
    private EventHandler smsHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_applogin);
        ButterKnife.bind(this);
        // Created before any click, because login takes its Message from this handler.
        handler = new LoginHandler(this);
        smsHandler = new AppLoginSmsEventHandler(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so SMS results arrive only while this screen is
        // in front.
        SMSSDK.registerEventHandler(smsHandler);
    }

    @Override
    public void onPause() {
        super.onPause();
        SMSSDK.unregisterEventHandler(smsHandler);
    }

    @Override
    public void initView() {
        setTitle(R.string.login);
        setOnBarBackClick(this);
        setOnBarTextClick(new AppLoginToRegisterCallback(this), R.string.register);
        // One watcher serves all four fields.
        TextWatcher watcher = new AppLoginInputWatcher(this);
        customloginUserEdittext.addTextChangedListener(watcher);
        customloginPwdEdittext.addTextChangedListener(watcher);
        quickloginUserEdittext.addTextChangedListener(watcher);
        quickloginMessageEdittext.addTextChangedListener(watcher);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.custom_login_tab, R.id.quick_login_tab, R.id.customlogin_btn, R.id.quicklogin_message_btn,
            R.id.quicklogin_btn, R.id.login_forget_pwd, R.id.login_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_login_tab:
                showLoginForm(false);
                break;
            case R.id.quick_login_tab:
                showLoginForm(true);
                break;
            case R.id.customlogin_btn:
                hideActivityKeyboard();
                quickLogin = false;
                // Kept in a field because login and the SMS code steps read phone from here, not
                // from a parameter.
                phone = customloginUserEdittext.getText().toString().trim();
                // The phone is trimmed but the password is sent exactly as typed.
                login("userLogin", customloginPwdEdittext.getText().toString());
                break;
            case R.id.quicklogin_message_btn:
                phone = quickloginUserEdittext.getText().toString().trim();
                // A code is requested only for a number that passes the mobile check; "86" is the
                // country code given to the SMS SDK.
                if (HttpUtil.isMobileNumber(phone)) {
                    SMSSDK.getVerificationCode("86", phone);
                } else {
                    showPrompt(quickLoginPrompt, getString(R.string.login_phone_uninvalide));
                }
                break;
            case R.id.quicklogin_btn:
                hideActivityKeyboard();
                quickLogin = true;
                phone = quickloginUserEdittext.getText().toString().trim();
                // The dialog opens before the code check, and the check's failure branch in
                // message 7 dismisses it.
                showProgressDialog(R.string.logining);
                // 验证码正确后(what=7)再请求快捷登录
                SMSSDK.submitVerificationCode("86", phone, quickloginMessageEdittext.getText().toString().trim());
                break;
            case R.id.login_forget_pwd:
                startActivity(new Intent(this, ResetPwdActivity.class));
                break;
            case R.id.login_wechat:
                // Sends an authorisation request to WeChat with the user-info scope; this screen
                // does not receive the result directly.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                wxApi.sendReq(req);
                break;
        }
    }

    /**
     * quick true shows the quick form and colours its tab main_color; false does the reverse.
     */
    private void showLoginForm(boolean quick) {
        quickLoginLayout.setVisibility(quick ? View.VISIBLE : View.GONE);
        customLoginLayout.setVisibility(quick ? View.GONE : View.VISIBLE);
        quickLoginTab.setTextColor(getResources().getColor(quick ? R.color.main_color : R.color.btn_enable_color));
        customLoginTab.setTextColor(getResources().getColor(quick ? R.color.btn_enable_color : R.color.main_color));
    }

    private void showPrompt(TextView prompt, String text) {
        prompt.setText(text);
        prompt.setVisibility(View.VISIBLE);
    }

    /**
     * 登录请求；password为null时是快捷登录
     */
    final void login(String action, String password) {
        showProgressDialog(R.string.logining);
        // The callback gets a Message from the handler, so the reply is handled on the handler's
        // thread.
        sendUserRequest(this, action, phone, password, new AppLoginLoginCallback(this, handler.obtainMessage()));
    }

    /**
     * userLogin.php 的请求（登录、检查手机号、重置密码）；password为null时不发送
     */
    static void sendUserRequest(BaseActivity activity, String action, String phone, String password,
                                ResultListener listener) {
        // When password is null it is left out, so a quick login sends only action and phone.
        HashMap<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("phone", phone);
        if (password != null) {
            params.put("password", password);
        }
        // Sent on the shared queue and tagged with the calling activity's tag.
        HttpUtil.request(CustomerApplication.requestQueue, LOGIN_URL, params, listener, activity.getTag());
    }

    /**
     * 登录成功：登录状态、推送别名，进入首页（注册、找回密码后同样调用）
     */
    static void onLoginSuccess(BaseActivity activity, String userId, String text, TagAliasCallback callback) {
        CustomerApplication.updateLoginState(true, userId);
        PreferenceUtil.putBoolean(activity, "islogin", true);
        // Push follows the "switch_push" setting, which is on when unset.
        if (PreferenceUtil.getBoolean(activity.getApplicationContext(), "switch_push", true))
            JPushInterface.resumePush(activity);
        else
            JPushInterface.stopPush(activity);
        Set<String> tags = new HashSet<>();
        tags.add("isLogin");
        // The alias is the user id, and every logged-in user gets the single tag "isLogin".
        JPushInterface.setAliasAndTags(activity, userId, tags, callback);
        activity.showShortToast(text);
        // Opens the main screen on its "home" fragment.
        activity.startActivity(new Intent(activity, MainActivity.class).putExtra("fragment", "home"));
        // Closes every AppLoginActivity registered with the application, then finishes the caller,
        // which may be another screen.
        CustomerApplication.getInstance().finishActivitiesOf(AppLoginActivity.class);
        activity.finish();
    }

    /**
     * Static, holding the activity only weakly, so queued messages do not keep a closed screen in
     * memory.
     */
    static class LoginHandler extends Handler {

        private WeakReference<AppLoginActivity> activityRef;

        LoginHandler(AppLoginActivity activity) {
            activityRef = new WeakReference<AppLoginActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AppLoginActivity activity = activityRef.get();
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // The error object is only logged; the user sees the generic load error.
                    Logger.log("" + msg.obj);
                    activity.showShortToast(activity.getString(R.string.loaddata_error));
                    break;
                case 3:
                    activity.showPrompt(activity.quickLogin ? activity.quickLoginPrompt : activity.customLoginPrompt,
                            (String) msg.obj);
                    break;
                case 4:
                    onLoginSuccess(activity, activity.userAlias, (String) msg.obj, new AppLoginTagAliasCallback(this));
                    break;
                case 7: // 短信验证码 SDK
                    // arg2 carries the SDK result and arg1 the event. A checked code starts the
                    // quick login with no password, and a sent code gives a toast.
                    if (msg.arg2 == SMSSDK.RESULT_COMPLETE) {
                        if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            activity.login("userQuickLogin", null);
                        } else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            activity.showShortToast(activity.getString(R.string.message_sent));
                        }
                    } else if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        activity.dismissProgressDialog();
                        activity.showPrompt(activity.quickLoginPrompt, activity.getString(R.string.message_error));
                    } else {
                        activity.showShortToast(activity.getString(R.string.message_send_fail));
                    }
                    break;
                case 33: // 验证码错误
                    activity.showPrompt(activity.quickLoginPrompt, activity.getString(R.string.message_error));
                    break;
            }
        }
    }
}
