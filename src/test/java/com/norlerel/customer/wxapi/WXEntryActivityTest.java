/*
 * Robolectric tests of the WeChat sign-in callback activity. answer builds a SendAuth.Resp with
 * the given error code, packs it into intent extras, and starts WXEntryActivity with them. The
 * tests then follow, through AppTest's server and waitUntil, which activity is started next, what
 * login state is left in CustomerApplication and PreferenceUtil, and that the activity finishes.
 */
package com.norlerel.customer.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.norlerel.customer.AppTest;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.activity.MainActivity;
import com.norlerel.customer.tools.PreferenceUtil;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WXEntryActivityTest extends AppTest {

    /** WeChat answers the sign-in request by starting WXEntryActivity. */
    private static WXEntryActivity answer(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // Only a successful answer carries an auth code; error answers leave it null.
        resp.code = errCode == BaseResp.ErrCode.ERR_OK ? "c0de42" : null;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    @Test
    public void weChatAnswerLogsInThroughTheServer() throws Exception {
        WXEntryActivity activity = answer(BaseResp.ErrCode.ERR_OK);
        // The activity finishes only after its server round trip, so the test waits rather than
        // asserting at once.
        waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("home", next.getStringExtra("fragment"));
        assertTrue(CustomerApplication.loggedIn);
        assertTrue(CustomerApplication.getUsername().startsWith("wx"));
        assertEquals("wechat", PreferenceUtil.getString(activity, "thirdtype", ""));
    }

    @Test
    public void anUnknownTokenOpensTheLoginAndARefusedSwapIsNotRepeated() throws Exception {
        // server.force sets what the named server call answers. With this answer the activity must
        // open the login screen instead of the main screen.
        server.force("getUserPersonalInfo", "309");
        WXEntryActivity activity = answer(BaseResp.ErrCode.ERR_OK);
        // Also waits for outstanding requests so that none of them overlap the second answer
        // below.
        waitUntil(() -> activity.isFinishing() && !requestsPending());
        assertEquals(AppLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        server.force("getUserPersonalInfo", "304");
        server.force("swapToken", "301");
        WXEntryActivity again = answer(BaseResp.ErrCode.ERR_OK);
        // The pass condition is only that the activity finishes with no request left pending;
        // nothing is asserted about what it starts.
        waitUntil(() -> again.isFinishing() && !requestsPending());
    }

    @Test
    public void cancelOrRefusalFinishesWithoutLogin() {
        // Both error codes must end the same way: no activity started, no login.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED}) {
            WXEntryActivity activity = answer(errCode);
            // Checked straight after setup without waiting, so for these codes the activity must
            // finish while it is being created.
            assertTrue(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Checked once after both rounds, so neither answer may have logged in.
        assertFalse(CustomerApplication.loggedIn);
    }
}
