/*
 * Resets a forgotten password in steps driven by messages to MessageHandler. checkPhoneExist asks
 * the server whether the number is registered, and the answer enables or disables the code button.
 * The SMS SDK sends the code and then checks it. A checked code (what 7) triggers resetPassword, a
 * reset (15) triggers login with the new password, and a login (4) is finished by
 * AppLoginActivity.onLoginSuccess. Each request takes its own Message from messageHandler, so its
 * answer can be handled on the main thread, where the handler was created. phone and phoneExists
 * are shared between the views and the handler.
 */
package com.norlerel.customer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.norlerel.customer.R;

import java.lang.ref.WeakReference;

/**
 * 找回密码：已注册的手机号、短信验证码、新密码，重置后用新密码登录
 */
public class ResetPwdActivity extends BaseActivity implements BaseActivity.BarBackListener {

    @Bind(R.id.resetpwd_user_edittext) EditText resetpwdUserEdittext;
    @Bind(R.id.isphone_tv) TextView isphoneTv;
    @Bind(R.id.resetpwd_message_edittext) EditText resetpwdMessageEdittext;
    @Bind(R.id.resetpwd_message_btn) TextView resetpwdMessageBtn;
    @Bind(R.id.resetpwd_repwd_edittext) EditText resetpwdRepwdEdittext;
    @Bind(R.id.resetpwdbtn) TextView resetpwdbtn;

    /**
     * phoneExists becomes true on message 9 and false in showPhoneError. phone is the number sent
     * with every SMS and server request below.
     */
    boolean phoneExists;
    String phone;
    String responseCode; // 回执的code
    /**
     * Passed as the first argument to onLoginSuccess when message 4 arrives.
     */
    String pushAlias; // 用户ID，也是推送别名
    MessageHandler messageHandler;
    private EventHandler smsHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_resetpwd);
        ButterKnife.bind(this);
        // Must exist before any request is sent, because every callback gets its Message from this
        // handler.
        messageHandler = new MessageHandler(this);
        smsHandler = new ResetPwdSmsEventHandler(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so the SDK reports to this screen only
        // while it is in front.
        SMSSDK.registerEventHandler(smsHandler);
    }

    @Override
    public void onPause() {
        super.onPause();
        SMSSDK.unregisterEventHandler(smsHandler);
    }

    @Override
    public void initView() {
        setTitle(R.string.resetpwd_title);
        setOnBarBackClick(this);
        resetpwdUserEdittext.addTextChangedListener(new ResetPwdPhoneTextWatcher(this));
        // One watcher is shared by the code field and the new-password field.
        ResetPwdTextWatcher watcher = new ResetPwdTextWatcher(this);
        resetpwdMessageEdittext.addTextChangedListener(watcher);
        resetpwdRepwdEdittext.addTextChangedListener(watcher);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.resetpwd_message_btn, R.id.resetpwdbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Asks the SDK to text a code to phone. The result comes back as message 7 with
            // EVENT_GET_VERIFICATION_CODE.
            case R.id.resetpwd_message_btn:
                SMSSDK.getVerificationCode("86", phone);
                break;
            case R.id.resetpwdbtn:
                // The password is not sent here. Only a code the SDK accepts (message 7) leads on
                // to resetPassword. A rejected code dismisses the progress dialog in message 7.
                hideActivityKeyboard();
                showProgressDialog(R.string.submit);
                // 验证码正确后(what=7)再重置密码
                SMSSDK.submitVerificationCode("86", phone, resetpwdMessageEdittext.getText().toString().trim());
                break;
        }
    }

    /**
     * 检查手机号是否已注册
     */
    final void checkPhoneExist(String phone) {
        // Sends the number with no password. The callback also keeps the number it checked,
        // besides its own fresh Message.
        AppLoginActivity.sendUserRequest(this, "checkPhone", phone, null,
                new PhoneCheckCallback(this, messageHandler.obtainMessage(), phone));
    }

    /**
     * Marks the number as unusable: it clears phoneExists, shows the reason, and disables and
     * greys the code button.
     */
    final void showPhoneError(String text) {
        phoneExists = false;
        isphoneTv.setText(text);
        isphoneTv.setVisibility(View.VISIBLE);
        resetpwdMessageBtn.setEnabled(false);
        resetpwdMessageBtn.setTextColor(getResources().getColor(R.color.btn_enable_color));
    }

    private void resetPassword() {
        // The new password is sent as typed, without the trim applied to the code.
        AppLoginActivity.sendUserRequest(this, "resetPassword", phone, resetpwdRepwdEdittext.getText().toString(),
                new ResetPwdCallback(this, messageHandler.obtainMessage()));
    }

    /**
     * 用新密码登录
     */
    private void login() {
        // Uses the same untrimmed new password. A successful login arrives as message 4.
        showProgressDialog(R.string.logining);
        AppLoginActivity.sendUserRequest(this, "userLogin", phone, resetpwdRepwdEdittext.getText().toString(),
                new ResetPwdLoginCallback(this, phone, messageHandler.obtainMessage()));
    }

    /**
     * Static, and holds the activity only weakly, so queued messages do not keep a finished screen
     * alive.
     */
    static class MessageHandler extends Handler {

        private WeakReference<ResetPwdActivity> activityRef;

        MessageHandler(ResetPwdActivity activity) {
            activityRef = new WeakReference<ResetPwdActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ResetPwdActivity activity = activityRef.get();
            super.handleMessage(msg);
            // 2 shows a load error. 3 and 35 show the server's text, carried in obj.
            switch (msg.what) {
                case 2:
                    activity.showShortToast(activity.getString(R.string.loaddata_error));
                    break;
                case 3:
                case 35:
                    activity.showShortToast((String) msg.obj);
                    break;
                case 4:
                    // obj is passed as the second argument after pushAlias. The tag/alias callback
                    // is given this handler.
                    AppLoginActivity.onLoginSuccess(activity, activity.pushAlias, (String) msg.obj,
                            new ResetPwdTagAliasCallback(this));
                    break;
                case 7: // 短信验证码 SDK
                    // arg2 carries the result and arg1 the event. A correct code gives
                    // EVENT_SUBMIT_VERIFICATION_CODE with RESULT_COMPLETE, which leads to
                    // resetPassword. The same event with any other result dismisses the dialog and
                    // shows message_error. Any other incomplete event shows message_send_fail.
                    if (msg.arg2 == SMSSDK.RESULT_COMPLETE) {
                        if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            activity.resetPassword();
                        } else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            activity.showShortToast(activity.getString(R.string.message_sent));
                        }
                    } else if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        activity.dismissProgressDialog();
                        activity.showShortToast(activity.getString(R.string.message_error));
                    } else {
                        activity.showShortToast(activity.getString(R.string.message_send_fail));
                    }
                    break;
                case 8: // 手机号未注册
                    activity.showPhoneError((String) msg.obj);
                    break;
                case 9: // 手机号已注册，可获取验证码
                    // Hides the error and enables the code button in the main colour.
                    activity.phoneExists = true;
                    activity.isphoneTv.setVisibility(View.GONE);
                    activity.resetpwdMessageBtn.setEnabled(true);
                    activity.resetpwdMessageBtn.setTextColor(activity.getResources().getColor(R.color.main_color));
                    break;
                case 15: // 密码已重置，登录
                    // Shows the server's text, then logs in with the new password.
                    activity.showShortToast((String) msg.obj);
                    activity.login();
                    break;
                case 33: // 验证码错误
                    activity.showShortToast(activity.getString(R.string.message_error));
                    break;
            }
        }
    }
}
