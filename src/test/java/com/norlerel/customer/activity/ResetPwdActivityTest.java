/*
 * Drives the password-reset screen end to end under Robolectric, with a fresh ResetPwdActivity
 * built before each test. Typing a phone decides whether the SMS button is enabled, and the code
 * that SMSSDK reports as sent is typed back into the form. The result is checked on screen and
 * also through direct login requests with the old and new passwords.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.smssdk.SMSSDK;

public class ResetPwdActivityTest extends AccountTest {

    private static final String PHONE = "13700003333";
    private ResetPwdActivity activity;

    @Before
    public void openReset() {
        activity = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
    }

    @Test
    public void resetPasswordLogsInWithTheNewOne() throws Exception {
        // The account has to exist with the old password first, so the later login with "oldpass"
        // shows whether the reset replaced it.
        post("register", PHONE, "oldpass");
        activity.resetpwdUserEdittext.setText(PHONE);
        // Tapping only after the button turns enabled keeps the click from landing on a disabled
        // view; the second test shows the button stays disabled for an unknown phone.
        waitUntil(() -> activity.resetpwdMessageBtn.isEnabled());
        click(activity.resetpwdMessageBtn);
        waitUntil(() -> SMSSDK.getSentCode(PHONE) != null);
        activity.resetpwdMessageEdittext.setText(SMSSDK.getSentCode(PHONE));
        activity.resetpwdRepwdEdittext.setText("newpass");
        click(activity.resetpwdbtn);

        // The next screen is started after an asynchronous reply, so the test polls with peek and
        // only then consumes the intent with getNextStartedActivity.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(CustomerApplication.loggedIn);
        // The old password must now get the reply code "301" and the new one "201".
        assertEquals("301", post("userLogin", PHONE, "oldpass").getString("code"));
        assertEquals("201", post("userLogin", PHONE, "newpass").getString("code"));
    }

    @Test
    public void anUnregisteredPhoneIsRefused() throws Exception {
        activity.resetpwdUserEdittext.setText(PHONE);
        waitUntil(() -> activity.isphoneTv.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.register_phone_noexist), activity.isphoneTv.getText().toString());
        assertFalse(activity.resetpwdMessageBtn.isEnabled());
    }
}
