/*
 * Volley error handler for the WeChat profile request. It only logs, so neither fetchPersonalInfo
 * nor onLoginSuccess runs and the screen stays open.
 */
package com.norlerel.customer.wxapi;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norlerel.customer.tools.Logger;

class WechatUserInfoErrorListener implements Response.ErrorListener {
	final WXEntryActivity activity;

	WechatUserInfoErrorListener(WXEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.log();
	}
}
