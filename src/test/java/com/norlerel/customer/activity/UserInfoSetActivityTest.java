/*
 * Checks the screen that edits one profile field. Before each test an account is signed in and its
 * profile loaded. edit() taps a profile row, builds UserInfoSetActivity from the intent that row
 * started, types a value and taps save. Saved values are checked both in the server account and in
 * the profile's matching text view, and refused values must leave the edit screen open.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.norlerel.customer.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class UserInfoSetActivityTest extends AccountTest {

    private static final String PHONE = "13400006666";
    private UserInfoActivity profile;

    @Before
    public void openTheProfile() throws Exception {
        signIn(PHONE, "secret1");
        profile = openProfile();
        waitUntil(() -> profile.userinfoContactphoneText.getText().toString().equals(PHONE));
    }

    /** Taps the profile row and types the value into the screen it opens, then saves. */
    private UserInfoSetActivity edit(int row, String value) {
        click(profile.findViewById(row));
        // Building from the started intent gives the edit screen the same extras the tapped row
        // put on it.
        UserInfoSetActivity set = Robolectric.buildActivity(UserInfoSetActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        set.userinfoEt.setText(value);
        click(set.userinfoBtn);
        return set;
    }

    @Test
    public void eachFieldIsSavedAndShownOnReturn() throws Exception {
        // Each row holds the profile row id, the profile text view id, the value to type and the
        // server account key that must hold it afterwards.
        Object[][] fields = {
                {R.id.userinfo_nickname, R.id.userinfo_nickname_text, "小王", "user_nickname"},
                {R.id.userinfo_email, R.id.userinfo_email_text, "wang@example.com", "user_email"},
                {R.id.userinfo_contactname, R.id.userinfo_contactname_text, "王五", "contactName"},
                {R.id.userinfo_contactphone, R.id.userinfo_contactphone_text, "13912345678", "contactPhoneNumber"},
                {R.id.userinfo_companyname, R.id.userinfo_companyname_text, "某某有限公司", "companyName"}};
        for (Object[] field : fields) {
            String value = (String) field[2];
            UserInfoSetActivity set = edit((Integer) field[0], value);
            // The edit screen must finish before the server account and the profile text are read
            // for this field.
            waitUntil(set::isFinishing);
            assertEquals(value, server.account(PHONE).get((String) field[3]).getAsString());
            assertEquals(value, ((TextView) profile.findViewById((Integer) field[1])).getText().toString());
        }
    }

    @Test
    public void anEmptyValueOrAnInvalidPhoneIsRefused() {
        // Input of only spaces must draw the empty-nickname toast and keep the screen open, and a
        // five-digit phone must draw the invalid-phone toast.
        UserInfoSetActivity set = edit(R.id.userinfo_nickname, "  ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        set = edit(R.id.userinfo_contactphone, "12345");
        assertEquals(set.getString(R.string.login_phone_uninvalide), ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        // The contact phone on the server still equals the account phone, so the rejected "12345"
        // was never saved.
        assertEquals(PHONE, server.account(PHONE).get("contactPhoneNumber").getAsString());
    }
}
