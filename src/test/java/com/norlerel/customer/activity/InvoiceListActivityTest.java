/*
 * Checks the paid-order picker that feeds the invoice form. Three orders are created and the list
 * shows two of them. Taps on a row and on select-all update the count and the total. The help
 * popup opens and closes, and the next button then starts InvoiceActivity with the total and the
 * comma-joined order ids.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlerel.customer.OrderUserTest;
import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class InvoiceListActivityTest extends OrderUserTest {

    private static String text(InvoiceListActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void userPicksPaidOrdersToInvoice() throws Exception {
        String contract = order(CONTRACT, "11");
        String letter = order(LETTER, "20");
        // This third order, created with 00 instead of 11 or 20, is expected to be left out, which
        // gives two rows.
        order(CONTRACT, "00");
        InvoiceListActivity screen = open(InvoiceListActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceListActivity.class));
        RecyclerView list = screen.findViewById(R.id.invoicelist_rv);
        // The adapter is set only after the load returns, so the test waits for it before counting
        // rows.
        waitUntil(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // With nothing selected, the next button stays disabled.
        assertFalse(screen.findViewById(R.id.invoicelist_btn).isEnabled());

        // Picking the second row alone gives one order of 800.00. Select-all adds the other order
        // for a total of 1300.00, so that order is 500.00.
        list.getChildAt(1).performClick();
        assertEquals("1", text(screen, R.id.invoicelist_productNum_tv));
        assertEquals("800.00", text(screen, R.id.invoicelist_totalFee_tv));
        screen.findViewById(R.id.invoicelist_cbtitle_tv).performClick(); // 全选
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", text(screen, R.id.invoicelist_productNum_tv));
        assertEquals("1300.00", text(screen, R.id.invoicelist_totalFee_tv));

        screen.findViewById(R.id.bar_text_btn).performClick();
        assertTrue(screen.popup.isShowing());
        screen.popup.getContentView().findViewById(R.id.invoice_popup_close).performClick();
        assertFalse(screen.popup.isShowing());

        screen.findViewById(R.id.invoicelist_btn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1300.00", next.getStringExtra("totalFee"));
        // The ids are expected joined in creation order, contract first and letter second.
        assertEquals(contract + "," + letter, next.getStringExtra("orderId"));
        // The layout holding the count and the button stays visible after the next screen is
        // started.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invoicelist_layout).getVisibility());
    }
}
