/*
 * Drives the pay screen under Robolectric against the app's backend. Before each test a user is
 * quick-logged in and the token is stored in CustomerApplication. The test then builds
 * PayMethodSelectActivity from order extras, picks a pay method and taps pay, and reads the order
 * back from the server to check its state and pay type. PayTask and WXAPIFactory are given a
 * scripted answer by a test and set back to an unpaid answer after it, so a payment only succeeds
 * once a test asks for it. Tests reach the order through the static
 * PayMethodSelectActivity.orderId and the shared token.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.norlerel.customer.AppTest;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.model.MyJavaScriptObject;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Paying for a product: the pay screen, Alipay, WeChat pay, UnionPay and the success page. */
public class PayMethodSelectActivityTest extends AppTest {

    /**
     * Base of every server URL built here: each request is this plus a php path.
     */
    private static final String BACKEND = "http://203.0.113.10/interface/";

    /**
     * Runs before each test so that the screen's own requests and order() carry a live token and a
     * logged-in user id.
     */
    @Before
    public void logIn() throws Exception {
        // getString throws JSONException if the reply lacks token or userId, so a failed login
        // fails setup rather than leaving a null token.
        JSONObject reply = new JSONObject(postText(BACKEND + "userLogin.php", "action", "userQuickLogin", "phone", "13700000010"));
        CustomerApplication.setToken(reply.getString("token"));
        CustomerApplication.updateLoginState(true, reply.getString("userId"));
    }

    /**
     * After each test, Alipay goes back to the status the first tap in the Alipay test reports as
     * unfinished, and WeChat goes back to a user cancel, so no test inherits a success answer.
     */
    @After
    public void unpaidAgain() {
        PayTask.setResultStatus("6001");
        WXAPIFactory.setPayAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    /** Sends a form request through the app's request queue and waits for the reply. */
    private static String postText(String url, String... pairs) throws Exception {
        Map<String, String> params = new HashMap<>();
        // Arguments are read as key, value, key, value. An odd count throws on pairs[i + 1]. A
        // repeated key keeps its last value, because HashMap.put overwrites.
        for (int i = 0; i < pairs.length; i += 2) params.put(pairs[i], pairs[i + 1]);
        // A one-slot array, because the anonymous listener cannot assign a local variable of the
        // enclosing method.
        String[] reply = new String[1];
        HttpUtil.request(CustomerApplication.requestQueue, url, params, new ResultListener() {
            @Override
            public void onFinish(String response) {
                reply[0] = response;
            }

            @Override
            public void onError(String error) {
                // Error text goes into the same slot, so the wait ends on failure too. A caller
                // such as order() then fails when it parses that text as JSON.
                reply[0] = error;
            }
        });
        // A null response or error leaves the slot null, and the wait goes on.
        waitUntil(() -> reply[0] != null);
        return reply[0];
    }

    /** The order as the server keeps it. */
    private static JSONObject order(String orderId) throws Exception {
        JSONObject reply = new JSONObject(postText(BACKEND + "order.php", "action", "getMyOrderDetail", "orderId", orderId,
                "token", CustomerApplication.token));
        // Only code "201" is unwrapped to its data. Any other reply is returned whole, and a later
        // getString("order_state") on it throws, so the test fails instead of comparing wrong
        // fields.
        return reply.getString("code").equals("201") ? reply.getJSONObject("data") : reply;
    }

    /** The pay screen as the product page's buy button opens it for 合同审查. */
    private static PayMethodSelectActivity payScreen() {
        // Later assertions read the order id from the static PayMethodSelectActivity.orderId, not
        // from this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayMethodSelectActivity.class)
                .putExtra("orderId", "0101120000123").putExtra("lawyerId", "13900000004")
                .putExtra("totalFee", "500.00").putExtra("productName", "合同审查").putExtra("productType", "非诉讼业务");
        // setup() runs create, start and resume, so views and listeners exist before the first
        // click.
        return Robolectric.buildActivity(PayMethodSelectActivity.class, intent).setup().get();
    }

    /** A tap; the looper then runs, as between a user's taps (the click listeners debounce until it does). */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without this idle, a second tap in the same test would fall inside the debounce and be
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(android.app.Activity activity) {
        // Consumes the recorded start, so a second call returns the following one or null. Tests
        // that must only look use peekNextStartedActivity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buyShowsProductAndAmountAndCreatesTheOrder() throws Exception {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", "3").putExtra("dataType", "非诉讼业务")).setup().get();
        // Tapping buy before the loaded content is visible would not give a pay intent to build
        // from.
        waitUntil(() -> detail.findViewById(R.id.pdcontent_layout).getVisibility() == View.VISIBLE);
        click(detail, R.id.pd_buy_btn);
        Intent intent = next(detail);
        // The intent the product page really started is reused, so the name and fee checked are
        // exactly what the buy button sends.
        PayMethodSelectActivity pay = Robolectric.buildActivity(PayMethodSelectActivity.class, intent).setup().get();
        assertEquals("合同审查", ((TextView) pay.findViewById(R.id.paymethod_product_name)).getText().toString());
        assertEquals("500.00", ((TextView) pay.findViewById(R.id.paymethod_total_fee)).getText().toString());
        assertTrue(((CheckBox) pay.findViewById(R.id.alipay_cb)).isChecked());

        // Tapping UnionPay and then WeChat shows that the three boxes act as one choice: only the
        // row tapped last stays checked.
        click(pay, R.id.unionpay_rl);
        click(pay, R.id.wxpay_rl);
        assertTrue(((CheckBox) pay.findViewById(R.id.wxpay_cb)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.alipay_cb)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.unionpay_cb)).isChecked());

        click(pay, R.id.paybtn);
        // pay.order is filled once the screen has created the order on the server. The server copy
        // is then checked in the same unpaid state that the other tests see before a successful
        // payment.
        waitUntil(() -> pay.order != null);
        JSONObject order = order(intent.getStringExtra("orderId"));
        assertEquals("00", order.getString("order_state"));
        assertEquals("合同审查", order.getString("product_name"));
        assertEquals("500.00", order.getString("total_fee"));
    }

    @Test
    public void alipayUnpaidSaysSoAndPaidLeadsThroughTheSuccessPageToTheOrderTab() throws Exception {
        PayMethodSelectActivity pay = payScreen();
        // The first tap uses the unpaid answer left by unpaidAgain: the screen shows
        // pay_unfinished, the order stays "00" and the Alipay choice stays enabled for a retry.
        click(pay, R.id.paybtn);
        waitUntil(() -> pay.getString(R.string.pay_unfinished).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("00", order(PayMethodSelectActivity.orderId).getString("order_state"));
        assertTrue(pay.alipay.isEnabled());

        // With this status the next tap completes the payment.
        PayTask.setResultStatus("9000");
        click(pay, R.id.paybtn);
        // Peeks first so that next(pay) below can consume the same start.
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(SuccessActivity.class.getName(), next(pay).getComponent().getClassName());
        assertTrue(pay.isFinishing());
        JSONObject order = order(PayMethodSelectActivity.orderId);
        assertEquals("11", order.getString("order_state"));
        assertEquals("alipay", order.getString("pay_type"));
        // The refresh event is posted sticky, so a screen that subscribes later still receives the
        // paid order's id.
        assertEquals(PayMethodSelectActivity.orderId,
                EventBus.getDefault().getStickyEvent(Event.OrderRefreshEvent.class).getOrderId());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "paySuccess".equals(i.getAction())));

        // Built without extras: its back button leads to MainActivity with fragment "order"
        // regardless of which order was paid.
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        click(success, R.id.bar_back_btn);
        Intent tab = next(success);
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("order", tab.getStringExtra("fragment"));
    }

    @Test
    public void wechatPayAnswerReachesThePayScreen() throws Exception {
        PayMethodSelectActivity pay = payScreen();
        click(pay, R.id.wxpay_rl);
        click(pay, R.id.paybtn);
        // The WeChat request leaves as a start on the application, not on the pay activity, so the
        // wait watches the application's started activities.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The request sent to WeChat must carry the prepay_id of the order the screen created.
        assertEquals(pay.order.getString("prepay_id"), ((PayReq) WXAPIFactory.getLastReq()).prepayId);
        // WeChat opens the app's pay entry with its answer: not paid
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The entry screen finishes at once after passing the answer on. With the cancel answer
        // the pay screen shows pay_unfinished and the order stays "00".
        assertTrue(entry.isFinishing());
        assertEquals(pay.getString(R.string.pay_unfinished), ShadowToast.getTextOfLatestToast());
        assertEquals("00", order(PayMethodSelectActivity.orderId).getString("order_state"));

        // With ERR_OK, the next tap's answer reaches the pay screen through a new entry screen,
        // and that screen then opens SuccessActivity.
        WXAPIFactory.setPayAnswer(BaseResp.ErrCode.ERR_OK);
        click(pay, R.id.paybtn);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Only the side effect of building the entry screen matters, so the built controller is
        // not kept.
        Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(SuccessActivity.class.getName(), next(pay).getComponent().getClassName());
        assertEquals("wxpay", order(PayMethodSelectActivity.orderId).getString("pay_type"));
    }

    @Test
    public void unionPayPageSuccessReachesTheOrderTab() throws Exception {
        PayMethodSelectActivity pay = payScreen();
        click(pay, R.id.unionpay_rl);
        click(pay, R.id.paybtn);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // UnionPay is started for a result. The same intent is handed back in receiveResult below,
        // so the screen matches the result to its request.
        Intent intent = shadowOf(pay).getNextStartedActivityForResult().intent;
        UnionPayActivity union = Robolectric.buildActivity(UnionPayActivity.class, intent).setup().get();
        String url = shadowOf(union.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("orderId=" + PayMethodSelectActivity.orderId));

        // the user confirms the page's form; the page then calls its bridge as its script does
        assertTrue(postText(url, "orderId", PayMethodSelectActivity.orderId, "pay", "1").contains("支付成功"));
        // The page's script reaches the app through the interface registered as "unionObj"; the
        // test calls it in the same order the script does.
        MyJavaScriptObject unionObj = (MyJavaScriptObject) shadowOf(union.webView).getJavascriptInterface("unionObj");
        unionObj.SetUnionPaySuccess();
        unionObj.OnUnionPaySuccess(PayMethodSelectActivity.orderId);
        assertTrue(union.isFinishing());
        // The page finishes with result code 4, which is what the pay screen receives below before
        // it opens the order tab.
        assertEquals(4, shadowOf(union).getResultCode());

        // Data is null: the screen acts on the result code alone and marks the order paid by
        // UnionPay.
        shadowOf(pay).receiveResult(intent, 4, null);
        Intent tab = next(pay);
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("order", tab.getStringExtra("fragment"));
        JSONObject order = order(PayMethodSelectActivity.orderId);
        assertEquals("11", order.getString("order_state"));
        assertEquals("unionpay", order.getString("pay_type"));
    }

    @Test
    public void aRefusedUnionPayPageFreesThePayButtonAndThePageClosesOnBackOnly() throws Exception {
        PayMethodSelectActivity pay = payScreen();
        click(pay, R.id.unionpay_rl);
        // The test server is forced to answer getUnionPayUrl with code 301. The screen must then
        // show getPaymentURLError, enable pay again and dismiss its progress dialog.
        server.force("getUnionPayUrl", "301");
        click(pay, R.id.paybtn);
        waitUntil(() -> pay.getString(R.string.getPaymentURLError).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.paybtn.isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Passing null lifts the forced answer, so the URL is served again.
        server.force("getUnionPayUrl", null);
        click(pay, R.id.paybtn);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        UnionPayActivity union = Robolectric.buildActivity(UnionPayActivity.class,
                shadowOf(pay).getNextStartedActivityForResult().intent).setup().get();
        // A key other than back leaves the page open. Back finishes it with result code 5.
        union.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(union.isFinishing());
        union.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(union.isFinishing());
        assertEquals(5, shadowOf(union).getResultCode());
    }

    @Test
    public void expiredTokenIsSwappedAndRetriedARefusedSwapEndsTheWaitUnknownTokenLeadsToLogin() throws Exception {
        String stale = CustomerApplication.token;
        // Swapping the token from outside makes the stored token stale. The screen must swap it
        // itself and retry, which leaves a new token and a created, unpaid order.
        postText(BACKEND + "token.php", "action", "swapToken", "token", stale); // another session swaps it: 304 from now on
        PayMethodSelectActivity pay = payScreen();
        click(pay, R.id.paybtn);
        waitUntil(() -> pay.order != null);
        assertNotEquals(stale, CustomerApplication.token);
        assertEquals("00", order(PayMethodSelectActivity.orderId).getString("order_state"));

        expireToken();
        // After expiry, a refused swap must still end the request chain: nothing stays pending and
        // the progress dialog is closed.
        server.force("swapToken", "301"); // a refused swap ends the wait
        click(pay, R.id.paybtn);
        waitUntil(() -> !requestsPending());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A token the server does not know sends the user to the login screen instead of retrying.
        CustomerApplication.setToken("unknown");
        click(pay, R.id.paybtn);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(AppLoginActivity.class.getName(), next(pay).getComponent().getClassName());
    }
}
