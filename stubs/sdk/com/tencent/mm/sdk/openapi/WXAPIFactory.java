// Stand-in for the WeChat SDK's WXAPIFactory and the IWXAPI it makes; no WeChat app here. sendReq records the
// request (WXAPIFactory.getLastReq()). A PayReq is answered at once, as WeChat would, by starting the app's
// .wxapi.WXPayEntryActivity with a PayResp: ERR_USER_CANCEL (unpaid) unless a test's own call
// WXAPIFactory.setPayAnswer(errCode) sets another. A sign-in is answered by the test itself: it starts
// .wxapi.WXEntryActivity with the extras of a SendAuth.Resp (resp.toBundle), which handleIntent hands to onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    private static volatile int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;
    private static volatile BaseReq lastReq;

    /** Test hook: the errCode WeChat answers to pay requests; ERR_USER_CANCEL restores the default. */
    public static void setPayAnswer(int errCode) {
        payAnswer = errCode;
    }

    /** Test hook: the last request sent to WeChat, or null. */
    public static BaseReq getLastReq() {
        return lastReq;
    }

    /**
     * appId and checkSignature are ignored here, where the SDK uses them to identify the app and
     * verify WeChat.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalWXAPI(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(context);
    }

    private static class LocalWXAPI implements IWXAPI {

        // Used only when a request is sent: an Activity may make its IWXAPI before it is attached.
        private final Context context;

        LocalWXAPI(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return false;
            }
            BaseResp resp;
            switch (extras.getInt("_wxapi_command_type")) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    resp = new SendAuth.Resp();
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    resp = new PayResp();
                    break;
                default:
                    return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            lastReq = req;
            if (req instanceof PayReq) {
                PayResp resp = new PayResp();
                resp.errCode = payAnswer;
                Bundle extras = new Bundle();
                resp.toBundle(extras);
                Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                context.startActivity(intent.putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return true;
        }
    }
}
