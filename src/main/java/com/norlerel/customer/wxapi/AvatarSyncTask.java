/*
 * Downloads the avatar at the callback's URL and has the activity Base64-encode it. It then sends
 * the result as the user's head image, working from a background thread.
 */
package com.norlerel.customer.wxapi;

import com.norlerel.customer.tools.HttpUtil;

class AvatarSyncTask implements Runnable {
	final PersonalInfoCallback callback;

	AvatarSyncTask(PersonalInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		String encodedHead = callback.activity.encodeBitmap(HttpUtil
				.downloadBitmap(callback.avatarUrl));
		callback.activity.updateUserHead(encodedHead, callback.userId);
	}
}
