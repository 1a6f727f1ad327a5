/*
 * Checks the lawyer list screen and the sample-letter screen with its photo pager. The list test
 * waits for the lawyer tab to load, taps the second row and checks the intent that opens that
 * lawyer's page. The paper test renders real images and taps the paper to open a one-page pager.
 * It then taps the photo to close the pager. drag() sends the taps, and current() finds the photo
 * the pager is showing.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norlerel.customer.AppTest;
import com.norlerel.customer.R;
import com.norlerel.customer.fragment.LawyerFragmentTest;
import com.norlerel.customer.view.MyPhotoView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

public class LawyerActivityTest extends AppTest {

    @Test
    public void lawyerListScreenOpensTheTappedLawyer() throws Exception {
        LawyerTestUser.logIn("13812345678");
        LawyerActivity lawyers = Robolectric.buildActivity(LawyerActivity.class).setup().get();
        assertEquals("律师列表", ((TextView) lawyers.findViewById(R.id.bar_title)).getText().toString());
        // Waits for at least two names because the test then reads and taps the second row.
        waitUntil(() -> LawyerFragmentTest.names(LawyerFragmentTest.lawyerTab(lawyers)).size() > 1);
        assertEquals(List.of("张建国", "王明远"), LawyerFragmentTest.names(LawyerFragmentTest.lawyerTab(lawyers)).subList(0, 2));
        ((PullLoadMoreRecyclerView) lawyers.findViewById(R.id.lawyer_rv)).getRecyclerView().getChildAt(1).performClick();
        Intent open = shadowOf(lawyers).getNextStartedActivity();
        // The image extra is built from the test server's base URL and the lawyer id, so all four
        // values are compared in a single string.
        assertEquals(LawyerInfoActivity.class.getName() + " 13900000001 王明远 " + server.baseUrl() + "/img/lawyer_13900000001.png",
                open.getComponent().getClassName() + " " + open.getStringExtra("lawyerId") + " " + open.getStringExtra("lawyerName")
                        + " " + open.getStringExtra("lawyerImg"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void samplePaperOpensAPhotoPagerOfThePaperThatClosesOnATap() throws Exception {
        LawyerPaperActivity paper = Robolectric.buildActivity(LawyerPaperActivity.class).setup().get();
        assertEquals("律师函样本", ((TextView) paper.findViewById(R.id.bar_title)).getText().toString());
        waitUntil(() -> paper.lawyerpaperImg.getHierarchy().hasImage());
        // The paper fills the width at its own aspect ratio (96 x 128); a finger in the middle of the screen hits it.
        assertTrue(paper.lawyerpaperImg.getHeight() > paper.lawyerpaperImg.getWidth());
        // Equal start and end shares make the drag a tap at the centre of the window.
        drag(paper.getWindow().getDecorView(), 0.5f, 0.5f);

        PhotoPagerActivity photos = Robolectric.buildActivity(PhotoPagerActivity.class, shadowOf(paper).getNextStartedActivity()).setup().get();
        TextView pageText = photos.findViewById(R.id.tv_pager);
        assertEquals("1/1", pageText.getText().toString());
        // One page gives the label 1/1 and a single dot.
        assertEquals(1, photos.llDots.getChildCount());

        waitUntil(() -> current(photos).getDrawable() != null);
        drag(current(photos), 0.5f, 0.5f);
        // Advances main-looper time by 400 ms so that work posted by the tap runs before finishing
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(photos.isFinishing());
    }

    private static MyPhotoView current(PhotoPagerActivity photos) {
        // The pager adapter's current page view is a container whose first child is the photo
        // view.
        return (MyPhotoView) ((android.view.ViewGroup) ((com.norlerel.customer.adapter.PhotoPagerAdapter) photos.viewpager.getAdapter())
                .getCurrentView()).getChildAt(0);
    }

    /** A finger put down at one share of the view's width and lifted at another, across its middle. */
    private static void drag(View view, float from, float to) {
        // All events share one down time, the moves follow every 10 ms, and the lift comes at 60
        // ms.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f, w = view.getWidth();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * from, y, 0));
        for (int i = 1; i <= 5; i++) {
            // The five moves step evenly from start to end. For example, on a 1000-pixel view
            // dragged from 0.2 to 0.8, move 1 lands at 1000 × (0.2 + 0.6 × 1 / 5) = 320 and move 5
            // lands at 800.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, w * (from + (to - from) * i / 5), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, w * to, y, 0));
        // Advances the looper by 100 ms so that handlers the gesture posted run before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
