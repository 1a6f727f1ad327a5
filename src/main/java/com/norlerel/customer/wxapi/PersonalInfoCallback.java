/*
 * Handles the server's stored profile for a user who has just logged in through WeChat. When the
 * server's avatar or nickname is empty, it starts a thread that fills it from the WeChat values
 * held here, and the sync tasks read these fields directly. Code 304 refreshes the token and later
 * repeats this fetch.
 */
package com.norlerel.customer.wxapi;

import android.content.Intent;

import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalInfoCallback implements ResultListener {
	final WXEntryActivity activity;
	final String avatarUrl;
	final String userId;
	final String nickName;

	PersonalInfoCallback(WXEntryActivity activity, String avatarUrl,
			String userId, String nickName) {
		super();
		this.activity = activity;
		this.avatarUrl = avatarUrl;
		this.userId = userId;
		this.nickName = nickName;
	}

	@Override
	public void onFinish(String response) {
		Logger.log(response);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(response);
			activity.resultCode = jsonObject.getString("code");
			if (activity.resultCode.equals("201")) {
				// data is read as a string and parsed a second time. A missing head_url or
				// user_nickname throws, which skips both syncs.
				JSONObject data = new JSONObject(jsonObject.getString("data"));
				String headUrl = data.getString("head_url");
				String nickname = data
						.getString("user_nickname");
				
				// Only an empty string starts a sync, so any non-empty server value is kept.
				if ("".equals(headUrl))
					new Thread(new AvatarSyncTask(this)).start();
				Logger.log(headUrl);
				Logger.log(nickname);
				if ("".equals(nickname))
					new Thread(new NicknameSyncTask(this)).start();
			} else if (activity.resultCode.equals("304")) {
				// The nickname travels in the imgHead slot and the avatar URL in the nickName
				// slot. SwapTokenCallback's action 3 then calls fetchPersonalInfo(imgHead, userId,
				// nickName), which receives (nickName, userId, avatarUrl) in the right order.
				activity.swapToken(3, nickName, userId, avatarUrl);
			}else if(activity.resultCode.equals("309")){
				// Code 309 opens AppLoginActivity, and nothing here is finished.
				activity.startActivity(new Intent(activity, AppLoginActivity.class));
			}
		} catch (JSONException e) {

		}
	}

	@Override
	public void onError(String message) {
	}
}
