/*
 * Drives AppLoginActivity through its password, SMS-code and WeChat sign-in paths against the test
 * server, with a fresh activity built before each test. Accounts are made with AccountTest.post.
 * Fields are set directly on the activity's bound views, and taps go through click so the main
 * looper is idled first. Each test then waits for the asynchronous reply to show up as a started
 * MainActivity, a visible prompt, or changed CustomerApplication state.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.tools.PreferenceUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.SMSSDK;

public class AppLoginActivityTest extends AccountTest {

    /**
     * Every test uses this number; the tests that log in by password register it first themselves.
     */
    private static final String PHONE = "13800001111";
    private AppLoginActivity activity;

    @Before
    public void openLogin() {
        activity = Robolectric.buildActivity(AppLoginActivity.class).setup().get();
    }

    private void passwordLogin(String phone, String password) {
        activity.customloginUserEdittext.setText(phone);
        activity.customloginPwdEdittext.setText(password);
        click(activity.customloginBtn);
    }

    @Test
    public void passwordLoginOpensTheMainScreenLoggedIn() throws Exception {
        post("register", PHONE, "secret1");
        passwordLogin(PHONE, "secret1");
        // peekNextStartedActivity leaves the intent queued, so the assertion below can still read
        // it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).peekNextStartedActivity();
        // The null check turns a missing intent into a readable assertion failure instead of a
        // NullPointerException.
        assertEquals(MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertTrue(CustomerApplication.loggedIn);
        assertEquals(PHONE, CustomerApplication.getUsername());
        // The token held in memory must equal the one saved under "token", so a restart would find
        // it.
        assertEquals(CustomerApplication.token, PreferenceUtil.getString(activity, "token", ""));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortFieldsKeepLoginDisabledAndAWrongPasswordIsRefused() throws Exception {
        post("register", PHONE, "secret1");
        activity.customloginUserEdittext.setText(PHONE);
        // A five-character password keeps the button disabled even with a full phone number. Next,
        // a ten-digit phone with a valid password does the same.
        activity.customloginPwdEdittext.setText("12345");
        assertFalse(activity.customloginBtn.isEnabled());
        activity.customloginUserEdittext.setText("1380000111");
        activity.customloginPwdEdittext.setText("secret1");
        assertFalse(activity.customloginBtn.isEnabled());

        // The account was registered with "secret1", so this login must be refused by the server.
        passwordLogin(PHONE, "secret2");
        waitUntil(() -> activity.customLoginPrompt.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.login_fail), activity.customLoginPrompt.getText().toString());
        assertFalse(CustomerApplication.loggedIn);
        // No started activity shows the failed login stayed on this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void smsCodeLoginLogsIn() throws Exception {
        click(activity.findViewById(R.id.quick_login_tab));
        activity.quickloginUserEdittext.setText(PHONE);
        click(activity.quickloginMessageBtn);
        // The SMS code is sent asynchronously; getSentCode stays null until the code for this
        // phone exists.
        waitUntil(() -> SMSSDK.getSentCode(PHONE) != null);
        activity.quickloginMessageEdittext.setText(SMSSDK.getSentCode(PHONE));
        click(activity.quickloginBtn);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(CustomerApplication.loggedIn);
        assertEquals(PHONE, PreferenceUtil.getString(activity, "phone", ""));
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        activity.quickloginUserEdittext.setText(PHONE);
        click(activity.quickloginMessageBtn);
        waitUntil(() -> SMSSDK.getSentCode(PHONE) != null);
        // The chosen code always differs from the one sent: "0000", or "1111" when "0000" was the
        // real code.
        String wrong = SMSSDK.getSentCode(PHONE).equals("0000") ? "1111" : "0000";
        activity.quickloginMessageEdittext.setText(wrong);
        click(activity.quickloginBtn);
        waitUntil(() -> activity.quickLoginPrompt.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.message_error), activity.quickLoginPrompt.getText().toString());
        assertFalse(CustomerApplication.loggedIn);
    }

    @Test
    public void weChatButtonSendsTheSignInRequest() {
        click(activity.findViewById(R.id.login_wechat));
        // The WeChat button hands WXAPIFactory a SendAuth.Req. The test reads the last request and
        // checks the scope asked for.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIFactory.getLastReq()).scope);
    }
}
