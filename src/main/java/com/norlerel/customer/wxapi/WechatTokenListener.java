/*
 * Parses WeChat's access-token reply and saves openid and access_token onto WXEntryActivity. It
 * then starts the app-server login with loginType wechat.
 */
package com.norlerel.customer.wxapi;

import com.android.volley.Response;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class WechatTokenListener implements Response.Listener<String> {
	final WXEntryActivity activity;

	WechatTokenListener(WXEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleAccessToken(response);
	}

	public void handleAccessToken(String json) {
		try {
			// A reply without openid or access_token throws JSONException, which is logged and
			// ends the chain.
			JSONObject jsonObject = new JSONObject(json);

			activity.openId = jsonObject.getString("openid");
			activity.accessToken = jsonObject.getString("access_token");

			// Overwrites the stored qqopenid preference before the login request is sent.
			PreferenceUtil.putString(activity, "qqopenid", "");

			activity.loginWithThirdParty(activity.openId, "wechat");
		} catch (JSONException e) {
			Logger.log(e.toString());
		}
	}
}
