/*
 * Drives the invoice request form reached from the paid-order list. The first test goes through
 * the list's select-all into the form and clears the prefilled fields. It checks that submit
 * refuses the empty fields one by one in a fixed order, and that a full submit then closes both
 * screens. The second test starts the form directly and checks that a server refusal, a dropped
 * network or a refused token swap each leave the button enabled and the form open. The helpers
 * share screen, so it must be set before any of them is called.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.norlerel.customer.OrderUserTest;
import com.norlerel.customer.R;
import com.norlerel.customer.model.ContactInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class InvoiceActivityTest extends OrderUserTest {

    /**
     * Set by each test before text, hint, type or submit read from it.
     */
    private InvoiceActivity screen;

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String hint(int id) {
        return ((TextView) screen.findViewById(id)).getHint().toString();
    }

    private void type(int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Taps 提交 and returns the toast it shows at once. */
    private String submit() {
        // Clearing the toast record first makes submit return null when a tap shows no toast,
        // instead of returning an older message.
        ShadowToast.reset();
        screen.findViewById(R.id.invoice_btn).performClick();
        // Flushes the main looper so a toast posted by the click handler is counted.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void userRequestsInvoiceForPickedOrders() throws Exception {
        order(CONTRACT, "11");
        order(LETTER, "11");
        // A saved contact supplies the title, name and phone that the form is expected to prefill.
        new ContactInfo("张三", "13900001111", "杭州某科技有限公司").save();
        InvoiceListActivity list = open(InvoiceListActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceListActivity.class));
        waitUntil(() -> list.findViewById(R.id.invoicelist_all_cb).isEnabled());
        list.findViewById(R.id.invoicelist_all_cb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.invoicelist_btn).performClick();
        screen = open(InvoiceActivity.class, shadowOf(list).getNextStartedActivity());

        // The two selected orders together total 1300.00 in the price label.
        assertEquals("1300.00元", text(R.id.invoice_price));
        assertEquals("杭州某科技有限公司", text(R.id.invoice_title_et));
        assertEquals("张三", text(R.id.receiver_name_et));
        assertEquals("13900001111", text(R.id.receiver_phone_et));
        type(R.id.invoice_title_et, "");
        type(R.id.receiver_name_et, "");
        type(R.id.receiver_phone_et, "");
        // Empty title, name and phone are each reported by that field's hint alone, in this order,
        // one per tap.
        assertEquals(hint(R.id.invoice_title_et), submit());
        type(R.id.invoice_title_et, "杭州某科技有限公司");
        assertEquals(hint(R.id.receiver_name_et), submit());
        type(R.id.receiver_name_et, "张三");
        assertEquals(hint(R.id.receiver_phone_et), submit());
        type(R.id.receiver_phone_et, "13900001111");
        // Unlike the text fields, the location is reported as its hint followed by the not-null
        // string.
        assertEquals(hint(R.id.receiver_location_tv) + screen.getString(R.string.notnull), submit());

        screen.findViewById(R.id.receiver_location_tv).performClick();
        PositionSelectActivity position = open(PositionSelectActivity.class, shadowOf(screen).getNextStartedActivity());
        // Picking the first province and the first city returns to the form with both names joined
        // by a space.
        position.provinceLv.performItemClick(null, 0, 0);
        position.cityLv.performItemClick(null, 0, 0);
        assertEquals(position.selectedProvince + " " + position.selectedCity, text(R.id.receiver_location_tv));
        assertEquals(hint(R.id.receiver_address_et), submit());
        type(R.id.receiver_address_et, "文三路1号");

        // This tap sends the request, and the success toast is checked only after the form
        // finishes.
        submit();
        waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.send_cooperation_success), ShadowToast.getTextOfLatestToast());
        // A successful request also finishes the order list, and the server then has no
        // invoiceable orders left.
        assertTrue(list.isFinishing());
        assertEquals(0, send("invoice", "action", "toGetInvoice").getJSONArray("data").length());
    }

    @Test
    public void aRefusalNoNetworkOrAFailedTokenSwapEndTheWait() throws Exception {
        String orderId = order(CONTRACT, "11");
        screen = open(InvoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putExtra("orderId", orderId).putExtra("totalFee", "500.00"));
        for (int id : new int[]{R.id.invoice_title_et, R.id.receiver_name_et, R.id.receiver_phone_et, R.id.receiver_address_et}) {
            type(id, "杭州");
        }
        screen.findViewById(R.id.receiver_location_tv).performClick();
        PositionSelectActivity position = open(PositionSelectActivity.class, shadowOf(screen).getNextStartedActivity());
        position.provinceLv.performItemClick(null, 0, 0);
        position.cityLv.performItemClick(null, 0, 0);
        // Requesting the invoice for the same order on the server first causes the form's own
        // request to be refused.
        send("invoice", "action", "submitToGetInvoice", "orderId", orderId, "totalFee", "500.00"); // invoiced elsewhere
        submit();
        waitUntil(() -> "订单不能开票".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal re-enables the button so the user can try again.
        assertTrue(screen.findViewById(R.id.invoice_btn).isEnabled());

        expireToken();
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        screen.findViewById(R.id.invoice_btn).performClick();
        // The expected result is the network-unavailable toast, with the button coming back
        // afterwards.
        shadowOf(network).setActiveNetworkInfo(null); // lost before the swap that the expired token asks for
        waitUntil(() -> screen.getString(R.string.network_unavailable).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.invoice_btn).isEnabled());

        shadowOf(network).setActiveNetworkInfo(online);
        // Forcing the swap to answer 301 makes the token step fail, and the test expects the
        // button back and the form still open.
        server.force("swapToken", "301");
        submit();
        waitUntil(() -> screen.findViewById(R.id.invoice_btn).isEnabled());
        assertFalse(screen.isFinishing());
    }
}
