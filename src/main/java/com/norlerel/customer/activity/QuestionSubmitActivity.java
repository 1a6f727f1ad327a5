/*
 * Collects a question type, a location and a description of at least 20 characters, then posts
 * them to a consult endpoint. Type and location come back from child activities through
 * onActivityResult, which keeps the last non-empty choice in fields. While a request is pending
 * the submit button is disabled; the no-network path re-enables it. openChatOrRelogin opens a chat
 * screen and sends the description as a chat message, or starts a chat login when not connected.
 * initData must run before sendChatMessage, because it fetches the conversation that messages are
 * added to.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：问题提交界面
 */
public class QuestionSubmitActivity extends BaseActivity implements BaseActivity.BarBackListener {

    @Bind(R.id.question_type_rl)
    RelativeLayout questionTypeRl;
    @Bind(R.id.question_position_rl)
    RelativeLayout questionPositionRl;
    @Bind(R.id.question_description_et)
    EditText questionDescriptionEt;
    @Bind(R.id.question_submit_btn)
    TextView questionSubmitBtn;
    @Bind(R.id.question_type_title)
    TextView questionTypeTitle;
    @Bind(R.id.question_positioin_title)
    TextView questionPositioinTitle;

    /**
     * Conversation with "support_account", fetched in initData; sendChatMessage adds every
     * outgoing message to it.
     */
    private EMConversation conversation;
    /**
     * Application-wide Volley queue taken in onCreate; both submitQuestion and swapToken enqueue
     * through it.
     */
    private RequestQueue requestQueue;

    /**
     * Selections returned by the child activities; they stay null until chosen, and submitting is
     * refused until questionType and province are set.
     */
    String questionType;
    String province;
    String city;
    String questionContent;
    /**
     * params and tokenParams are reused across calls; each request overwrites the same keys
     * instead of building a new map.
     */
    private Map<String, String> params = new HashMap<>();
    private Map<String, String> tokenParams = new HashMap<>();
    private String url;
    /**
     * Reset to an empty string before each request in submitQuestion and swapToken.
     */
    String responseCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_question_submit);
        ButterKnife.bind(this);
        requestQueue = CustomerApplication.requestQueue;
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result Intent there is nothing to read, so earlier selections stay.
        if (data == null)
            return;
        // Dispatch is on resultCode, not requestCode: QuestionTypeSelectActivity returns 1 with a
        // "type" extra, and 0 is handled as the location result.
        switch (resultCode) {
            case 0:
                // An empty "province" keeps the earlier location and its label.
                if (!TextUtils.isEmpty(data.getStringExtra("province"))) {
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    // When province equals the "unlimited" string the label shows only the city;
                    // otherwise province "A" with city "B" displays as "A B".
                    if (province.equals(getResources().getString(R.string.position_unlimated))) {
                        questionPositioinTitle.setText(city);
                    } else {
                        questionPositioinTitle.setText(province + " " + city);
                    }

                }
                // This runs even when the extras were empty, so it logs the earlier or null
                // values.
                Logger.log(province + "..." + city);
                break;
            case 1:
                // The back paths of QuestionTypeSelectActivity return an empty "type", which this
                // check skips so the previous type stays.
                if (!TextUtils.isEmpty(data.getStringExtra("type"))) {
                    questionType = data.getStringExtra("type");
                    questionTypeTitle.setText(questionType);
                }
                break;
        }
    }

    @Override
    public void initView() {
        setTitle(R.string.lawyer_doconsult);
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {
        if (conversation == null) {
            conversation = EMChatManager.getInstance().getConversation("support_account");
        }
    }

    @Override
    public void onBackClick() {
        hideActivityKeyboard();
        finish();
    }

    @OnClick({R.id.question_type_rl, R.id.question_position_rl, R.id.question_submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.question_type_rl:
                // Request codes 1 and 0 line up with the result codes that onActivityResult
                // switches on.
                startActivityForResult(new Intent(this, QuestionTypeSelectActivity.class).putExtra("dataType", "questionType"), 1);//问题类型选择
                break;
            case R.id.question_position_rl:
                startActivityForResult(new Intent(this, PositionSelectActivity.class).putExtra("dataType", "questionSubmit"), 0);//城市列表选择
                break;
            case R.id.question_submit_btn:
                // Checks run in order: type, then location, then length. Only the first failing
                // check shows a toast, and the first two append the row's current label to the
                // "please select" text.
                questionContent = questionDescriptionEt.getText().toString();
                if (TextUtils.isEmpty(questionType)) {
                    ToastUtil.show(this, getString(R.string.pleaseselect) + questionTypeTitle.getText().toString());
                } else if (TextUtils.isEmpty(province)) {
                    ToastUtil.show(this, getString(R.string.pleaseselect) + questionPositioinTitle.getText().toString());
                } else if (questionContent.length() < 20) {
                    ToastUtil.show(this, getString(R.string.question_description_notavaliable));
                } else {
                    showProgressDialog(R.string.progressdialog_pushing);
                    // Disabling the button blocks a second submission while the request is
                    // pending.
                    questionSubmitBtn.setEnabled(false);
                    submitQuestion(questionType, questionContent, province, city);
                }
                break;
        }
    }

    /**
     * 提交问题
     */
    final void submitQuestion(String questionType, String questionContent, String province, String city) {
        // Without a network, the dialog shown by onClick is dismissed and the button re-enabled so
        // the user can try again.
        if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
            ToastUtil.show(getApplicationContext(), getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            dismissProgressDialog();
            questionSubmitBtn.setEnabled(true);
        } else {
            responseCode = "";
            url = "http://203.0.113.1/interface/consult.php";
            // Every parameter is put again on each call, and userId and token are read from
            // CustomerApplication at send time.
            params.put("action", "submitQuestion");
            params.put("questionType", questionType);
            params.put("questionContent", questionContent);
            params.put("userId", CustomerApplication.getUsername());
            params.put("province", province);
            params.put("city", city);
            params.put("token", CustomerApplication.token);
            // The callback receives the submitted values along with this activity.
            HttpUtil.request(requestQueue, url, params, new QuestionSubmitCallback(this, questionType, questionContent, province, city));
        }
    }

    /**
     * 发送聊天消息
     */
    public void sendChatMessage(String message) {
        // Builds a text message addressed to "support_account", records it in the conversation
        // from initData, then sends it with a QuestionSendEasemobCallback bound to this activity.
        EMMessage newMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody txtBody = new TextMessageBody(message);
        newMessage.addBody(txtBody);
        newMessage.setReceipt("support_account");//设置发送给的人的username
        // 把消息加入到此会话对象中
        conversation.addMessage(newMessage);
        // 发送消息
        EMChatManager.getInstance().sendMessage(newMessage, new QuestionSendEasemobCallback(this));
    }

    /**
     * 交换token
     */
    public void swapToken() {
        // Without a network no request is made and only the button is re-enabled.
        if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
            ToastUtil.show(getApplicationContext(), getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            questionSubmitBtn.setEnabled(true);
        } else {
            responseCode = "";
            url = "";
            url = "http://203.0.113.1/interface/token.php";
            tokenParams.put("action", "swapToken");
            tokenParams.put("token", CustomerApplication.token);
            // Sends only the action and the current token, with QuestionSubmitTokenCallback
            // handling the reply.
            HttpUtil.request(requestQueue, url, tokenParams, new QuestionSubmitTokenCallback(this));
        }
    }

    /**
     * 打开聊天窗口或者重新登录
     */
    final void openChatOrRelogin() {
        // When the chat connection is up, the chat screen is started, then the description from
        // the last submit click is sent as a message and this screen finishes.
        if (EMChatManager.getInstance().isConnected()) {
            Intent intent = new Intent();
            intent.setClass(this, ChatActivity.class);
            intent.putExtra("optionType", "");
            startActivity(intent);
            sendChatMessage(questionContent);
            hideActivityKeyboard();
            finish();
        } else {
            // Otherwise the "flag" preference is set to true and committed synchronously, a
            // relogin toast is shown, and a chat login for the current user starts with
            // QuestionSubmitEasemobCallback.
            SharedPreferences sp = getSharedPreferences("shared", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("flag", true);
            editor.commit();
            ToastUtil.show(this, getString(R.string.easemob_relogin), Toast.LENGTH_LONG);
            if (CustomerApplication.getUsername() != "") {
                EMChatManager.getInstance().login(CustomerApplication.getUsername(), "default", new QuestionSubmitEasemobCallback(this));
            }
        }
    }
}
