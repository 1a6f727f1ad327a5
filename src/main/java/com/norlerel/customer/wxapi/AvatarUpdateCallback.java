/*
 * Handles the server reply to an avatar upload sent by WXEntryActivity.updateUserHead. It stores
 * the reply's code in the activity's shared resultCode and chooses a retry from that code.
 */
package com.norlerel.customer.wxapi;

import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUpdateCallback implements ResultListener {
	final WXEntryActivity activity;
	final String imgHead;
	final String userId;

	AvatarUpdateCallback(WXEntryActivity activity, String imgHead,
			String userId) {
		super();
		this.activity = activity;
		this.imgHead = imgHead;
		this.userId = userId;
	}

	@Override
	public void onFinish(String response) {
		Logger.log(response);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(response);
			// getString throws JSONException when the reply has no code. The empty catch swallows
			// it, so nothing is retried.
			activity.resultCode = jsonObject.getString("code");
			if (activity.resultCode.equals("201")) {

			} else if (activity.resultCode.equals("301")) {
				// Code 301 sends the same image and user id again, and each further 301 reply
				// sends again.
				activity.updateUserHead(imgHead, userId);
			} else if (activity.resultCode.equals("304")) {
				// Code 304 swaps the token with action 1, so SwapTokenCallback re-runs
				// updateUserHead with these same values once the token is replaced.
				activity.swapToken(1, imgHead, userId, null);
			}
		} catch (JSONException e) {

		}
	}

	@Override
	public void onError(String message) {

	}
}
