/*
 * Receives WeChat Pay results from the WeChat SDK, posts each pay response on the default EventBus
 * and closes with a result code. onCreate and onNewIntent both hand their intent to the SDK, which
 * calls onResp. Other response types and onReq are only logged.
 */
package com.norlerel.customer.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.norlerel.customer.R;
import com.norlerel.customer.tools.Logger;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String logTag = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(getIntent(), this);
		Logger.log();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.log();
		// setIntent keeps getIntent current when a running instance receives a new result, and
		// handleIntent then processes it.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Logger.log();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.log();
	}

	@Override
	public void onReq(BaseReq req) {
		Logger.log();
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.log("onPayFinish, errCode = " + resp.errCode);
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Posted before any result is set, so subscribers get the raw errCode for every pay
			// outcome.
			EventBus.getDefault().post(resp);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			// OK sets result 1, while cancel and unknown codes set 3. ERR_COMM finishes without
			// calling setResult, so the caller gets the default canceled result.
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				Logger.log("");
				setResult(3);

				finish();
				break;
			case BaseResp.ErrCode.ERR_OK:
				Logger.log("");
				setResult(1);

				finish();
				break;
			case BaseResp.ErrCode.ERR_COMM:
				Logger.log("");
				finish();
				break;
			default:
				Logger.log("");
				setResult(3);

				finish();
			}
		}
	}

}
