/*
 * Drives SideBar with synthetic touches and checks that it reports the index letter under the
 * finger to its listener and shows it in an overlay text view until the finger lifts.
 */
package com.norlerel.customer.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    @After
    public void tearDown() {
        // Runs main looper work the test left queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float y) {
        // Down time and event time are the same instant; x 10 lies inside the 40 pixel wide bar
        // the test lays out.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        // Returned to the pool right after dispatch, once the view has handled it.
        event.recycle();
    }

    @Test
    public void reportsTheLetterUnderTheFingerAndShowsItUntilLifted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SideBar sideBar = new SideBar(activity, null);
        TextView overlay = new TextView(activity);
        overlay.setVisibility(View.INVISIBLE);
        final List<String> letters = new ArrayList<>();
        sideBar.setTextView(overlay);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.LetterChangeListener() {
            @Override
            public void onLetterChanged(String s) {
                letters.add(s);
            }
        });
        sideBar.setIndexText(Arrays.asList("A", "B", "G", "S"));
        // Four letters over a 400 pixel height give 100 pixels each if shared evenly: y 250 falls
        // on the third, G, y 260 stays on G, and y 390 on the fourth, S.
        sideBar.layout(0, 0, 40, 400);

        touch(sideBar, MotionEvent.ACTION_DOWN, 250);
        assertEquals("G", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        touch(sideBar, MotionEvent.ACTION_MOVE, 260);
        touch(sideBar, MotionEvent.ACTION_MOVE, 390);
        touch(sideBar, MotionEvent.ACTION_UP, 390);

        // The move to 260 adds nothing, so the listener is told only when the letter changes;
        // lifting hides the overlay again.
        assertEquals(Arrays.asList("G", "S"), letters);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }
}
