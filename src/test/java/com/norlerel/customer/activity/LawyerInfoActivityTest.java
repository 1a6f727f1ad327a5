/*
 * Tests the lawyer detail page opened through open(), which passes the lawyer id, name and image
 * URL in the same way the list screen does. Before opening the page, the first test builds a paid,
 * confirmed and rated order through direct server posts, so both the profile and the comment areas
 * fill. Later tests cover the chat button, token swap and login, a refused swap and an unreachable
 * server. Most of the tests expect the loading dialog to be closed at the end.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norlerel.customer.AppTest;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.fragment.LawyerFragmentTest;
import com.norlerel.customer.tools.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LawyerInfoActivityTest extends AppTest {

    /**
     * Package-visible so other tests in this package can open the page for a given lawyer.
     */
    static LawyerInfoActivity open(String id, String name) {
        return Robolectric.buildActivity(LawyerInfoActivity.class, new Intent().putExtra("lawyerId", id)
                .putExtra("lawyerName", name).putExtra("lawyerImg", "http://203.0.113.10/img/lawyer_" + id + ".png")).setup().get();
    }

    private static String text(LawyerInfoActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void lawyerPageShowsProfileAndCommentsAndDialsTheServiceLine() throws Exception {
        LawyerTestUser.logIn("13812345678");
        // Creates the order through the API and keeps its id for the pay, confirm and comment
        // calls that follow.
        String orderId = LawyerTestUser.post("order", "createOrder", "orderId", "", "lawyerId", "13900000001",
                "productName", "律师函", "productType", "非诉讼业务").getJSONObject("data").getString("order_id");
        LawyerTestUser.post("order", "payOrder", "orderId", orderId, "payType", "alipay");
        LawyerTestUser.post("order", "confirmMyOrder", "orderId", orderId);
        // This rating later gives the page a comment count of 1 and the comment text.
        LawyerTestUser.post("order", "commentMyOrder", "orderId", orderId, "qualityStar", "4", "attitudeStar", "5",
                "commentContent", "回复及时，很专业");

        LawyerInfoActivity page = open("13900000001", "王明远");
        // The comment count and the profile come from separate replies, so the wait requires both.
        waitUntil(() -> text(page, R.id.lawyer_info_evaluate_num).equals("1") && !text(page, R.id.lawyer_prolife).isEmpty());
        assertEquals("王明远律师", text(page, R.id.bar_title));
        assertEquals("12年|债权债务|浙江 杭州|86个|硕士", text(page, R.id.lawyer_prolife) + "|" + text(page, R.id.lawyer_degree) + "|"
                + text(page, R.id.lawyer_location) + "|" + text(page, R.id.lawyer_orderNum) + "|" + text(page, R.id.lawyer_dg));
        // The commenter is shown as the logged-in number with its middle four digits masked, so
        // 13812345678 becomes 138****5678.
        assertEquals("138****5678|回复及时，很专业", text(page, R.id.lawyer_info_evaluate_user) + "|"
                + text(page, R.id.lawyer_info_evaluate_content));
        // The loading dialog must be closed once both loads have shown their data.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        page.findViewById(R.id.evaluate_content_layout).performClick();
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName() + " 13900000001", comments.getComponent().getClassName() + " " + comments.getStringExtra("lawyerId"));

        // Lets pending main-thread work finish before the consult button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.free_consult_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog shows the service number, which the dial intent then uses as a tel:
        // URI.
        assertEquals("400-000-0000", ((TextView) dialog.findViewById(R.id.phone_text)).getText().toString());
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:400-000-0000", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void chatButtonSignsInToChatAndOpensTheLawyersChat() throws Exception {
        LawyerTestUser.logIn("13812345678");
        LawyerInfoActivity page = open("13900000002", "李思琪");
        waitUntil(() -> !text(page, R.id.lawyer_prolife).isEmpty());

        page.findViewById(R.id.offline_text).performClick();
        assertEquals("留言咨询", text(page, R.id.offline_text));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the page has shown the entering-chat toast and started the chat with the
        // lawyer id as userId.
        assertEquals("正在进入聊天…", ShadowToast.getTextOfLatestToast());
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ImChatActivity.class.getName() + " 13900000002", chat.getComponent().getClassName() + " " + chat.getStringExtra("userId"));
        // Chat sign-in is recorded in preferences under iseasemoblogin, and the page finishes
        // after starting the chat.
        assertTrue(PreferenceUtil.getBoolean(page, "iseasemoblogin", false));
        assertTrue(page.isFinishing());
    }

    @Test
    public void expiredTokenIsSwappedAndTheListRepeatedWhileAnUnknownOneLeadsToLogin() throws Exception {
        LawyerTestUser.logIn("13812345678");
        String expired = CustomerApplication.token;
        // After this swap, CustomerApplication still holds the value saved in expired, and the
        // list load must replace it.
        LawyerTestUser.post("token", "swapToken");
        LawyerActivity lawyers = Robolectric.buildActivity(LawyerActivity.class).setup().get();
        waitUntil(() -> LawyerFragmentTest.names(LawyerFragmentTest.lawyerTab(lawyers)).size() > 1);
        assertNotEquals(expired, CustomerApplication.token);
        // The new token is also written to preferences under the token key.
        assertEquals(CustomerApplication.token, PreferenceUtil.getString(lawyers, "token", ""));

        // A token the server does not know leads to the login screen instead of a swap.
        CustomerApplication.token = "unknown";
        LawyerInfoActivity page = open("13900000001", "王明远");
        // both replies (detail and comments) start the login, in either order; the detail's closes the spinner
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(AppLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Checked again after the login intent is taken, because the two replies may arrive in
        // either order.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefusedTokenSwapEndsTheLoad() throws Exception {
        LawyerTestUser.logIn("13812345678");
        expireToken();
        // With the swap forced to answer 301 the page cannot load, so the test waits until no
        // request is pending before checking the dialog.
        server.force("swapToken", "301");
        open("13900000001", "王明远");
        waitUntil(() -> !requestsPending());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreachableServerIsToldAndTheSpinnerClosed() throws Exception {
        LawyerTestUser.logIn("13812345678");
        server.stop();
        LawyerInfoActivity page = open("13900000001", "王明远");
        // Two toasts are awaited, one for each failed load, with the latest carrying the failure
        // message, and only then is the dialog checked.
        waitUntil(() -> "加载数据失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
