/*
 * Shows a lawyer's profile screen: name and avatar come straight from the launching Intent, and
 * two network requests load the detailed profile and the review list. onCreate binds views, reads
 * the extras, takes the app-wide request queue and creates the handler, then runs initView and
 * initData. initData shows a progress dialog and starts both requests. parseLawyerDetail and
 * parseCommentResponse turn raw response strings into models with Gson and write them into the
 * views. evaluateList is shared between showEvaluation and the click handler. Clicks open a phone
 * dialog, open the reviews screen, or post message 27 to LawyerHandler, which shows a toast and
 * starts the chat login.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.model.EvaluateModel;
import com.norlerel.customer.model.LawyerDetailModel;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;
import com.norlerel.customer.view.MessageDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.util.NetUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BarBackListener so the title bar's back action lands in onBackClick.
 */
public class LawyerInfoActivity extends BaseActivity implements BaseActivity.BarBackListener {
	@Bind(R.id.content2)
	LinearLayout content2;
	@Bind(R.id.free_consult_btn)
	TextView freeConsultBtn;
	/**
	 * Set in onCreate from CustomerApplication, so all three request methods share the
	 * application's queue.
	 */
	private RequestQueue requestQueue;
	@Bind(R.id.lawyer_avata_img)
	SimpleDraweeView lawyer_avata_img;
	@Bind(R.id.lawyer_name)
	TextView lawyer_name;
	@Bind(R.id.lawyer_prolife)
	TextView lawyer_prolife;
	    @Bind(R.id.lawyer_prolife_title)
	TextView lawyerProlifeTitle;
	@Bind(R.id.lawyer_credential_title)
	TextView lawyer_credential_title;
	@Bind(R.id.lawyer_credential)
	TextView lawyer_credential;
	@Bind(R.id.lawyer_degree_title)
	TextView lawyer_degree_title;
	@Bind(R.id.lawyer_degree)
	TextView lawyer_degree;

	@Bind(R.id.lawyer_university_title)
	TextView lawyer_university_title;
	@Bind(R.id.lawyer_university)
	TextView lawyer_university;

	@Bind(R.id.lawyer_dg_title)
	TextView lawyer_dg_title;
	@Bind(R.id.lawyer_dg)
	TextView lawyer_dg;
	@Bind(R.id.lawyer_favourabletitle)
	TextView lawyer_favourabletitle;
	@Bind(R.id.lawyer_favourable)
	TextView lawyer_favourable;
	@Bind(R.id.lawyer_orderNum_title)
	TextView lawyer_orderNum_title;
	@Bind(R.id.lawyer_orderNum)
	TextView lawyer_orderNum;
	@Bind(R.id.lawyer_evaluate_title)
	TextView lawyer_evaluate_title;
	@Bind(R.id.lawyer_abstract_content)
	TextView lawyerAbstractContent;
	@Bind(R.id.lawyer_abstract_title)
	TextView lawyerAbstractTitle;
	/**
	 * Read from the "lawyerId" extra and sent unchanged as a parameter by both load methods and
	 * the evaluate click.
	 */
	String lawyerId;
	private String lawyerName;
	/**
	 * Shared by both load methods and overwritten each time, so it only holds the URL of the most
	 * recent request.
	 */
	private String requestUrl;
	/**
	 * Kept as a field and reused; put replaces existing keys, so repeated calls do not pile up
	 * entries.
	 */
	private Map<String, String> personalInfoParams = new HashMap<String, String>();
	private Map<String, String> commentParams = new HashMap<String, String>();
	private Map<String, String> tokenParams = new HashMap<String, String>();
	/**
	 * Starts empty so showEvaluation and onClick can check size() before any response arrives.
	 */
	private List<EvaluateModel> evaluateList = new ArrayList<EvaluateModel>();
	private String commentNo;
	MessageDialog dialog;
	String imUsername;
	String responseCode;
	@Bind(R.id.offline_text)
	TextView offline_text;
	@Bind(R.id.ratingbar)
	RatingBar ratingbar;
	@Bind(R.id.lawyer_head_layout)
	LinearLayout lawyerHeadLayout;
	/**
	 * Created in onCreate before any click can post message 27 to it.
	 */
	LawyerHandler messageHandler;
	@Bind(R.id.lawyer_info_evaluate_num)
	TextView lawyerInfoEvaluateNum;
	@Bind(R.id.lawyer_info_evaluate_user)
	TextView lawyerInfoEvaluateUser;
	@Bind(R.id.lawyer_info_evaluate_time)
	TextView lawyerInfoEvaluateTime;
	@Bind(R.id.lawyer_info_evaluate_content)
	TextView lawyerInfoEvaluateContent;
	@Bind(R.id.lawyer_info_servicequality_ratingbar)
	RatingBar lawyerInfoServicequalityRatingbar;
	@Bind(R.id.lawyer_info_servicemanner_ratingbar)
	RatingBar lawyerInfoServicemannerRatingbar;
	@Bind(R.id.lawyer_info_evaluate_loadmore)
	LinearLayout lawyerInfoEvaluateLoadmore;
	@Bind(R.id.evaluate_content_layout)
	LinearLayout evaluateContentLayout;
	@Bind(R.id.evaluate_nodata_text)
	TextView evaluateNodataText;
	@Bind(R.id.lawyer_location)
	TextView lawyerLocation;
	private String lawyerImgUrl;
	@Bind(R.id.lawyer_evaluate_layout)
	LinearLayout lawyerEvaluateLayout;


	/**
	 * The order matters: binding must come before initView and initData touch views, and the
	 * extras and queue must be set before initData sends requests.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_lawyerinfo);
		// Fills every @Bind field through the companion binder; this must follow setContentLayout
		// so the ids exist.
		ButterKnife.bind(this);
		Intent intent = getIntent();
		lawyerId = intent.getStringExtra("lawyerId");
		lawyerName = intent.getStringExtra("lawyerName");
		lawyerImgUrl = intent.getStringExtra("lawyerImg");
		requestQueue = CustomerApplication.requestQueue;
		messageHandler = new LawyerHandler(this);
		initView();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	protected void onStop() {
		super.onStop();
		// Cancels any toast still showing so it does not linger after the screen is hidden.
		ToastUtil.cancel();
	}

	@Override
	public void initView() {
		setOnBarBackClick(this);
		// Concatenates the name extra with a string resource. A missing extra would show the text
		// "null" before the suffix.
		setTitle(lawyerName + getString(R.string.info_lawyer_title));

	}

	@Override
	public void initData() {
		//获取IM用户名
		imUsername = CustomerApplication.getUsername();
		lawyer_name.setText(lawyerName);
		// The avatar is set only when the extra was present, leaving the layout's default image
		// otherwise.
		if(lawyerImgUrl!=null)
		lawyer_avata_img.setImageURI(Uri.parse(lawyerImgUrl));
		// Both loads start right after the dialog appears. In this file it is dismissed only by
		// loadLawyerInfo when there is no network.
		showProgressDialog(R.string.progressdialog_loading);
		//加载律师信息和律师评论
		loadLawyerInfo();
		loadLawyerComments();

	}


	//聊天登陆
	public void loginChat() {
		// Logs the IM account into chat with a constant second argument and a listener tied to
		// this activity.
		EMChatManager.getInstance().login(imUsername, "default", new LawyerChatLoginListener(this));

	}

	/**
	 * 加载律师个人信息
	 */
	final void loadLawyerInfo() {
		// With no network, shows a toast and dismisses the progress dialog instead of sending.
		if (!NetUtils.hasNetwork(getApplicationContext())) {
			ToastUtil.show(getApplicationContext(), getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
			dismissProgressDialog();
		} else {
			// A Message from messageHandler is obtained before sending and handed to the response
			// callback.
			Message msg = messageHandler.obtainMessage();
			requestUrl = "http://203.0.113.1/interface/getPersonalInfo.php";
			personalInfoParams.put("action", "getLawyerPersonalInfo");
			personalInfoParams.put("lawyerId", lawyerId);
			personalInfoParams.put("token", CustomerApplication.token);
			HttpUtil.request(requestQueue, requestUrl, personalInfoParams, new LawyerInfoResponseCallback(this, msg), getTag());
		}
	}

	/**
	 * 解析律师信息
	 */
	final void parseLawyerDetail(String lawyerInfoStr) {
		// The type token supplies a generic Type so Gson can build a LawyerDetailModel from the
		// JSON string.
		Type type = new LawyerDetailTypeToken(this).getType();
		LawyerDetailModel lawyerDetail = new Gson().fromJson(lawyerInfoStr, type);
		bindLawyerDetail(lawyerDetail);
	}

	/**
	 * 将律师信息填充在页面
	 */
	private void bindLawyerDetail(LawyerDetailModel lawyerDetailModel) {
		// Appends a fixed unit character to the years value; the order count below gets its own
		// unit the same way.
		lawyer_prolife.setText(lawyerDetailModel.getLawyerProfessionalLife() + "年");
		lawyer_degree.setText(lawyerDetailModel.getSkill1());
		lawyer_credential.setText(lawyerDetailModel.getLawyerCredential());
		// Calls trim() on the self-introduction, so that field must be non-null. A blank value
		// falls back to a string resource.
		lawyerAbstractContent.setText(TextUtils.isEmpty(lawyerDetailModel.getLawyerSelfIntroduction().trim()) ? getString(R.string.lawyer_noselfintroduce_str) : lawyerDetailModel.getLawyerSelfIntroduction());
		lawyer_university.setText(lawyerDetailModel.getLawyerUniversity());
		lawyer_dg.setText(lawyerDetailModel.getLawyerDegree());
		lawyer_orderNum.setText(lawyerDetailModel.getLawyerCompletedOrderNumber() + "个");
		// Province and city are joined with a single space.
		lawyerLocation.setText(lawyerDetailModel.getLawyerProvince()+" "+lawyerDetailModel.getLawyerCity());

		// The recommend star must be a numeric string, or parseFloat throws before the rating bar
		// is set.
		Float star = Float.parseFloat(lawyerDetailModel.getRecommendStar());
		Logger.log(Float.parseFloat(lawyerDetailModel.getRecommendStar())+"");

		// Maps a decimal score to whole stars, rounding up from about .6. For example, "4.2" fails
		// every test through < 4.6 and gives 4, "4.7" gives 5, and "0.5" gives 0.
		if (star < 0.6) {
			ratingbar.setStar(0);
		} else if (star < 1.6) {
			ratingbar.setStar(1);
		} else if (star < 2.6) {
			ratingbar.setStar(2);
		} else if (star < 3.6) {
			ratingbar.setStar(3);
		} else if (star < 4.6) {
			ratingbar.setStar(4);
		} else {
			ratingbar.setStar(5);
		}
	}

	/**
	 * 加载律师评论信息
	 */
	final void loadLawyerComments() {
		// Unlike loadLawyerInfo, this branch leaves the progress dialog showing.
		if (!NetUtils.hasNetwork(this)) {
			ToastUtil.show(this, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
		} else {
			requestUrl = "http://203.0.113.1/interface/order.php";
			commentParams.put("action", "getLawyerComment");
			commentParams.put("lawyerId", lawyerId);
			commentParams.put("token", CustomerApplication.token);
			HttpUtil.request(requestQueue, requestUrl, commentParams, new LawyerCommentResponseCallback(this), getTag());
		}
	}

	/**
	 * 刷新token
	 *
	 * @param operate 用户操作
	 */
	public void refreshToken(String operate) {
		if (!NetUtils.hasNetwork(getApplicationContext())) {
			ToastUtil.show(getApplicationContext(), getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
		} else {
			// Sends the current token with action swapToken; operate is passed only to the
			// callback.
			tokenParams.put("action", "swapToken");
			tokenParams.put("token", CustomerApplication.token);
			HttpUtil.request(requestQueue, "http://203.0.113.1/interface/token.php", tokenParams, new LawyerInfoTokenRefreshCallback(this, operate), getTag());
		}
	}

	/**
	 * 解析返回的评论信息
	 */
	public void parseCommentResponse(String responseStr) {
		// Only JSONException is caught. A missing "comment_no" leaves the list and views
		// unchanged, and the error is only logged.
		try {
			JSONObject responseJsonObject = new JSONObject(responseStr);
			commentNo = responseJsonObject.getString("comment_no");
			Type type = new LawyerInfoEvaluateListTypeToken(this).getType();
			// Replaces the whole list with the parsed "comment_data" array; nothing is merged with
			// the previous list.
			evaluateList = new Gson().fromJson(responseJsonObject.getString("comment_data"), type);

			Logger.log(commentNo);
			showEvaluation(commentNo);
		} catch (JSONException e) {
			Logger.log(e.toString());
		}
	}

	public void showEvaluation(String no) {
		// With no reviews, only the count text is set and the no-data label replaces the review
		// block.
		if (evaluateList.size() == 0) {
			lawyerInfoEvaluateNum.setText(no);
			evaluateContentLayout.setVisibility(View.GONE);
			evaluateNodataText.setVisibility(View.VISIBLE);
		} else {

			// Only the first review is shown. An empty value or the literal text "null" gets a
			// fixed placeholder.
			if (!TextUtils.isEmpty(evaluateList.get(0).getEvaluateDescription())&&!evaluateList.get(0).getEvaluateDescription().equals("null")) {

				lawyerInfoEvaluateContent.setText(evaluateList.get(0).getEvaluateDescription());
			} else {
				lawyerInfoEvaluateContent.setText("暂无评论。");
			}
			if (!TextUtils.isEmpty(evaluateList.get(0).getUserPhone())) {

				// Masks the middle four of eleven digits. For example, "12345678901" matches as
				// 123, 4567, 8901 and becomes "123****8901".
				lawyerInfoEvaluateUser.setText(evaluateList.get(0).getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
			}
			if (!TextUtils.isEmpty(evaluateList.get(0).getEvaluateTime())) {

				lawyerInfoEvaluateTime.setText(evaluateList.get(0).getEvaluateTime());
			}
			// The star strings must be integer text. An empty value defaults the bar to 3 stars.
			if (!TextUtils.isEmpty(evaluateList.get(0).getQualityStar())) {
				lawyerInfoServicequalityRatingbar.setStar(Integer.parseInt(evaluateList.get(0).getQualityStar()));
			} else {
				lawyerInfoServicequalityRatingbar.setStar(3);
			}
			if (!TextUtils.isEmpty(evaluateList.get(0).getAttitudeStar())) {
				lawyerInfoServicemannerRatingbar.setStar(Integer.parseInt(evaluateList.get(0).getAttitudeStar()));
			} else {
				lawyerInfoServicemannerRatingbar.setStar(3);
			}
			lawyerInfoEvaluateNum.setText(no);
			evaluateContentLayout.setVisibility(View.VISIBLE);
			evaluateNodataText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackClick() {
		finish();
	}

	@OnClick({R.id.free_consult_btn, R.id.evaluate_content_layout, R.id.offline_text})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.free_consult_btn:
				showPhoneDialog(getString(R.string.dialog_phone_title), new PhoneDialogClickListener(this));
				break;
			case R.id.evaluate_content_layout:
				// Opens the reviews screen only when at least one review was loaded, passing an
				// empty orderId.
				if(evaluateList.size()!=0)
				startActivity(new Intent(this,EvaluateActivity.class).putExtra("lawyerId",lawyerId).putExtra("orderId",""));
				break;
			case R.id.offline_text:
				// Message 27 is handled by LawyerHandler, which shows this text and then calls
				// loginChat.
				messageHandler.obtainMessage(27, getString(R.string.lawyer_chat_login)).sendToTarget();
				break;
		}
	}

	/**
	 * 按下键盘按键回调
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retValue;
		// Back is consumed and closes the screen; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			/**
			 * 返回按钮
			 */
			retValue = true;
			finish();
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}

		return retValue;
	}

	/**
	 * 电话拨号对话框
	 *
	 * @param title 对话框标题
	 */
	public void showPhoneDialog(String title, View.OnClickListener listener) {
		// The title is used as both dialog title and body text. The cancel button gets a dismiss
		// listener and the OK button gets the caller's listener.
		dialog = new MessageDialog(this, title);
		dialog.setContentText(title);
		dialog.setCancelButton(getString(R.string.no), new LawyerDialogDismissListener(this));
		dialog.setOkButton(getString(R.string.yes), listener);
		if (dialog != null) {
			dialog.show();
		}
	}


	/**
	 * Static, holding the activity only through a WeakReference, so pending messages do not keep a
	 * finished activity alive.
	 */
	static class LawyerHandler extends Handler {
		private WeakReference<LawyerInfoActivity> activityRef;

		public LawyerHandler(LawyerInfoActivity lawyerInfoActivity) {
			activityRef = new WeakReference<LawyerInfoActivity>(lawyerInfoActivity);
		}

		@Override
		public void handleMessage(Message msg) {
			// The reference is read once per message and used for both cases below.
			LawyerInfoActivity lawyerInfoActivity = activityRef.get();
			super.handleMessage(msg);
			switch (msg.what) {
				// Long toast, then chat login.
				case 27:
					ToastUtil.show(lawyerInfoActivity, (String) msg.obj, Toast.LENGTH_LONG);
					lawyerInfoActivity.loginChat();
					break;
				// Only shows the message text as a short toast; nothing is sent from this file
				// with what = 2.
				case 2:
					ToastUtil.show(lawyerInfoActivity, (String) msg.obj, Toast.LENGTH_SHORT);
					break;
				default:
					break;
			}
		}
	}
}
