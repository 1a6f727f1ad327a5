/*
 * Exercises the registration screen, rebuilt fresh before each test. Typing a phone number starts
 * a check that either enables the code button or reports that the number is taken. The full path
 * asks for a code, reads the one SMSSDK.getSentCode reports, and fills in the password. It then
 * answers yes to company and sets the trade, size and area through pop-up pickers. Finally it
 * expects the main screen to start, the login state to hold the phone, and the server account to
 * store the chosen values.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.smssdk.SMSSDK;

public class NewRegisterActivityTest extends AccountTest {

    /**
     * Both tests use this number; the refusal test registers it first.
     */
    private static final String PHONE = "13900002222";
    private NewRegisterActivity activity;

    @Before
    public void openRegister() {
        activity = Robolectric.buildActivity(NewRegisterActivity.class).setup().get();
    }

    /** Opens a picker row, turns its wheel to the option at the given place (with the change a turn reports) and confirms it. */
    private void pick(View row, int option) {
        // The tap opens the picker pop-up, so the latest popup window is taken as this row's
        // picker.
        click(row);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        NumberPicker wheel = (NumberPicker) picker.getContentView().findViewById(R.id.picker_options);
        // The old value is kept so the listener gets the same old/new pair a real turn of the
        // wheel would report.
        int old = wheel.getValue();
        wheel.setValue(option);
        // NumberPicker.setValue does not notify the value-change listener, so the change is
        // delivered by hand.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, option);
        picker.getContentView().findViewById(R.id.picker_submit).performClick();
    }

    @Test
    public void registrationWithCompanyDetailsLogsIn() throws Exception {
        activity.newregisterPhoneEt.setText(PHONE);
        // The code button is enabled only after the asynchronous phone check finds the number
        // free.
        waitUntil(() -> activity.newregisterCodeBtn.isEnabled());
        click(activity.newregisterCodeBtn);
        // Waits until a code has been recorded as sent to this number, then types that exact code.
        waitUntil(() -> SMSSDK.getSentCode(PHONE) != null);
        activity.newregisterCodeEt.setText(SMSSDK.getSentCode(PHONE));
        activity.newregisterPwdEt.setText("secret1");
        click(activity.findViewById(R.id.newregister_iscom_yes));
        // Choosing yes to company reveals the company fields the pickers fill.
        assertEquals(View.VISIBLE, activity.newregisterIscomLl.getVisibility());
        // The option indices map to the values checked in the account: trade 1 is "金融/投资", size 2
        // is "100-499人", area 0 is "北京市".
        pick(activity.newregisterComtrade, 1);
        pick(activity.newregisterComsize, 2);
        pick(activity.newregisterArea, 0);
        assertEquals("金融/投资", activity.newregisterComtrade.getText().toString());
        click(activity.newregisterRegistBtn);

        // Registration logs in on success and then starts the next screen, so a started activity
        // marks the end.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(CustomerApplication.loggedIn);
        assertEquals(PHONE, CustomerApplication.getUsername());
        JsonObject account = server.account(PHONE);
        // The company flag is stored as the string "1".
        assertEquals("1", account.get("isCompany").getAsString());
        assertEquals("金融/投资", account.get("companyTrade").getAsString());
        assertEquals("100-499人", account.get("companySize").getAsString());
        assertEquals("北京市", account.get("province").getAsString());
    }

    @Test
    public void aRegisteredPhoneIsRefused() throws Exception {
        // Registering through a direct request first means the on-screen check finds the number
        // taken.
        post("register", PHONE, "secret1");
        activity.newregisterPhoneEt.setText(PHONE);
        waitUntil(() -> activity.isphoneTv.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.register_phone_exist), activity.isphoneTv.getText().toString());
        // A taken number leaves the code button disabled, so no code can be asked for.
        assertFalse(activity.newregisterCodeBtn.isEnabled());
    }
}
