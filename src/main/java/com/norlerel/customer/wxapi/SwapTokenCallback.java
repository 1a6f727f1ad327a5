/*
 * Handles the reply to WXEntryActivity.swapToken. On success it stores the new token in
 * CustomerApplication and in preferences, then repeats the request that needed it, chosen by
 * action.
 */
package com.norlerel.customer.wxapi;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SwapTokenCallback implements ResultListener {
	final WXEntryActivity activity;
	final int action;
	final String imgHead;
	final String userId;
	final String nickName;

	SwapTokenCallback(WXEntryActivity activity, int action, String imgHead,
			String userId, String nickName) {
		super();
		this.activity = activity;
		this.action = action;
		this.imgHead = imgHead;
		this.userId = userId;
		this.nickName = nickName;
	}

	@Override
	public void onFinish(String response) {
		JSONObject object = null;
		try {
			object = new JSONObject(response);
			activity.resultCode = object.getString("code");
			// Any code other than 201 returns here, so the pending request is dropped and not
			// retried.
			if (activity.resultCode.equals("201")) {
				CustomerApplication.token = object.getString("token");
				PreferenceUtil.putString(activity, "token",
						CustomerApplication.token);
				Logger.log("new token is set");
			} else {
				return;
			}
			// Action 1 resends the avatar, 2 resends the nickname and 3 refetches the profile. Any
			// other value only stores the token.
			switch (action) {
			case 1:

				activity.updateUserHead(imgHead, userId);
				break;
			case 2:
				activity.updateNickName(nickName, userId);
				break;
			case 3:
				// For action 3 the imgHead slot carries the nickname and the nickName slot carries
				// the avatar URL, which matches fetchPersonalInfo's parameter order.
				activity.fetchPersonalInfo(imgHead, userId, nickName);
				break;
			}
		} catch (JSONException e) {
			Logger.log(e.toString());
		}

	}

	@Override
	public void onError(String message) {
		Logger.log(message);
	}
}
