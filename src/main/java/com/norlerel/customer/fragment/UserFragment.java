/*
 * Shows the account tab. The view is inflated once and reused, ButterKnife binds its widgets, and
 * EventBus delivers login and user-info events on the main thread. When a user is logged in, the
 * tab requests personal info and a version check over Volley, passing each callback a Message from
 * UserHandler. The version reply drives a red badge here and on MainActivity, or a forced-update
 * dialog. Handler message 1 redraws user info, 28 swaps the token, and 29 retries the request
 * named by interfaceFlag.
 */
package com.norlerel.customer.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.activity.MainActivity;
import com.norlerel.customer.model.AppInfo;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.model.UserModel;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.norlerel.customer.tools.ToastUtil;
import com.norlerel.customer.view.MessageDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class UserFragment extends Fragment{

    public static final String TAB_KEY = "FOUR";
    @Bind(R.id.user_unlogin)
    TextView userUnlogin;
    @Bind(R.id.user_avatar)
    SimpleDraweeView userAvatar;
    @Bind(R.id.user_nickname_tv)
    TextView userNicknameTv;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_login_layout)
    LinearLayout userLoginLayout;
    @Bind(R.id.user_name_layout)
    LinearLayout userNameLayout;
    @Bind(R.id.user_order_img)
    ImageView userOrderImg;
    @Bind(R.id.user_order)
    RelativeLayout userOrder;
    @Bind(R.id.user_setting_img)
    ImageView userSettingImg;
    @Bind(R.id.setting)
    TextView setting;
    @Bind(R.id.user_red_point)
    TextView userRedPoint;
    @Bind(R.id.user_setting)
    RelativeLayout userSetting;
    @Bind(R.id.user_aboutus_img)
    ImageView userAboutusImg;
    @Bind(R.id.user_aboutus)
    RelativeLayout userAboutus;
    @Bind(R.id.exitloginbtn)
    TextView exitloginbtn;

    private View rootView;
    /**
     * This is static, so every instance shares it and the most recent attach wins. onAttach casts
     * the host, so attaching to anything other than a MainActivity throws ClassCastException.
     */
    static MainActivity mainActivity;
    /**
     * Each request reuses its own map, so entries persist between calls and each put overwrites by
     * key.
     */
    private Map<String, String> personalInfoParams = new HashMap<>();
    private Map<String, String> versionParams = new HashMap<>();
    private Map<String, String> tokenParams = new HashMap<>();
    private RequestQueue requestQueue;
    /**
     * Overwritten by each request method; it holds the URL of the last request started.
     */
    private String requestUrl;
    UserHandler handler;

    /**
     * Read by message 29 to pick the request to repeat: "1" repeats personal info and "2" repeats
     * the version check; any other value does nothing.
     */
    String interfaceFlag;
    String responseData;
    String responseCode;
    String nickName = "";
    String userEmail = "";
    String userHead = "";
    String userId;
    private final  String tag = "UserFragment";
    /**
     * Loaded in onLoggedIn; when the preferences are unset, isUpdate defaults to false and
     * isShowUpdate to true.
     */
    private boolean isUpdate;
    private boolean isShowUpdate;
    private AppInfo appInfo;
    private MessageDialog updateDialog;
    boolean isActive;
    boolean isInitialized = false;


    public UserFragment() {
        // Required empty public constructor
    }


   @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On a later onCreateView the cached view is bound and registered again, because
        // onDestroyView unbinds and unregisters. The login-state refresh below is not repeated on
        // this path.
        if (rootView != null) {
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_user, null);
        ButterKnife.bind(this,  rootView);
        // The application's static Volley queue, used by all three requests below.
        requestQueue = CustomerApplication.requestQueue;
        handler = new UserHandler(this);

        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice while still registered.
        EventBus.getDefault().register(this);

        bindClickListeners();

        if (CustomerApplication.loggedIn) {
            onLoggedIn();
        } else {
            showLoggedOutState();
        }


        return rootView;

    }

   @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
    }

    @Override
    public void onDestroyView() {
        Logger.trace();

        // Detaches the cached view from its old container so the next onCreateView can return it
        // again. The swallowed exception also covers a null parent, where the cast and call throw.
        try {
            if (rootView != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        } catch (Exception e) {
        }

        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * One listener instance is set on all six views in bindClickListeners.
     */
    private View.OnClickListener clickListener = new UserFragmentClickListener(this);
    public void bindClickListeners() {
        userAboutus.setOnClickListener(clickListener);
        userSetting.setOnClickListener(clickListener);
        userOrder.setOnClickListener(clickListener);
        userAvatar.setOnClickListener(clickListener);
        userUnlogin.setOnClickListener(clickListener);
        exitloginbtn.setOnClickListener(clickListener);
    }

    /**
     * Reads the badge flags, then starts the personal-info request and the version check. userId
     * is assigned first because the personal-info request sends it.
     */
    public void onLoggedIn() {
        isShowUpdate = PreferenceUtil.getBoolean(mainActivity, "isshowupdate", true);
        isUpdate = PreferenceUtil.getBoolean(mainActivity, "isupdate", false);
        Logger.debug("" + isUpdate);
        // The badge shows only when both flags are true; e.g. isshowupdate true with isupdate
        // false leaves it invisible.
        if (isShowUpdate) {
            userRedPoint.setVisibility(isUpdate ? View.VISIBLE : View.INVISIBLE);
        } else {
            userRedPoint.setVisibility(View.INVISIBLE);
        }


        userId = CustomerApplication.getUsername();

        requestPersonalInfo();
        checkVersion();

    }

    public void requestPersonalInfo() {
        // With no network it only shows a toast and sends nothing; checkVersion and swapToken do
        // the same.
        if (!com.easemob.util.NetUtils.hasNetwork(mainActivity)) {
            ToastUtil.show(mainActivity, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            return;
        }
        // Obtained from UserHandler so the callback can report its result as a message handled on
        // that handler's thread.
        Message msg = handler.obtainMessage();
        requestUrl = "http://203.0.113.10/interface/getPersonalInfo.php";

        personalInfoParams.put("action", "getUserPersonalInfo");
        personalInfoParams.put("userId", userId);
        personalInfoParams.put("clientTpye", "customer");
        personalInfoParams.put("token", CustomerApplication.token);

        Logger.debug(userId);
        Logger.debug("getUserPersonalInfo");

        HttpUtil.request(
                requestQueue,
                requestUrl,
                personalInfoParams,
                new UserInfoCallback(this, msg)
        );


    }

    final void checkVersion() {
        if (!com.easemob.util.NetUtils.hasNetwork(mainActivity)) {
            ToastUtil.show(mainActivity, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            return;
        }

        Message msg = handler.obtainMessage();
        requestUrl = "http://203.0.113.10/interface/checkVersion.php";
        versionParams.put("action", "checkVersion");
        versionParams.put("clientType", "1");

        HttpUtil.request(
                requestQueue,
                requestUrl,
                versionParams,
                new UserVersionCallback(this, msg)
        );

    }

    /**
     * Compares the installed version code with the server's. A higher server version opens the
     * update dialog when force_update is "1"; otherwise it stores isupdate true and, if
     * isShowUpdate is set, shows both badges. An equal or lower server version stores false and
     * hides both badges. Example: installed 5 and server "6" with force_update "0" shows the
     * badge, while installed 6 and server "6" clears it.
     */
    void handleVersionResponse(String resp) {
        Gson gson = new Gson();

        appInfo = gson.fromJson(resp, new AppInfoTypeToken(this).getType());

        int versionCode = HttpUtil.getVersionCode(mainActivity);
        Logger.debug("" + versionCode);
        String updateUrl = appInfo.getUpdate_url();
        Logger.debug(updateUrl);

        // Integer.parseInt throws NumberFormatException when version_code is not numeric, and
        // nothing here catches it.
        if (versionCode < Integer.parseInt(appInfo.getVersion_code())) {
            if (appInfo.getForce_update().equals("1")) {
                updateDialog = new MessageDialog(mainActivity, false, getString(R.string.force_update));
                updateDialog.setContentText(appInfo.getFeatures());
                updateDialog.setCancelButton(R.string.dialog_noupdate, new UpdateCancelClickListener(this));
                updateDialog.setOkButton(R.string.dialog_update, new UpdateClickListener(this, updateUrl));
                updateDialog.show();
            } else {
                PreferenceUtil.putBoolean(mainActivity, "isupdate", true);
                if (isShowUpdate) {
                    // userRedPoint is null once the view is unbound, hence the check;
                    // MainActivity's badge is updated in either case.
                    if (userRedPoint != null) {
                        userRedPoint.setVisibility(View.VISIBLE);
                    }
                    mainActivity.setUserRedPointVisibility(View.VISIBLE);
                }
            }
        } else{
            PreferenceUtil.putBoolean(mainActivity, "isupdate", false);
            if (userRedPoint != null) {
                userRedPoint.setVisibility(View.INVISIBLE);
            }
            mainActivity.setUserRedPointVisibility(View.INVISIBLE);
        }

    }


    /**
     * Copies the first stored UserModel whose user_id equals userId into the display fields. It
     * then posts message 1 so that refreshUserInfo runs on the handler's thread. When nothing
     * matches, the fields and the view stay unchanged.
     */
    public void loadUserFromDatabase() {
        List<UserModel> users = DataSupport.where("user_id = ?", userId).find(UserModel.class);

        if (users.size() != 0) {
            userHead = users.get(0).getUser_head();
            nickName = users.get(0).getNick_name();
            userEmail = users.get(0).getUser_email();

            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    public void swapToken() {
        if (!com.easemob.util.NetUtils.hasNetwork(mainActivity)) {
            ToastUtil.show(mainActivity, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            return;
        }
        // Cleared so that no code from an earlier reply remains while this request is pending.
        responseCode = "";

        Message msg = handler.obtainMessage();
        requestUrl = "http://203.0.113.10/interface/token.php";
        tokenParams.put("action", "swapToken");
        tokenParams.put("token", CustomerApplication.token);

        HttpUtil.request(requestQueue,
                requestUrl,
                tokenParams,
                new UserTokenCallback(this, msg)
        );

    }

    /**
     * Static, with a weak reference, so queued messages do not keep the fragment alive. It
     * dispatches on the looper of the thread that created it, which is the main thread in
     * onCreateView.
     */
    static class UserHandler extends Handler{
        private WeakReference<UserFragment> fragmentRef;

        public UserHandler(UserFragment userFragment) {
            fragmentRef = new WeakReference<>(userFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            UserFragment userFragment = fragmentRef.get();
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    userFragment.refreshUserInfo();
                    break;

                case 29:
                    Logger.debug("interfaceFlage is " + userFragment.interfaceFlag);
                    switch (userFragment.interfaceFlag) {
                        case "1":
                            userFragment.requestPersonalInfo();
                            break;
                        case "2":
                            userFragment.checkVersion();
                            break;
                    }
                    break;

                case 28:
                    userFragment.swapToken();
                    break;
            }
        }
    };



    /**
     * The avatar changes only when userHead is non-empty. The nickname falls back to userId, e.g.
     * an empty nickName with userId "u1" displays "u1".
     */
    private void refreshUserInfo() {
        if (!TextUtils.isEmpty(userHead)) {
            userAvatar.setImageURI(Uri.parse(userHead));
        }

        userNicknameTv.setText(TextUtils.isEmpty(nickName) ? userId : nickName);
        exitloginbtn.setVisibility(View.VISIBLE);
    }


    private void showLoggedOutState() {
       // Builds an android.resource URI to the bundled default avatar so SimpleDraweeView loads it
       // through the same setImageURI path as a remote avatar.
       Uri uri =  Uri.parse("android.resource://com.norlerel.customer/" + R.mipmap.default_avatar);
        userAvatar.setImageURI(uri);
        userNicknameTv.setText(getString(R.string.user_needlogin));
        exitloginbtn.setVisibility(View.INVISIBLE);
    }




    /**
     * Runs on the main thread, so it can touch views directly. A login event reruns the logged-in
     * load, and a logout event resets the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(Event.LoginEvent loginEvent) {
        Logger.debug("set login :"+loginEvent.isLogin());

        if (loginEvent.isLogin()) {
            onLoggedIn();
        } else {
            showLoggedOutState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(Event.UserInfoEvent userInfoEvent) {

        // Takes the most recently saved UserModel instead of matching userId, and updates only the
        // head and nickname before redrawing.
        UserModel userModel = DataSupport.findLast(UserModel.class);

        userHead = userModel.getUser_head();
        nickName = userModel.getNick_name();
        refreshUserInfo();
        Logger.debug("set userinfo nickname is:"+nickName+", userEmail is:"+userEmail);
    }

}
