/*
 * Hosts the customer app's five-page tab screen and connects it to instant messaging, push,
 * location and analytics services. onCreate binds views, builds the pager and selects the tab
 * named by the launch intent's "fragment" extra. onResume and onStop register and drop the chat
 * event listener, while onResume also keeps the unread label and IM login current. Contact
 * callbacks from the chat SDK update the in-memory contact map and the database, store invite
 * messages and raise the title red point; static fields such as currentPage, currentBarMode and
 * hasUnreadTitleMark carry page state between these callbacks. A login conflict logs the user out
 * and shows a blocking dialog.
 */
package com.norlerel.customer.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.adapter.MainPagerAdapter;
import com.norlerel.customer.easemob.DemoHXSDKHelper;
import com.norlerel.customer.easemob.activity.ChatAllHistoryFragment;
import com.norlerel.customer.easemob.applib.controller.HXSDKHelper;
import com.norlerel.customer.easemob.db.InviteMessgeDao;
import com.norlerel.customer.easemob.db.UserDao;
import com.norlerel.customer.easemob.domain.InviteMessage;
import com.norlerel.customer.easemob.domain.User;
import com.norlerel.customer.fragment.HomeFragment;
import com.norlerel.customer.fragment.LawyerFragment;
import com.norlerel.customer.fragment.OrderFragment;
import com.norlerel.customer.fragment.UserFragment;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.ToastUtil;
import com.norlerel.customer.view.MyRadioButton;
import com.norlerel.customer.view.NoScrollViewPager;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.HanziToPinyin;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.tablemanager.Connector;

public class MainActivity extends FragmentActivity implements EMEventListener {

    /**
     * Pager indices used by onClick when a bottom tab is tapped: home 0, message 1, lawyer 2,
     * order 3, mine 4.
     */
    public static final int PAGE_HOME = 0, PAGE_MESSAGE = 1, PAGE_LAWYER = 2, PAGE_ORDER = 3, PAGE_MINE = 4, DEFAULT_PAGE = PAGE_HOME;

    public static final String MESSAGE_RECEIVED_ACTION = "com.norlerel.customer.MESSAGE_RECEIVED_ACTION";
    public static final String EXTRA_TITLE = "title", EXTRA_MESSAGE = "message", EXTRA_EXTRAS = "extras";
    private final String logTag = "MainActivity";
    /**
     * Static flag set true in onResume and false in onPause, readable from other classes to tell
     * whether this screen is in the foreground.
     */
    public static boolean isVisible = false;
    private static boolean showUpdate;
    AlertDialog.Builder conflictDialogBuilder;
    private static Context appContext;
    private LocationClient locationClient;
    StringBuffer logBuffer;
    PayReq payReq;
    /**
     * Built as a field initializer with this activity as its context, then registered with the
     * same app id in onCreate.
     */
    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

    /**
     * Raised by contact events and by updateUnreadLabel, and cleared only by the title image
     * button while on the message page. onResume and those same paths show titleRedPoint only when
     * currentPage is "message".
     */
    static boolean hasUnreadTitleMark = false;
    /**
     * Name of the tab to open, taken from the intent's "fragment" extra in onCreate and
     * onNewIntent and read by selectInitialTab. Being static, it outlives a single instance.
     */
    private static String initialPage = "home";
    /**
     * Holds "message" or "contact". The title image button flips it to switch the chat fragment
     * between conversations and contacts.
     */
    private static String currentBarMode = "message";
    /**
     * Static page name compared against "home" and "message" throughout; initViewPager resets it
     * to "home" for every new pager.
     */
    static String currentPage = "home";
    public boolean isConflictLogout = false;

    private MainPagerAdapter pagerAdapter;
    private UserFragment userFragment;
    private HomeFragment homeFragment;
    private LawyerFragment lawyerFragment;

    // handler for toasts and IM login
    private MainHandler mainHandler;

    private String fragmentTag, pendingTag;
    String username;
    ConnectionEventListener connectionListener = null;
    private LocationReceiver locationReceiver;
    /**
     * Set once showConflictDialog runs, so a repeated conflict flag on onCreate or onNewIntent
     * does not log out and show the dialog twice.
     */
    private boolean conflictHandled;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * exit toast.
     */
    private long lastBackPressTime;

    // caches
    HashMap<String, String> stringCache = new HashMap<>();
    HashMap<String, String> tempCache = new HashMap<>();

    // view
    ChatAllHistoryFragment chatHistoryFragment;
    @Bind(R.id.main_contain)
    LinearLayout mainContain; // main body
    @Bind(R.id.common_title_bar)
    LinearLayout commonTitleBar; // titlebar
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.bar_back_btn)
    ImageView barBackBtn; // back button
    @Bind(R.id.bar_img_btn)
    ImageView barImgBtn; // image button
    @Bind(R.id.bar_lefttext_btn)
    TextView barLefttextBtn; // text button
    @Bind(R.id.bar_title)
    TextView barTitle; // title
    @Bind(R.id.bar_text_btn)
    TextView barTextBtn; // title right text
    @Bind(R.id.bar_titleimg)
    ImageView barTitleimg; // title button
    @Bind(R.id.bar_titlemark)
    ImageView barTitlemark; // title menu
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager; // fragments container
    @Bind(R.id.btn_container_conversation)
    FrameLayout btnContainerConversation;
    @Bind(R.id.menu_home)
    MyRadioButton menuHome; // home tab
    @Bind(R.id.menu_message)
    MyRadioButton menuMessage; // message tab
    @Bind(R.id.menu_order)
    MyRadioButton menuOrder; // order tab
    @Bind(R.id.menu_lawyer)
    MyRadioButton menuLawyer; // lawyer tab
    @Bind(R.id.menu_mime)
    MyRadioButton menuMime; // user tab
    OrderFragment orderFragment;
    @Bind(R.id.unread_msg_number)
    TextView unreadMsgNumber; // unread count
    @Bind(R.id.title_red_point)
    TextView titleRedPoint;
    @Bind(R.id.user_red_point)
    TextView userRedPoint;

    private UserDao userDao;
    private InviteMessgeDao inviteMessageDao;
    private boolean isSuspended;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // go back to login if the saved state marks a login conflict
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            // In this branch no layout is set and nothing is bound, so none of the setup below
            // runs for this instance.
            startActivity(new Intent(MainActivity.this, AppLoginActivity.class));
        } else {
            setContentView(R.layout.activity_main);
            // Must follow setContentView, because the generated binder looks each id up in the
            // inflated content and fails on a missing view.
            ButterKnife.bind(this);
            appContext = getApplicationContext();
            // add this activity to activities manager
            CustomerApplication.getInstance().addActivity(MainActivity.this);
            requestQueue = CustomerApplication.requestQueue;
            // The handler holds only a weak reference to this activity; onKeyDown sends it the
            // exit toast.
            mainHandler = new MainHandler(MainActivity.this);
            payReq = new PayReq();
            logBuffer = new StringBuffer();
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // Requires the launch intent to carry extras. A missing "fragment" key leaves
            // initialPage null, and selectInitialTab then selects nothing.
            initialPage = getIntent().getExtras().getString("fragment");
            Connector.getDatabase();

            // initial the ViewPager
            initViewPager();

            // The pager is built just above so that selectInitialTab, next, has an adapter-backed
            // pager to move. This conflict check runs before it and at most once per instance,
            // guarded by conflictHandled.
            if (getIntent().getBooleanExtra("conflict", false) && !conflictHandled)
                showConflictDialog();

            // auto initially switch page
            selectInitialTab();

            // The DAOs are created before the contact listener is registered, because its
            // callbacks write through userDao and inviteMessageDao.
            userDao = new UserDao(MainActivity.this);
            inviteMessageDao = new InviteMessgeDao(MainActivity.this);

            // add contact listener
            EMContactManager.getInstance().setContactListener(new ContactEventListener());
            EMChat.getInstance().setAppInited();

            // initial the location client
            initLocation();

        }

    }

    /**
     * initial the location client
     */
    private void initLocation() {
        // get instance of LocationClient
        locationClient = new LocationClient(getApplicationContext());

        // Fixes arrive in LocationReceiver once start is called below.
        locationReceiver = new LocationReceiver();
        locationClient.registerLocationListener(locationReceiver);

        // 配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll"); // 设置返回值的坐标类型为百度经纬度
        option.setScanSpan(1000000);
        option.setAddrType("all"); // 设置地址信息，仅设置为“all”时有地址信息
        option.setPoiExtraInfo(true); // 是否允许获取周边的poi信息
        option.setProdName("通过GPS定位我当前的位置"); // 设置产品线名称
        option.disableCache(true); // 禁止启用缓存定位结果
        option.setPoiNumber(3); // 设置获取3个POI的数量
        option.setPriority(1);

        locationClient.setLocOption(option); // 设置定位参数
        // Options are applied before start, so the first fix already uses them.
        locationClient.start();
    }

    /**
     * location receiver
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceivePoi(BDLocation arg0) {
        }

        // Receive Location
        @Override
        public void onReceiveLocation(BDLocation location) {
            // getCity can be empty; the log shows it as it is, and the check below filters it out.
            Logger.log("location is :" + location.getCity());

            // when the city is not blank and it is different from the local location, we save and post it
            if (!TextUtils.isEmpty(location.getCity()) && !location.getCity().equals(PreferenceUtil.getString(MainActivity.this, "location", ""))) {
                PreferenceUtil.putString(MainActivity.this, "location", location.getCity());
                EventBus.getDefault().post(new Event.UserLoaction(location.getCity()));
            }
        }
    }

    /**
     * resume action
     */
    @Override
    protected void onResume() {

        super.onResume();
        isVisible = true;

        MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);

        // The preference defaults to true. A value of false hides userRedPoint, but true leaves
        // its current visibility unchanged rather than showing it.
        showUpdate = PreferenceUtil.getBoolean(MainActivity.this, "isshowupdate", true);
        if (!showUpdate)
            userRedPoint.setVisibility(View.INVISIBLE);

        // The title dot appears only on the message page, and only while a contact event or the
        // unread count has left the mark set.
        if (currentPage.equals("message") && hasUnreadTitleMark)
            titleRedPoint.setVisibility(View.VISIBLE);
        else
            titleRedPoint.setVisibility(View.GONE);

        // push notification
        JPushInterface.onResume(MainActivity.this);

        // After a conflict logout the chat SDK is logged out, so the unread label and
        // activityResumed are skipped.
        if (!isConflictLogout && !isSuspended) {
            // update unreadlabel
            updateUnreadLabel();
            EMChatManager.getInstance().activityResumed();
        }

        ((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).pushActivity(this);
        // register listener for message
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventConversationListChanged});

        // automatic login to IM account
        loginToEaseMob();

    }

    /**
     * pause
     */
    @Override
    protected void onPause() {

        // Cleared before super, so isVisible is already false while the pause runs.
        isVisible = false;
        super.onPause();
        Logger.trace();

        // pause push
        JPushInterface.onPause(MainActivity.this);

        MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);

    }

    /**
     * stop
     */
    @Override
    protected void onStop() {

        super.onStop();
        // Drops pending requests tagged "lawyerName" on the shared queue so their responses are
        // not delivered after the screen stops.
        CustomerApplication.getSharedRequestQueue().cancelAll("lawyerName");

        EMChatManager.getInstance().unregisterEventListener(this);
        ((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).popActivity(this);
        ToastUtil.cancel();
    }

    /**
     * destroy
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (conflictDialogBuilder != null) {
            conflictDialogBuilder.create().dismiss();
            conflictDialogBuilder = null;
        }

        // Removes the connection listener only if one was assigned to connectionListener.
        if (connectionListener != null)
            EMChatManager.getInstance().removeConnectionListener(connectionListener);

    }

    static void fetchContactsFromServer() {

        Logger.trace();
        // Static so the connection listener can call it without an instance; the result goes to a
        // ContactSyncCallback.
        HXSDKHelper.getInstance().asyncFetchContactsFromServer(new ContactSyncCallback());

    }

    /**
     * set the header letter used to group contacts
     *
     * @param hxId hx id
     * @param user user info
     */
    static void setContactHeader(String hxId, User user) {
        // The nick wins over the username when it is non-empty.
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNick()))
            headerName = user.getNick();
        else
            headerName = user.getUsername();

        // The "item_new_friends" entry gets an empty header, and a name starting with a digit gets
        // a space. Any other name gets the first pinyin letter in upper case; for example, a first
        // character whose pinyin target is "zhang" gives "Z". If the result, once lowered, falls
        // outside a–z, it becomes a space. The chosen name must be non-empty, because charAt(0)
        // and substring(0, 1) need a character.
        if (hxId.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader(" ");
        } else {
            // Converts only the first character and keeps the first letter of the first token's
            // target.
            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());

            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader(" ");
            }

        }

    }

    /**
     * init viewpager
     */
    public void initViewPager() {
        // A limit of 4 on each side keeps all five pages addressed by onClick alive once they are
        // created, so switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(4);
        chatHistoryFragment = new ChatAllHistoryFragment();
        // a new pager shows its first page, and its message tab the conversations
        currentPage = "home";
        currentBarMode = "message";
        orderFragment = new OrderFragment();
        // Only the chat and order fragments are passed in from here; both are also used directly
        // by the contact and click handlers.
        pagerAdapter=new MainPagerAdapter(getSupportFragmentManager(), chatHistoryFragment, orderFragment);
        viewpager.setAdapter(pagerAdapter);
        setPageChangeListener();
    }

    public void setUserRedPointVisibility(int visibility) {
        if (userRedPoint != null)
            userRedPoint.setVisibility(visibility);
    }

    /**
     * set fragment page change
     */
    private void setPageChangeListener() {

        viewpager.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    /**
     * select page
     */
    public void selectInitialTab() {

        showUpdate = PreferenceUtil.getBoolean(this, "isshowupdate", true);
        username = CustomerApplication.getUsername();
        Logger.log(initialPage);

        // A null or empty initialPage selects nothing and leaves the pager where it is, while an
        // unknown name falls back to home. performClick fires the listener the binder attached to
        // each tab. Only home sets the right bar text; every other tab clears it.
        if (!TextUtils.isEmpty(initialPage)) {
            switch (initialPage) {
                case "home":
                    menuHome.performClick();
                    barTextBtn.setText(R.string.service_agreement);
                    break;
                case "lawyer":
                    menuLawyer.performClick();
                    barTextBtn.setText("");
                    break;
                case "order":
                    menuOrder.performClick();
                    barTextBtn.setText("");
                    break;
                case "message":
                    menuMessage.performClick();
                    barTextBtn.setText("");
                    break;
                case "user":
                    menuMime.performClick();
                    barTextBtn.setText("");
                    break;
                default:
                    menuHome.performClick();
                    barTextBtn.setText(R.string.service_agreement);
                    break;
            }
        }
    }

    /**
     * set main background
     *
     * @param type color type like white grey
     */
    public void setMainBackground(String type) {

        // type must be non-null, since a switch on a null string throws. Any name other than
        // "white" or "grey" leaves the background unchanged.
        switch (type) {
            case "white":
                mainContain.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case "grey":
                mainContain.setBackgroundColor(getResources().getColor(R.color.user_order_bg));
                break;
            default:
                break;
        }

    }

    /**
     * login to easemob
     */
    public void loginToEaseMob() {

        Logger.log("doEaseMobLogin" + PreferenceUtil.getBoolean(this, "iseasemoblogin", false));
        username = CustomerApplication.getUsername();
        Logger.log(EMChatManager.getInstance().isConnected() + username);
        // Logs in only when not connected and a username is stored. The password is the fixed
        // string "default", and MainLoginListener receives the outcome.
        if (!EMChatManager.getInstance().isConnected() && !TextUtils.isEmpty(username)) {
            Logger.trace();
            EMChatManager.getInstance().login(username, "default", new MainLoginListener(MainActivity.this));
        }

    }

    /**
     * no state is saved
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    /**
     * set listener for key down to exit
     *
     * @param keyCode key
     * @param event   event
     * @return whether intercept the event listener
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. With lastBackPressTime at 10000, a press at 11500 (1500
        // ms later) finishes all activities. A press at 13000 (3000 ms later) shows the toast
        // again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackPressTime) > 2000) {
                Message pressBackMessage = mainHandler.obtainMessage();
                // 26 is one of the codes MainHandler shows as a toast through ToastUtil.
                pressBackMessage.what = 26;
                pressBackMessage.obj = getResources().getString(R.string.press_to_exit);
                mainHandler.sendMessage(pressBackMessage);
                lastBackPressTime = currentTime;
            } else
                CustomerApplication.getInstance().finishAllActivities();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }

    private static class MainHandler extends Handler {

        /**
         * A weak reference, so pending messages do not keep the activity alive; only case 27 reads
         * it.
         */
        private WeakReference<MainActivity> activityRef;

        public MainHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = activityRef.get();

            super.handleMessage(msg);
            switch (msg.what) {
                // show the text as a toast
                case 2:
                case 24:
                case 26:
                    // Toasts use the static appContext rather than the activity, for message codes
                    // 2, 24 and 26 alike.
                    ToastUtil.show(appContext, (String) msg.obj);
                    break;
                // login to easemob
                case 27:
                    activity.loginToEaseMob();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * listener for contact changes
     */
    public class ContactEventListener implements EMContactListener {
        final MainActivity activity = MainActivity.this;

        @Override
        public void onContactAdded(List<String> usernameList) {

            // Each contact callback first raises the title mark when the chat fragment exists and
            // is not showing its contact list, and shows the dot right away on the message page.
            if (chatHistoryFragment != null && !chatHistoryFragment.isShowingContact()) {
                Logger.log("notifyNewIviteMessage");
                hasUnreadTitleMark = true;
                if (currentPage.equals("message"))
                    titleRedPoint.setVisibility(View.VISIBLE);
            }

            // save contact
            Map<String, User> localUsers = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList();
            // Every listed user is put into the in-memory map, replacing any existing entry, but
            // only users not already in it are written through userDao.
            Map<String, User> toAddUsers = new HashMap<>();
            for (String username : usernameList) {
                User user = createUser(username);
                // save the new contact to the local
                if (!localUsers.containsKey(username))
                    userDao.saveContact(user);
                toAddUsers.put(username, user);
            }
            localUsers.putAll(toAddUsers);
            // Refreshes the chat fragment so the added contacts appear.
            chatHistoryFragment.cRefresh();

        }

        @Override
        public void onContactDeleted(List<String> usernameList) {

            if (chatHistoryFragment != null && !chatHistoryFragment.isShowingContact()) {
                Logger.log("notifyNewIviteMessage");
                hasUnreadTitleMark = true;
                if (currentPage.equals("message"))
                    titleRedPoint.setVisibility(View.VISIBLE);
            }

            // delete contact
            Map<String, User> localUsers = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList();
            // Each deleted name is removed from memory, from the contact table and from its stored
            // invite messages before the UI update is posted to the main thread.
            for (String username : usernameList) {
                localUsers.remove(username);
                userDao.deleteContact(username);
                inviteMessageDao.deleteMessage(username);
            }
            runOnUiThread(new RemovedContactsRunnable(this, usernameList));

        }

        @Override
        public void onContactInvited(String username, String reason) {

            if (chatHistoryFragment != null && !chatHistoryFragment.isShowingContact()) {
                Logger.log("notifyNewIviteMessage");
                hasUnreadTitleMark = true;
                if (currentPage.equals("message"))
                    titleRedPoint.setVisibility(View.VISIBLE);
            }

            List<InviteMessage> msgs = inviteMessageDao.getMessagesList();

            Logger.log("onContactInvited");
            // Earlier one-to-one invites from the same user are deleted, so only the newest one is
            // kept; that user's group invites stay.
            for (InviteMessage inviteMessage : msgs) {
                if (inviteMessage.getGroupId() == null && inviteMessage.getFrom().equals(username)) {
                    inviteMessageDao.deleteMessage(username);
                }
            }
            // 自己封装的javabean
            InviteMessage msg = new InviteMessage();
            msg.setFrom(username);
            msg.setTime(System.currentTimeMillis());
            msg.setReason(reason);
            Logger.log(username + "请求加你为好友,reason: " + reason);
            // 设置相应status
            msg.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);
            handleInviteMessage(msg);

        }

        @Override
        public void onContactAgreed(String username) {

            if (chatHistoryFragment != null && !chatHistoryFragment.isShowingContact()) {
                Logger.log("notifyNewIviteMessage");
                hasUnreadTitleMark = true;
                if (currentPage.equals("message"))
                    titleRedPoint.setVisibility(View.VISIBLE);
            }

            List<InviteMessage> msgs = inviteMessageDao.getMessagesList();
            // Any stored message from this user, group or not, ends the method here, so an
            // agreement is recorded only once.
            for (InviteMessage inviteMessage : msgs) {
                if (inviteMessage.getFrom().equals(username)) {
                    return;
                }
            }
            // 自己封装的javabean
            InviteMessage msg = new InviteMessage();
            msg.setFrom(username);
            msg.setTime(System.currentTimeMillis());
            Logger.log(username + "同意了你的好友请求");
            msg.setStatus(InviteMessage.InviteMesageStatus.BEAGREED);
            handleInviteMessage(msg);

        }

        @Override
        public void onContactRefused(String username) {

            if (chatHistoryFragment != null && !chatHistoryFragment.isShowingContact()) {
                Logger.log("notifyNewIviteMessage");
                hasUnreadTitleMark = true;
                if (currentPage.equals("message"))
                    titleRedPoint.setVisibility(View.VISIBLE);
            }

            Logger.log(username + "拒绝了你的好友请求");
            List<InviteMessage> msgs = inviteMessageDao.getMessagesList();
            // Same early return as onContactAgreed, so a refusal from a user with any stored
            // message is not recorded again.
            for (InviteMessage inviteMessage : msgs) {
                if (inviteMessage.getFrom().equals(username)) {
                    return;
                }
            }
            // 自己封装的javabean
            InviteMessage msg = new InviteMessage();
            msg.setFrom(username);
            msg.setTime(System.currentTimeMillis());
            msg.setStatus(InviteMessage.InviteMesageStatus.BEREFUSED);
            handleInviteMessage(msg);

        }

    }

    /**
     * Applies the same header rules as setContactHeader to a fresh User whose username is set
     * first. The nick is used only if the new User already reports a non-empty one.
     */
    User createUser(String username) {

        User user = new User();
        user.setUsername(username);
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNick()))
            headerName = user.getNick();
        else
            headerName = user.getUsername();

        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader(" ");
        } else {
            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());

            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader(" ");
            }

        }

        return user;
    }

    /**
     * 保存提示新消息
     *
     * @param msg
     */
    private void handleInviteMessage(InviteMessage msg) {

        // 保存邀请消息
        saveInviteMessage(msg);
        // 提示有新消息
        HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone(null);

        // The message is saved and the tone played before the mark is raised and the fragment
        // refreshed, so the refresh already sees the stored invite.
        if (chatHistoryFragment != null && !chatHistoryFragment.isShowingContact()) {
            Logger.log("notifyNewIviteMessage");
            hasUnreadTitleMark = true;
            if (currentPage.equals("message"))
                titleRedPoint.setVisibility(View.VISIBLE);
        }
        chatHistoryFragment.cRefresh();
    }

    // broadcast receiver for message
    public class MessageBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only MESSAGE_RECEIVED_ACTION broadcasts are logged, and extras are appended only
            // when HttpUtil.isEmpty reports them non-empty.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String message = intent.getStringExtra(EXTRA_MESSAGE);
                String extras = intent.getStringExtra(EXTRA_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + message + "\n");
                if (!HttpUtil.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
                logMessage(showMsg.toString());
            }
        }

    }

    // log message
    private void logMessage(String message) {
        Logger.log(message);
    }

    public int getUnreadMessageCount() {

        int unreadMsgCountTotal = 0;
        unreadMsgCountTotal = EMChatManager.getInstance().getUnreadMsgsCount();
        int chatRoomUnreadMsgCount = 0;
        for (EMConversation conversation : EMChatManager.getInstance()
                .getAllConversations().values())
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
                chatRoomUnreadMsgCount = chatRoomUnreadMsgCount + conversation.getUnreadMsgCount();

        // Chat-room unread counts are subtracted from the total. With 7 unread overall and rooms
        // holding 2 and 1, the result is 4.
        return unreadMsgCountTotal - chatRoomUnreadMsgCount;

    }

    public void updateUnreadLabel() {

        int count = getUnreadMessageCount();
        // A count of 0 or less hides the badge as INVISIBLE, which keeps its space in the layout.
        if (count > 0) {
            unreadMsgNumber.setText(String.valueOf(count));
            unreadMsgNumber.setVisibility(View.VISIBLE);

            // Unlike the contact callbacks, this raises the title mark when the fragment is
            // showing its contact list.
            if (chatHistoryFragment != null && chatHistoryFragment.isShowingContact()) {
                Logger.log("updateUnreadLabel");
                hasUnreadTitleMark = true;
                if (currentPage.equals("message"))
                    titleRedPoint.setVisibility(View.VISIBLE);
            }
        } else {
            unreadMsgNumber.setVisibility(View.INVISIBLE);
        }

    }

    private void refreshConversations() {
        // Posts to the UI thread, so onEvent can call it from whatever thread delivers SDK events.
        runOnUiThread(new MainRefreshRunnable(MainActivity.this));
    }

    public boolean isSuspended() {
        return isSuspended;
    }

    /**
     * im connection listener
     */
    public class ConnectionEventListener implements EMConnectionListener {
        final MainActivity activity = MainActivity.this;

        @Override
        public void onConnected() {

            boolean groupSynced = HXSDKHelper.getInstance().isGroupsSyncedWithServer();
            boolean contactSynced = HXSDKHelper.getInstance().isContactsSyncedWithServer();
            Logger.log("...." + contactSynced);
            // Contacts are fetched on every connection, but the follow-up thread starts only when
            // groups and contacts were both already synced.
            fetchContactsFromServer();

            // start the follow-up thread once groups and contacts are synced
            if (groupSynced && contactSynced)
                new ReceiveEventsThread(this).start();

        }

        @Override
        public void onDisconnected(final int error) {

            // handle the disconnect on the ui thread
            runOnUiThread(new ConnectionErrorRunnable(this, error));

        }

    }

    /**
     * cached requests queue
     */
    private RequestQueue requestQueue;
    private String loginPassword;

    /**
     * receiver message
     *
     * @param event event type
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        Logger.log("onreceive");
        // All three registered events end in refreshConversations. Only a new message also goes to
        // the notifier, and its getData must be an EMMessage.
        switch (event.getEvent()) {
            case EventNewMessage: // new message
                // get message from event
                EMMessage message = (EMMessage) event.getData();
                Logger.log(message.toString());
                // notify new message
                HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                Logger.log("refresh...");
                refreshConversations();
                break;

            case EventOfflineMessage:
                refreshConversations();
                break;

            case EventConversationListChanged:
                refreshConversations();
                break;

            default:
                break;
        }
        Logger.log("message");
    }

    /**
     * refresh the contact list on the ui thread
     */
    public void refreshContactList() {

        // Posts a RedPointRunnable to the UI thread.
        runOnUiThread(new RedPointRunnable(this));

    }

    /**
     * 获取未读申请与通知
     *
     * @return
     */
    public int getNewFriendsUnreadCount() {

        int count = 0;
        // Returns 0 when the contact map has no "item_new_friends" entry, and that entry's unread
        // count otherwise.
        if (((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().get("item_new_friends") != null)
            count = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().get("item_new_friends").getUnreadMsgCount();
        return count;
    }

    /**
     * 保存邀请等msg
     *
     * @param msg
     */
    private void saveInviteMessage(InviteMessage msg) {

        inviteMessageDao.saveMessage(msg);
        // 保存未读数，这里没有精确计算
        User user = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().get("item_new_friends");
        // Increments only from 0, so the count stays 1 after any number of invites: 0 becomes 1,
        // and 1 stays 1. The "item_new_friends" entry must exist in the contact map.
        if (user.getUnreadMsgCount() == 0)
            user.setUnreadMsgCount(user.getUnreadMsgCount() + 1);

    }

    /**
     * show login conflict dialog
     */
    final void showConflictDialog() {

        // log out of IM and push
        EMChatManager.getInstance().logout();
        JPushInterface.stopPush(this);
        // Set before the dialog is built, so a later call through onCreate or onNewIntent skips
        // this method even if the dialog below fails.
        conflictHandled = true;
        CustomerApplication.getInstance().logout(null);
        String title = getResources().getString(R.string.Logoff_notification);
        // When the activity is finishing, the IM logout, push stop and app logout above still
        // happen. No dialog is shown, and the preferences below are left as they were.
        if (!MainActivity.this.isFinishing()) {
            // clear up global variables
            try {
                if (conflictDialogBuilder == null)
                    conflictDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                conflictDialogBuilder.setTitle(title);
                conflictDialogBuilder.setMessage(R.string.connect_conflict);

                // Login preferences are reset before the dialog shows. A third-party login also
                // logs out of the QQ SDK and clears the stored openid.
                CustomerApplication.updateLoginState(false, "");
                PreferenceUtil.putString(this, "token", "token");
                PreferenceUtil.putBoolean(this, "islogin", false);
                PreferenceUtil.putBoolean(this, "isshare", false);
                if (PreferenceUtil.getBoolean(this, "isthirdlogin", false)) {
                    Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                    tencent.logout(this);
                    PreferenceUtil.putString(this, "qqopenid", "");
                    PreferenceUtil.putBoolean(this, "isthirdlogin", false);
                }

                EMChatManager.getInstance().logout();
                JPushInterface.stopPush(this);
                SharedPreferences preferences = getSharedPreferences("shared", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("flag", true);
                editor.commit();

                // The dialog is not cancelable, so it closes only through the OK button's
                // LoginDialogClickListener.
                conflictDialogBuilder.setPositiveButton(R.string.ok, new LoginDialogClickListener(this));
                conflictDialogBuilder.setCancelable(false);
                conflictDialogBuilder.create().show();
                // Set only after the dialog is shown. If anything above throws, the catch logs it
                // and this stays false, so onResume still updates the unread label.
                isConflictLogout = true;
            } catch (Exception e) {
                Logger.log("---------color conflictBuilder error" + e.getMessage());
            }

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent for the conflict check below.
        setIntent(intent);
        if (getIntent().getBooleanExtra("conflict", false) && !conflictHandled)
            showConflictDialog();
        // A new intent without "fragment" sets initialPage to null, and selectInitialTab then
        // leaves the current tab in place.
        initialPage = intent.getStringExtra("fragment");
        selectInitialTab();
    }

    @OnClick({R.id.bar_img_btn, R.id.bar_text_btn, R.id.menu_home, R.id.menu_message, R.id.menu_order, R.id.menu_lawyer, R.id.menu_mime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_img_btn:
                // The dot is hidden on every page, but the mark is cleared only on the message
                // page. Elsewhere the mark stays set, so the dot can return on a later onResume on
                // the message page.
                titleRedPoint.setVisibility(View.GONE);
                if (currentPage.equals("message"))
                    hasUnreadTitleMark = false;
                Logger.log(currentPage + "..." + currentBarMode);
                // On home the button opens IntroduceActivity. On any other page it toggles
                // currentBarMode and the chat fragment's view, and sets the icon for the other
                // mode.
                if (currentPage.equals("home")) {
                    startActivity(new Intent(this, IntroduceActivity.class));
                } else {
                    switch (currentBarMode) {
                        case "message":
                            currentBarMode = "contact";
                            barImgBtn.setImageResource(R.mipmap.title_comment);
                            // Switching to contacts triggers an IM login when the chat SDK is not
                            // connected.
                            if (!EMChatManager.getInstance().isConnected())
                                loginToEaseMob();
                            chatHistoryFragment.setContactlistView();
                            break;
                        case "contact":
                            currentBarMode = "message";
                            barImgBtn.setImageResource(R.mipmap.title_friends);
                            chatHistoryFragment.setListView();
                            break;
                    }
                }

                break;

            case R.id.bar_text_btn:
                startActivity(new Intent(this, IntroduceActivity.class));

                break;
            // switch menu to home
            case R.id.menu_home:
                // Each tab moves the pager to its PAGE_ constant.
                viewpager.setCurrentItem(PAGE_HOME);
                break;
            case R.id.menu_message:
                viewpager.setCurrentItem(PAGE_MESSAGE);
                break;
            case R.id.menu_lawyer:
                viewpager.setCurrentItem(PAGE_LAWYER);
                break;
            case R.id.menu_order:
                viewpager.setCurrentItem(PAGE_ORDER);
                break;
            case R.id.menu_mime:
                viewpager.setCurrentItem(PAGE_MINE);
                break;

            default:
                break;
        }
    }
}
