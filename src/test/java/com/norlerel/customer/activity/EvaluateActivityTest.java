/*
 * Checks the evaluation list against an order that was made and commented through the test server.
 * The screen opened with a lawyer id lists that lawyer's evaluations, and opened with an order id
 * it shows that order's evaluation; a lawyer without any shows the no-data layout. show waits
 * until the screen's responseCode is set, meaning the reply has arrived, and then idles so the
 * list binds. The last test makes the token swap fail and checks that the load ends with code
 * "304" and keeps the old token.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.OrderUserTest;
import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EvaluateActivityTest extends OrderUserTest {

    private EvaluateActivity show(String lawyerId, String orderId) throws Exception {
        EvaluateActivity screen = open(EvaluateActivity.class, new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("lawyerId", lawyerId).putExtra("orderId", orderId));
        // responseCode stays null until the reply is handled, so this wait covers a success and a
        // failure alike.
        waitUntil(() -> screen.responseCode != null);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String firstRow(EvaluateActivity screen, int id) {
        RecyclerView list = screen.findViewById(R.id.evaluate_rv);
        // Reads the first laid-out row, so the list must already be bound.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void lawyerAndOrderEvaluationsAreShown() throws Exception {
        String orderId = order(CONTRACT, "20");
        send("order", "action", "commentMyOrder", "orderId", orderId, "qualityStar", "4", "attitudeStar", "5", "commentContent", "回复及时");
        // The lawyer id is read from the order's detail, so the lawyer query targets the lawyer
        // who was commented on.
        String lawyerId = send("order", "action", "getMyOrderDetail", "orderId", orderId).getJSONObject("data").getString("lawyer_id");

        EvaluateActivity lawyer = show(lawyerId, ""); // as LawyerInfoActivity opens it
        assertEquals(1, ((RecyclerView) lawyer.findViewById(R.id.evaluate_rv)).getAdapter().getItemCount());
        // The commenter's phone is shown masked, with its middle four digits replaced by
        // asterisks.
        assertEquals("138****5678", firstRow(lawyer, R.id.evaluate_user));
        assertEquals("回复及时", firstRow(lawyer, R.id.evaluate_content));

        EvaluateActivity order = show("", orderId); // as the order row's 查看评价 opens it
        assertEquals(View.VISIBLE, order.findViewById(R.id.evaluate_rv).getVisibility());
        assertEquals("回复及时", firstRow(order, R.id.evaluate_content));

        // A lawyer with no evaluations gets the no-data layout shown and the list hidden.
        EvaluateActivity none = show("13900000001", "");
        assertEquals(View.VISIBLE, none.findViewById(R.id.nodata_layout).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.evaluate_rv).getVisibility());
    }

    @Test
    public void aRefusedTokenSwapEndsTheLoadWithoutResendingTheOldToken() throws Exception {
        // expireToken returns the token that was in effect, so it can be compared afterwards.
        String old = expireToken();
        server.force("swapToken", "301");
        EvaluateActivity screen = show("13900000001", "");
        // Waiting until no request is pending gives a resend with the old token the time to happen
        // before the checks.
        waitUntil(() -> !requestsPending());
        assertEquals("304", screen.responseCode);
        assertEquals(old, CustomerApplication.token);
    }
}
