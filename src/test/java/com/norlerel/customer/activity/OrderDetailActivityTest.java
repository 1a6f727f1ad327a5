/*
 * Opens orders from the order tab's list into OrderDetailActivity and checks the action button for
 * order states 11, 90 and 00, and what it does. list and row reach the RecyclerView inside the
 * order fragment. row scrolls to a position and idles so its view holder exists. detail taps the
 * row and waits until the creation time is filled. A second test checks that, when the server
 * refuses a detail, its loading dialog closes and the load-error toast shows.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norlerel.customer.OrderUserTest;
import com.norlerel.customer.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailActivityTest extends OrderUserTest {

    /**
     * Set only by the first test; list and row read through it.
     */
    private MainActivity main;

    private RecyclerView list() {
        return ((PullLoadMoreRecyclerView) main.orderFragment.getView().findViewById(R.id.orderall_rv)).getRecyclerView();
    }

    private TextView row(int position, int id) {
        // Scrolling then idling makes the list lay out and bind a holder for the position before
        // it is looked up.
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        return holder == null ? null : (TextView) holder.itemView.findViewById(id); // none while the list reloads
    }

    /** Taps the order's row and opens the screen it starts. */
    private OrderDetailActivity detail(int position) throws Exception {
        // Called only for its scroll and layout, so the holder used on the next line exists.
        row(position, R.id.order_id_text);
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, shadowOf(main).getNextStartedActivity());
        // The creation time reaching 16 characters marks the detail's load as done.
        waitUntil(() -> text(detail, R.id.orderinfo_createtime).length() == 16);
        return detail;
    }

    private static String text(OrderDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsStateAndActsOnIt() throws Exception {
        // The list shows the orders newest first: the 00 order at position 0, the 11 order at 1,
        // and the 90 order at 2, as the detail calls below use them.
        String cancelledId = order(LETTER, "90");
        order(CONTRACT, "11");
        String unpaid = order(LETTER, "00");
        main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragment", "order"));
        // All three orders must be loaded before any position is opened.
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 3);

        OrderDetailActivity paid = detail(1);
        assertEquals(16, text(paid, R.id.orderinfo_starttime).length());
        assertEquals(main.getString(R.string.order_confirm_service), text(paid, R.id.orderinfo_option_btn));
        paid.findViewById(R.id.orderinfo_option_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_ok).performClick();
        // The finish time being filled marks that the confirm request has finished.
        waitUntil(() -> text(paid, R.id.orderinfo_finishtime).length() == 16);
        assertFalse(dialog.isShowing());
        assertEquals(main.getString(R.string.optionsuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.order_goevaluate), text(paid, R.id.orderinfo_option_btn));
        // The list behind the detail refreshes too, and the row's status becomes order_finish.
        waitUntil(() -> row(1, R.id.order_status_text) != null
                && row(1, R.id.order_status_text).getText().toString().equals(main.getString(R.string.order_finish)));

        OrderDetailActivity cancelled = detail(2);
        assertEquals("订单已取消", text(cancelled, R.id.orderinfo_cancel_title));
        cancelled.findViewById(R.id.orderinfo_option_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancle).performClick(); // 否: the order stays
        waitUntil(() -> !requestsPending());
        // A direct query, made after requests have settled, still answers code "201" for the
        // cancelled order.
        assertEquals("201", send("order", "action", "getMyOrderDetail", "orderId", cancelledId).getString("code"));
        cancelled.findViewById(R.id.orderinfo_option_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitUntil(cancelled::isFinishing);
        // Confirming closes the detail, and the refreshed list drops from 3 rows to 2.
        waitUntil(() -> list().getAdapter().getItemCount() == 2);

        OrderDetailActivity pay = detail(0);
        pay.findViewById(R.id.orderinfo_option_btn).performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayMethodSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(unpaid, next.getStringExtra("orderId"));
        // A LETTER order reaches payment with productType NON_LAWSUIT, along with its own orderId.
        assertEquals(NON_LAWSUIT, next.getStringExtra("productType"));
    }

    @Test
    public void aDetailTheServerRefusesClosesItsSpinnerAndSaysSo() throws Exception {
        // "none" names no order on the server, so loading the detail fails.
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", "none").putExtra("orderState", "00").putExtra("totalFee", "500.00"));
        // The dialog shown right after opening is the loading spinner.
        Dialog spinner = ShadowDialog.getLatestDialog();
        waitUntil(() -> !spinner.isShowing());
        assertEquals(detail.getString(R.string.loaddata_error), ShadowToast.getTextOfLatestToast());
    }
}
