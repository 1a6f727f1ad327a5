/*
 * Follows a reservation from the information screen to the booking form and back. A user without a
 * reservation sees the bar button 申请预约, which opens CooperationActivity. There the name and phone
 * are typed, and the city, office and date are picked from popup wheels. Sending shows a success
 * dialog, and the saved values appear when the information screen opens again. pick() confirms a
 * popup after setting its wheel. The other tests cover an unknown token, a city change that clears
 * the office, and a refused token swap.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class ReserveInformationActivityTest extends UserAppTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row and confirms its picker after the step sets the wheel. */
    private static void pick(CooperationActivity reserve, int row, java.util.function.Consumer<View> step) {
        // Idles first so the row tap is not swallowed by the previous tap's debounce.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        reserve.findViewById(row).performClick();
        // Takes the newest popup as the one this tap opened.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        step.accept(picker.getContentView());
        // Confirming writes the wheel's choice into the row.
        picker.getContentView().findViewById(R.id.picker_submit).performClick();
    }

    @Test
    public void aReservationIsMadeWithItsCityOfficeAndDateAndThenShown() throws Exception {
        login("13800000011");
        // The service intent comes from CooperationActivityTest.chooseService and is reused below
        // to reopen the information screen.
        Intent info = CooperationActivityTest.chooseService(0);
        ReserveInformationActivity empty = Robolectric.buildActivity(ReserveInformationActivity.class, info).setup().get();
        TextView bar = empty.findViewById(R.id.bar_text_btn);
        // The bar text stays empty until the reservation lookup has answered.
        waitUntil(() -> bar.getText().length() > 0);
        assertEquals("申请预约", bar.getText().toString());
        bar.performClick();
        assertTrue(empty.isFinishing());

        CooperationActivity reserve = Robolectric.buildActivity(CooperationActivity.class,
                shadowOf(empty).getNextStartedActivity()).setup().get();
        assertEquals("国境导航预约", reserve.getPageTitle());
        ((EditText) reserve.findViewById(R.id.guojing_name_et)).setText("周先生");
        ((EditText) reserve.findViewById(R.id.guojing_phone_et)).setText("13700000000");
        View officeTab = reserve.findViewById(R.id.guojing_office_name_tab);
        // The city tap is retried inside the wait until it yields a popup, so the test does not
        // depend on when the city list arrives. pick() then taps again for a fresh popup.
        waitUntil(() -> {
            reserve.findViewById(R.id.guojing_city_rl).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        pick(reserve, R.id.guojing_city_rl, wheels -> ((NumberPicker) wheels.findViewById(R.id.picker_options)).setValue(0));
        assertEquals("杭州", text(reserve, R.id.guojing_city));
        // The office row only becomes usable once a city is chosen.
        waitUntil(() -> officeTab.getVisibility() == View.VISIBLE);
        pick(reserve, R.id.guojing_office_name_rl, wheels -> ((NumberPicker) wheels.findViewById(R.id.picker_options)).setValue(1));
        assertEquals("杭州钱塘律师事务所", text(reserve, R.id.guojing_office_name));
        assertEquals("杭州市上城区解放路8号", text(reserve, R.id.guojing_office_address));
        // DatePicker months count from zero, so month index 4 is shown as 05.
        pick(reserve, R.id.guojing_time_rl, wheels -> ((DatePicker) wheels.findViewById(R.id.picker_date)).updateDate(2030, 4, 20));
        assertEquals("2030-05-20", text(reserve, R.id.guojing_time));

        shadowOf(android.os.Looper.getMainLooper()).idle();
        reserve.findViewById(R.id.cooperation_send_btn).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(reserve.getString(R.string.reserve_success_hint), shadowOf(done).getMessage().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The screen finishes some time after OK; 600 ms of looper time covers it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(reserve.isFinishing());

        ReserveInformationActivity shown = Robolectric.buildActivity(ReserveInformationActivity.class, info).setup().get();
        waitUntil(() -> text(shown, R.id.guojing_office_name).length() > 0);
        assertEquals("周先生", text(shown, R.id.guojing_name));
        assertEquals("杭州钱塘律师事务所", text(shown, R.id.guojing_office_name));
        assertEquals("2030-05-20", text(shown, R.id.guojing_office_time));
        // With a reservation on file, the bar offers 重新预约 instead.
        assertEquals("重新预约", text(shown, R.id.bar_text_btn));
    }

    @Test
    public void anUnknownTokenOpensLogin() throws Exception {
        login("13800000012");
        CustomerApplication.setToken("unknown");
        ReserveInformationActivity info = Robolectric.buildActivity(ReserveInformationActivity.class,
                new Intent().putExtra("userId", "13800000012")).setup().get();
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(AppLoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherCityClearsTheOfficeOfTheCityBefore() throws Exception {
        login("13800000013");
        CooperationActivity reserve = Robolectric.buildActivity(CooperationActivity.class,
                new Intent().putExtra("classid", "0").putExtra("title", "国境导航预约")).setup().get();
        waitUntil(() -> {
            reserve.findViewById(R.id.guojing_city_rl).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        pick(reserve, R.id.guojing_city_rl, wheels -> ((NumberPicker) wheels.findViewById(R.id.picker_options)).setValue(1));
        // Picking city 1 fills in that city's office by itself.
        waitUntil(() -> text(reserve, R.id.guojing_office_name).equals("上海浦江律师事务所"));
        pick(reserve, R.id.guojing_city_rl, wheels -> ((NumberPicker) wheels.findViewById(R.id.picker_options)).setValue(0));
        waitUntil(() -> reserve.findViewById(R.id.guojing_office_name_tab).getVisibility() == View.VISIBLE);
        assertEquals("杭州", text(reserve, R.id.guojing_city));
        // Going back to the first city empties the office name and address instead of keeping
        // those of the other city.
        assertEquals("", text(reserve, R.id.guojing_office_name));
        assertEquals("", text(reserve, R.id.guojing_office_address));
    }

    @Test
    public void aFailedTokenSwapEndsTheLoad() throws Exception {
        login("13800000014");
        expireToken();
        server.force("swapToken", "301");
        ReserveInformationActivity info = Robolectric.buildActivity(ReserveInformationActivity.class,
                new Intent().putExtra("userId", "13800000014")).setup().get();
        // A refused swap ends the load with nothing pending, and the bar button never gets its
        // text.
        waitUntil(() -> !requestsPending());
        assertEquals("", text(info, R.id.bar_text_btn));
    }
}
