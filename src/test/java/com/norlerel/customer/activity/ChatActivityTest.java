/*
 * Robolectric tests that drive the consult chat and the question page against the fake chat server
 * EMChatServer and the consult endpoint, using ChatAppTest's helpers to log in, post, wait and
 * read list rows. Each test logs in with its own number, which keeps each test's server state
 * apart. Replies arrive asynchronously, so the tests wait on visible results with waitUntil or
 * drain the main looper before asserting. Two tests cover the token paths: an expired token is
 * swapped and the request repeated, while an unknown one opens the login.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatServer;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.view.MessageDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The consult chat with the support account, and the question page that opens it. */
public class ChatActivityTest extends ChatAppTest {
    /**
     * The same endpoint the activity posts to.
     */
    private static final String CONSULT = "http://203.0.113.10/interface/consult.php";

    /**
     * Posts a question straight to the endpoint so the chat opens with an open question and a
     * lawyer count.
     */
    private void submitQuestion() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("action", "submitQuestion");
        params.put("questionType", "合同纠纷");
        params.put("questionContent", "对方不按合同付款，我该怎么办？");
        params.put("province", "浙江");
        params.put("city", "杭州");
        params.put("userId", CustomerApplication.getUsername());
        params.put("token", CustomerApplication.token);
        post(CONSULT, params);
    }

    @Test
    public void consultChatSendsReceivesAndClosesTheQuestion() throws Exception {
        String user = login("13800000011");
        submitQuestion();
        // The "closeDialog" extra makes the close action visible.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("optionType", "closeDialog")).setup().get();
        TextView lawyerCount = (TextView) chat.findViewById(R.id.lawyer_count_tv);
        // A non-empty count means both the question-state reply and the lawyer-count reply have
        // been applied.
        waitUntil(() -> lawyerCount.length() > 0);
        assertEquals("3位律师已收到您的问题", lawyerCount.getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_input_layout).getVisibility());

        EditText edit = (EditText) chat.findViewById(R.id.chat_edit);
        edit.setText("合同在我手上");
        GridView emojis = (GridView) chat.findViewById(R.id.chat_emoji_grid);
        chat.findViewById(R.id.chat_emoji_normal).performClick();
        // The emoji panel is opened first; the first grid item then appends its tag after the text
        // already typed.
        emojis.performItemClick(emojis.getAdapter().getView(0, null, emojis), 0, 0);
        assertEquals("合同在我手上[微笑]", edit.getText().toString());
        chat.findViewById(R.id.chat_send_btn).performClick();
        // Drains the main looper so tasks posted with runOnUiThread have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("合同在我手上[微笑]", lastText(EMChatServer.conversation("support_account", user).getAllMessages()));
        // A reply from the support account reaches onEvent as a new message of this chat.
        EMChatServer.sendText("support_account", user, "请把合同发给我们");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        // One row for the sent message and one for the reply, in that order.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("已送达", text(row(list, 0), R.id.msg_status));
        assertEquals("请把合同发给我们", text(row(list, 1), R.id.msg_text));

        chat.findViewById(R.id.questionclose_tv).performClick();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        // Rates unsatisfied and adds a comment before confirming, which fills the close request's
        // parameters.
        dialog.findViewById(R.id.dialog_unsatisfied_rb).performClick();
        ((EditText) dialog.findViewById(R.id.dialog_description_et)).setText("回复太慢");
        dialog.findViewById(R.id.dialog_ok).performClick();
        // The hint becoming visible shows the close reply was applied; by then the dialog is
        // dismissed and the input bar hidden.
        waitUntil(() -> chat.findViewById(R.id.chat_question_hint_layout).getVisibility() == View.VISIBLE);
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, chat.findViewById(R.id.chat_input_layout).getVisibility());
        Map<String, String> params = new HashMap<>();
        params.put("action", "checkQuestionStatus");
        params.put("token", CustomerApplication.token);
        // Asks the endpoint directly to confirm the server also recorded status "2".
        assertTrue(post(CONSULT, params).contains("\"question_status\":\"2\""));

        // The hint's submit button finishes the chat and starts the question page.
        chat.findViewById(R.id.chat_question_submit).performClick();
        assertTrue(chat.isFinishing());
        assertEquals(QuestionSubmitActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoMessagesReadTogetherBothShowRead() throws Exception {
        String user = login("13800000014");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("optionType", "closeDialog")).setup().get();
        // Two messages sent one after another, each drained before the next.
        for (String message : new String[]{"第一条", "第二条"}) {
            ((EditText) chat.findViewById(R.id.chat_edit)).setText(message);
            chat.findViewById(R.id.chat_send_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One read ack for the conversation must mark both rows as read.
        EMChatServer.read("support_account", user);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        assertEquals("已读", text(row(list, 0), R.id.msg_status));
        assertEquals("已读", text(row(list, 1), R.id.msg_status));
    }

    @Test
    public void questionPageSignsInToChatAndOpensTheConsultChat() throws Exception {
        String user = login("13800000012");
        QuestionSubmitActivity page = Robolectric.buildActivity(QuestionSubmitActivity.class).setup().get();
        // Question type and position come back as activity results, with request codes 1 and 0.
        page.findViewById(R.id.question_type_rl).performClick();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), 1, new Intent().putExtra("type", "合同纠纷"));
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.question_position_rl).performClick();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), 0, new Intent().putExtra("province", "浙江").putExtra("city", "杭州"));
        shadowOf(Looper.getMainLooper()).idle();
        String question = "对方不按合同付款已经三个月了，我该怎么办？";
        ((EditText) page.findViewById(R.id.question_description_et)).setText(question);
        page.findViewById(R.id.question_submit_btn).performClick();
        // The page finishes once the question is submitted and the chat is started.
        waitUntil(page::isFinishing);
        // The toast shows the chat sign-in happened from this page.
        assertEquals(page.getString(R.string.easemob_relogin), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The question text becomes the first message sent to the support account, and the new
        // chat shows it in its first row.
        assertEquals(question, lastText(EMChatServer.conversation("support_account", user).getAllMessages()));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        assertEquals(question, text(row(list, 0), R.id.msg_text));
    }

    @Test
    public void expiredTokenIsSwappedAndTheQuestionStateAskedAgain() throws Exception {
        login("13800000013");
        submitQuestion();
        String expired = CustomerApplication.token;
        Map<String, String> params = new HashMap<>();
        params.put("action", "swapToken");
        params.put("token", expired);
        // Swapping the token directly leaves the one CustomerApplication holds expired.
        post("http://203.0.113.10/interface/token.php", params);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("optionType", "closeDialog")).setup().get();
        TextView lawyerCount = (TextView) chat.findViewById(R.id.lawyer_count_tv);
        // The count can only appear after the overdue reply, the swap and the repeated
        // question-state request.
        waitUntil(() -> lawyerCount.length() > 0);
        // The held token has been replaced by the swapped one.
        assertNotEquals(expired, CustomerApplication.token);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_question_layout).getVisibility());
    }

    @Test
    public void anUnknownTokenOpensTheLoginInsteadOfAskingAgain() throws Exception {
        login("13800000015");
        submitQuestion();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("optionType", "closeDialog")).setup().get();
        TextView lawyerCount = (TextView) chat.findViewById(R.id.lawyer_count_tv);
        waitUntil(() -> lawyerCount.length() > 0);
        // Set after the chat has loaded, so only the close request meets the unknown token.
        CustomerApplication.setToken("unknown");
        chat.findViewById(R.id.questionclose_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // Waiting until nothing is pending makes sure any request caused by the reply has been
        // sent.
        waitUntil(() -> !requestsPending());
        assertEquals(AppLoginActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // A second chat with the same unknown token meets it on the question-state request, which
        // must open the login as well.
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("optionType", "closeDialog")).setup().get();
        waitUntil(() -> !requestsPending());
        assertEquals(AppLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
