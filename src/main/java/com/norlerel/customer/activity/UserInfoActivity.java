/*
 * Shows and edits the current user's profile: nickname, email and avatar come from the local
 * LitePal store, contact details come from the server, and each row opens a screen that edits one
 * field. Server replies reach onResponse with their action name; a "304" code makes refreshToken
 * request a new token, and that reply stores the token and replays the last non-token action kept
 * in pendingAction. Changing the avatar goes from gallery or camera through a system crop, then
 * encodes the cropped bitmap as Base64 JPEG and uploads it. EventBus events from other screens
 * refresh the shown fields, so the subscription made in onCreate has to be released in onDestroy.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.norlerel.customer.tools.ImageFileUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.PhotoPopupWindow;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 个人信息页面
 */

public class UserInfoActivity extends BaseActivity implements BaseActivity.BarBackListener, ResponseListener {

    @Bind(R.id.user_avatar) SimpleDraweeView userAvatar;
    @Bind(R.id.userinfo_head) RelativeLayout userinfoHead;
    @Bind(R.id.userinfo_nickname_text) TextView userinfoNicknameText;
    @Bind(R.id.userinfo_nickname) RelativeLayout userinfoNickname;
    @Bind(R.id.userinfo_email_text) TextView userinfoEmailText;
    @Bind(R.id.userinfo_email) RelativeLayout userinfoEmail;
    @Bind(R.id.userinfo_contactname_text) TextView userinfoContactnameText;
    @Bind(R.id.userinfo_contactname) RelativeLayout userinfoContactname;
    @Bind(R.id.userinfo_contactphone_text) TextView userinfoContactphoneText;
    @Bind(R.id.userinfo_contactphone) RelativeLayout userinfoContactphone;
    @Bind(R.id.userinfo_companyname_text) TextView userinfoCompanynameText;
    @Bind(R.id.userinfo_companyname) RelativeLayout userinfoCompanyname;
    @Bind(R.id.userinfo_resetpwd) RelativeLayout userinfoResetpwd;
    @Bind(R.id.userinfo_invoice) RelativeLayout userinfoInvoice;
    @Bind(R.id.mainLayout) LinearLayout mainLayout;
    /**
     * The cached strings start empty, so the TextUtils.isEmpty checks and the log concatenation
     * work before any data has loaded.
     */
    private String userEmail = "";
    private String nickName = "";
    private String headUrl = "";
    /**
     * Filled from the server reply in onResponse and written to the local store by
     * showContactInfo.
     */
    private ContactInfo contactInfo;
    private String contactName = "";
    private String contactPhone = "";
    private String companyName = "";
    private UserModel userModel;
    PhotoPopupWindow avatarPopup;
    /**
     * Read when the camera result returns; it must be non-null by then, because startCrop calls
     * uri.toString().
     */
    Uri cameraImageUri;
    /**
     * Request codes that onActivityResult switches on; REQUEST_EXIT means a returning child screen
     * should close this one.
     */
    final static int REQUEST_GALLERY = 0;
    final static int REQUEST_CAMERA = 1;
    private final static int REQUEST_CROP = 2;
    private final static int REQUEST_EXIT = 200;
    final static String AVATAR_FILE_NAME = "customerAvatar.jpg";
    /**
     * The last action other than swapToken, replayed by retryAction once a fresh token arrives.
     */
    private String pendingAction;
    private String responseCode;
    /**
     * Kept in a field so that a retry after a token refresh resends the same image without
     * cropping again.
     */
    private String avatarBase64;
    private ByteArrayOutputStream byteStream = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind looks views up in it, and binding must
        // precede initView and initData, which write to the bound views.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the registration in onCreate; without it EventBus would keep this finished
        // activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        Logger.clear();
    }

    @Override
    public void initView() {
        setTitle(R.string.userinfo_title);
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {
        // The handler is called directly with a blank event so that locally stored contact details
        // show at once, before the server reply from requestContactInfo replaces them.
        loadUserInfo();
        onContactInfoEvent(new Event.ContactInfoEvent());
    }

    public void loadUserInfo(){
        // Takes the last row stored for the current user, since resetUserHead saves a new row
        // instead of updating one; there must be at least one row, because get(size - 1) throws on
        // an empty list.
        List<UserModel> userRows = DataSupport.where("user_id = ?", CustomerApplication.getUsername()).find(UserModel.class);
        userModel = userRows.get(userRows.size() - 1);
        headUrl = userModel.getUser_head();
        nickName = userModel.getNick_name();
        userEmail = userModel.getUser_email();
        // Any field that is empty keeps the layout's default text.
        if(!TextUtils.isEmpty(headUrl)){
            userAvatar.setImageURI(Uri.parse(headUrl));
        }
        if (!TextUtils.isEmpty(nickName)){
            userinfoNicknameText.setText(nickName);
        }
        if (!TextUtils.isEmpty(userEmail)){
            userinfoEmailText.setText(userEmail);
        }
        requestContactInfo();
        Logger.log(headUrl+"..."+nickName+"..."+userEmail);
    }

    private void requestContactInfo(){
        // The reply to this request is handled in onResponse under "getContactInformation", which
        // parses the contact data.
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "getContactInformation");
        params.put("userId", CustomerApplication.getUsername());
        params.put("token", CustomerApplication.token);
        CustomerApplication.appComponent.request("http://203.0.113.10/interface/usermodify.php", params, this);
    }

    @Override
    public void onResponse(String response, String action) {
        Logger.log(response);
        // swapToken is excluded so pendingAction still names the action to replay. Example:
        // getContactInformation returns "304", so pendingAction is "getContactInformation" and
        // refreshToken runs; the swapToken reply with "201" stores the token and calls
        // retryAction("getContactInformation"), which sends the request again with the new token.
        if(!action.equals("swapToken")){
            pendingAction = action;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            responseCode = jsonObject.getString("code");
            // Only "201" carries usable data; codes other than the four handled here are ignored
            // without feedback.
            if(responseCode.equals("201")){
                switch (action){
                    case "getContactInformation":
                        String contactInfoJson = jsonObject.getString("data");
                        Gson contactGson = new Gson();
                        // Gson parses the data string into a ContactInfo using the Type supplied
                        // by ContactInfoTypeToken.
                        contactInfo = contactGson.fromJson(contactInfoJson, new ContactInfoTypeToken(this).getType());
                        showContactInfo();
                        break;
                    case "resetUserHead":
                        // Backslashes are removed from the returned address, so an escaped "a\/b"
                        // becomes "a/b" before it is parsed as a Uri.
                        headUrl = jsonObject.getString("head_url").replace("\\", "");
                        // Saving a new row makes it the last one, which both loadUserInfo and
                        // findLast read later.
                        new UserModel(CustomerApplication.getUsername(), nickName, headUrl, userEmail).save();
                        showShortToast(getResources().getString(R.string.setavatar_success));
                        if(!TextUtils.isEmpty(headUrl)){
                            userAvatar.setImageURI(Uri.parse(headUrl));
                        }
                        // Posted sticky so that subscribers registering after this point still
                        // receive the latest update.
                        EventBus.getDefault().postSticky(new Event.UserInfoEvent());
                        break;
                    case "swapToken":
                        CustomerApplication.setToken(jsonObject.getString("token"));
                        Logger.log("new token received");
                        retryAction(pendingAction);
                        break;
                }
            }else if(responseCode.equals("301")){
                showShortToast(getResources().getString(R.string.loaddata_error));
            }else if(responseCode.equals("304")){
                refreshToken();
            }else if(responseCode.equals("309")){
                startActivity(new Intent(UserInfoActivity.this, AppLoginActivity.class));
            }
        } catch (JSONException e) {
            showShortToast(getResources().getString(R.string.loaddata_error));
        }
    }

    private void showContactInfo(){
        Logger.clear();
        // The contact details are persisted before display, so a later findLast in
        // onContactInfoEvent returns them.
        contactInfo.save();
        userinfoContactnameText.setText(contactInfo.getContactName());
        userinfoContactphoneText.setText(contactInfo.getContactPhoneNumber());
        userinfoCompanynameText.setText(contactInfo.getCompanyName());
    }

    /**
     * Only these two actions can be replayed; any other name falls through and nothing is resent.
     */
    private void retryAction(String action){
        switch (action){
            case "resetUserHead":
                uploadAvatar();
                break;
            case "getContactInformation":
                requestContactInfo();
                break;
        }
    }

    /**
     * Every transport failure shows the same toast whatever the action, and nothing is retried.
     */
    @Override
    public void onError(VolleyError error, String action) {
        showShortToast(getResources().getString(R.string.loaddata_error));
    }

    @OnClick({R.id.userinfo_head, R.id.userinfo_nickname, R.id.userinfo_email, R.id.userinfo_contactname,
                    R.id.userinfo_contactphone, R.id.userinfo_companyname, R.id.userinfo_resetpwd, R.id.userinfo_invoice})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.userinfo_head:
                // A new popup is built on every tap, and avatarPickListener handles the choice the
                // user makes in it.
                avatarPopup = new PhotoPopupWindow(UserInfoActivity.this, avatarPickListener);
                avatarPopup.showAtLocation((View) findViewById(R.id.mainLayout),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.userinfo_nickname:
                startActivity(new Intent(UserInfoActivity.this, UserInfoSetActivity.class)
                        .putExtra("actionType", "resetNickName"));
                break;
            case R.id.userinfo_email:
                startActivity(new Intent(UserInfoActivity.this, UserInfoSetActivity.class)
                        .putExtra("actionType", "resetEmail"));
                break;
            case R.id.userinfo_contactname:
                startActivity(new Intent(UserInfoActivity.this, UserInfoSetActivity.class)
                        .putExtra("actionType", "modifyContactName"));
                break;
            case R.id.userinfo_contactphone:
                startActivity(new Intent(UserInfoActivity.this, UserInfoSetActivity.class)
                        .putExtra("actionType", "modifyContactPhoneNumber"));
                break;
            case R.id.userinfo_companyname:
                startActivity(new Intent(UserInfoActivity.this, UserInfoSetActivity.class)
                        .putExtra("actionType", "modifyCompanyName"));
                break;
            case R.id.userinfo_resetpwd:
                startActivity(new Intent(UserInfoActivity.this, ResetPwdActivity.class));
                break;
            case R.id.userinfo_invoice:
                startActivity(new Intent(UserInfoActivity.this, InvoiceListActivity.class));
                break;
        }
    }

    private void uploadAvatar(){
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "resetUserHead");
        params.put("userId", CustomerApplication.getUsername());
        params.put("originalNameHead", CustomerApplication.getUsername());
        params.put("imgHead", avatarBase64);
        params.put("token", CustomerApplication.token);
        CustomerApplication.appComponent.request("http://203.0.113.10/interface/usermodify.php", params, this);
    }

    public void refreshToken(){
        Logger.clear();
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "swapToken");
        params.put("token", CustomerApplication.token);
        CustomerApplication.appComponent.request("http://203.0.113.10/interface/token.php", params, this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly, as the bar's back button does, and returning true marks
        // the key as consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Created with the activity and handed to each avatar popup to handle the gallery or camera
     * choice.
     */
    private View.OnClickListener avatarPickListener = new UserInfoPhotoListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger.log(requestCode+"");
        Logger.log(resultCode+"");
        switch (requestCode){
            case REQUEST_GALLERY:
                try {
                    // A cancelled gallery pick returns a null intent; the NullPointerException
                    // from getData is caught, so no crop starts.
                    Uri uri = intent.getData();
                    startCrop(uri);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CAMERA:
                Logger.log("准备截图了");
                // A cancelled camera capture does nothing; any other result crops the image at
                // cameraImageUri.
                if(resultCode == RESULT_CANCELED){
                }else{
                    startCrop(cameraImageUri);
                }
                break;
            case REQUEST_CROP:
                Logger.log("setPicToView :" + intent);
                // A cancelled crop returns a null intent, so the upload is skipped.
                if(intent != null){
                    Logger.clear();
                    handleCropResult(intent);
                }
                break;
            case REQUEST_EXIT:
                finish();
                break;
        }
        // super runs after the local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Asks the system crop screen for a square 1:1 crop scaled to 300 by 300; "return-data" puts
     * the bitmap into the result extras under "data", which handleCropResult reads.
     */
    public void startCrop(Uri uri){
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        Logger.log("uri is:" + uri.toString());
        //可以进行Crop的设置
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Saves the cropped bitmap locally under AVATAR_FILE_NAME, then encodes it and uploads it; if
     * the result has no extras, nothing happens.
     */
    private void handleCropResult(Intent data) {
        Logger.log(data + "");
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmapData = extras.getParcelable("data");
            ImageFileUtil.saveBitmap(this, AVATAR_FILE_NAME, bitmapData);
            avatarBase64 = encodeBitmap(bitmapData);
            uploadAvatar();
        }
    }

    /**
     * Compresses to JPEG at quality 40 and Base64-encodes the bytes with line breaks. Example:
     * 9000 JPEG bytes give 4 × 3000 = 12000 characters plus the breaks. If compression throws, the
     * exception is logged and null is returned.
     */
    public String encodeBitmap(Bitmap bitmap) {
        String bitmapString = null;
        try {
            byteStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteStream);
            byteStream.flush();
            byteStream.close();
            byte[] bitmapByte = byteStream.toByteArray();
            bitmapString = Base64.encodeToString(bitmapByte, Base64.DEFAULT);
        } catch (Exception e) {
            Logger.log(e.toString());
        } finally {
            try {
                byteStream.flush();
                byteStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmapString;
    }

    /**
     * Runs on the main thread and reads the most recently stored UserModel row, which
     * resetUserHead and other screens save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(Event.UserInfoEvent event){
        UserModel latestUser = DataSupport.findLast(UserModel.class);
        nickName = latestUser.getNick_name();
        userEmail = latestUser.getUser_email();
        highlightUpdatedFields();
        Logger.log("set userinfo nickname is:"+nickName+", userEmail is:"+userEmail);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactInfoEvent(Event.ContactInfoEvent event){
        // findLast returns null when no contact row is stored yet, and then the fields are left
        // unchanged; empty values also keep the current text.
        ContactInfo latestContact = DataSupport.findLast(ContactInfo.class);
        if(latestContact != null){
            if(!TextUtils.isEmpty(latestContact.getContactName())){
                userinfoContactnameText.setText(latestContact.getContactName());
            }
            if(!TextUtils.isEmpty(latestContact.getContactPhoneNumber())){
                userinfoContactphoneText.setText(latestContact.getContactPhoneNumber());
            }
            if(!TextUtils.isEmpty(latestContact.getCompanyName())){
                userinfoCompanynameText.setText(latestContact.getCompanyName());
            }
        }
    }

    /**
     * Only non-empty values are shown, and they switch to the important text color so the updated
     * fields stand out.
     */
    private void highlightUpdatedFields(){
        if(!TextUtils.isEmpty(nickName)){
            userinfoNicknameText.setText(nickName);
            userinfoNicknameText.setTextColor(getResources().getColor(R.color.custom_important_text_color));
        }
        if(!TextUtils.isEmpty(userEmail)){
            userinfoEmailText.setText(userEmail);
            userinfoEmailText.setTextColor(getResources().getColor(R.color.custom_important_text_color));
        }
    }
}
