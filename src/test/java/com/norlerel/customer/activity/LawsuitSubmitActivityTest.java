/*
 * Covers the lawsuit submission form. fill() opens a new activity, types the five text fields and
 * can also pick a place through the position picker. submitted() taps send and reports which
 * screen was started next. The tests check the logged-in path to the success page, the order in
 * which missing fields are refused, and how a guest and a refused token swap each leave the button
 * usable.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LawsuitSubmitActivityTest extends UserAppTest {

    /**
     * Replaced on every call to fill, so each test works on the instance that fill created last.
     */
    private LawsuitSubmitActivity lawsuit;

    private void type(int id, String text) {
        ((EditText) lawsuit.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        lawsuit.findViewById(id).performClick();
        // Idles the main looper so toasts and started activities from the click are visible to the
        // assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void fill(boolean withPlace) {
        lawsuit = Robolectric.buildActivity(LawsuitSubmitActivity.class).setup().get();
        type(R.id.lawsuit_name_et, "跨境货款纠纷");
        type(R.id.lawsuit_detail_et, "海外买家收货后拒付货款两万美元");
        type(R.id.contact_name_et, "周先生");
        type(R.id.contact_phone_et, "13700000000");
        type(R.id.contact_address_et, "西湖区文三路1号");
        if (withPlace) {
            tap(R.id.contact_location_tv);
            Intent picker = shadowOf(lawsuit).getNextStartedActivity();
            // The picker is a separate activity built from the intent the form started, and the
            // chosen names are expected back in contact_location_tv.
            choosePlace(Robolectric.buildActivity(PositionSelectActivity.class, picker).setup().get(), "浙江省", "杭州市");
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    private String submitted() throws Exception {
        tap(R.id.lawsuit_btn);
        // Waits until the tap has started some activity, then takes that intent, so a later call
        // sees only starts that come after it.
        waitUntil(() -> shadowOf(lawsuit).peekNextStartedActivity() != null);
        return shadowOf(lawsuit).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theLawsuitFormIsSentAndTheSuccessPageShown() throws Exception {
        login("13800000007");
        fill(true);
        assertEquals("浙江省 杭州市", ((TextView) lawsuit.findViewById(R.id.contact_location_tv)).getText().toString());

        tap(R.id.lawsuit_btn);
        waitUntil(() -> shadowOf(lawsuit).peekNextStartedActivity() != null);
        Intent next = shadowOf(lawsuit).getNextStartedActivity();
        // Sending finishes the form, and the success page is then built from the started intent.
        assertTrue(lawsuit.isFinishing());
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, next).setup().get();
        assertEquals(success.getString(R.string.submitsuccess_title), success.getPageTitle());
    }

    @Test
    public void emptyFieldsAreRefusedOneAtATime() throws Exception {
        fill(false);
        tap(R.id.lawsuit_btn);
        // With every text field filled, the missing place is reported by its hint alone.
        assertEquals(lawsuit.getString(R.string.contact_location_hint), ShadowToast.getTextOfLatestToast());
        type(R.id.contact_phone_et, "");
        tap(R.id.lawsuit_btn);
        // An empty phone is reported ahead of the missing place, so the phone is checked first,
        // and its message carries the not-null suffix.
        assertEquals(lawsuit.getString(R.string.contact_phone_hint) + lawsuit.getString(R.string.notnull), ShadowToast.getTextOfLatestToast());
        assertTrue(lawsuit.findViewById(R.id.lawsuit_btn).isEnabled());
    }

    @Test
    public void aGuestIsSentToLoginAndAnExpiredTokenIsSwappedBeforeSendingOrItsRefusalFreesTheButton() throws Exception {
        fill(true);
        // Without a login, submitting starts the login screen and leaves the button enabled.
        assertEquals(AppLoginActivity.class.getName(), submitted());
        assertTrue(lawsuit.findViewById(R.id.lawsuit_btn).isEnabled());

        String token = login("13800000008");
        login("13800000008");
        // Restores the token from the first of two logins of the same number, which is the case
        // the test name calls expired.
        CustomerApplication.setToken(token);
        server.force("swapToken", "301"); // a refused swap frees the button; the next tap swaps and sends
        tap(R.id.lawsuit_btn);
        waitUntil(() -> lawsuit.findViewById(R.id.lawsuit_btn).isEnabled());
        // Clearing the forced answer lets the next swap succeed, and the send then reaches the
        // success page.
        server.force("swapToken", null);
        assertEquals(SuccessActivity.class.getName(), submitted());
    }
}
