/*
 * The chat screen with one user, named by the "userId" extra. onCreate records the open instance,
 * builds the views and listeners, then loads the conversation and message adapter. Chat SDK events
 * are received from onResume to onStop. A new message from another sender goes to the notifier; a
 * message from this chat, or offline messages, reset the unread count and refresh the list;
 * delivery and read receipts refresh it. The send button hands the text to the adapter, the emoji
 * and plus buttons open the panel, and the blacklist button runs on a new thread behind a progress
 * dialog.
 */
package com.norlerel.customer.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.norlerel.customer.R;
import com.norlerel.customer.easemob.adapter.ExpressionAdapter;
import com.norlerel.customer.easemob.adapter.MessageAdapter;
import com.norlerel.customer.easemob.adapter.MessageSendCallback;
import com.norlerel.customer.easemob.applib.controller.HXSDKHelper;

/**
 * The chat with a lawyer (extra "userId"): texts and emojis, earlier messages by pulling down, a
 * contact request and the blacklist.
 */
public class ImChatActivity extends BaseActivity implements View.OnClickListener, EMEventListener {
    /** The open chat, for closing it when the lawyer removes the customer. */
    static ImChatActivity activityInstance;

    /**
     * Null if the intent has no "userId" extra.
     */
    String chatUsername;
    TextView titleView;
    /** The voice-record animation of ImChatHandler; this chat sends text only. */
    ImageView voiceImage;
    Drawable[] voiceDrawables;
    ListView listView;
    SwipeRefreshLayout refreshLayout;
    boolean loadingMore;
    boolean hasMore = true;
    /** 1: a one-to-one chat. */
    int chatType = 1;
    EMConversation conversation;
    MessageAdapter messageAdapter;

    // The input bar (layout chat_input_bar).
    /** The text field's box. */
    View inputBar;
    EditText inputEditText;
    View emojiButtonNormal;
    /** The mark under the emoji button while the emoji grid shows. */
    View emojiButtonChecked;
    View plusButton;
    View sendButton;
    /** The panel below the bar, holding the emoji grid or the more actions. */
    View morePanel;
    /** The emoji grid. */
    View emojiContainer;
    /** The more actions: the "+" button opens them. */
    View buttonContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else; onDestroy clears it only while it still points here.
        activityInstance = this;
        setContentLayout(R.layout.activity_im_chat, R.color.chat_bg);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Another name for the bar title from BaseActivity.
        titleView = barTitle;
        ImChatClickListener clickListener = new ImChatClickListener(this);
        // Back and add-contact share one listener; the blacklist button uses this activity's
        // onClick.
        barBackBtn.setVisibility(View.VISIBLE);
        barBackBtn.setOnClickListener(clickListener);
        findViewById(R.id.addcontact_tv).setOnClickListener(clickListener);
        View blacklistView = findViewById(R.id.chat_blacklist_tv);
        blacklistView.setVisibility(View.VISIBLE);
        blacklistView.setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.chat_refresh_layout);
        refreshLayout.setOnRefreshListener(new ImChatRefreshListener(this));
        listView = (ListView) findViewById(R.id.chat_list);
        listView.setOnTouchListener(new ImChatTouchListener(this));

        inputBar = findViewById(R.id.chat_edit_layout);
        inputEditText = (EditText) findViewById(R.id.chat_edit);
        inputEditText.setOnClickListener(new ImChatInputClickListener(this));
        inputEditText.setOnFocusChangeListener(new ImChatFocusChangeListener(this));
        inputEditText.addTextChangedListener(new ImChatTextWatcher(this));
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
        // The listener is given the adapter, so it can find the tapped emoji.
        expressionGrid.setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter));
    }

    @Override
    public void initData() {
        chatUsername = getIntent().getStringExtra("userId");
        // The title is set through message 0 of ImChatTitleHandler, not here.
        new ImChatTitleHandler(this).sendEmptyMessage(0);
        // Must be set before onResume, which resets its unread count.
        conversation = EMChatManager.getInstance().getConversation(chatUsername);
        messageAdapter = new MessageAdapter(this, chatUsername, listView);
        listView.setAdapter(messageAdapter);
    }

    String getToChatUsername() {
        return chatUsername;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on each resume; onStop unregisters, so events that come between onPause
        // and onStop are still handled.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage,
                EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck});
        // Returning to the chat marks its messages read and shows the newest one.
        conversation.resetUnreadMsgCount();
        messageAdapter.refreshSelectLast();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer chat screen that replaced this one stays recorded.
        if (activityInstance == this)
            activityInstance = null;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:
                EMMessage message = (EMMessage) event.getData();
                // A message from another user only triggers a notification; a message from this
                // chat falls through and is marked read.
                if (!message.getFrom().equals(chatUsername)) {
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                    break;
                }
                // falls through: a message of this chat is read here
            case EventOfflineMessage:
                conversation.resetUnreadMsgCount();
                runOnUiThread(new ImChatRefreshLastTask(this));
                break;
            case EventDeliveryAck:
            case EventReadAck:
                runOnUiThread(new ImChatRefreshRunnable(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_send_btn:
                // The text is handed to the adapter before the field is cleared.
                messageAdapter.sendText(inputEditText.getText().toString(), new MessageSendCallback(messageAdapter));
                inputEditText.setText("");
                break;
            case R.id.chat_emoji_normal:
                showPanel(true);
                break;
            case R.id.chat_more_btn:
                showPanel(false);
                break;
            case R.id.chat_blacklist_tv:
                // The dialog goes to the runnable with the user name, and the work runs off the
                // main thread.
                ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage(getString(R.string.chat_blacklisting));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                new Thread(new AddBlacklistRunnable(this, chatUsername, dialog)).start();
                break;
            default:
                break;
        }
    }

    /** Opens the panel below the bar with the emoji grid, or with the more actions. */
    private void showPanel(boolean emoji) {
        hideActivityKeyboard();
        morePanel.setVisibility(View.VISIBLE);
        emojiContainer.setVisibility(emoji ? View.VISIBLE : View.GONE);
        buttonContainer.setVisibility(emoji ? View.GONE : View.VISIBLE);
        emojiButtonChecked.setVisibility(emoji ? View.VISIBLE : View.INVISIBLE);
    }
}
