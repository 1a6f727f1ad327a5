/*
 * Drives the app's entry screens: the splash's timing and routing, the three-page guide, the main
 * screen's five tabs and its back-to-exit, the service introduction list, the web page's
 * history-aware back key, the located city and its event, and the success page's way back to the
 * order tab. Each test builds its own activities and advances the main looper by fixed durations
 * so that posted delays fire. The idle, text, shownText and swipe helpers are shared by the tests.
 * The location test registers this instance on the default EventBus so onUserLocation can count
 * posts in locationEvents, and it unregisters in finally.
 */
package com.norlerel.customer.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.norlerel.customer.AppTest;
import com.norlerel.customer.R;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.tools.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The core jobs: splash, guide, main screen, service introduction, web page, location and the success page. */
public class CoreJobsTest extends AppTest {

    @Test
    public void splashShowsTheVersionThenTheGuideOnTheFirstStartAndTheHomeTabLater() throws Exception {
        // The splash is built fresh each time, so its delayed start is scheduled from the moment
        // setup ends.
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        String version = splash.getPackageManager().getPackageInfo(splash.getPackageName(), 0).versionName;
        // The label is "V", two spaces, then the package's versionName as the package manager
        // reports it.
        assertEquals("V  " + version, text(splash, R.id.version_text));
        // After 1400 ms nothing has started yet, and after 100 ms more the guide has, so the
        // splash delay lies between 1400 and 1500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(GuidePagerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The test relies on one setup of the guide to mark the first start as done, so that the
        // next splash goes straight to the main screen.
        Robolectric.buildActivity(GuidePagerActivity.class).setup();
        splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A single 1500 ms step passes the splash delay in one go.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The "fragment" extra names the tab that the main screen opens on.
        assertEquals("home", next.getStringExtra("fragment"));
    }

    @Test
    public void guideHasThreePagesAndItsLoginLinkOrASwipePastTheLastOpensLogin() {
        // visible() lays the pager out, so swipe has a real width and height to compute its touch
        // points from.
        GuidePagerActivity guide = Robolectric.buildActivity(GuidePagerActivity.class).setup().visible().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        swipe(pager);
        swipe(pager);
        // Two swipes move from page 0 to page 2, the last page, and that alone starts nothing.
        assertEquals(2, pager.getCurrentItem());
        assertNull(shadowOf(guide).getNextStartedActivity());
        guide.findViewById(R.id.guide_login_tv).performClick();
        assertEquals(AppLoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        guide = Robolectric.buildActivity(GuidePagerActivity.class).setup().visible().get();
        pager = (ViewPager) guide.findViewById(R.id.guide_view_pager);
        swipe(pager);
        swipe(pager);
        assertNull(shadowOf(guide).getNextStartedActivity());
        // A third swipe, past the last page, is what opens the login screen.
        swipe(pager);
        assertEquals(AppLoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void tabsSwitchPagesAndTitleBar() {
        MainActivity main = startMain("home");
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // These three arrays are read in step: the tab to click, the pager index it must show, and
        // a text that must then be visible. The order ends on the home tab, so the checks that
        // follow start from home.
        int[] tabs = {R.id.menu_message, R.id.menu_lawyer, R.id.menu_order, R.id.menu_mime, R.id.menu_home};
        int[] pages = {1, 2, 3, 4, 0};
        String[] shown = {"登录后查看消息和联系人", "专业领域", "您还没有登录，登录后即可查看", "未登录", "免费咨询"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            assertEquals(pages[i], pager.getCurrentItem());
            assertTrue(((CompoundButton) main.findViewById(tabs[i])).isChecked());
            // The expected text doubles as the failure message, which names the tab that failed.
            assertTrue(shown[i], shownText(main).contains(shown[i]));
            // The title bar's image button is shown only on the first tab in this order, the
            // message tab at pager index 1.
            assertEquals(i == 0, main.findViewById(R.id.bar_img_btn).isShown());
        }
        // Back home the title bar offers the service introduction again.
        assertEquals("服务介绍", text(main, R.id.bar_text_btn));
        assertTrue(main.findViewById(R.id.bar_text_btn).isShown());
        main.findViewById(R.id.bar_text_btn).performClick();
        assertEquals(IntroduceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void extraFragmentOpensTheNamedTabAlsoOnANewIntent() {
        // Created with "order", the pager opens on page 3; newIntent with "lawyer" then moves the
        // same activity to page 2 without recreating it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("fragment", "order")).setup().visible();
        idle();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.viewpager);
        assertEquals(3, pager.getCurrentItem());
        controller.newIntent(new Intent().putExtra("fragment", "lawyer"));
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((CompoundButton) controller.get().findViewById(R.id.menu_lawyer)).isChecked());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        MainActivity main = startMain("home");
        // The first back only shows a toast. The second comes 500 ms later, after idle(), which is
        // well inside two seconds, so it finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachOfTheFourServicesOpensItsGuide() {
        IntroduceActivity introduce = Robolectric.buildActivity(IntroduceActivity.class).setup().visible().get();
        assertEquals("服务介绍", text(introduce, R.id.bar_title));
        ListView list = (ListView) introduce.findViewById(R.id.introduce_lv);
        // The list holds four rows, and visible() is needed for getChildCount to return laid-out
        // rows.
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            // The first three rows are clicked on their item view, while the fourth is clicked on
            // its image.
            row.findViewById(i == 3 ? R.id.introduce_image : R.id.introduce_item).performClick();
            // This start is read from the application's shadow, where it is recorded, and not from
            // the activity's.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The row index travels as a string extra, from "0" to "3".
            assertEquals(String.valueOf(i), next.getStringExtra("position"));
            Activity guide = Robolectric.buildActivity(ServiceGuideActivity.class, next).setup().get();
            // Each guide's bar title repeats the name shown in the row that opened it.
            assertEquals(((TextView) row.findViewById(R.id.introduce_name)).getText().toString(), text(guide, R.id.bar_title));
        }
        introduce.findViewById(R.id.bar_back_btn).performClick();
        assertTrue(introduce.isFinishing());
    }

    @Test
    public void webPageOpensTheAddressWithItsTitleAndBackGoesBackThenCloses() {
        Intent intent = new Intent().putExtra("url", "data:text/html,<a href='data:text/html,2'>2</a>?a=1&amp;b=2").putExtra("name", "法律保障");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = (WebView) web.findViewById(R.id.web_view);
        assertEquals("法律保障", text(web, R.id.bar_title));
        // The page loads (Robolectric's WebView keeps the history it is given), then the user follows its link.
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
        assertEquals("data:text/html,<a href='data:text/html,2'>2</a>?a=1&b=2", view.getUrl());
        // The page's client handles the link by loading it into the same view, so the last loaded
        // URL becomes the link.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "data:text/html,2");
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
        assertEquals("data:text/html,2", view.getUrl());
        // A key other than back leaves the page open.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(web.isFinishing());
        // While history remains, back steps back one page instead of closing.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("data:text/html,<a href='data:text/html,2'>2</a>?a=1&b=2", view.getUrl());
        assertFalse(web.isFinishing());
        // On the first page back has no history left, so the activity finishes.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    /**
     * Counts the Event.UserLoaction posts received while this test is registered on EventBus.
     */
    private int locationEvents;

    @Subscribe
    public void onUserLocation(Event.UserLoaction event) {
        locationEvents++;
    }

    @Test
    public void locatedCityIsStoredAndSentToTheLawyerTabWhenItChanges() throws Exception {
        // A location that has only a city set is handed to the location client for the main screen
        // to pick up.
        BDLocation location = new BDLocation();
        location.setCity("深圳");
        LocationClient.setDeviceLocation(location);
        EventBus.getDefault().register(this);
        try {
            MainActivity main = startMain("lawyer");
            // The located city is saved under the "location" preference key.
            assertEquals("深圳", PreferenceUtil.getString(main, "location", ""));
            // The lawyer tab lists lawyers from the located city: one of them appears and a lawyer
            // from another city does not.
            waitUntil(() -> shownText(main).contains("刘志强"));
            assertFalse(shownText(main).contains("王明远"));
            assertEquals(1, locationEvents);
            // A second main screen locates the same city, so no further event is posted.
            startMain("lawyer");
            assertEquals(1, locationEvents);
        } finally {
            EventBus.getDefault().unregister(this);
            // The device location is reset in finally, so a failing assertion still leaves no
            // location behind.
            LocationClient.setDeviceLocation(null);
        }
    }

    @Test
    public void successPageBackLeadsToTheOrderTab() {
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        assertEquals("提交成功", text(success, R.id.bar_title));
        // Back on the success page finishes it and starts a main screen; building that intent
        // shows the order tab at page 3.
        success.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(success.isFinishing());
        Intent next = shadowOf(success).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        idle();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());

        success = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        // The bar's back button does the same and starts the main screen with the "order" extra.
        success.findViewById(R.id.bar_back_btn).performClick();
        assertEquals("order", shadowOf(success).getNextStartedActivity().getStringExtra("fragment"));
    }

    /**
     * Builds a visible main screen on the named tab, then idles so the posted tab switch and loads
     * can run.
     */
    private static MainActivity startMain(String tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", tab)).setup().visible().get();
        idle();
        return main;
    }

    private static void idle() {
        // Runs the main looper tasks that fall due within the next 500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts the user sees now (drawing runs what is still scrolling). */
    private static String shownText(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Drawing the whole window onto a 1×1 bitmap makes running scrolls compute their
        // positions, so visibility is checked at the place the views end up.
        decor.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        return shownText(decor);
    }

    private static String shownText(View view) {
        // A view that is hidden or fully clipped adds nothing, and neither do its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        // Collected depth first: each TextView's text followed by "|", then the texts of its
        // children in order.
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** A finger drawn from right to left across the pager. */
    private static void swipe(View pager) {
        // The finger goes down at 90% of the width, makes eight moves 10 ms apart down to 10%, and
        // lifts at 10% at +90 ms; for a width of 1000 that is x = 900, 800, … 100. One second of
        // idle then lets the page settle.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f, w = pager.getWidth();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, w * (0.9f - 0.1f * i), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
