/*
 * Drives the question form for a logged-in user: choosing a type and a place, typing a description
 * and submitting. pick() runs the real picker screens and passes their result back. answer() skips
 * the picker and passes back a made-up result, and fill() uses it to set both rows quickly. The
 * tests cover a successful submit that opens the consult chat and sends the text, local refusals,
 * a server refusal, an unknown token, no network and a refused token swap. Each test logs in a
 * different user and opens the form after login.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.easemob.chat.EMChatServer;
import com.easemob.chat.TextMessageBody;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QuestionSubmitActivityTest extends UserAppTest {

    /**
     * Long enough to pass the form's length check; the shorter description used below is refused.
     */
    private static final String DESCRIPTION = "公司拖欠三个月工资不发，应该怎样申请劳动仲裁？";

    /**
     * Set by open(); every helper reads the form from here.
     */
    private QuestionSubmitActivity submit;

    private QuestionSubmitActivity open() {
        submit = Robolectric.buildActivity(QuestionSubmitActivity.class).setup().get();
        return submit;
    }

    /** Taps the row, runs the picker it opens with the given steps and hands its result back. */
    private <T extends Activity> void pick(int row, Class<T> picker, java.util.function.Consumer<T> steps) {
        submit.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(submit).getNextStartedActivityForResult();
        // Also drops the same start from the plain queue, so a later peek for the chat start is
        // not met by the picker's start.
        shadowOf(submit).getNextStartedActivity();
        T opened = Robolectric.buildActivity(picker, started.intent).setup().get();
        steps.accept(opened);
        // Lets work the picker posted run before checking that it finished.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(opened.isFinishing());
        // Passes back the result code and data exactly as the picker set them.
        shadowOf(submit).receiveResult(started.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    private void submitWith(String description) {
        ((EditText) submit.findViewById(R.id.question_description_et)).setText(description);
        submit.findViewById(R.id.question_submit_btn).performClick();
        // Runs the looper so the submit's posted work runs and a later tap is not debounced.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the row and hands back the given result as the picker it opens would. */
    private void answer(int row, int resultCode, Intent data) {
        submit.findViewById(row).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No picker is built: the form just receives the given result as if one had returned.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent, resultCode, data);
        shadowOf(submit).getNextStartedActivity();
    }

    private void fill() {
        // The type row gets result code 1 and the place row gets 0, each with the extras the form
        // reads.
        answer(R.id.question_type_rl, 1, new Intent().putExtra("type", "劳动人事"));
        answer(R.id.question_position_rl, 0, new Intent().putExtra("province", "浙江省").putExtra("city", "杭州市"));
    }

    @Test
    public void aQuestionWithTypeAndPlaceIsSentAndPassedOnToTheConsultChat() throws Exception {
        // Cleared so that message 0 of the support conversation below is the one this test sends.
        EMChatServer.reset();
        String user = CustomerApplication.getUsername();
        login("13800000004");
        open();
        pick(R.id.question_type_rl, QuestionTypeSelectActivity.class, typeSelect -> {
            GridView grid = typeSelect.findViewById(R.id.question_type_gridview);
            // Grid item 0 is the type the form then shows.
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        });
        pick(R.id.question_position_rl, PositionSelectActivity.class, place -> choosePlace(place, "浙江省", "杭州市"));
        assertEquals("劳动人事", ((TextView) submit.findViewById(R.id.question_type_title)).getText().toString());
        assertEquals("浙江省 杭州市", ((TextView) submit.findViewById(R.id.question_positioin_title)).getText().toString());

        submitWith(DESCRIPTION);
        waitUntil(() -> shadowOf(submit).peekNextStartedActivity() != null);
        Intent chat = shadowOf(submit).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // A question started from the form sends an empty optionType to the chat.
        assertEquals("", chat.getStringExtra("optionType"));
        assertTrue(submit.isFinishing());
        // The description is sent as the first message of the user's conversation with the support
        // account.
        assertEquals(DESCRIPTION, ((TextMessageBody) EMChatServer.conversation("support_account", "13800000004")
                .getAllMessages().get(0).getBody()).getMessage());
    }

    @Test
    public void theFormRefusesAMissingTypeOrPlaceAndAShortDescriptionAndSurvivesAPickerLeftWithoutChoice() throws Exception {
        login("13800000005");
        open();
        // A cancelled picker with null data must leave the form usable. With both fields missing,
        // the missing-type message is the one shown.
        answer(R.id.question_position_rl, Activity.RESULT_CANCELED, null);
        submitWith(DESCRIPTION);
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());

        fill();
        // Too short: refused locally with question_description_notavaliable, and the button stays
        // enabled.
        submitWith("工资被拖欠了");
        assertEquals(submit.getString(R.string.question_description_notavaliable), ShadowToast.getTextOfLatestToast());
        assertTrue(submit.findViewById(R.id.question_submit_btn).isEnabled());
    }

    @Test
    public void anOpenQuestionReenablesTheButtonAndAnUnknownTokenOpensLogin() throws Exception {
        String token = login("13800000006");
        // This user already has a question sent straight to the server, so the server refuses the
        // form's submit with send_error, re-enables the button and opens no chat.
        send("consult.php", "action", "submitQuestion", "token", token, "questionType", "民事", "questionContent", DESCRIPTION,
                "province", "浙江省", "city", "杭州市");
        open();
        fill();
        submitWith(DESCRIPTION);
        waitUntil(() -> submit.findViewById(R.id.question_submit_btn).isEnabled());
        assertEquals(submit.getString(R.string.send_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(submit).getNextStartedActivity());

        // An unknown token opens login and still re-enables the button.
        CustomerApplication.setToken("unknown");
        submitWith(DESCRIPTION);
        waitUntil(() -> shadowOf(submit).peekNextStartedActivity() != null);
        assertEquals(AppLoginActivity.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(submit.findViewById(R.id.question_submit_btn).isEnabled());
    }

    @Test
    public void withoutNetworkOrWithARefusedTokenSwapTheSubmitIsFreedAgain() throws Exception {
        login("13800000007");
        open();
        fill();
        ConnectivityManager connectivity = (ConnectivityManager) submit.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the submit stops before any request: it shows
        // network_unavailable, closes the dialog and keeps the button enabled.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submitWith(DESCRIPTION);
        assertEquals(submit.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(submit.findViewById(R.id.question_submit_btn).isEnabled());

        // Network is restored so the second case reaches the server.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        expireToken();
        server.force("swapToken", "301");
        submitWith(DESCRIPTION);
        // A refused token swap must also free the button.
        waitUntil(() -> submit.findViewById(R.id.question_submit_btn).isEnabled());
    }
}
