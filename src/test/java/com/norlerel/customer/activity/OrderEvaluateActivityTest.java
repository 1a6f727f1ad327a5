/*
 * Rates an order in state 20 from the order tab and checks that the rating is saved. Tapping the
 * row's first button opens OrderEvaluateActivity, and an empty submit is refused with a toast. A
 * rated, written submit first meets an expired token and a refused swap, and succeeds on the next
 * tap. After the page closes, the row's button text changes and the comment is read back from the
 * server.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norlerel.customer.OrderUserTest;
import com.norlerel.customer.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OrderEvaluateActivityTest extends OrderUserTest {

    @Test
    public void userRatesAndWritesEvaluation() throws Exception {
        String orderId = order(CONTRACT, "20");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragment", "order"));
        RecyclerView list = ((PullLoadMoreRecyclerView) main.orderFragment.getView().findViewById(R.id.orderall_rv)).getRecyclerView();
        // Waits for the one order, then idles so its view holder is laid out before the button is
        // tapped.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_btn_1).performClick(); // 去评价
        OrderEvaluateActivity evaluate = open(OrderEvaluateActivity.class, shadowOf(main).getNextStartedActivity());

        evaluate.findViewById(R.id.evaluate_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting with nothing filled in shows evaluate_notnull.
        assertEquals(evaluate.getString(R.string.evaluate_notnull), ShadowToast.getTextOfLatestToast());

        ((ViewGroup) evaluate.findViewById(R.id.evaluate_quality_rating)).getChildAt(2).performClick();
        ((ViewGroup) evaluate.findViewById(R.id.evaluate_attitude_rating)).getChildAt(3).performClick();
        // Star children count from 0: child 2 gives 3 stars, and child 3 gives 4 stars, as stored
        // below.
        assertEquals(evaluate.getString(R.string.order_evaluate_star3_text),
                ((TextView) evaluate.findViewById(R.id.evaluate_quality_text)).getText().toString());
        ((EditText) evaluate.findViewById(R.id.evaluate_description)).setText("律师很专业");
        expireToken();
        server.force("swapToken", "301"); // a refused swap ends the submit; the next tap swaps and sends
        evaluate.findViewById(R.id.evaluate_btn).performClick();
        // Waits for the refused attempt to settle before the forced answer is cleared.
        waitUntil(() -> !requestsPending());
        // Passing null clears the forced answer, so the next swap succeeds.
        server.force("swapToken", null);
        evaluate.findViewById(R.id.evaluate_btn).performClick();
        waitUntil(evaluate::isFinishing);
        assertEquals(evaluate.getString(R.string.evaluate_success), ShadowToast.getTextOfLatestToast());
        // Once rated, the row's first button reads order_getevaluate.
        waitUntil(() -> ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_btn_1)).getText()
                .toString().equals(main.getString(R.string.order_getevaluate)));

        JSONObject comment = send("order", "action", "getMyOrderComment", "orderId", orderId).getJSONObject("data");
        assertEquals("3", comment.getString("quality_star"));
        assertEquals("4", comment.getString("attitude_star"));
        assertEquals("律师很专业", comment.getString("comment_content"));
    }
}
