/*
 * Settings screen that combines chat notification switches, a push switch, an app update check,
 * cache clearing and chat history deletion. onCreate binds every row to onClick and sets each
 * switch's on/off icons from the HXSDK model or from preferences. onClick flips a switch by
 * reading which icon is visible, then writes the new value to the shared EMChatOptions, the model
 * and, for speaker and push, preferences. The update check sends a Volley request through
 * HttpUtil; its callback gets a Message from UpdateHandler, and handling what 16 parses
 * responseJson in handleUpdateResponse. checkingUpdate and clearingCache stop a second check or
 * cache dialog from starting while one is running.
 */
package com.norlerel.customer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.easemob.DemoHXSDKModel;
import com.norlerel.customer.easemob.applib.controller.HXSDKHelper;
import com.norlerel.customer.model.AppInfo;
import com.norlerel.customer.tools.CacheUtil;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.norlerel.customer.tools.ToastUtil;
import com.norlerel.customer.view.MessageDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.util.NetUtils;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;

public class ImSettingActivity extends BaseActivity implements
		View.OnClickListener, BaseActivity.BarBackListener {
	
	private ImageView spareImage;
	private LinearLayout spareLayoutA, spareLayoutB;
	private TextView spareText;
	private TextView cacheSizeText, redPointView;
	private ImageView placeholderImage;
	private MessageDialog dialog;
	private View updateRow, deleteCacheRow,deleteHistoryRow;
	
	/**
	 * Read from the "isshowupdate" preference, default true; when false the red point stays hidden
	 * even if an update is known.
	 */
	private boolean showUpdateHint;
	/**
	 * Created in onCreate before any click can start checkUpdate, which needs it to obtain the
	 * callback's Message.
	 */
	UpdateHandler messageHandler; // 消息处理器
	String responseCode;

	/**
	 * IM相关
	 */
	private RelativeLayout notificationRow, vibrateRow, soundRow, speakerRow,pushRow;
	private ImageView notificationOnIcon, notificationOffIcon, pushOnIcon, pushOffIcon;
	private ImageView soundOnIcon, soundOffIcon, vibrateOnIcon, vibrateOffIcon, speakerOnIcon,
			speakerOffIcon;
	private TextView notificationHintOne, notificationHintTwo;

	/**
	 * Source of the saved notification, sound and vibrate states read in onCreate; onClick writes
	 * the new states back through HXSDKHelper.
	 */
	DemoHXSDKModel model;
	/**
	 * One options object is changed in place and then passed again to EMChatManager.setChatOptions
	 * on each toggle.
	 */
	private EMChatOptions chatOptions;

	// 检测更新
	private String updateUrl;
	private RequestQueue requestQueue;
	private AppInfo appInfo;

	/**
	 * Reused across checks; put replaces the same two keys, so the map never grows past them.
	 */
	HashMap<String, String> updateParams = new HashMap<String, String>(); // 检测更新参数
	HashMap<String, String> tokenParams = new HashMap<String, String>(); // 交换token参数
	/**
	 * Case 16 of UpdateHandler reads this field, so it must hold the server's JSON before that
	 * message is handled.
	 */
	String responseJson; // 回执信息
	/**
	 * Set by handleUpdateResponse from force_update, which decides the optionalUpdate value passed
	 * to the update dialog.
	 */
	private boolean optionalUpdate, forceUpdate, hasUpdate;

	/**
	 * True from checkUpdate until handleUpdateResponse ends; onClick skips a new check while it is
	 * true.
	 */
	boolean checkingUpdate = false; // 是否正在检测更新
	boolean clearingCache = false; // 是否正在清除缓存

	public static final int STATUS_IDLE = 0;
	public static final int STATUS_BUSY = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_im_setting);

		requestQueue = CustomerApplication.requestQueue;
		messageHandler = new UpdateHandler(this);

		updateRow = findViewById(R.id.setting_update);
		deleteCacheRow = findViewById(R.id.setting_deleteCache);
		deleteHistoryRow = findViewById(R.id.setting_deleteHistory);

		updateRow.setOnClickListener(this);
		deleteCacheRow.setOnClickListener(this);
		deleteHistoryRow.setOnClickListener(this);

		cacheSizeText = (TextView) findViewById(R.id.setting_cache);
		redPointView = (TextView) findViewById(R.id.user_red_point);
		showUpdateHint = PreferenceUtil.getBoolean(this, "isshowupdate", true);
		hasUpdate = PreferenceUtil.getBoolean(this, "isupdate", false);
		// The red point shows only when both preferences allow it, e.g. isshowupdate true and
		// isupdate true; any other pair leaves it INVISIBLE.
		if (showUpdateHint) {
			redPointView.setVisibility(hasUpdate ? View.VISIBLE : View.INVISIBLE);
		} else {
			redPointView.setVisibility(View.INVISIBLE);
		}

		/**
		 * IM设置消息
		 */
		notificationRow = (RelativeLayout) findViewById(R.id.rl_switch_notification);
		soundRow = (RelativeLayout) findViewById(R.id.rl_switch_sound);
		vibrateRow = (RelativeLayout) findViewById(R.id.rl_switch_vibrate);
		speakerRow = (RelativeLayout) findViewById(R.id.rl_switch_speaker);
		pushRow = (RelativeLayout) findViewById(R.id.rl_switch_push);
		pushRow.setOnClickListener(this);
		
		notificationOnIcon = (ImageView) findViewById(R.id.iv_switch_open_notification);
		notificationOffIcon = (ImageView) findViewById(R.id.iv_switch_close_notification);
		soundOnIcon = (ImageView) findViewById(R.id.iv_switch_open_sound);
		soundOffIcon = (ImageView) findViewById(R.id.iv_switch_close_sound);
		vibrateOnIcon = (ImageView) findViewById(R.id.iv_switch_open_vibrate);
		vibrateOffIcon = (ImageView) findViewById(R.id.iv_switch_close_vibrate);
		speakerOnIcon = (ImageView) findViewById(R.id.iv_switch_open_speaker);
		speakerOffIcon = (ImageView) findViewById(R.id.iv_switch_close_speaker);
		pushOffIcon = (ImageView) findViewById(R.id.iv_switch_close_push);
		pushOnIcon = (ImageView) findViewById(R.id.iv_switch_open_push);

		notificationHintOne = (TextView) findViewById(R.id.textview1);
		notificationHintTwo = (TextView) findViewById(R.id.textview2);

		notificationRow.setOnClickListener(this);
		soundRow.setOnClickListener(this);
		vibrateRow.setOnClickListener(this);
		speakerRow.setOnClickListener(this);
		
		// Getting the options here means every later toggle changes the same instance that
		// EMChatManager returned.
		chatOptions = EMChatManager.getInstance().getChatOptions();
		model = (DemoHXSDKModel) HXSDKHelper.getInstance().getModel();
		// 获取设置—消息提示，声音，震动提示，扬声器开关选项
		if (model.getSettingMsgNotification()) {
			notificationOnIcon.setVisibility(View.VISIBLE);
			notificationOffIcon.setVisibility(View.INVISIBLE);
		} else {
			notificationOnIcon.setVisibility(View.INVISIBLE);
			notificationOffIcon.setVisibility(View.VISIBLE);
			soundRow.setVisibility(View.GONE);
			vibrateRow.setVisibility(View.GONE);
			notificationHintOne.setVisibility(View.GONE);
			notificationHintTwo.setVisibility(View.GONE);
		}

		if (model.getSettingMsgSound()) {
			soundOnIcon.setVisibility(View.VISIBLE);
			soundOffIcon.setVisibility(View.INVISIBLE);
		} else {
			soundOnIcon.setVisibility(View.INVISIBLE);
			soundOffIcon.setVisibility(View.VISIBLE);
		}

		if (model.getSettingMsgVibrate()) {
			vibrateOnIcon.setVisibility(View.VISIBLE);
			vibrateOffIcon.setVisibility(View.INVISIBLE);
		} else {
			vibrateOnIcon.setVisibility(View.INVISIBLE);
			vibrateOffIcon.setVisibility(View.VISIBLE);
		}

		// The speaker state is read from the "speaker" preference, default true, not from the
		// model, so the preference write in onClick is what carries it to the next launch.
		if (PreferenceUtil.getBoolean(getApplicationContext(), "speaker", true)) {
			speakerOnIcon.setVisibility(View.VISIBLE);
			speakerOffIcon.setVisibility(View.INVISIBLE);
		} else {
			speakerOnIcon.setVisibility(View.INVISIBLE);
			speakerOffIcon.setVisibility(View.VISIBLE);
		}

		// Push defaults to on; its icons use GONE rather than INVISIBLE, and onClick tests
		// pushOffIcon to choose the direction.
		if (PreferenceUtil.getBoolean(getApplicationContext(), "switch_push", true)) {
			pushOnIcon.setVisibility(View.VISIBLE);
			pushOffIcon.setVisibility(View.GONE);
		} else {
			pushOnIcon.setVisibility(View.GONE);
			pushOffIcon.setVisibility(View.VISIBLE);
		}
		showCacheSize(); // 显示缓存大小

		this.setTitle(R.string.user_setting);
		this.setOnBarBackClick(this);
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		
	}

	/**
	 * Static, holding the activity only through a WeakReference, so queued messages keep no strong
	 * reference to the screen.
	 */
	static class UpdateHandler extends Handler {

		private WeakReference<ImSettingActivity> activityRef;

		public UpdateHandler(ImSettingActivity activity) {
			activityRef = new WeakReference<ImSettingActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			
			final ImSettingActivity activity = activityRef.get();
			super.handleMessage(msg);
			switch (msg.what) {
			// Sent for the HTTP response; parsing uses the activity's responseJson field, not
			// msg.obj.
			case 16: // 接收http响应
				activity.handleUpdateResponse(activity.responseJson);
				break;
			// Shows msg.obj as a toast, so a sender must put a String there or the cast throws.
			case 1:
				ToastUtil.show(activity, (String) msg.obj);
				break;
			default:
				break;
			}
		}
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

	public void setRedPointVisibility(int visibility) {
		redPointView.setVisibility(visibility);
	}

	/**
	 * Shows the size string from CacheUtil; any exception is swallowed and the label keeps its
	 * previous text.
	 */
	final void showCacheSize() {
		try {
			String cacheSize = CacheUtil.getCacheSize(this);
			cacheSizeText.setText(cacheSize);
			// An empty cache comes back as "0.0Byte" and is shown as the shorter "0.0B"; onClick
			// tests the same string to skip the clear dialog.
			if (cacheSize.equals("0.0Byte"))
				cacheSizeText.setText("0.0B");
		} catch (Exception e) {

		}
	}

	/**
	 * 检测更新版本
	 */
	final void checkUpdate() {
		// Checked here as well as in onClick, so a direct call without network only shows a toast
		// and leaves checkingUpdate false.
		if (!NetUtils.hasNetwork(getApplicationContext())) {
			showShortToast(getString(R.string.network_unavailable));
		} else {
			// Set before the request so rapid taps in onClick see it and do not start a second
			// request.
			checkingUpdate = true;
			// The Message is taken from messageHandler so the callback can deliver its result on
			// this handler's thread.
			Message msg = messageHandler.obtainMessage();

			updateUrl = "http://203.0.113.1/interface/checkVersion.php";
			updateParams.put("action", "checkVersion"); // 检测更新版本的请求代码
			updateParams.put("clientType", "1");
			HttpUtil.request(requestQueue, updateUrl, updateParams,
					new ImSettingUpdateCallback(this, msg));
		}
	}

	/**
	 * 请求交换token
	 */
	public void requestToken() {
		// Sends the current CustomerApplication.token with action swapToken; the result is handled
		// by ImSettingTokenCallback.
		if (!NetUtils.hasNetwork(getApplicationContext())) {
			ToastUtil.show(getApplicationContext(),
					getString(R.string.network_unavailable));
		} else {
			tokenParams.put("action", "swapToken"); // 获取token值的请求代码
			tokenParams.put("token", CustomerApplication.token);
			HttpUtil.request(requestQueue, "http://203.0.113.1/interface/token.php",
					tokenParams, new ImSettingTokenCallback(this));
		}
	}

	@Override
	public void onBackClick() {
		finish();
	}

	/**
	 *  接收JSON处理
	 * 
	 * @param resultJson
	 */
	private void handleUpdateResponse(String resultJson) {

		// The Gson target Type comes from the helper class, and the parsed AppInfo is kept in the
		// appInfo field.
		Type type = new ImSettingAppInfoType(this).getType();
		appInfo = new Gson().fromJson(resultJson, type); // 解析json数据

		int localCode = HttpUtil.getVersionCode(this);
		String updateUrl = appInfo.getUpdate_url();
		Logger.log(updateUrl);
		// Only "0" and "1" are matched; any other value leaves both flags as they were from the
		// last check.
		if (appInfo.getForce_update().equals("0")) {
			optionalUpdate = true;
			forceUpdate = false;
		} else if (appInfo.getForce_update().equals("1")) {
			forceUpdate = true;
			optionalUpdate = false;
		}
		// Example: local version code 5 and server version_code "6" gives 5 < 6, so the
		// preferences are cleared, the red point hidden and the dialog shown; "5" or lower only
		// toasts that there is no update.
		if (localCode < Integer.parseInt(appInfo.getVersion_code())) {
			// Both preferences go false, so onCreate keeps the red point hidden on later visits.
			PreferenceUtil.putBoolean(this, "isupdate", false);
			PreferenceUtil.putBoolean(this, "isshowupdate", false);
			setRedPointVisibility(View.INVISIBLE);
			showUpdateDialog(appInfo.getFeatures(), optionalUpdate, updateUrl);
		} else {
			showShortToast(this.getResources().getString(
					R.string.setting_noUpdate));
		}
		// Cleared only after parsing and the dialog or toast, which lets the next tap start a new
		// check.
		checkingUpdate = false;
	}

	/**
	 * 版本更新提示
	 * 
	 * @param msg
	 * @param optionalUpdate
	 * @param updateUrl
	 */
	public void showUpdateDialog(String msg, boolean optionalUpdate,
			final String updateUrl) {
		// The dialog is stored in the shared dialog field, so it replaces any reference held from
		// an earlier dialog; optionalUpdate goes straight to the MessageDialog constructor.
		dialog = new MessageDialog(this, optionalUpdate, getResources()
				.getString(R.string.update));
		dialog.setContentText(msg);
		dialog.setCancelButton(R.string.dialog_noupdate,
				new ImSettingNoUpdateClickListener(this));
		dialog.setOkButton(R.string.dialog_update,
				new StartUpdateClickListener(this, updateUrl));
		dialog.show();
	}

	/**
	 * 清除缓存提示
	 * 
	 * @param msg
	 */
	public void showDeleteCacheDialog(String msg) {
		// Always built with true as the second argument, unlike the update dialog; clearing itself
		// runs in ImSettingClearCacheClickListener.
		dialog = new MessageDialog(this, true, getResources()
				.getString(R.string.setting_deleteCache));
		dialog.setContentText(msg);
		dialog.setCancelButton(R.string.dialog_cancle,
				new ImSettingCancelClearCacheClickListener(this));
		dialog.setOkButton(R.string.dialog_ok,
				new ImSettingClearCacheClickListener(this));
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id) {
		// 消息提醒
		case R.id.rl_switch_notification:
			// The visible icon is the only state read; the model is written but never checked
			// here.
			if (notificationOnIcon.getVisibility() == View.VISIBLE) {
				notificationOnIcon.setVisibility(View.INVISIBLE);
				notificationOffIcon.setVisibility(View.VISIBLE);
				soundRow.setVisibility(View.GONE);
				vibrateRow.setVisibility(View.GONE);
				notificationHintOne.setVisibility(View.GONE);
				notificationHintTwo.setVisibility(View.GONE);
				// Changing the options object alone is not enough; setChatOptions is called right
				// after so the SDK picks up the change, then the model keeps it.
				chatOptions.setNotificationEnable(false);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				HXSDKHelper.getInstance().getModel().setSettingMsgNotification(false);
			} else {
				notificationOnIcon.setVisibility(View.VISIBLE);
				notificationOffIcon.setVisibility(View.INVISIBLE);
				soundRow.setVisibility(View.VISIBLE);
				vibrateRow.setVisibility(View.VISIBLE);
				notificationHintOne.setVisibility(View.VISIBLE);
				notificationHintTwo.setVisibility(View.VISIBLE);
				chatOptions.setNotificationEnable(true);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				HXSDKHelper.getInstance().getModel().setSettingMsgNotification(true);
			}
			break;
		// 声音提醒
		case R.id.rl_switch_sound:
			// Sound and vibrate follow the same pattern: flip icons, update chatOptions, resubmit
			// it, save to the model.
			if (soundOnIcon.getVisibility() == View.VISIBLE) {
				soundOnIcon.setVisibility(View.INVISIBLE);
				soundOffIcon.setVisibility(View.VISIBLE);
				chatOptions.setNoticeBySound(false);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				HXSDKHelper.getInstance().getModel().setSettingMsgSound(false);
			} else {
				soundOnIcon.setVisibility(View.VISIBLE);
				soundOffIcon.setVisibility(View.INVISIBLE);
				chatOptions.setNoticeBySound(true);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				HXSDKHelper.getInstance().getModel().setSettingMsgSound(true);
			}
			break;
		// 震动提醒
		case R.id.rl_switch_vibrate:
			if (vibrateOnIcon.getVisibility() == View.VISIBLE) {
				vibrateOnIcon.setVisibility(View.INVISIBLE);
				vibrateOffIcon.setVisibility(View.VISIBLE);
				chatOptions.setNoticedByVibrate(false);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				HXSDKHelper.getInstance().getModel().setSettingMsgVibrate(false);
			} else {
				vibrateOnIcon.setVisibility(View.VISIBLE);
				vibrateOffIcon.setVisibility(View.INVISIBLE);
				chatOptions.setNoticedByVibrate(true);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				HXSDKHelper.getInstance().getModel().setSettingMsgVibrate(true);
			}
			break;
		// 扬声器开关
		case R.id.rl_switch_speaker:
			// Apart from the options and the model, the "speaker" preference is written, since
			// onCreate reads the speaker state from it.
			if (speakerOnIcon.getVisibility() == View.VISIBLE) {
				speakerOnIcon.setVisibility(View.INVISIBLE);
				speakerOffIcon.setVisibility(View.VISIBLE);
				chatOptions.setUseSpeaker(false);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				HXSDKHelper.getInstance().getModel().setSettingMsgSpeaker(false);
				PreferenceUtil.putBoolean(
						getApplicationContext(),"speaker",false);
			} else {
				speakerOnIcon.setVisibility(View.VISIBLE);
				speakerOffIcon.setVisibility(View.INVISIBLE);
				chatOptions.setUseSpeaker(true);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				HXSDKHelper.getInstance().getModel().setSettingMsgSpeaker(true);
				PreferenceUtil.putBoolean(
						getApplicationContext(),"speaker",true);
			}
			break;
		// 开启推送
		case R.id.rl_switch_push:
			// Turning on resumes JPush and turning off stops it, and "switch_push" is saved so
			// onCreate shows the same state next time.
			if (pushOffIcon.getVisibility() == View.VISIBLE) {
				pushOffIcon.setVisibility(View.GONE);
				pushOnIcon.setVisibility(View.VISIBLE);
				PreferenceUtil.putBoolean(getApplicationContext(),"switch_push",true);
				JPushInterface.resumePush(getApplicationContext());
			} else {
				pushOffIcon.setVisibility(View.VISIBLE);
				pushOnIcon.setVisibility(View.GONE);
				PreferenceUtil.putBoolean(getApplicationContext(),"switch_push",false);
				JPushInterface.stopPush(getApplicationContext());
			}
			break;
		// 检测当前程序的版本号
		case R.id.setting_update:
			// With no network a toast is shown and checkUpdate is not called.
			if (!NetUtils.hasNetwork(getApplicationContext())) {
				showShortToast(getString(R.string.network_unavailable));
				break;
			}
			// A tap while a check is running does nothing.
			if (!checkingUpdate)
				checkUpdate();
			break;
		// 清除缓存数据
		case R.id.setting_deleteCache:
			try {
				// A tap while clearing is under way does nothing; otherwise an empty cache
				// ("0.0Byte") shows a toast instead of the confirm dialog.
				if (!clearingCache) {
					if (!CacheUtil.getCacheSize(this).equals("0.0Byte")) {
						showDeleteCacheDialog(getResources().getString(
								R.string.setting_deleteCache_isDelete));
					} else {
						ToastUtil.show(getApplicationContext(), getString(R.string.setting_deleteCache_noCache));
					}
				}
			} catch (Exception e) {

			}
			break;
		// 清空聊天记录
		case R.id.setting_deleteHistory:
			// Deletes every conversation at once, with no confirmation dialog.
			EMChatManager.getInstance().deleteAllConversation();
			break;
		default:
			break;
		}
	}
}
