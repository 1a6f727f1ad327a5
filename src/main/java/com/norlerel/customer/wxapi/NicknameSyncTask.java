/*
 * Runs on its own thread and sends the nickname held by a PersonalInfoCallback to the server for
 * that callback's user.
 */
package com.norlerel.customer.wxapi;

class NicknameSyncTask implements Runnable {
	final PersonalInfoCallback callback;

	NicknameSyncTask(PersonalInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.updateNickName(callback.nickName, callback.userId);
	}
}
