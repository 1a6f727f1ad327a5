/*
 * Drives the order tab of the main screen against the server the base class provides: each test
 * creates orders through order() and send(), opens the tab, then waits on the list's adapter and
 * row texts as paging, tab switches, pull-to-refresh and row buttons change them. The helpers
 * share the main and fragment fields, so openOrderTab must run before view, list, row, shown,
 * started or the gestures. Orders come back newest first in pages of five, so the oldest of six
 * orders sits at position 5 only after a scroll loads the second page. Gestures are replayed as
 * scrolls and touch events, with the main looper idled so posted work runs before assertions.
 */
package com.norlerel.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.OrderUserTest;
import com.norlerel.customer.R;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.activity.LawyerInfoActivity;
import com.norlerel.customer.activity.MainActivity;
import com.norlerel.customer.activity.OrderDetailActivity;
import com.norlerel.customer.activity.OrderEvaluateActivity;
import com.norlerel.customer.activity.PayMethodSelectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderFragmentTest extends OrderUserTest {

    /**
     * Set by openOrderTab; started() reads the activity intents launched from it.
     */
    private MainActivity main;
    /**
     * Stays null if no OrderFragment is attached after openOrderTab, and then every helper that
     * reads the view fails with a NullPointerException.
     */
    private OrderFragment fragment;

    private void openOrderTab() {
        main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragment", "order"));
        // Idling lets the fragment transactions commit, so the loop below can find the
        // OrderFragment.
        shadowOf(Looper.getMainLooper()).idle();
        // If more than one OrderFragment were attached, the last in the manager's list would win.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) fragment = (OrderFragment) f;
        }
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    private RecyclerView list() {
        // The list inside the fragment's orderallRv wrapper; its parent is the SwipeRefreshLayout
        // that pull() drags.
        return fragment.orderallRv.getRecyclerView();
    }

    /** The order ids the list shows, top to bottom. */
    private List<String> shown() {
        List<String> ids = new ArrayList<>();
        // The adapter count decides how many rows are read, and each is scrolled into view through
        // row(), so ids are read one bound view holder at a time.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            TextView id = row(i, R.id.order_id_text);
            // An empty result instead of a partial one makes size and equality checks inside
            // waitUntil fail and retry, rather than pass on a half-bound list.
            if (id == null) return new ArrayList<>(); // a row of the reloading list is not there yet
            ids.add(id.getText().toString());
        }
        return ids;
    }

    private TextView row(int position, int id) {
        // Scrolling and idling first make the RecyclerView lay out and bind the holder at that
        // position; rows off screen have no holder otherwise.
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        // Null when no holder is bound, which shown() treats as a list still reloading.
        return holder == null ? null : (TextView) holder.itemView.findViewById(id);
    }

    /** Taps a row's button, confirms the dialog it opens and returns the toast of the reply. */
    private String tapAndConfirm(int position, int button) throws Exception {
        // Counting toasts before the tap makes the wait below end on a new toast, even when its
        // text matches an earlier one.
        int toasts = ShadowToast.shownToastCount();
        row(position, button).performClick();
        // The latest dialog is the confirmation the row button opened; its ok button sends the
        // request whose reply shows the toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent started() {
        // Pops the oldest unread activity intent, or null when none is left.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void guestIsAskedToLogIn() {
        // Forces the guest state before the screen opens, so the fragment shows its login prompt
        // instead of the list.
        CustomerApplication.updateLoginState(false, "");
        openOrderTab();
        assertEquals(View.VISIBLE, view(R.id.unlogin_content).getVisibility());
        assertEquals(main.getString(R.string.unlogin_chatprompt), ((TextView) view(R.id.unlogin_prompt_text)).getText().toString());
        view(R.id.unlogin_prompt_btn).performClick();
        assertEquals(AppLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userSeesOrdersByPageAndTab() throws Exception {
        // Six orders are made oldest first; newest first and five per page, the first page holds
        // the four "00" orders and finished, and cancelled, made first, is the sixth.
        String cancelled = order(LETTER, "90");

        String finished = order(CONTRACT, "20");
        for (int i = 0; i < 4; i++) order(CONTRACT, "00");
        openOrderTab();
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 5);

        // Scrolling to the end loads the second page, which adds only cancelled at position 5.
        scrollDown();
        waitUntil(() -> list().getAdapter().getItemCount() == 6);
        assertEquals(cancelled, shown().get(5));

        // The finish tab lists only finished; after another "20" order and a pull it lists two,
        // newest first, so another is at position 0.
        view(R.id.order_finish).performClick();
        waitUntil(() -> shown().size() == 1);
        assertEquals(finished, shown().get(0));
        String another = order(CONTRACT, "20");
        pull();
        waitUntil(() -> shown().size() == 2);
        assertEquals(another, shown().get(0));
        // The cancel tab then lists only the "90" order.
        view(R.id.order_cancel).performClick();
        waitUntil(() -> shown().size() == 1);
        assertEquals(cancelled, shown().get(0));
    }

    @Test
    public void rowButtonsActByState() throws Exception {
        // Created oldest first, the orders show as unpaid, paid, commented and the "90" order at
        // positions 0 to 3.
        order(LETTER, "90");
        String commented = order(CONTRACT, "20");
        // Commenting on the server beforehand gives commented the see-evaluation button at row 2.
        send("order", "action", "commentMyOrder", "orderId", commented, "qualityStar", "5", "attitudeStar", "4", "commentContent", "好");
        String paid = order(CONTRACT, "11");
        String unpaid = order(LETTER, "00");
        openOrderTab();
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 4);
        while (started() != null) ;

        // started() was drained just before, so the intent read after this tap is the one it
        // launched.
        row(0, R.id.order_btn_1).performClick(); // 去支付
        Intent pay = started();
        assertEquals(PayMethodSelectActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("orderId"));
        // unpaid was made with LETTER, which the pay screen receives as NON_LAWSUIT.
        assertEquals(NON_LAWSUIT, pay.getStringExtra("productType"));
        row(0, R.id.order_btn_3).performClick(); // 我已付款
        // Confirming this dialog starts a dial intent for the service phone, not a server request,
        // so no toast is awaited.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals("tel:" + main.getString(R.string.service_phone), started().getDataString());
        // Cancelling updates row 0 in place: it keeps its position and shows the cancelled status.
        assertEquals(main.getString(R.string.optionsuccess), tapAndConfirm(0, R.id.order_btn_2)); // 取消订单
        assertEquals(main.getString(R.string.order_cancel), row(0, R.id.order_status_text).getText().toString());

        // Confirming completion on paid changes its status and turns button 1 into the evaluate
        // entry, which opens the evaluation screen for paid.
        assertEquals(main.getString(R.string.optionsuccess), tapAndConfirm(1, R.id.order_btn_1)); // 确认完成
        assertEquals(main.getString(R.string.order_finish), row(1, R.id.order_status_text).getText().toString());
        row(1, R.id.order_btn_1).performClick(); // 去评价
        Intent evaluate = started();
        assertEquals(OrderEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals(paid, evaluate.getStringExtra("orderId"));

        assertEquals(main.getString(R.string.order_getevaluate), row(2, R.id.order_btn_1).getText().toString());
        row(2, R.id.order_btn_1).performClick(); // 查看评价
        assertEquals(commented, started().getStringExtra("orderId"));
        // row() bound row 2 just before, so its holder exists; the head layout opens the lawyer
        // profile with the same lawyerId the evaluation intent carried.
        list().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.order_head_layout).performClick(); // the lawyer
        Intent lawyer = started();
        assertEquals(LawyerInfoActivity.class.getName(), lawyer.getComponent().getClassName());
        assertEquals(evaluate.getStringExtra("lawyerId"), lawyer.getStringExtra("lawyerId"));

        // Deleting the "90" order at row 3 removes it from the adapter, leaving the other three
        // rows in their order.
        assertEquals(main.getString(R.string.optionsuccess), tapAndConfirm(3, R.id.order_btn_3)); // 删除订单
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals(Arrays.asList(unpaid, paid, commented), shown());
    }

    @Test
    public void pagesEndWith202AndReloadsStartAtTheFirstPage() throws Exception {
        // Exactly five orders fill one page, so loading more returns nothing and the end-of-data
        // toast awaited below appears.
        for (int i = 0; i < 5; i++) order(CONTRACT, "00");
        openOrderTab();
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 5);
        scrollDown();
        waitUntil(() -> "没有更多数据了。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, shown().size());
        // Clicking the tab already shown does not reload, so the five rows stay.
        view(R.id.order_all).performClick(); // the tab already shown
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, shown().size());

        // A new order pushes oldest off the first page; each pull must start again from page one,
        // where oldest is absent, and the next scroll must bring it back as the sixth row. Running
        // twice checks that a second reload also resets the paging.
        String oldest = shown().get(4);
        order(CONTRACT, "00");
        for (int reload = 0; reload < 2; reload++) {
            pull();
            waitUntil(() -> shown().size() == 5 && !shown().contains(oldest));
            scrollDown();
            waitUntil(() -> shown().size() == 6);
            assertEquals(oldest, shown().get(5));
        }
    }

    @Test
    public void movesTheServerRefusesAreReported() throws Exception {
        // unpaid is made first, so newest first it is row 1 and finished is row 0.
        String unpaid = order(LETTER, "00");
        String finished = order(CONTRACT, "20");
        send("order", "action", "commentMyOrder", "orderId", finished, "qualityStar", "5", "attitudeStar", "5", "commentContent", "好");
        openOrderTab();
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 2);
        // Paying unpaid on the server after the list loaded leaves the row showing unpaid buttons,
        // so the cancel is refused: the toast is loaddata_error and the row keeps the need-pay
        // status.
        send("order", "action", "payOrder", "orderId", unpaid, "payType", "alipay"); // paid meanwhile
        assertEquals(main.getString(R.string.loaddata_error), tapAndConfirm(1, R.id.order_btn_2)); // 取消订单
        assertEquals(main.getString(R.string.order_need_pay), row(1, R.id.order_status_text).getText().toString());

        // finished already has a comment, so a second evaluation gets evaluate_error and the
        // screen stays open.
        OrderEvaluateActivity evaluate = open(OrderEvaluateActivity.class, new Intent(main, OrderEvaluateActivity.class)
                .putExtra("orderId", finished).putExtra("lawyerId", "13900000004"));
        ((EditText) evaluate.findViewById(R.id.evaluate_description)).setText("再评一次");
        evaluate.findViewById(R.id.evaluate_btn).performClick();
        waitUntil(() -> main.getString(R.string.evaluate_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(evaluate.isFinishing());
    }

    @Test
    public void expiredTokenIsSwappedForTheListAndItsActions() throws Exception {
        // The list loads with the first order before the second exists, so only a fresh fetch on
        // the pull can show both.
        String first = order(LETTER, "00");
        openOrderTab();
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 1);
        String second = order(CONTRACT, "00");
        // The pull runs with an expired token; the list still reaching both orders, newest first,
        // shows the refresh went through after the token swap.
        expireToken();
        pull();
        waitUntil(() -> shown().equals(Arrays.asList(second, first)));
        // Expiring again before the cancel checks that row actions get the same swap: cancelling
        // first at row 1 still succeeds.
        expireToken();
        assertEquals(main.getString(R.string.optionsuccess), tapAndConfirm(1, R.id.order_btn_2)); // 取消订单
        assertEquals(main.getString(R.string.order_cancel), row(1, R.id.order_status_text).getText().toString());
    }

    @Test
    public void aRefusedSwapEndsTheRefresh() throws Exception {
        order(LETTER, "00");
        openOrderTab();
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 1);
        expireToken();
        // With the token swap forced to answer "301" the refresh cannot go through; the wait
        // passes only once no request is pending and the spinner has stopped.
        server.force("swapToken", "301");
        pull();
        // The RecyclerView's parent is the SwipeRefreshLayout that pull() drags.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list().getParent();
        waitUntil(() -> !requestsPending() && !swipe.isRefreshing());
    }

    @Test
    public void evaluatingAnOrderOfTheSecondPageAfterConfirmingItInItsDetailMarksItsRow() throws Exception {
        // The five newer orders fill the first page, so paid only appears at position 5 after a
        // scroll.
        String paid = order(CONTRACT, "11"); // the oldest: on the second page
        for (int i = 0; i < 5; i++) order(LETTER, "00");
        openOrderTab();
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 5);
        scrollDown();
        waitUntil(() -> shown().size() == 6);
        // Scrolls row 5 into view so its holder is bound, which the next line needs.
        row(5, R.id.order_id_text);
        list().findViewHolderForAdapterPosition(5).itemView.performClick();
        // open() starts the detail screen from the intent the row click recorded.
        OrderDetailActivity detail = open(OrderDetailActivity.class, started());
        TextView option = (TextView) detail.findViewById(R.id.orderinfo_option_btn);
        waitUntil(() -> option.getText().toString().equals(main.getString(R.string.order_confirm_service)));
        option.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitUntil(() -> option.getText().toString().equals(main.getString(R.string.order_goevaluate)));
        // Confirming in the detail screen reloads the list back to its first five rows, without
        // paid.
        waitUntil(() -> shown().size() == 5); // the confirm reloaded the list's first page

        option.performClick();
        OrderEvaluateActivity evaluate = open(OrderEvaluateActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) evaluate.findViewById(R.id.evaluate_description)).setText("服务很好");
        evaluate.findViewById(R.id.evaluate_btn).performClick();
        waitUntil(evaluate::isFinishing);
        // After evaluating, the second page is loaded again and paid's row must show the
        // see-evaluation text.
        scrollDown();
        waitUntil(() -> shown().size() == 6);
        assertEquals(paid, shown().get(5));
        assertEquals(main.getString(R.string.order_getevaluate), row(5, R.id.order_btn_1).getText().toString());
    }

    /** Scrolls the list from its top down to its end, as a finger does to load more. */
    private void scrollDown() {
        // Starting at position 0 with an idle looper fixes the start point; the large scroll then
        // moves as far as the list allows, to its last row.
        list().scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list().scrollBy(0, 5000);
    }

    /** Drags the list down from its top, as a finger pulls to refresh, and lets the spinner's animation run out. */
    private void pull() {
        list().scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup swipe = (ViewGroup) list().getParent();
        // All events share one down time t with rising event times, so they form one continuous
        // gesture.
        long t = SystemClock.uptimeMillis();
        // Down near the top at y 10, ten moves in steps of 60 up to y 600, then up there: a 590
        // pixel downward drag.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 600; y += 60) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        for (int i = 0; i < swipe.getChildCount(); i++) {
            // Backdating the start of any running child animation, such as the spinner's, makes it
            // count as already over at the next frame.
            if (swipe.getChildAt(i).getAnimation() != null) swipe.getChildAt(i).getAnimation().setStartTime(-100000);
        }
        // no frames are drawn here: two draws end the animation, whose end reports the refresh
        View screen = main.getWindow().getDecorView();
        // A bitmap the size of the decor view gives draw() a canvas on which the animations can
        // step.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        screen.draw(canvas);
        screen.draw(canvas);
        // Runs what the animation's end posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
