/*
 * Robolectric tests for the app's two popup pickers. Each picker is shown over a plain anchor view
 * in a bare activity. Its wheel is turned through the view found by resource id. A click on submit
 * or cancel then decides whether the listener, which collects into a local list, gets a value. The
 * main looper is drained before and after each test so that work posted during setup, showing or
 * dismissing has run.
 */
package com.norlerel.customer.view.pickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.norlerel.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerViewTest {

    private Activity activity;
    private View anchor;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        anchor = new View(activity);
        activity.setContentView(anchor);
        // Drain the work queued by setup and setContentView so the anchor is attached before any
        // picker is shown over it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Runs any dismissal or callback still posted by the test, so nothing spills into the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void optionsPickerReportsTheChosenOptionOnConfirmOnly() {
        final List<Integer> chosen = new ArrayList<>();
        OptionsPickerView picker = new OptionsPickerView(activity);
        ArrayList<String> cities = new ArrayList<>();
        picker.setOptionItems(cities);
        // Index 2 is set while the list is still empty. The later check that the wheel shows 2
        // holds only if the picker keeps the index and reads the list when shown, not when handed
        // over.
        picker.setSelectedIndex(2);
        picker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                chosen.add(options1);
            }
        });
        // The list is filled after it was handed over, as CooperationActivity does once loaded.
        cities.addAll(Arrays.asList("北京", "上海", "广州", "深圳"));

        picker.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        NumberPicker wheel = (NumberPicker) picker.getContentView().findViewById(R.id.picker_options);
        assertTrue(picker.isShowing());
        assertEquals(2, wheel.getValue());
        // Turns the wheel to 3 only to prove that cancel discards it: the listener must not see 3.
        wheel.setValue(3);
        picker.getContentView().findViewById(R.id.picker_cancel).performClick();
        assertFalse(picker.isShowing());

        // Shows the same picker again; the wheel looked up after the first show is the view still
        // in use.
        picker.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        wheel.setValue(1);
        picker.getContentView().findViewById(R.id.picker_submit).performClick();

        // Exactly one value, 1: cancel delivered nothing, and submit delivered the index set last.
        assertEquals(Arrays.asList(1), chosen);
        assertFalse(picker.isShowing());
    }

    @Test
    public void datePickerReportsTheChosenDay() {
        final List<Date> chosen = new ArrayList<>();
        DatePickerView picker = new DatePickerView(activity, DatePickerView.Type.YEAR_MONTH_DAY);
        picker.setOnTimeSelectListener(new DatePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                chosen.add(date);
            }
        });
        picker.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        ((DatePicker) picker.getContentView().findViewById(R.id.picker_date)).updateDate(2020, 2, 5);
        picker.getContentView().findViewById(R.id.picker_submit).performClick();

        assertEquals(1, chosen.size());
        // Month 2 given to updateDate is March, because DatePicker counts months from 0. The 00:00
        // part shows the reported Date is midnight of the chosen day in the default time zone.
        assertEquals("2020-03-05 00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(chosen.get(0)));
        assertFalse(picker.isShowing());
    }
}
