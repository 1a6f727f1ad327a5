/*
 * Drives the find-lawyer form through its pickers. Each form row starts a picker activity; choose
 * builds that picker, taps the given entries and hands its result back, and the submit searches
 * the test server and opens the list of matches. Other tests check the position picker's pinyin
 * index, its side bar and its back key, the "不限" choice, how years are matched, the no-match toast
 * and a refused token swap. tapItem and SideBarTouch are package-level so other tests can share
 * them.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norlerel.customer.R;
import com.norlerel.customer.fragment.LawyerFragmentTest;
import com.norlerel.customer.model.CitySortModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FindLawyerActivityTest extends UserAppTest {

    @Test
    public void findLawyerMatchesTheCaseTypePlaceAndYears() throws Exception {
        FindLawyerActivity find = Robolectric.buildActivity(FindLawyerActivity.class).setup().get();
        choose(find, R.id.findlawyer_lawsuit_rl, "债权债务");
        // Submitting with the place still empty is refused with a toast before any search.
        find.findViewById(R.id.question_submit_btn).performClick();
        assertEquals("律师所在地不能为空", ShadowToast.getTextOfLatestToast());
        // The province is picked first, and that opens its city list, where the city is then
        // picked.
        choose(find, R.id.findlawyer_position_rl, "浙江省", "杭州市");
        choose(find, R.id.findlawyer_prolife_rl, "10年以上");
        // The place row shows the province and the city separated by one space.
        assertEquals("债权债务|浙江省 杭州市|10年以上", text(find, R.id.findlawyer_lawsuit_text) + "|"
                + text(find, R.id.findlawyer_positioin_text) + "|" + text(find, R.id.findlawyer_prolife_text));

        find.findViewById(R.id.question_submit_btn).performClick();
        // The list starts only after an asynchronous search, so peek waits without taking the
        // intent from the queue.
        waitUntil(() -> shadowOf(find).peekNextStartedActivity() != null);
        LawyerListActivity list = Robolectric.buildActivity(LawyerListActivity.class, shadowOf(find).getNextStartedActivity()).setup().get();
        // Exactly one lawyer matches this case type, city and years.
        assertEquals(List.of("王明远"), LawyerFragmentTest.names(list.findViewById(R.id.lawyer_rv)));
        list.lawyerRv.getChildAt(0).performClick();
        // The tap on that lawyer only asks the user to log in first.
        assertEquals("请先登录后查看律师详情", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void positionPickerIndexesProvincesByPinyinAndListsTheChosenOnesCities() {
        PositionSelectActivity picker = Robolectric.buildActivity(PositionSelectActivity.class,
                new Intent().putExtra("dataType", "findLawyer")).setup().get();
        // A letter heads only the first row of its group, so the rows read "A 安徽省", "澳门特别行政区", "B
        // …", "C …".
        assertEquals("A 安徽省|澳门特别行政区|B 北京市|C 重庆市", rows(picker.provinceLv, 4));
        // The touch lands at 5.5/15 of the side bar's height, where the H entry lies, and the list
        // scrolls so that the H group comes first.
        SideBarTouch.touch(picker.positionSidebar, 5.5f / 15);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("H 海南省", rows(picker.provinceLv, 1));

        // Picking a province hides the province list and shows that province's cities, grouped by
        // letter in the same way.
        tapItem(picker.provinceLv, "湖北省");
        assertEquals(View.GONE, picker.provinceLv.getVisibility());
        assertEquals("E 恩施土家族苗族自治州|鄂州市|H 黄冈市", rows(picker.cityLv, 3));
        // Back on the city list returns to the province list instead of finishing the picker.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, picker.provinceLv.getVisibility());
        assertFalse(picker.isFinishing());

        // The unlimited button finishes the picker with "不限" as both the province and the city.
        picker.findViewById(R.id.province_unlimited).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("不限 不限", result.getStringExtra("province") + " " + result.getStringExtra("city"));
    }

    @Test
    public void yearsAreRangesAndNoMatchIsToldWithTheSpinnerClosed() throws Exception {
        FindLawyerActivity find = Robolectric.buildActivity(FindLawyerActivity.class).setup().get();
        choose(find, R.id.findlawyer_lawsuit_rl, "道路交通");
        choose(find, R.id.findlawyer_position_rl, "不限");
        // Choosing "不限" for the place shows it once, without a city after it.
        assertEquals("不限", text(find, R.id.findlawyer_positioin_text));
        choose(find, R.id.findlawyer_prolife_rl, "10年以上");
        find.findViewById(R.id.question_submit_btn).performClick();
        // With nothing matching, a toast says so, the spinner closes and no list is started.
        waitUntil(() -> "无匹配律师".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(find).getNextStartedActivity());

        // The same form with a shorter span of years does match a lawyer.
        choose(find, R.id.findlawyer_prolife_rl, "5年以下");
        find.findViewById(R.id.question_submit_btn).performClick();
        waitUntil(() -> shadowOf(find).peekNextStartedActivity() != null);
        LawyerListActivity list = Robolectric.buildActivity(LawyerListActivity.class, shadowOf(find).getNextStartedActivity()).setup().get();
        assertEquals(List.of("赵文博"), LawyerFragmentTest.names(list.findViewById(R.id.lawyer_rv)));
    }

    @Test
    public void aRefusedTokenSwapClosesTheSpinnerWithoutMatchingAgain() throws Exception {
        // The token is expired and its swap refused, so the search cannot go through.
        login("13800000009");
        expireToken();
        server.force("swapToken", "301");
        FindLawyerActivity find = Robolectric.buildActivity(FindLawyerActivity.class).setup().get();
        choose(find, R.id.findlawyer_lawsuit_rl, "债权债务");
        choose(find, R.id.findlawyer_position_rl, "不限");
        choose(find, R.id.findlawyer_prolife_rl, "10年以上");
        find.findViewById(R.id.question_submit_btn).performClick();
        Dialog spinner = ShadowDialog.getLatestDialog();
        // The spinner must close even though the swap failed, and nothing is started after it.
        waitUntil(() -> !spinner.isShowing());
        assertNull(shadowOf(find).getNextStartedActivity());
    }

    /** Taps the row and picks the texts in the picker it opens, then hands its result back. */
    private static void choose(Activity caller, int row, String... picks) {
        // Idling first lets the result of the previous picker reach the caller before its next row
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        caller.findViewById(row).performClick();
        Intent request = shadowOf(caller).getNextStartedActivity();
        // The picker class is chosen from the started component: a name ending in
        // PositionSelectActivity gives the position picker, and every other name gives
        // ProfessionalSelectActivity.
        Class<? extends Activity> type = request.getComponent().getClassName().endsWith("PositionSelectActivity")
                ? PositionSelectActivity.class : ProfessionalSelectActivity.class;
        Activity picker = Robolectric.buildActivity(type, request).setup().get();
        for (String pick : picks) {
            // "不限" on the position picker means its unlimited button, not a list row.
            if (pick.equals("不限") && picker instanceof PositionSelectActivity) {
                picker.findViewById(R.id.province_unlimited).performClick();
            } else {
                // The list to search is chosen from the pick: "杭州市" ends in 市 and goes to city_lv,
                // "浙江省" to province_lv on the position picker, and "10年以上" to professional_lv.
                tapItem(picker.findViewById(pick.endsWith("市") ? R.id.city_lv : picker instanceof PositionSelectActivity
                        ? R.id.province_lv : R.id.professional_lv), pick);
            }
        }
        // Each picker has to finish on its own once its last pick is made.
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are delivered to the caller as if the picker had
        // returned.
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void tapItem(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // CitySortModel items are matched by their name and all other items by String.valueOf.
            if (name.equals(item instanceof CitySortModel ? ((CitySortModel) item).getName() : String.valueOf(item))) {
                // A row view is made fresh from the adapter, because the matching row may not be
                // laid out on screen.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A name not in the adapter fails the test and does not fall through silently.
        throw new AssertionError(name + " not listed");
    }

    /** The first rows shown: "letter name" where a letter heads the row. */
    private static String rows(ListView list, int count) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder rows = new StringBuilder();
        // Stops at whichever is fewer, the count asked for or the rows laid out.
        for (int i = 0; i < Math.min(count, list.getChildCount()); i++) {
            TextView letter = list.getChildAt(i).findViewById(R.id.tv_catagory);
            rows.append(i > 0 ? "|" : "").append(letter.getVisibility() == View.VISIBLE ? letter.getText() + " " : "")
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_city_name)).getText());
        }
        return rows.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger put down on the side bar at that share of its height. */
    static class SideBarTouch {
        static void touch(View bar, float share) {
            long now = SystemClock.uptimeMillis();
            // Down and up come at the same point, x = 5 from the bar's left edge, at the given
            // share of its height.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * share, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, bar.getHeight() * share, 0));
        }
    }
}
