/*
 * Tests the lawyer tab of MainActivity with a device location set through LocationClient, which
 * the @After hook clears again. Helpers find the LawyerFragment's view and open a filter tab by
 * its title, returning the ListView of the popup that tab shows. Others tap a row by its text and
 * read the shown lawyer names in tree order. The test steps through field, region and sort
 * choices, waiting after each tap for the list or the no-data view to change. Finally it checks
 * that tapping a lawyer without a login starts AppLoginActivity.
 */
package com.norlerel.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.norlerel.customer.AppTest;
import com.norlerel.customer.R;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.activity.MainActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

public class LawyerFragmentTest extends AppTest {

    @After
    public void noLocation() {
        LocationClient.setDeviceLocation(null);
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void lawyerTabFiltersSortsAndSendsAGuestToLogin() throws Exception {
        BDLocation location = new BDLocation();
        // The location must be set before the activity is built; the region panel is then expected
        // to list that city, and the first list holds a single lawyer.
        location.setCity("深圳");
        LocationClient.setDeviceLocation(location);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "lawyer")).setup().get();
        View tab = lawyerTab(main);
        waitUntil(() -> names(tab).equals(List.of("刘志强")));
        assertTrue(texts(panel(tab, "地区", R.id.listView2)).contains("深圳"));

        // Choosing a field with no match for the region shows the no-data layout; clearing both
        // region lists then leaves a different single lawyer.
        tapRow(panel(tab, "专业领域", R.id.listView), "婚姻家庭");
        waitUntil(() -> tab.findViewById(R.id.nodata_layout).isShown());
        tapRow(panel(tab, "地区", R.id.listView), "不限");
        tapRow(panel(tab, "地区", R.id.listView2), "不限");
        waitUntil(() -> names(tab).equals(List.of("李思琪")));
        // After a choice the field tab shows the chosen field as its title, so it is looked up by
        // that text; clearing it lists several lawyers.
        tapRow(panel(tab, "婚姻家庭", R.id.listView), "不限");
        waitUntil(() -> names(tab).toString().startsWith("[张建国, 王明远, 刘志强"));
        // Sorting by the recommendation option keeps the first two names but changes the third.
        tapRow(panel(tab, "排序", R.id.listView), "推荐指数");
        waitUntil(() -> names(tab).toString().startsWith("[张建国, 王明远, 赵文博"));

        // Earlier starts are dropped, so the next read returns only the intent from the lawyer
        // tap.
        shadowOf(main).clearNextStartedActivities();
        ((PullLoadMoreRecyclerView) tab.findViewById(R.id.lawyer_rv)).getRecyclerView().getChildAt(0).performClick();
        assertEquals(AppLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The lawyer list of the activity's LawyerFragment. */
    public static View lawyerTab(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LawyerFragment) return f.getView();
        }
        throw new AssertionError("no lawyer tab");
    }

    /** Opens the filter tab of that title and returns the list of its panel. */
    public static ListView panel(View tab, String title, int listId) {
        ViewGroup tabs = tab.findViewById(R.id.expandtab_view);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Every tab whose text equals the title is clicked; a tab's text can be a chosen value
            // instead of its first title.
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(title)) tabs.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The list belongs to the popup the tab opened, not to the tab's view tree, so it is read
        // from the latest popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(listId);
    }

    static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) texts.add(String.valueOf(list.getAdapter().getItem(i)));
        return texts;
    }

    static void tapRow(ListView list, String text) {
        int position = texts(list).indexOf(text);
        // The row view is built with getView and clicked directly.
        list.getAdapter().getView(position, null, list).performClick();
    }

    /** Names of the lawyer rows shown, top down. */
    public static List<String> names(View tab) {
        List<String> names = new ArrayList<>();
        // While the list is hidden, as in the no-data state, the result is an empty list.
        if (tab.findViewById(R.id.lawyer_rv).isShown()) collect(tab.findViewById(R.id.lawyer_rv), names);
        return names;
    }

    private static void collect(View view, List<String> names) {
        if (view.getId() == R.id.lawyer_item_name) names.add(((TextView) view).getText().toString());
        // Depth-first with each parent checked before its children, so names come in view-tree
        // order, top down.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), names);
    }
}
