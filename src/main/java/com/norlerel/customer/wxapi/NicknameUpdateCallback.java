/*
 * Handles the server reply to WXEntryActivity.updateNickName. It stores the code in the activity's
 * shared resultCode and retries on two codes, and the SUCCESS logs mark which branch ran.
 */
package com.norlerel.customer.wxapi;

import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NicknameUpdateCallback implements ResultListener {
	final WXEntryActivity activity;
	final String nickName;
	final String userId;
	
	NicknameUpdateCallback(WXEntryActivity activity,String nickName,String userId){
		super();
		this.activity = activity;
		this.nickName = nickName;
		this.userId = userId;
	}

	@Override
	public void onFinish(String response) {
		Logger.log(response);
		JSONObject object = null;
		try {
			object = new JSONObject(response);
			activity.resultCode = object.getString("code");
			if (activity.resultCode.equals("201")) {
				Logger.log("SUCCESS1");
			} else if (activity.resultCode.equals("301")) {
				// Code 301 sends the same nickname again for the same user.
				activity.updateNickName(nickName, userId);
				Logger.log("SUCCESS2");
			} else if(activity.resultCode.equals("304")){
				// Code 304 swaps the token with action 2. The image slot is null because
				// SwapTokenCallback then calls only updateNickName(nickName, userId).
				activity.swapToken(2, null, userId, nickName);
			}
		} catch (JSONException e) {

			// Reached when the reply is not JSON or has no code key.
			Logger.log("SUCCESS3");
		}
	}

	@Override
	public void onError(String message) {
		Logger.log("SUCCESS4");
	}
}
