/*
 * Runs the consult chat between the signed-in customer and the fixed support account, and mirrors
 * the state of the customer's latest question in three areas: the input bar, the hint with its
 * submit button, and the lawyer-count action panel. onCreate builds the views, then initData binds
 * the message list, signs in to the chat SDK when it is not connected, registers the two ack
 * receivers and asks the consult endpoint for the question state. Replies arrive in separate
 * callback classes that write back into the package-private fields here; on an overdue token they
 * set tokenRetryType and call refreshToken, whose reply resumes that request. Chat events are
 * received only between onResume and onStop, and the receivers live from initData until onDestroy.
 */
package com.norlerel.customer.activity;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.easemob.adapter.ExpressionAdapter;
import com.norlerel.customer.easemob.adapter.MessageAdapter;
import com.norlerel.customer.easemob.applib.controller.HXSDKHelper;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.MessageDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The consult chat with the support account: the customer's open question (lawyers who received
 * it, closing it with a rating) or, without one, the way to submit a new one. Extra "optionType":
 * "closeDialog" offers closing the question.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, EMEventListener {
    /**
     * Every consult request (question state, lawyer count, close) posts to this one endpoint and
     * is told apart only by its "action" parameter.
     */
    private static final String CONSULT_URL = "http://203.0.113.10/interface/consult.php";

    /**
     * Set once in initData; onEvent compares each sender with it and onResume resets its
     * conversation's unread count, so it must be set before the first onResume, which the onCreate
     * order ensures.
     */
    String toChatUsername;
    /**
     * Replaced by a new dialog on each addContact call while AddContactRunnable runs on its own
     * thread.
     */
    ProgressDialog progressDialog;
    /**
     * Bound to listView in initData; it sends the typed text and redraws the list on chat events.
     */
    MessageAdapter messageAdapter;
    /**
     * Written by the reply callbacks with the "code" of the last reply they parsed.
     */
    String responseCode;
    /** The request to resume after a token swap: "1" lawyer count, "2" close question, "3" question state. */
    String tokenRetryType;
    /** The action of the lawyer-count request. */
    String pendingAction;
    /** "1" satisfied or "0", and the comment, of closing the question. */
    String isSatisfied;
    String closeComment;
    /**
     * Kept so the close reply can dismiss this same dialog on success; each showConfirmDialog call
     * overwrites it.
     */
    MessageDialog questionDialog;
    /** The voice-record animation of ChatHandler; this chat sends text only. */
    ImageView animImage;
    Drawable[] animDrawables;

    // The input bar (layout chat_input_bar).
    /** The text field's box. */
    View inputBar;
    EditText messageEditText;
    View emojiButtonNormal;
    /** The mark under the emoji button while the emoji grid shows. */
    View emojiButtonChecked;
    /** The "+" button, shown while the text field is empty. */
    View plusButton;
    View sendButton;
    /** The panel below the bar, holding the emoji grid or the more actions. */
    View morePanel;
    /**
     * showPanel makes exactly one of these two containers visible.
     */
    View emojiContainer;
    View buttonContainer;

    /**
     * A click on the count retries through ChatRetryClickListener.
     */
    TextView lawyerCountView;
    private View questionActionLayout;
    private View questionHintLayout;
    private TextView questionHintView;
    private View inputLayout;
    private ListView listView;
    private String optionType;
    private RequestQueue requestQueue;
    /**
     * Kept in fields so onDestroy unregisters the very instances initData registered.
     */
    private ChatAckReceiver ackReceiver;
    private ChatDeliveredReceiver deliveredReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views, and initView must run before
        // initData because initData binds the adapter to listView.
        setContentLayout(R.layout.activity_chat, R.color.chat_bg);
        initView();
        initData();
    }

    @Override
    public void initView() {
        setTitle(R.string.chat_consult_title);
        // One listener instance serves the back button, the add-contact action and the close
        // action.
        ChatToolbarClickListener toolbarListener = new ChatToolbarClickListener(this);
        barBackBtn.setVisibility(View.VISIBLE);
        barBackBtn.setOnClickListener(toolbarListener);
        findViewById(R.id.addcontact_tv).setOnClickListener(toolbarListener);
        findViewById(R.id.questionclose_tv).setOnClickListener(toolbarListener);
        questionActionLayout = findViewById(R.id.chat_question_layout);
        questionActionLayout.setOnTouchListener(new ChatPanelTouchListener(this));
        lawyerCountView = (TextView) findViewById(R.id.lawyer_count_tv);
        lawyerCountView.setOnClickListener(new ChatRetryClickListener(this));
        questionHintLayout = findViewById(R.id.chat_question_hint_layout);
        questionHintView = (TextView) findViewById(R.id.chat_question_hint);
        findViewById(R.id.chat_question_submit).setOnClickListener(new ChatQuestionSubmitListener(this));
        listView = (ListView) findViewById(R.id.chat_list);
        listView.setOnTouchListener(new ChatScrollTouchListener(this));

        inputLayout = findViewById(R.id.chat_input_layout);
        inputBar = findViewById(R.id.chat_edit_layout);
        messageEditText = (EditText) findViewById(R.id.chat_edit);
        messageEditText.setOnClickListener(new ChatInputBarFocusListener(this));
        messageEditText.setOnFocusChangeListener(new InputBarFocusListener(this));
        messageEditText.addTextChangedListener(new ChatInputTextWatcher(this));
        emojiButtonNormal = findViewById(R.id.chat_emoji_normal);
        emojiButtonNormal.setOnClickListener(this);
        emojiButtonChecked = findViewById(R.id.chat_emoji_checked);
        plusButton = findViewById(R.id.chat_more_btn);
        plusButton.setOnClickListener(this);
        sendButton = findViewById(R.id.chat_send_btn);
        sendButton.setOnClickListener(this);
        morePanel = findViewById(R.id.chat_more_panel);
        emojiContainer = findViewById(R.id.chat_emoji_container);
        buttonContainer = findViewById(R.id.chat_button_container);
        ExpressionAdapter expressionAdapter = new ExpressionAdapter(this);
        GridView expressionGrid = (GridView) findViewById(R.id.chat_emoji_grid);
        expressionGrid.setAdapter(expressionAdapter);
        // The click listener gets the adapter so it can turn a grid position into its expression;
        // in the tests the first item appends a bracketed tag after the text already typed.
        expressionGrid.setOnItemClickListener(new ExpressionClickListener(this, expressionAdapter));
    }

    @Override
    public void initData() {
        requestQueue = CustomerApplication.requestQueue;
        optionType = getIntent().getStringExtra("optionType");
        // The constant comes first in equals, so a missing extra gives null, which hides the close
        // action instead of throwing.
        findViewById(R.id.questionclose_tv).setVisibility("closeDialog".equals(optionType) ? View.VISIBLE : View.GONE);
        toChatUsername = "support_account";
        messageAdapter = new MessageAdapter(this, toChatUsername, listView);
        listView.setAdapter(messageAdapter);
        // Signs in with the app's username only when the SDK reports no connection; the result
        // goes to EaseMobLoginCallback.
        if (!EMChatManager.getInstance().isConnected())
            EMChatManager.getInstance().login(CustomerApplication.getUsername(), "default", new EaseMobLoginCallback(this));
        ackReceiver = new ChatAckReceiver(this);
        IntentFilter ackFilter = new IntentFilter(EMChatManager.getInstance().getAckMessageBroadcastAction());
        // A priority orders this receiver only against other receivers of the same action, when
        // that action is sent as an ordered broadcast; the two filters here have different
        // actions.
        ackFilter.setPriority(3);
        registerReceiver(ackReceiver, ackFilter);
        deliveredReceiver = new ChatDeliveredReceiver(this);
        IntentFilter deliveredFilter = new IntentFilter(EMChatManager.getInstance().getDeliveryAckMessageBroadcastAction());
        deliveredFilter.setPriority(5);
        registerReceiver(deliveredReceiver, deliveredFilter);
        // Started last; the question-state reply decides which of the three areas shows.
        checkQuestionStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only new, offline, delivery and read events are asked for; since the listener is removed
        // in onStop, events while stopped are missed, and the unread reset and refreshSelectLast
        // below catch the list up on return.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage,
                EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck});
        EMChatManager.getInstance().getConversation(toChatUsername).resetUnreadMsgCount();
        messageAdapter.refreshSelectLast();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registrations in initData; unregisterReceiver throws if a receiver is not
        // registered, so both must still be registered here.
        unregisterReceiver(ackReceiver);
        unregisterReceiver(deliveredReceiver);
        super.onDestroy();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:
                EMMessage message = (EMMessage) event.getData();
                // A message from anyone else goes to the app notifier and stops here; one from the
                // support account falls into the offline case so it is marked read and shown at
                // once.
                if (!message.getFrom().equals(toChatUsername)) {
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                    break;
                }
                // falls through: a message of this chat is read here
            case EventOfflineMessage:
                // Offline events reset this chat's unread count without checking the sender.
                EMChatManager.getInstance().getConversation(toChatUsername).resetUnreadMsgCount();
                // The list is touched only through runOnUiThread, which runs the task at once when
                // already on the UI thread and otherwise posts it.
                runOnUiThread(new ChatRefreshSelectLastTask(this));
                break;
            case EventDeliveryAck:
            case EventReadAck:
                // Delivery and read acks only redraw rows to update their status, without jumping
                // to the last message.
                runOnUiThread(new ChatRefreshTask(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_send_btn:
                // The text is read before the field is cleared; ChatSendCallback receives the
                // result of the send.
                messageAdapter.sendText(messageEditText.getText().toString(), new ChatSendCallback(this));
                messageEditText.setText("");
                break;
            case R.id.chat_emoji_normal:
                showPanel(true);
                break;
            case R.id.chat_more_btn:
                showPanel(false);
                break;
            default:
                break;
        }
    }

    /** Opens the panel below the bar with the emoji grid, or with the more actions. */
    private void showPanel(boolean emoji) {
        // The keyboard is hidden first so it and the panel do not both take the lower screen.
        hideActivityKeyboard();
        morePanel.setVisibility(View.VISIBLE);
        emojiContainer.setVisibility(emoji ? View.VISIBLE : View.GONE);
        buttonContainer.setVisibility(emoji ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the mark's space, so the bar keeps its layout when the
        // panel switches to the more actions.
        emojiButtonChecked.setVisibility(emoji ? View.VISIBLE : View.INVISIBLE);
    }

    /** Asks for the question state; answered by ChatDataResponseCallback. */
    void checkQuestionStatus() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "checkQuestionStatus");
        params.put("userId", CustomerApplication.getUsername());
        // The token is read at call time, so a request repeated after refreshToken carries the new
        // one.
        params.put("token", CustomerApplication.token);
        HttpUtil.request(requestQueue, CONSULT_URL, params, new ChatDataResponseCallback(this), getTag());
    }

    /** data: question_id and question_status ("2" closed) of the latest question. */
    void applyChatData(String data) {
        try {
            // Only the exact status "2" counts as closed; "0", "1" or any other value counts as
            // open. A missing key or data that is not JSON throws, is logged, and leaves every
            // area as it was.
            boolean open = !"2".equals(new JSONObject(data).getString("question_status"));
            showQuestionSubmit(open);
            // Open question: input bar and action panel shown, hint hidden; closed: the reverse,
            // with the no-question text.
            showQuestionHint(!open, getString(R.string.questionhint_noquestion_text));
            showQuestionAction(open);
            // The lawyer count is asked for only while a question is open, so a closed question
            // never updates lawyerCountView.
            if (open)
                requestLawyerCount("getLawyerCount");
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    /** Closes the question with isSatisfied and closeComment; answered by ChatCloseQuestionCallback. */
    void closeQuestion() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "closeQuestion");
        params.put("userId", CustomerApplication.getUsername());
        // Both values are taken as they stand when this runs, so the dialog's listener must set
        // them first; ChatCloseQuestionCallback then dismisses questionDialog on success or, on an
        // overdue token, sets tokenRetryType "2" and calls refreshToken.
        params.put("isSatisfied", isSatisfied);
        params.put("comment", closeComment);
        params.put("token", CustomerApplication.token);
        HttpUtil.request(requestQueue, CONSULT_URL, params, new ChatCloseQuestionCallback(this), getTag());
    }

    /** Asks how many lawyers received the question; answered by LawyerCountCallback. */
    void requestLawyerCount(String action) {
        // Stored before sending so a repeat after a token swap can send the same action.
        pendingAction = action;
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", action);
        params.put("userId", CustomerApplication.getUsername());
        params.put("token", CustomerApplication.token);
        HttpUtil.request(requestQueue, CONSULT_URL, params, new LawyerCountCallback(this), getTag());
    }

    /** Swaps the expired token; ChatResponseCallback then resumes the request of tokenRetryType. */
    void refreshToken() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "swapToken");
        // Only the old token is posted; tokenRetryType must already be set, since it alone tells
        // the reply which request to resume.
        params.put("token", CustomerApplication.token);
        HttpUtil.request(requestQueue, "http://203.0.113.10/interface/token.php", params, new ChatResponseCallback(this), getTag());
    }

    /** The input bar, through which the question is followed up. */
    void showQuestionSubmit(boolean show) {
        inputLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The hint, with the button to submit a new question. */
    void showQuestionHint(boolean show, String text) {
        questionHintView.setText(text);
        questionHintLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The lawyer count and the actions on the open question. */
    void showQuestionAction(boolean show) {
        questionActionLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Asks the support account to be a contact. */
    void addContact() {
        // A new dialog per call that an outside tap does not dismiss.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.chat_sending_request));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The contact request runs off the UI thread so the progress dialog keeps drawing.
        new Thread(new AddContactRunnable(this)).start();
    }

    /** The dialog that rates and closes the question. */
    void showConfirmDialog(String text, String title, MessageDialog.InputListener listener) {
        questionDialog = new MessageDialog(this, title, text, View.VISIBLE);
        // OK gets a no-op click listener plus the caller's InputListener, which receives what was
        // entered; cancel only dismisses.
        questionDialog.setOkButton(getString(R.string.chat_dialog_ok), new ChatNoOpClickListener(this), listener);
        questionDialog.setCancelButton(getString(R.string.chat_dialog_cancel), new ChatDialogDismissClickListener(this));
        questionDialog.show();
    }
}
