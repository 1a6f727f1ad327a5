/*
 * Volley error handler for the access-token request. It only logs, so the login chain stops and
 * the entry screen stays open.
 */
package com.norlerel.customer.wxapi;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norlerel.customer.tools.Logger;

class WechatTokenErrorListener implements Response.ErrorListener {
	final WXEntryActivity activity;

	WechatTokenErrorListener(WXEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.log();
	}
}
