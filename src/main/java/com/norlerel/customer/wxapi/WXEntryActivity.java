/*
 * Runs the WeChat sign-in when the WeChat SDK returns to this screen and drives the chain of
 * requests that follows. An OK auth result trades the code for an access token, and that listener
 * logs in to the app server. The login callback fetches the WeChat profile, and its listener sends
 * the profile to the server and finishes through onLoginSuccess. openId, accessToken, userId and
 * resultCode are written by the listener and callback classes in this package. requestAccessToken
 * sets requestQueue for the server calls, and a reply that needs a new token goes through
 * swapToken, whose callback repeats the original call.
 */
package com.norlerel.customer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.activity.MainActivity;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.norlerel.customer.tools.ToastUtil;
import com.easemob.util.NetUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	private RequestQueue requestQueue;
	private String wechatUrl;
	/**
	 * openId and accessToken are filled by WechatTokenListener and read by UserLoginCallback to
	 * request the WeChat profile.
	 */
	String openId;
	String accessToken;
	private String serverUrl;
	private String token;
	/**
	 * One map shared by loginWithThirdParty, fetchPersonalInfo and updateUserHead. Entries put by
	 * an earlier request stay in it unless the same key is put again.
	 */
	private Map<String, String> params = new HashMap<String, String>();

	/**
	 * Holds the code of the latest server reply. Every callback overwrites it, and the update and
	 * swap calls reset it to empty before sending.
	 */
	String resultCode;
	/**
	 * Set by UserLoginCallback; onLoginSuccess uses it as the login id and the push alias.
	 */
	String userId;

	private final String logTag = WXEntryActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_entry);
		token = PreferenceUtil.getString(this, "token", "token");
		String appId = "YOUR_WECHAT_APP_ID";
		wxApi = WXAPIFactory.createWXAPI(this, appId, true);
		// handleIntent passes the SDK result carried by the launching intent to onReq or onResp on
		// this object.
		wxApi.handleIntent(getIntent(), this);
		Logger.log();
	}

	@Override
	public void onReq(BaseReq req) {
		Logger.log();
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.log("" + resp.errCode);

		Bundle b = new Bundle();
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			// With the isshare flag set, an OK result does not start the login chain. The cast
			// below throws ClassCastException if the response is not an auth response.
			if (!PreferenceUtil.getBoolean(this, "isshare", false)) {
				resp.toBundle(b);
				String code = ((SendAuth.Resp) resp).code;
				requestAccessToken(code);
			}
			Logger.log("ERR_OK");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Logger.log("ERR_USER_CANCEL ");
			// Cancelling or denying closes the screen, while other error codes leave it open.
			finish();
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			finish();
			Logger.log("ERR_AUTH_DENIED");
		default:
			break;
		}
	}

	private void requestAccessToken(String code) {
		// Stores the application's shared queue in the field that the login, profile, update and
		// swap requests later use.
		requestQueue = CustomerApplication.requestQueue;
		wechatUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
				+ "YOUR_WECHAT_APP_ID" + "&secret=" + "YOUR_WECHAT_APP_SECRET"
				+ "&code=" + code + "&grant_type=authorization_code";

		StringRequest request = new StringRequest(wechatUrl,
				new WechatTokenListener(this), new WechatTokenErrorListener(this));
		HttpUtil.addRequest(requestQueue, request);
	}

	final void loginWithThirdParty(String openId, String loginType) {
		// With no network only a toast is shown, and the chain stops here.
		if (!NetUtils.hasNetwork(getApplicationContext())) {

			ToastUtil.show(getApplicationContext(),
					getString(R.string.network_unavailable),
					Toast.LENGTH_SHORT);
		} else {
			serverUrl = "";
			serverUrl = "http://203.0.113.10/interface/userLogin.php";
			// loginType is sent as given; the only caller in this package passes wechat.
			params.put("action", "userThirdPartyLogin");
			params.put("openId", openId);
			params.put("loginType", loginType);

			final ResultListener callback = new UserLoginCallback(this);

			HttpUtil.request(requestQueue, serverUrl, params, callback);
		}

	}

	final void fetchUserInfo(String accessToken, String openId, String userId) {
		// Re-reads the queue from the application, so this request does not depend on
		// requestAccessToken having set the field.
		requestQueue = CustomerApplication.requestQueue;
		wechatUrl = "https://api.weixin.qq.com/sns/userinfo?access_token="
				+ accessToken + "&openid=" + openId + "&lang=zh_CN";

		StringRequest request = new StringRequest(wechatUrl,
				new WechatUserInfoListener(this, userId),
				new WechatUserInfoErrorListener(this));
		HttpUtil.addRequest(requestQueue, request);
	}

	/**
	 * Parameter order is nickName, userId, avatarUrl, while PersonalInfoCallback takes avatarUrl
	 * before userId, so callers must keep this order.
	 */
	public void fetchPersonalInfo(String nickName, String userId, String avatarUrl) {
		if (!NetUtils.hasNetwork(getApplicationContext())) {

			ToastUtil.show(getApplicationContext(),
					getString(R.string.network_unavailable),
					Toast.LENGTH_SHORT);
		} else {
			serverUrl = "http://203.0.113.10/interface/getPersonalInfo.php";
			params.put("action", "getUserPersonalInfo");
			params.put("userId", userId);
			// Sends the token currently held in CustomerApplication, which SwapTokenCallback
			// replaces before it retries.
			params.put("token", CustomerApplication.token);
			
			final ResultListener callback = new PersonalInfoCallback(this,
					avatarUrl, userId, nickName);

			HttpUtil.request(requestQueue, serverUrl, params, callback);
		}
	}

	public void updateNickName(String nickName, String userId) {
		if (!NetUtils.hasNetwork(getApplicationContext())) {

			ToastUtil.show(getApplicationContext(),
					getString(R.string.network_unavailable),
					Toast.LENGTH_SHORT);
		} else {
			Logger.log(nickName);
			resultCode = "";
			serverUrl = "";
			serverUrl = "http://203.0.113.10/interface/usermodify.php";
			// Unlike the avatar and login calls, this builds a fresh map, so keys in the shared
			// params map are not included.
			Map<String, String> map = new HashMap<String, String>();
			map.put("action", "resetNickName");
			map.put("userId", userId);
			map.put("nickName", nickName);
			map.put("token", CustomerApplication.token);
			Logger.log("userId" + userId);
			final ResultListener callback = new NicknameUpdateCallback(this,
					nickName, userId);

			HttpUtil.request(requestQueue, serverUrl, map, callback);
		}
	}

	/**
	 * Reached from AvatarSyncTask on a background thread, from AvatarUpdateCallback on code 301,
	 * and from SwapTokenCallback action 1.
	 */
	final void updateUserHead(String imgHead, String userId) {
		if (!NetUtils.hasNetwork(getApplicationContext())) {
			ToastUtil.show(getApplicationContext(),
					getString(R.string.network_unavailable),
					Toast.LENGTH_SHORT);
		} else {
			Logger.log();
			resultCode = "";
			serverUrl = "";
			serverUrl = "http://203.0.113.10/interface/usermodify.php";

			params.put("action", "resetUserHead");
			params.put("userId", userId);
			// originalNameHead is sent the user id as well.
			params.put("originalNameHead", userId);
			params.put("imgHead", imgHead);
			params.put("token", CustomerApplication.token);
			Logger.log(serverUrl);
			final ResultListener callback = new AvatarUpdateCallback(this,
					imgHead, userId);

			HttpUtil.request(requestQueue, serverUrl, params, callback);
		}
	}

	/**
	 * Compresses to JPEG at quality 40 and returns Base64 with DEFAULT flags, which inserts line
	 * breaks. A null bitmap or a failed compression is only logged, so it returns null.
	 */
	public String encodeBitmap(Bitmap bitmap) {
		String encoded = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
			baos.flush();
			baos.close();

			byte[] bitmapBytes = baos.toByteArray();
			encoded = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
		} catch (Exception e) {
			Logger.log(e.toString());
		} finally {
			try {
				baos.flush();
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return encoded;
	}

	/**
	 * Marks the WeChat login in the application and in preferences, applies the push switch and
	 * registers the alias and tag with JPush. It then opens MainActivity on the home fragment and
	 * finishes this screen.
	 */
	public void onLoginSuccess() {
		CustomerApplication.updateLoginState(true, userId);
		PreferenceUtil.putBoolean(WXEntryActivity.this, "islogin", true);
		PreferenceUtil.putBoolean(WXEntryActivity.this, "isthirdlogin", true);
		PreferenceUtil.putString(this, "thirdtype", "wechat");
		Logger.log("" + JPushInterface.isPushStopped(this));
		// switch_push defaults to true, so push is resumed unless the user turned it off.
		if (PreferenceUtil.getBoolean(getApplicationContext(), "switch_push",
				true))
			JPushInterface.resumePush(this);
		else
			JPushInterface.stopPush(this);
		// tags is a field, so repeated calls add the same tag again, but as a set it still holds
		// one entry.
		tags.add("isLogin");
		Logger.log("" + JPushInterface.isPushStopped(this));
		// The alias is the server userId, so userId must be set before this runs.
		JPushInterface.setAliasAndTags(this, userId, tags, new JPushAliasCallback(WXEntryActivity.this));
		Toast.makeText(WXEntryActivity.this, getString(R.string.login_success),
				Toast.LENGTH_SHORT).show();
		Bundle bundle = new Bundle();
		bundle.putString("fragment", "home");
		Intent it = new Intent();
		it.putExtras(bundle);
		it.setClass(WXEntryActivity.this, MainActivity.class);
		startActivity(it);
		WXEntryActivity.this.finish();
	}

	private Set tags = new HashSet();

	/**
	 * Asks the server for a fresh token using the current one. action, imgHead, userId and
	 * nickName are only carried to SwapTokenCallback so it can repeat the call that got 304: 1 for
	 * the avatar, 2 for the nickname, 3 for the profile.
	 */
	public void swapToken(int action, String imgHead, String userId,
			String nickName) {
		if (!NetUtils.hasNetwork(getApplicationContext())) {
			ToastUtil.show(getApplicationContext(),
					getString(R.string.network_unavailable),
					Toast.LENGTH_SHORT);
		} else {
			HashMap<String, String> map = new HashMap<String, String>();
			resultCode = "";
			serverUrl = "";
			serverUrl = "http://203.0.113.10/interface/token.php";
			map.put("action", "swapToken");
			map.put("token", CustomerApplication.token);

			final ResultListener callback = new SwapTokenCallback(this, action,
					imgHead, userId, nickName);

			HttpUtil.request(requestQueue, serverUrl, map, callback);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports this page to the analytics SDK on each resume.
		MobclickAgent.onPageStart("WXEntryActivity");
		MobclickAgent.onResume(this);
	}
}
