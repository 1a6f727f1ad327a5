/*
 * Puts a View_ExpandTabView with three panels into an activity and clicks its tabs: setUp builds
 * the tab row, each tab is a ToggleButton child at its position, and a panel counts as open while
 * attached to the window. The tests check that one panel opens at a time with its tab checked, and
 * how a choice in the sort panel reaches the listener and the tab title.
 */
package com.norlerel.customer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.norlerel.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class View_ExpandTabViewTest {

    private View_ExpandTabView tabView;
    private LawCategoryView skillView;
    private RegionPickerView areaView;
    private LawyerSortView sortView;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        tabView = new View_ExpandTabView(activity, null);
        activity.setContentView(tabView);
        skillView = new LawCategoryView(activity);
        areaView = new RegionPickerView(activity);
        sortView = new LawyerSortView(activity);
        // Titles and panels pair by index: tab 0 opens skillView, 1 areaView and 2 sortView.
        tabView.setTabs(new ArrayList<>(Arrays.asList("专业", "地区", "排序")),
                new ArrayList<View>(Arrays.asList(skillView, areaView, sortView)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickTab(int position) {
        tabView.getChildAt(position).performClick();
        // Idling after each click lets queued show and dismiss work run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean tabChecked(int position) {
        return ((ToggleButton) tabView.getChildAt(position)).isChecked();
    }

    @Test
    public void tabOpensItsPanelAndTheSameTabOrCollapseClosesIt() {
        // Set to false first, the clickable flag is true again once a tab opens.
        tabView.setItemClickable(false);
        clickTab(0);
        assertTrue(skillView.isAttachedToWindow());
        assertTrue(tabChecked(0));
        assertTrue(tabView.getItemClickable());

        // Clicking another tab swaps panels and checked states; clicking the open tab again closes
        // it.
        clickTab(1);
        assertFalse(skillView.isAttachedToWindow());
        assertTrue(areaView.isAttachedToWindow());
        assertFalse(tabChecked(0));
        assertTrue(tabChecked(1));

        clickTab(1);
        assertFalse(areaView.isAttachedToWindow());
        assertFalse(tabChecked(1));

        clickTab(2);
        // collapse() closes the open panel from code and unchecks its tab.
        tabView.collapse();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sortView.isAttachedToWindow());
        assertFalse(tabChecked(2));
    }

    @Test
    public void choiceInAPanelIsReportedAndShownOnItsTab() {
        final List<String> chosen = new ArrayList<>();
        sortView.setOnSelectListener(new LawyerSortView.SelectListener() {
            @Override
            public void onSelected(String code, String text) {
                chosen.add(code);
                // The listener itself collapses the tab view and writes the chosen text into tab
                // 2's title.
                tabView.collapse();
                tabView.setTitle(text, 2);
            }
        });
        clickTab(2);

        ListView list = (ListView) sortView.findViewById(R.id.listView);
        // Tapping row 1 of the sort list reports 推荐指数 as the code; the same text becomes the tab
        // title and the panel's shown text.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("推荐指数"), chosen);
        assertEquals("推荐指数", tabView.getTitle(2));
        assertEquals("推荐指数", sortView.getShowText());
        assertFalse(sortView.isAttachedToWindow());
    }
}
