/*
 * Handles the app server's reply to the third-party login by recording the user id and session
 * token. On code 201 it moves on to fetch the WeChat profile, using the openId and accessToken
 * that WechatTokenListener stored on the activity.
 */
package com.norlerel.customer.wxapi;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UserLoginCallback implements ResultListener {
	final WXEntryActivity activity;

	UserLoginCallback(WXEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFinish(String response) {
		JSONObject object = null;
		try {
			object = new JSONObject(response);
			activity.resultCode = object.getString("code");
			// userId and token are read before the code is checked. A reply missing either key
			// throws JSONException, so nothing is stored or fetched, whatever the code.
			activity.userId = object.getString("userId");
			CustomerApplication.token = object.getString("token");
			PreferenceUtil.putString(activity, "token",
					CustomerApplication.token);
			Logger.log(activity.userId);
			if (activity.resultCode.equals("201")) {
				activity.fetchUserInfo(activity.accessToken, activity.openId,
						activity.userId);
			}

		} catch (JSONException e) {
			Logger.log(e.toString());
		}
	}

	@Override
	public void onError(String message) {

	}
}
