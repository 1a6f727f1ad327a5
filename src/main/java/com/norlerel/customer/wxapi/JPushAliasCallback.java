/*
 * Receives the JPush result for the alias and tags set in WXEntryActivity.onLoginSuccess and only
 * logs it. None of its branches changes app state, so a failure here does not affect the login
 * that already completed.
 */
package com.norlerel.customer.wxapi;

import cn.jpush.android.api.TagAliasCallback;

import com.norlerel.customer.tools.Logger;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {
	final WXEntryActivity activity;
	JPushAliasCallback(WXEntryActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		switch (code) {
		case 0:
			// 返回码是0代表设置成功
			Logger.log("Set tag and alias success");
			break;
		case 6002:
			Logger.log("Failed to set alias and tags due to timeout.");
			break;
		default:
			Logger.log("Failed with errorCode =" + code);
		}
	}

}
