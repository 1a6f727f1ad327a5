/*
 * Screen that edits one profile value, chosen by the intent's actionType extra: nickname, email,
 * contact name, contact phone or company name. initView picks the title and hint from that extra.
 * onClick validates the trimmed input and calls the matching send method, which posts action, user
 * id, value and token with this screen as listener. onResponse handles every reply. Code 201 saves
 * a new local row built from the new value plus the last stored values, posts a sticky refresh
 * event and closes the screen. Code 304 requests a new token, and the swap reply stores it and
 * resends the remembered action through retryRequest.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.network.ResponseListener;
import com.norlerel.customer.model.ContactInfo;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.model.UserModel;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 修改用户信息
 */
public class UserInfoSetActivity extends BaseActivity implements BaseActivity.BarBackListener,ResponseListener {

    @Bind(R.id.userinfo_et)
    EditText userinfoEt;
    @Bind(R.id.userinfo_btn)
    TextView userinfoBtn;
    /**
     * Set on each click and read by every send method and by onResponse; a retry after a token
     * swap resends this same value.
     */
    private String inputText;
    /**
     * Reloaded on every response from the last stored row for this user.
     */
    private UserModel userModel;
    /**
     * Status code of the latest reply: 201 success, 301 load error, 304 token swap, 309 login.
     */
    private String code;
    /**
     * Last non-swap action that got a reply; retryRequest uses it to resend after a new token
     * arrives.
     */
    private String actionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_userinfoset);
        // Binding has to happen before initView, which uses userinfoEt.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // This local shadows the field, which stays untouched here. The extra is required, because
        // switching on a null String throws NullPointerException; an unknown value keeps the
        // default title and hint.
        String actionType = getIntent().getStringExtra("actionType");
        switch (actionType){
            case "resetNickName":
                setTitle(R.string.nickname_title);
                userinfoEt.setHint(R.string.nickname_hint);
                break;
            case "resetEmail":
                setTitle(R.string.email_title);
                userinfoEt.setHint(R.string.email_hint);
                break;
            case "modifyContactName":
                setTitle(R.string.userinfo_contactname_str);
                userinfoEt.setHint(R.string.userinfo_contactname_hint);
                break;
            case "modifyContactPhoneNumber":
                setTitle(R.string.userinfo_contactphone_str);
                userinfoEt.setHint(R.string.userinfo_contactphone_hint);
                // Only the contact phone case switches the keyboard to phone input.
                userinfoEt.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case "modifyCompanyName":
                setTitle(R.string.userinfo_companyname_str);
                userinfoEt.setHint(R.string.userinfo_companyname_hint);
                break;

        }
        // The title-bar back button calls onBackClick, which just finishes.
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.userinfo_btn)
    public void onClick() {
        // Trimming makes whitespace-only input count as empty, so it hits the not-null toast
        // instead of being sent.
        inputText = userinfoEt.getText().toString().trim();
        String type = getIntent().getStringExtra("actionType");
        // Each case shows a "title + must not be empty" toast for empty input and otherwise sends;
        // the extra is read again on each click.
        switch (type){
            case "resetNickName":
                if(TextUtils.isEmpty(inputText)){
                    showShortToast(getString(R.string.nickname_title)+getString(R.string.notnull));
                }else{
                    sendNickName();
                }
                break;
            case "resetEmail":
                if(TextUtils.isEmpty(inputText)){
                    showShortToast(getString(R.string.email_title)+getString(R.string.notnull));
                }else{
                    sendEmail();
                }
                break;
            case "modifyContactName":
                if(TextUtils.isEmpty(inputText)){
                    showShortToast(getString(R.string.userinfo_contactname_str)+getString(R.string.notnull));
                }else{
                    sendContactName();
                }
                break;
            case "modifyContactPhoneNumber":
                if(TextUtils.isEmpty(inputText)){
                    showShortToast(getString(R.string.userinfo_contactphone_str)+getString(R.string.notnull));
                }else{
                    // The phone also has to pass HttpUtil.isMobileNumber; otherwise only a toast
                    // is shown and nothing is sent.
                    if(HttpUtil.isMobileNumber(inputText)){
                        sendContactPhone();
                    }else{
                        showShortToast(getString(R.string.login_phone_uninvalide));
                    }
                }
                break;
            case "modifyCompanyName":
                if(TextUtils.isEmpty(inputText)){
                    showShortToast(getString(R.string.userinfo_companyname_str)+getString(R.string.notnull));
                }else{
                    sendCompanyName();
                }
                break;


        }
    }

    /**
     * 修改昵称
     */
    private void sendNickName() {
        // Like every send method, this posts the action, user id, new value under its own key, and
        // the current token; the reply arrives in onResponse with this action.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", "resetNickName");
        params.put("userId", CustomerApplication.getUsername());
        params.put("nickName", inputText);
        // The token is read at send time, so a resend after setToken carries the new one.
        params.put("token", CustomerApplication.token);
        CustomerApplication.appComponent
                .request("http://203.0.113.10/interface/usermodify.php", params, this);
    }
    /**
     *修改邮箱
     */
    private void sendEmail(){
        // Same request shape with the value under userEmail.
        Map<String, String> emailSettingParam = new HashMap<>();
        emailSettingParam.put("action", "resetEmail");
        emailSettingParam.put("userId", CustomerApplication.getUsername());
        emailSettingParam.put("userEmail", inputText);
        emailSettingParam.put("token", CustomerApplication.token);
        CustomerApplication.appComponent
                .request("http://203.0.113.10/interface/usermodify.php",
                        emailSettingParam,this);
    }
    /**
     * 修改联系人
     */
    private void sendContactName(){
        // Same request shape with the value under contactName.
        Map<String, String> contactnameSettingParam = new HashMap<>();
        contactnameSettingParam.put("action", "modifyContactName");
        contactnameSettingParam.put("userId", CustomerApplication.getUsername());
        contactnameSettingParam.put("contactName", inputText);
        contactnameSettingParam.put("token", CustomerApplication.token);
        CustomerApplication.appComponent
                .request("http://203.0.113.10/interface/usermodify.php",
                        contactnameSettingParam,this);
    }
    /**
     * 修改联系人手机
     */
    private void sendContactPhone(){
        // Same request shape with the value under contactPhoneNumber, which onClick has already
        // checked.
        Map<String, String> contactPhoneSettingParam = new HashMap<>();
        contactPhoneSettingParam.put("action", "modifyContactPhoneNumber");
        contactPhoneSettingParam.put("userId", CustomerApplication.getUsername());
        contactPhoneSettingParam.put("contactPhoneNumber", inputText);
        contactPhoneSettingParam.put("token", CustomerApplication.token);
        CustomerApplication.appComponent
                .request("http://203.0.113.10/interface/usermodify.php",
                        contactPhoneSettingParam,this);
    }
    /**
     * 修改公司名称
     */
    private void sendCompanyName(){
        // Same request shape with the value under companyName.
        Map<String, String> companyNameSettingParam = new HashMap<>();
        companyNameSettingParam.put("action", "modifyCompanyName");
        companyNameSettingParam.put("userId", CustomerApplication.getUsername());
        companyNameSettingParam.put("companyName", inputText);
        companyNameSettingParam.put("token", CustomerApplication.token);
        CustomerApplication.appComponent
                .request("http://203.0.113.10/interface/usermodify.php",
                        companyNameSettingParam,this);
    }
    @Override
    public void onResponse(String response, final String action) {
        Logger.log(response + inputText);
        // Swap replies do not overwrite actionType, so it still names the request to resend after
        // the new token is stored.
        if(!action.equals("swapToken")){
            actionType=action;
        }
        // The latest stored rows (of this user: the table also caches lawyers) supply the values
        // that did not change, so the rebuilt record keeps them; the profile that opens this screen
        // has stored the user's row, and if no contact row is stored yet its success branch throws.
        List<UserModel> userRows = DataSupport.where("user_id = ?", CustomerApplication.getUsername()).find(UserModel.class);
        userModel = userRows.get(userRows.size() - 1);
        ContactInfo contactInfo=DataSupport.findLast(ContactInfo.class);
        try {
            JSONObject jsonObject=new JSONObject(response);
            // A missing code or malformed JSON throws JSONException, which the catch below turns
            // into the load-error toast.
            code=jsonObject.getString("code");
            // Codes other than 201, 301, 304 and 309 are ignored without any message.
            if(code.equals("201")) {
                switch (action){
                    case"resetNickName":
                        // 更新昵称,内部调用EventBus刷新个人中心数据
                        UserModel usermodel = new UserModel(
                                CustomerApplication.getUsername(),
                                inputText, userModel.getUser_head(),
                                userModel.getUser_email());
                        // save inserts a new row rather than changing the old one, so the next
                        // read, which takes the last row, sees the new nickname with the previous
                        // head and email.
                        usermodel.save();
                        showShortToast(getResources().getString(R.string.setnickname_success));
                        // A sticky post stays stored, so a subscriber that registers after this
                        // screen closes still gets the refresh.
                        EventBus.getDefault().postSticky(new Event.UserInfoEvent());
                        //刷新个人中心
                        finish();
                        break;
                    case "resetEmail":
                        // 更新邮箱,内部调用EventBus刷新个人中心数据
                        UserModel emailModel = new UserModel(
                                CustomerApplication.getUsername(),
                                userModel.getNick_name(),
                                userModel.getUser_head(),
                                inputText);
                        emailModel.save();
                        showShortToast(getResources().getString(R.string.setemail_success));
                        EventBus.getDefault().postSticky(new Event.UserInfoEvent());
                        finish();
                        break;
                    case "modifyContactName":
                        // The new contact row takes its phone and company from the latest stored
                        // contact row and changes only the name.
                        ContactInfo contactNameInfo = new ContactInfo(inputText,contactInfo.getContactPhoneNumber(),contactInfo.getCompanyName());
                        contactNameInfo.save();
                        showShortToast(getResources().getString(R.string.set_success));
                        EventBus.getDefault().postSticky(new Event.ContactInfoEvent());
                        finish();
                        break;
                    case"modifyContactPhoneNumber":
                        ContactInfo contactPhoneInfo = new ContactInfo(contactInfo.getContactName(),inputText,contactInfo.getCompanyName());
                        contactPhoneInfo.save();
                        showShortToast(getResources().getString(R.string.set_success));
                        EventBus.getDefault().postSticky(new Event.ContactInfoEvent());
                        finish();
                        break;
                    case"modifyCompanyName":
                        ContactInfo contactCompanyInfo = new ContactInfo(contactInfo.getContactName(),contactInfo.getContactPhoneNumber(),inputText);
                        contactCompanyInfo.save();
                        showShortToast(getResources().getString(R.string.set_success));
                        EventBus.getDefault().postSticky(new Event.ContactInfoEvent());
                        finish();
                        break;
                    case"swapToken":
                        //换领token
                        String token=jsonObject.getString("token");
                        // Updates the shared token that every send method reads.
                        CustomerApplication.setToken(token);
                        Logger.log("new token is:"+CustomerApplication.token);
                        // Resends the request that got the 304, using the inputText from the last
                        // click.
                        retryRequest(actionType);
                        break;
                }


            }else if (code.equals("301")) {
                showShortToast(getResources().getString(R.string.loaddata_error));
            } else if (code.equals("304")) {// token过期或不存在
                // The swap reply comes back into onResponse with action swapToken.
                requestSwapToken();

            } else if (code.equals("309")) {
                // Opens the login screen without finishing this one.
                startActivity(new Intent(UserInfoSetActivity.this, AppLoginActivity.class));
            }

        } catch (JSONException e) {
            showShortToast(getResources().getString(R.string.loaddata_error));
        }
    }

    /**
     *  token验证失效，请求换取新token
     */
    private void  requestSwapToken(){
        // Sends the expired token to the token endpoint to get a new one.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", "swapToken");
        params.put("token", CustomerApplication.token);
        CustomerApplication.appComponent.request("http://203.0.113.10/interface/token.php", params,this);
    }

    /**
     * 重发请求
     */
    private void retryRequest(String action){
        // Maps a stored action back to its send method; an action not listed sends nothing.
        switch (action){
                case"resetNickName":
                        sendNickName();
                        break;
                case"resetEmail":
                        sendEmail();
                    break;
                case"modifyContactName":
                        sendContactName();
                    break;
                case"modifyContactPhoneNumber":
                        sendContactPhone();
                    break;
                case"modifyCompanyName":
                        sendCompanyName();
                    break;
            }
    }
    @Override
    public void onError(VolleyError volleyError, String action) {
        // Network failures show one generic toast for every action and are never retried.
        showShortToast(getResources().getString(R.string.loaddata_error));
    }
}
