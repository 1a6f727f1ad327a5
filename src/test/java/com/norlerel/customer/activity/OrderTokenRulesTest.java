/*
 * Runs the order screens against the server with the token in two bad states. After expireToken,
 * each screen must still load or submit, so it must have swapped in a new token. With a token the
 * server does not know, each screen must start the login screen. intent builds each screen's
 * launch intent, and loginOpensFrom keeps taking every intent a screen starts until one is
 * AppLoginActivity.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.OrderUserTest;
import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The token rules of the order screens: "304" swaps the token and repeats the request, "309" opens the login. */
public class OrderTokenRulesTest extends OrderUserTest {

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static void loginOpensFrom(Activity screen) throws Exception {
        // Every started intent is taken, because a screen may start others before the login
        // screen. Checking only the latest could miss it.
        List<String> started = new ArrayList<>();
        waitUntil(() -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) started.add(next.getComponent().getClassName());
            return started.contains(AppLoginActivity.class.getName());
        });
    }

    @Test
    public void expiredTokenIsSwappedAndTheRequestRepeated() throws Exception {
        String orderId = order(CONTRACT, "20");

        // The old token is kept to show that it was replaced, not reused.
        String old = expireToken();
        InvoiceListActivity invoices = open(InvoiceListActivity.class, intent(InvoiceListActivity.class));
        RecyclerView list = invoices.findViewById(R.id.invoicelist_rv);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // The list loaded and the app now holds a different token.
        assertNotEquals(old, CustomerApplication.token);

        expireToken();
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("orderId", orderId)
                .putExtra("orderState", "20").putExtra("totalFee", "500.00"));
        // A filled 16-character finish time shows that the detail loaded after the swap.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.orderinfo_finishtime)).length() == 16);

        expireToken();
        OrderEvaluateActivity evaluate = open(OrderEvaluateActivity.class, intent(OrderEvaluateActivity.class).putExtra("orderId", orderId)
                .putExtra("lawyerId", "13900000004"));
        ((EditText) evaluate.findViewById(R.id.evaluate_description)).setText("很好");
        evaluate.findViewById(R.id.evaluate_btn).performClick();
        // The page finishing means the submit went through after the swap.
        waitUntil(evaluate::isFinishing);

        expireToken();
        // An empty lawyerId is passed with the orderId; the comment list must still load the one
        // comment.
        EvaluateActivity comments = open(EvaluateActivity.class, intent(EvaluateActivity.class).putExtra("lawyerId", "")
                .putExtra("orderId", orderId));
        RecyclerView rows = comments.findViewById(R.id.evaluate_rv);
        waitUntil(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void unknownTokenLeadsToLogin() throws Exception {
        String orderId = order(CONTRACT, "11");
        // The token is set directly to a value the server does not know, so this case is not the
        // expired one.
        CustomerApplication.token = "unknown";

        InvoiceListActivity invoices = open(InvoiceListActivity.class, intent(InvoiceListActivity.class));
        loginOpensFrom(invoices);
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("orderId", orderId)
                .putExtra("orderState", "11").putExtra("totalFee", "500.00"));
        loginOpensFrom(detail);

        InvoiceActivity invoice = open(InvoiceActivity.class, intent(InvoiceActivity.class).putExtra("orderId", orderId)
                .putExtra("totalFee", "500.00"));
        // Every text field gets the same value, so only the token can stop the submit.
        for (int id : new int[]{R.id.invoice_title_et, R.id.receiver_name_et, R.id.receiver_phone_et, R.id.receiver_address_et}) {
            ((EditText) invoice.findViewById(id)).setText("杭州");
        }
        invoice.findViewById(R.id.receiver_location_tv).performClick();
        PositionSelectActivity position = open(PositionSelectActivity.class, shadowOf(invoice).getNextStartedActivity());
        // Picking the first province and then the first city fills the address location on the
        // invoice page.
        position.provinceLv.performItemClick(null, 0, 0);
        position.cityLv.performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        invoice.findViewById(R.id.invoice_btn).performClick();
        loginOpensFrom(invoice);
        // After the login opens, the submit button is enabled again for another try.
        waitUntil(() -> invoice.findViewById(R.id.invoice_btn).isEnabled());
    }
}
