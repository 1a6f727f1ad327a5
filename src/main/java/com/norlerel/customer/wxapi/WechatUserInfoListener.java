/*
 * Takes WeChat's profile reply and repairs the nickname's encoding. It passes the nickname with
 * the avatar URL to fetchPersonalInfo and then completes the login.
 */
package com.norlerel.customer.wxapi;

import com.android.volley.Response;
import com.norlerel.customer.tools.Logger;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

class WechatUserInfoListener implements Response.Listener<String> {
	final WXEntryActivity activity;
	final String userId;

	WechatUserInfoListener(WXEntryActivity activity, String userId) {
		super();
		this.activity = activity;
		this.userId = userId;
	}

	@Override
	public void onResponse(String response) {
		handleUserInfo(response);
	}

	public void handleUserInfo(String json) {
		Logger.log(json);
		try {
			JSONObject jsonObj = new JSONObject(json);
			String imgUrl = jsonObj.getString("headimgurl");
			String nickname = jsonObj.getString("nickname");
			// the response text is read as ISO-8859-1, so the nickname is re-decoded as UTF-8
			String decodedNickname = new String(nickname.getBytes("ISO8859-1"), "UTF-8");
			Logger.log("decodedNickname" + "========" + decodedNickname);

			activity.fetchPersonalInfo(decodedNickname, userId, imgUrl);

			// Called right after fetchPersonalInfo returns, not from its callback. A missing
			// headimgurl or nickname throws first and skips both calls.
			activity.onLoginSuccess();
		} catch (JSONException e) {
			Logger.log(e.toString());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
