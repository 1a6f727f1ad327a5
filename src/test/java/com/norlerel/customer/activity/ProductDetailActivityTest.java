/*
 * Opens product detail pages and checks what they show and where their taps lead. A page loads its
 * product from the server, so each test waits for a non-empty title before reading fields. tap()
 * clicks, idles the looper and returns the activity that was started. Logged out, the lawyer and
 * buy taps lead to login. After login(...) they carry lawyer ids, and buy passes the fee, name and
 * type to the pay screen.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ProductDetailActivityTest extends UserAppTest {

    /**
     * Set by each test before text() or tap() use it.
     */
    private ProductDetailActivity detail;

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        detail.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Consumes the start and returns null if the tap started nothing, as the consult tap does.
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void detailShowsTheProductCallsTheServiceLineOpensLawyersAndBuysWithTheChosenLawyer() throws Exception {
        detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", "1").putExtra("dataType", "法律保障服务")).setup().get();
        // The title stays empty until the product reply has been bound.
        waitUntil(() -> text(R.id.pd_title).length() > 0);
        assertEquals("企业常年法律顾问", text(R.id.pd_title));
        assertEquals("3000/年", text(R.id.pd_price));
        assertEquals("陈静怡", text(R.id.pd_lawyer_name));
        assertEquals("执行律师  张建国", text(R.id.pd_executelawyer2_name));

        // Logged out, both the lawyer row and buy open login instead of their targets.
        assertEquals(AppLoginActivity.class.getName(), tap(R.id.pd_lawyercontent_layout).getComponent().getClassName());
        assertEquals(AppLoginActivity.class.getName(), tap(R.id.pd_buy_btn).getComponent().getClassName());

        // Consult opens a confirm dialog. Its OK closes the dialog and dials the service number
        // from resources.
        tap(R.id.pd_consult_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + detail.getString(R.string.service_phone), dial.getDataString());

        login("13800000003");
        assertEquals("13900000004", tap(R.id.pd_lawyercontent_layout).getStringExtra("lawyerId"));
        // Choosing the second executing lawyer changes the lawyer sent with buy from the main
        // lawyer to that one. The fee goes out with two decimals even though the price line shows
        // a per-year unit.
        tap(R.id.pd_executelawyer2_cbrl);
        Intent pay = tap(R.id.pd_buy_btn);
        assertEquals(PayMethodSelectActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("13900000003", pay.getStringExtra("lawyerId"));
        assertEquals("3000.00", pay.getStringExtra("totalFee"));
        assertEquals("企业常年法律顾问", pay.getStringExtra("productName"));
        assertEquals("法律保障服务", pay.getStringExtra("productType"));
    }

    @Test
    public void crossBorderDetailShowsItsUnitAndBuysWithItsLawyer() throws Exception {
        // Logged in before the page opens, so buy goes straight to the pay screen with this
        // product's lawyer.
        login("13800000008");
        detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", "5").putExtra("dataType", "跨境电商")).setup().get();
        waitUntil(() -> text(R.id.pd_title).length() > 0);
        assertEquals("2000/次", text(R.id.pd_price));
        assertEquals("13900000005", tap(R.id.pd_buy_btn).getStringExtra("lawyerId"));
    }
}
