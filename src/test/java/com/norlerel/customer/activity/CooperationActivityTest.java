/*
 * Tests CooperationActivity, the form that submits a service demand. chooseService taps a cell of
 * QuestionTypeSelectActivity's grid in cooperationType mode and returns the intent it started,
 * which carries the classid the form is built from. fill sets four of the form's fields, and send
 * taps the button and idles the main looper. That makes local validation toasts visible at once,
 * while server replies are awaited with waitUntil.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.GridView;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CooperationActivityTest extends UserAppTest {

    private CooperationActivity cooperation;

    /** Opens the cooperation services and taps the cell; returns what it started. */
    static Intent chooseService(int cell) {
        QuestionTypeSelectActivity types = Robolectric.buildActivity(QuestionTypeSelectActivity.class,
                new Intent().putExtra("dataType", "cooperationType")).setup().get();
        GridView grid = types.findViewById(R.id.question_type_gridview);
        // performItemClick needs a view, a position and an id; the cell index serves as both
        // position and id.
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
        return shadowOf(types).getNextStartedActivity();
    }

    private void fill(String... texts) {
        // str4_et is not in this list, so the fourth text goes to str5_et and str4_et is set
        // separately where a test needs it.
        int[] fields = {R.id.str1_et, R.id.str2_et, R.id.str3_et, R.id.str5_et};
        for (int i = 0; i < fields.length; i++) ((EditText) cooperation.findViewById(fields[i])).setText(texts[i]);
    }

    private void send() {
        cooperation.findViewById(R.id.cooperation_send_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aCompanyRegistrationDemandIsSentAndTheScreenCloses() throws Exception {
        login("13800000009");
        Intent demand = chooseService(1);
        // Cell 1 leads to classid "1", and the form's title comes out as "公司注册".
        assertEquals("1", demand.getStringExtra("classid"));
        cooperation = Robolectric.buildActivity(CooperationActivity.class, demand).setup().get();
        assertEquals("公司注册", cooperation.getPageTitle());
        fill("杭州星河贸易有限公司", "杭州市滨江区江南大道2号", "2000", "一个月内");
        send();
        waitUntil(() -> cooperation.isFinishing());
        assertEquals("提交成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsAreRefusedAnExpiredTokenIsSwappedAndARefusalIsShown() throws Exception {
        String token = login("13800000010");
        cooperation = Robolectric.buildActivity(CooperationActivity.class,
                new Intent().putExtra("classid", "5").putExtra("title", "债务催收")).setup().get();
        // With str4_et never set and the last text empty, the form has two blank fields. Each tap
        // shows only the first refusal, here the one built from R.string.cprice.
        fill("王某", "330100199001010000", "50000", "");
        send();
        assertEquals(cooperation.getString(R.string.cprice) + cooperation.getString(R.string.notnull), ShadowToast.getTextOfLatestToast());

        ((EditText) cooperation.findViewById(R.id.str4_et)).setText("5000");
        // The token is replaced while a field is still empty, so this send fails locally and the
        // bad token is first sent once the fields are complete.
        CustomerApplication.setToken("unknown");
        send();
        assertEquals(cooperation.getString(R.string.cooperation_servicetime) + cooperation.getString(R.string.notnull),
                ShadowToast.getTextOfLatestToast());
        fill("王某", "330100199001010000", "50000", "尽快");
        send();
        // The server rejects the unknown token. The button is enabled again and the screen stays
        // open, so the same form can be resent.
        waitUntil(() -> "令牌错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cooperation.findViewById(R.id.cooperation_send_btn).isEnabled());
        assertFalse(cooperation.isFinishing());

        // Logs the same phone in again and puts back the first login's token. The unchanged form
        // is resent and must succeed, closing the screen.
        login("13800000010");
        CustomerApplication.setToken(token);
        send();
        waitUntil(() -> cooperation.isFinishing());
        assertEquals("提交成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkTheCityRowAndTheSendButtonStayUsable() throws Exception {
        login("13800000015");
        // With no active network reported, every check on connectivity below sees the device
        // offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        CooperationActivity reserve = Robolectric.buildActivity(CooperationActivity.class,
                new Intent().putExtra("classid", "0").putExtra("title", "国境导航预约")).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        reserve.findViewById(R.id.guojing_city_rl).performClick(); // no city list to pick from
        assertFalse(reserve.isFinishing());

        cooperation = Robolectric.buildActivity(CooperationActivity.class,
                new Intent().putExtra("classid", "1").putExtra("title", "公司注册")).setup().get();
        fill("杭州星河贸易有限公司", "杭州市滨江区江南大道2号", "2000", "一个月内");
        send();
        // Offline, the send is refused locally with network_unavailable, and the button stays
        // enabled for a later retry.
        assertEquals(cooperation.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(cooperation.findViewById(R.id.cooperation_send_btn).isEnabled());
    }
}
