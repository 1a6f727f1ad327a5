/*
 * Shows one form that either sends a cooperation request or, for classId "0", a guojing booking to
 * the server. onCreate reads classid and title from the intent. initView then wires the title bar
 * and the company radio group, and initData starts loading the city list and chooses which block
 * is shown and what each generic field means. For bookings, choosing a city loads its offices, and
 * a filled form lets onClick call submitReserve; for other categories, onClick copies the fields
 * into request strings and calls submitCooperation. A request that fails with the token error goes
 * through refreshToken, which stores a new token and reruns that request by name.
 */
package com.norlerel.customer.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.model.GuoJingOffice;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.HttpUtil.Callback;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.norlerel.customer.tools.ToastUtil;
import com.norlerel.customer.view.pickerview.DatePickerView;
import com.norlerel.customer.view.pickerview.OptionsPickerView;
import com.easemob.util.NetUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CooperationActivity extends BaseActivity implements BaseActivity.BarBackListener{

	@Bind(R.id.cooperation_tophint_text) TextView cooperation_tophint_text;
	@Bind(R.id.cooperation_iscompany_yes) RadioButton cooperation_iscompany_yes;
	@Bind(R.id.cooperation_iscompany_no) RadioButton cooperation_iscompany_no;
	@Bind(R.id.radioGroup) RadioGroup radioGroup;
	@Bind(R.id.rgll) LinearLayout rgll;

	@Bind(R.id.str1_et) EditText str1_et;
	@Bind(R.id.str2_et) EditText str2_et;
	@Bind(R.id.str3_et) EditText str3_et;
	@Bind(R.id.str4_et) EditText str4_et;
	@Bind(R.id.str4_ll) LinearLayout str4_ll;
	@Bind(R.id.str4_line) View str4_line;
	@Bind(R.id.str5_et) EditText str5_et;
	@Bind(R.id.str5_ll) LinearLayout str5_ll;
	@Bind(R.id.str5_line) View str5_line;
	/**
	 * Either "0" or "1", sent as isCompany with every cooperation request. It starts as "0" and
	 * only the radio group listener changes it; for classId "6" it also decides whether str2 is
	 * read as queryNumber or registerAddress.
	 */
	String isCompany = "0";
	/**
	 * Request strings that onClick fills from the generic fields just before submitCooperation.
	 * Each starts empty and keeps its last value, so a category that never sets one sends it as
	 * before; classId "1", for example, never sets queryNumber.
	 */
	private String demandType = "";
	private String companyName = "";
	private String queryNumber = "";
	private String benchmarkPrice = "";
	private String price = "";
	private String registerAddress = "";
	private String serviceTime = "";

	@Bind(R.id.cooperation_content_ll) LinearLayout cooperation_content_ll;

	/** 国境导航预约*/
	@Bind(R.id.guojing_name_et) EditText guojing_name_et;
	@Bind(R.id.guojing_name_ll) LinearLayout guojing_name_ll;
	@Bind(R.id.guojing_line1) View guojing_line1;
	@Bind(R.id.guojing_phone_et) EditText guojing_phone_et;
	@Bind(R.id.guojing_phone_ll) LinearLayout guojing_phone_ll;
	@Bind(R.id.guojing_line11) View guojing_line11;
	@Bind(R.id.guojing_city) TextView guojing_city;
	@Bind(R.id.guojing_city_rl) RelativeLayout guojing_city_rl;
	@Bind(R.id.guojing_line2) View guojing_line2;
	@Bind(R.id.guojing_office_name) TextView guojing_office_name;
	@Bind(R.id.guojing_office_name_tab) ImageView guojing_office_name_tab;
	@Bind(R.id.guojing_office_name_rl) RelativeLayout guojing_office_name_rl;
	@Bind(R.id.guojing_line3) View guojing_line3;
	@Bind(R.id.guojing_office_address) TextView guojing_office_address;
	@Bind(R.id.guojing_office_address_ll) LinearLayout guojing_office_address_ll;
	@Bind(R.id.guojing_line4) View guojing_line4;
	@Bind(R.id.guojing_time) TextView guojing_time;
	@Bind(R.id.guojing_time_rl) RelativeLayout guojing_time_rl;
	@Bind(R.id.guojing_line5) View guojing_line5;
	@Bind(R.id.cooperation_guojing_ll) LinearLayout cooperation_guojing_ll;
	@Bind(R.id.cooperation_send_btn) TextView cooperation_send_btn;

	@Bind(R.id.common_title_bar) LinearLayout common_title_bar;

	/**
	 * All three pickers are built lazily. timePicker is made in initTimePicker during initData,
	 * cityPicker only after the city list arrives, and officePicker only when more than one office
	 * is returned; until then the city and office pickers are null.
	 */
	private DatePickerView timePicker;
	private OptionsPickerView cityPicker;
	private OptionsPickerView officePicker;

	private RequestQueue requestQueue;
	private String classId;
	private String title;
	private String requestUrl;
	/**
	 * Created in onCreate before any request starts, since submitCooperation and refreshToken hand
	 * their results to it as messages.
	 */
	ActivityHandler handler;
	/**
	 * Holds the raw body of whichever response came in last; every callback writes it and then
	 * parses it.
	 */
	String reply;

	String userId;
	/**
	 * Booking values sent by submitReserve. Name and phone are read from the edit texts on send,
	 * city and office details come from the pickers or parseOfficeList, and the time comes from
	 * the date picker.
	 */
	private String reserveName = "";
	private String reservePhone = "";
	String reserveCity = "";
	String reserveOffice = "";
	String reserveAddress = "";
	String reserveTime = "";
	/**
	 * These parameter maps are reused across calls and never cleared, so each put overwrites its
	 * key and other keys remain. demandParams is shared by loadCityList, loadOfficeList and
	 * submitCooperation; each of them sets "action" itself, so the last caller decides which
	 * action is sent.
	 */
	private Map<String, String> demandParams = new HashMap<>();
	private Map<String, String> reserveParams = new HashMap<>();
	private Map<String, String> tokenParams = new HashMap<>();
	/**
	 * offices keeps the parsed office records and officeNames their names in the same order, so
	 * one picker index selects both the label and the record.
	 */
	List<GuoJingOffice> offices = new ArrayList<>();
	private ArrayList<String> officeNames = new ArrayList<>();
	/**
	 * City names shown by cityPicker. loadCityList replaces this list object with a new one, so
	 * the picker is rebuilt each time the list loads.
	 */
	ArrayList<String> cityNames = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_cooperation);
		ButterKnife.bind(this);

		// classid picks the form variant in initData and the send path in onClick; title is shown
		// in the title bar by initView.
		Intent intent = getIntent();
		classId = intent.getStringExtra("classid");
		title = intent.getStringExtra("title");
		this.requestQueue = CustomerApplication.requestQueue;
		this.handler = new ActivityHandler(this);

		// initView runs before initData, and both use the bound views, so ButterKnife.bind above
		// must come first.
		initView();
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 初始化时间选择器
	 */
	public void initTimePicker(){
		// The city list request starts here, so it is sent whenever the time picker is set up,
		// which initData does.
		loadCityList();
		timePicker = new DatePickerView(CooperationActivity.this, DatePickerView.Type.YEAR_MONTH_DAY);
		timePicker.setOnTimeSelectListener(new DatePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				// Stores the choice as a four-digit year, two-digit month and two-digit day joined
				// by hyphens. The same string is shown on screen and sent as reserveTime, and
				// onClick requires it to be non-empty before a booking can be sent.
				reserveTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
				guojing_time.setText(reserveTime);
				hideActivityKeyboard();
			}
		});
	}
	
	@Override
	public void initView(){
		this.setOnBarBackClick(this);
		this.setTitle(title);
		// Only matters for classId "6", where initData shows the rgll block that holds this group;
		// other categories keep isCompany at "0".
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any id other than the "no" button counts as yes: isCompany becomes "1", and str1
				// and str2 switch from the cname and cidnum hints to newregister_comname and
				// c1_address.
				if (checkedId == R.id.cooperation_iscompany_no) {
					isCompany = "0";
					str1_et.setHint(R.string.cname);
					str2_et.setHint(R.string.cidnum);
				}else {
					isCompany = "1";
					str1_et.setHint(R.string.newregister_comname);
					str2_et.setHint(R.string.c1_address);
				}
			}
		});
	}

	@Override
	public void initData(){

		// Sets up the date picker and, through it, starts the city list load before the variant
		// switch below.
		initTimePicker();

		userId = CustomerApplication.getUsername();

		// classId selects one variant. "0" shows the guojing block, "1" to "8" show the generic
		// content block with their own hints, "6" also shows the radio group row, and "5" alone
		// keeps the str4 row. Any other value leaves every block as the layout has it.
		switch (classId) {
		case "0":
			cooperation_tophint_text.setText(R.string.reserve_tophint);
			cooperation_guojing_ll.setVisibility(View.VISIBLE);
			demandType = getString(R.string.cooperation_str0);
			str1_et.setHint(R.string.newregister_comname);
			str2_et.setHint(R.string.c1_address);
			str3_et.setHint(R.string.cprice);
			str3_et.setInputType(InputType.TYPE_CLASS_NUMBER);
			str4_ll.setVisibility(View.GONE);
			str4_line.setVisibility(View.GONE);
			break;
		case "1":
			demandType = getString(R.string.cooperation_str1);
			cooperation_content_ll.setVisibility(View.VISIBLE);
			str1_et.setHint(R.string.newregister_comname);
			str2_et.setHint(R.string.c1_address);
			str3_et.setHint(R.string.cprice);
			str3_et.setInputType(InputType.TYPE_CLASS_NUMBER);
			str4_ll.setVisibility(View.GONE);
			str4_line.setVisibility(View.GONE);
			break;
		case "2":
			demandType = getString(R.string.cooperation_str2);
			cooperation_content_ll.setVisibility(View.VISIBLE);
			str1_et.setHint(R.string.cname);
			str2_et.setHint(R.string.c2_address);
			str3_et.setHint(R.string.cprice);
			str3_et.setInputType(InputType.TYPE_CLASS_NUMBER);
			str4_ll.setVisibility(View.GONE);
			str4_line.setVisibility(View.GONE);
			break;
		case "3":
			demandType = getString(R.string.cooperation_str3);
			cooperation_content_ll.setVisibility(View.VISIBLE);
			str1_et.setHint(R.string.cname);
			str2_et.setHint(R.string.c3_address);
			str3_et.setHint(R.string.cprice);
			str3_et.setInputType(InputType.TYPE_CLASS_NUMBER);
			str4_ll.setVisibility(View.GONE);
			str4_line.setVisibility(View.GONE);
			break;
		case "4":
			demandType = getString(R.string.cooperation_str4);
			cooperation_content_ll.setVisibility(View.VISIBLE);
			str1_et.setHint(R.string.cname);
			str2_et.setHint(R.string.cidnum);
			str3_et.setHint(R.string.cprice);
			str3_et.setInputType(InputType.TYPE_CLASS_NUMBER);
			str4_ll.setVisibility(View.GONE);
			str4_line.setVisibility(View.GONE);
			break;
		// Category "5" uses four inputs: onClick reads str3 as benchmarkPrice and str4 as price,
		// so str4 stays visible and numeric here.
		case "5":
			demandType = getString(R.string.cooperation_str5);
			cooperation_content_ll.setVisibility(View.VISIBLE);
			str1_et.setHint(R.string.c5_name);
			str2_et.setHint(R.string.c5_num);
			str3_et.setHint(R.string.c5_price);
			str3_et.setInputType(InputType.TYPE_CLASS_NUMBER);
			str4_et.setHint(R.string.cprice);
			str4_et.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case "6":
			demandType = getString(R.string.cooperation_str6);
			rgll.setVisibility(View.VISIBLE);
			cooperation_content_ll.setVisibility(View.VISIBLE);
			str1_et.setHint(R.string.cname);
			str2_et.setHint(R.string.cidnum);
			str3_et.setHint(R.string.cprice);
			str3_et.setInputType(InputType.TYPE_CLASS_NUMBER);
			str4_ll.setVisibility(View.GONE);
			str4_line.setVisibility(View.GONE);
			break;
		case "7":
			demandType = getString(R.string.cooperation_str7);
			cooperation_content_ll.setVisibility(View.VISIBLE);
			str1_et.setHint(R.string.cname);
			str2_et.setHint(R.string.cidnum);
			str3_et.setHint(R.string.cprice);
			str3_et.setInputType(InputType.TYPE_CLASS_NUMBER);
			str4_ll.setVisibility(View.GONE);
			str4_line.setVisibility(View.GONE);
			break;
		case "8":
			demandType = getString(R.string.cooperation_str8);
			cooperation_content_ll.setVisibility(View.VISIBLE);
			str1_et.setHint(R.string.cname);
			str2_et.setHint(R.string.cidnum);
			str3_et.setHint(R.string.cprice);
			str3_et.setInputType(InputType.TYPE_CLASS_NUMBER);
			str4_ll.setVisibility(View.GONE);
			str4_line.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * 提交预约
	 */
	final void submitReserve(){
		// Without a network the send button is re-enabled at once, because onClick disabled it
		// before calling.
		if(!NetUtils.hasNetwork(getApplicationContext())){
			showShortToast(getString(R.string.network_unavailable));
			cooperation_send_btn.setEnabled(true);
		}else{
			Logger.log("=====submitGuojingReserve" + userId + "..." +reserveName + "..." +reservePhone + "..." +reserveCity + "..." +reserveOffice + "..." +reserveAddress + "..." +reserveTime);
			this.requestUrl = "http://203.0.113.10/interface/third_party/guoJing.php";

			// The booking goes out as form parameters with the current token. reserveOffice and
			// reserveAddress may still be empty, since onClick does not require an office.
			reserveParams.put("action", "submitReserveInformation");
			reserveParams.put("userId", userId);
			reserveParams.put("name", reserveName);
			reserveParams.put("registrationPhone", reservePhone);
			reserveParams.put("city", reserveCity);
			reserveParams.put("office", reserveOffice);
			reserveParams.put("address", reserveAddress);
			reserveParams.put("reserveTime", reserveTime);
			reserveParams.put("token", CustomerApplication.token);

			// The progress dialog stays up until a response arrives. The callback dismisses it and
			// re-enables the button before parsing, so both happen even when parsing throws.
			showProgressDialog(R.string.progressdialog_pushing);
			HttpUtil.sendRequest(requestQueue, requestUrl, reserveParams, new Callback<String>() {
				@Override
				public void onResponse(String content){
					cooperation_send_btn.setEnabled(true);
					dismissProgressDialog();
					reply = content;
					Logger.log("=====submitGuojingReserve" + reply);
					try {
						JSONObject jsonObject = new JSONObject(reply);
						String statusStr = jsonObject.getString("status");
						// Only "failure" counts as an error; any other status is treated as a
						// successful booking.
						if ("failure".equals(statusStr)){
							String reasonStr = jsonObject.getString("reason");
							// A reason equal to the token_err_str string triggers refreshToken,
							// which reruns submitReserve with the new token; any other reason is
							// shown as a toast.
							if (getString(R.string.token_err_str).equals(reasonStr)){
								refreshToken("submitReserve");
							}else {
								showShortToast(reasonStr);
							}
						}else{
							// The success dialog cannot be cancelled by back or outside taps. OK
							// closes the activity after a 500 ms delay posted through handler,
							// while Cancel only closes the dialog and leaves the form as it is.
							Dialog dialog = new AlertDialog.Builder(CooperationActivity.this).setMessage(getString(R.string.reserve_success_hint)).setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											finish();
										}
									}, 500);
								}
							}).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}).create();
							dialog.setCancelable(false);
							dialog.show();
						}
					}catch (JSONException e){
						e.printStackTrace();
						Logger.log("JSONException:" + e.getMessage());
					}
				}
			});
		}
	}

	/**
	 * 提交合作需求报文
	 */
	final void submitCooperation(){
		if(!NetUtils.hasNetwork(getApplicationContext())){
			showShortToast(getString(R.string.network_unavailable));
			cooperation_send_btn.setEnabled(true);
		}else{
			Logger.log("=====sendCooperation" + demandType);
			// The message is taken from handler before the request and filled in the callback, so
			// the result is shown through ActivityHandler: what 35 carries a failure reason and 36
			// the success message.
			final Message msg = handler.obtainMessage();
			this.requestUrl = "http://203.0.113.10/interface/userDemand.php";

			// demandType3 carries the category label chosen in initData; the other values are
			// whatever onClick last copied from the fields.
			demandParams.put("action", "cooperationBusiness");
			demandParams.put("userId", userId);
			demandParams.put("token", CustomerApplication.token);
			demandParams.put("demandType3", demandType);
			demandParams.put("name", companyName);
			demandParams.put("queryNumber", queryNumber);
			demandParams.put("biaodiPrice", benchmarkPrice);
			demandParams.put("price", price);
			demandParams.put("registerAddress", registerAddress);
			demandParams.put("serviceTime", serviceTime);
			demandParams.put("isCompany", isCompany);
			
			showProgressDialog(R.string.progressdialog_pushing);

			Logger.log("=====userId is:" + userId + "=====demandType3 is:" + demandType + "=====name is:" + companyName
					+ "=====queryNumber is:" + queryNumber + "=====biaodiPrice is:" + benchmarkPrice + "=====price is:" + price
					+ "=====registerAddress is:" + registerAddress + "=====serviceTime is:" + serviceTime + "=====isCompany is:" + isCompany);

			HttpUtil.sendRequest(requestQueue, requestUrl, demandParams,
					new Callback<String>() {
						@Override
						public void onResponse(String content) {
							cooperation_send_btn.setEnabled(true);
							dismissProgressDialog();
							reply = content;
							Logger.log("=====receiveCooperation" + reply);
							try {
								JSONObject jsonObject = new JSONObject(
										reply);
								String statusStr = jsonObject.getString("status");
								if ("failure".equals(statusStr)){
									String reasonStr = jsonObject.getString("reason");
									if (getString(R.string.token_err_str).equals(
											reasonStr)) {
										// "submitDemand" is not one of the names refreshToken
										// checks, so it falls to the last branch there and calls
										// submitCooperation again.
										refreshToken("submitDemand");
									} else {
										msg.what = 35;
										msg.obj = reasonStr;
										handler.sendMessage(msg);
									}
								}else{
									// On success the server's message text is shown, and
									// ActivityHandler then finishes the activity.
									String message = jsonObject.getString("message");
									msg.what = 36;
									msg.obj = message;
									handler.sendMessage(msg);
								}
							} catch (JSONException e) {
								e.printStackTrace();
								Logger.log(e.getMessage());
							}
						}
					});
		}
	}

	/**
	 * 刷新令牌
	 * 
	 * @param action
	 */
	public void refreshToken(final String action) {
		// Without a network only a toast is shown, and the request that asked for the refresh is
		// not retried.
		if (!NetUtils.hasNetwork(getApplicationContext())) {
			showShortToast(getString(R.string.network_unavailable));
		}else {
			reply = "";
			requestUrl = "";
			// Failures of the token request itself reach the user through handler as a what 35
			// toast.
			final Message msg = handler.obtainMessage();
			this.requestUrl = "http://203.0.113.10/interface/token.php";
			tokenParams.put("action", "swapToken");
			tokenParams.put("token", CustomerApplication.token);

			HttpUtil.sendRequest(requestQueue, requestUrl, tokenParams,
					new Callback<String>() {
				@Override
				public void onResponse(String content) {
					reply = content;
					try {
						JSONObject jsonObject = new JSONObject(reply);
						String statusStr = jsonObject.getString("status");
						// Only status "success" replaces the token. The new value goes to
						// CustomerApplication for later requests and to preferences under "token".
						if ("success".equals(statusStr)) {
							JSONObject json = new JSONObject(content);
							String token = json.getString("token");

							CustomerApplication.setToken(token);
							PreferenceUtil.putString(CooperationActivity.this, "token", token);
							// The action name picks what to retry: "submitReserve", "loadCityList"
							// and "loadOfficeList" match by name, and any other string, such as
							// "submitDemand", reruns submitCooperation.
							if (action.equals("submitReserve")) {
								submitReserve();
							}else if (action.equals("loadCityList")){
								loadCityList();
							}else if (action.equals("loadOfficeList")){
								loadOfficeList();
							}else{
								submitCooperation();
							}
						} else {
							String reasonStr = jsonObject.getString("reason");
							msg.what = 35;
							msg.obj = reasonStr;
							handler.sendMessage(msg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void onBackClick() {
		hideActivityKeyboard();
		finish();
	}

	@OnClick({R.id.guojing_city_rl, R.id.guojing_office_name_rl, R.id.guojing_time_rl, R.id.cooperation_send_btn})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.guojing_city_rl: /** 点击城市列*/
			hideActivityKeyboard();
			// cityPicker is null until the city list has loaded, so a tap before that does
			// nothing.
			if (cityPicker != null)
				cityPicker.showAtLocation(guojing_city, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.guojing_office_name_rl: /** 点击办理机构列*/
			// parseOfficeList shows this tab only in the branch that also builds officePicker,
			// when more than one office came back. With a single office the tab is hidden and the
			// office is filled in directly, so the row does nothing.
			if (guojing_office_name_tab.getVisibility() == View.VISIBLE){
				hideActivityKeyboard();
				officePicker.showAtLocation(guojing_city, Gravity.BOTTOM, 0, 0);
			}
			break;
		case R.id.guojing_time_rl: /** 点击预约时间*/
			hideActivityKeyboard();
			timePicker.showAtLocation(guojing_time, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.cooperation_send_btn:
			// Booking path: name, phone, city and time are checked in that order, and the first
			// empty one is named in a toast made from its hint or label string plus notnull. The
			// office is not checked.
			if (classId.equals("0")){ /** 国境导航预约单*/
				reserveName = guojing_name_et.getText().toString();
				reservePhone = guojing_phone_et.getText().toString();
				if (TextUtils.isEmpty(guojing_name_et.getText().toString())) {
					ToastUtil.show(this, guojing_name_et.getHint().toString() + getString(R.string.notnull));
				}else if (TextUtils.isEmpty(guojing_phone_et.getText().toString())) {
					ToastUtil.show(this, guojing_phone_et.getHint().toString() + getString(R.string.notnull));
				}else if (TextUtils.isEmpty(reserveCity)) {
					ToastUtil.show(this, getString(R.string.guojing_city_hint) + getString(R.string.notnull));
				}else if (TextUtils.isEmpty(reserveTime)) {
					ToastUtil.show(this, getString(R.string.guojing_time_hint) + getString(R.string.notnull));
				}else{
					// Disabling the button blocks a second send while the request runs;
					// submitReserve turns it back on when there is no network and when a response
					// arrives.
					cooperation_send_btn.setEnabled(false);
					submitReserve();
				}
			}else{
				// Values are copied into the request strings before validation, so they change
				// even when a toast below stops the send. For example, classId "2" sets
				// companyName, queryNumber and price from str1, str2 and str3, while
				// registerAddress keeps its earlier value.
				serviceTime = str5_et.getText().toString();

				switch (classId) {
				case "1":
					companyName = str1_et.getText().toString();
					registerAddress = str2_et.getText().toString();
					price = str3_et.getText().toString();
					break;
				case "2":
					companyName = str1_et.getText().toString();
					queryNumber = str2_et.getText().toString();
					price = str3_et.getText().toString();
					break;
				case "3":
					companyName = str1_et.getText().toString();
					queryNumber = str2_et.getText().toString();
					price = str3_et.getText().toString();
					break;
				case "4":
					companyName = str1_et.getText().toString();
					queryNumber = str2_et.getText().toString();
					price = str3_et.getText().toString();
					break;
				case "5":
					companyName = str1_et.getText().toString();
					queryNumber = str2_et.getText().toString();
					benchmarkPrice = str3_et.getText().toString();
					price = str4_et.getText().toString();
					break;
				case "6":
					// Category "6" depends on the radio group: with isCompany "0" str2 is stored
					// as queryNumber, and with "1" as registerAddress.
					if (isCompany.equals("0")){
						companyName = str1_et.getText().toString();
						queryNumber = str2_et.getText().toString();
						price = str3_et.getText().toString();
					}else{
						companyName = str1_et.getText().toString();
						registerAddress = str2_et.getText().toString();
						price = str3_et.getText().toString();
					}
					break;
				case "7":
					companyName = str1_et.getText().toString();
					queryNumber = str2_et.getText().toString();
					price = str3_et.getText().toString();
					break;
				case "8":
					companyName = str1_et.getText().toString();
					queryNumber = str2_et.getText().toString();
					price = str3_et.getText().toString();
					break;
				default:
					break;
				}

				// str1, str2, str3 and str5 are required for every non-booking category. str4 is
				// required only when its row is visible, which among categories "1" to "8" is only
				// "5".
				if (TextUtils.isEmpty(str1_et.getText())) {
					ToastUtil.show(this, str1_et.getHint().toString() + getString(R.string.notnull));
				}else if (TextUtils.isEmpty(str2_et.getText())) {
					ToastUtil.show(this, str2_et.getHint().toString() + getString(R.string.notnull));
				}else if (TextUtils.isEmpty(str3_et.getText())) {
					ToastUtil.show(this, str3_et.getHint().toString() + getString(R.string.notnull));
				}else if (str4_ll.getVisibility() == View.VISIBLE && TextUtils.isEmpty(str4_et.getText())) {
					ToastUtil.show(this, str4_et.getHint().toString() + getString(R.string.notnull));
				}else if (TextUtils.isEmpty(serviceTime)) {
					ToastUtil.show(this, str5_et.getHint().toString() + getString(R.string.notnull));
				}else{
					cooperation_send_btn.setEnabled(false);
					submitCooperation();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes one open picker at a time, checking time, then city, then office, and leaves
		// the activity only when none is showing. For example, with the city picker open, one
		// press just dismisses it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (timePicker != null && timePicker.isShowing()) {
				timePicker.dismiss();
			} else if (cityPicker != null && cityPicker.isShowing()) {
				cityPicker.dismiss();
			} else if (officePicker != null && officePicker.isShowing()) {
				officePicker.dismiss();
			} else {
				hideActivityKeyboard();
				finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// A back press is consumed here in every branch, so the superclass never sees it.
		return true;
	}

	/**
	 * 初始化选择城市选择器
	 */
	public void initCityPicker(){
		cityPicker = new OptionsPickerView(this);
		// The picker is given the list that loadCityList just parsed, and a new picker is created
		// every time that list loads.
		cityPicker.setOptionItems(cityNames);
		cityPicker.setTitle("");
		cityPicker.setSelectedIndex(2);
		cityPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				if (!cityNames.get(options1).equals(reserveCity)) { // another city: the office chosen before is not one of its own
					reserveOffice = reserveAddress = "";
					guojing_office_name.setText(reserveOffice);
					guojing_office_address.setText(reserveAddress);
				}
				reserveCity = cityNames.get(options1);
				guojing_city.setText(reserveCity);

				// Every city choice, even picking the same city again, requests that city's
				// offices anew.
				loadOfficeList();
			}
		});
	}

	/**
	 * 初始化选择办理机构选择器
	 */
	public void initOfficePicker(){
		officePicker = new OptionsPickerView(this);
		officePicker.setOptionItems(officeNames);
		officePicker.setTitle("");
		officePicker.setSelectedIndex(2);
		officePicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// options1 indexes offices directly, because parseOfficeList filled officeNames in
				// the same order.
				reserveOffice = offices.get(options1).getOffice();
				guojing_office_name.setText(reserveOffice);
				reserveAddress = offices.get(options1).getAddress();
				guojing_office_address.setText(reserveAddress);

				// Switches both texts to home_grid_text_color once an office is chosen, as
				// parseOfficeList also does for a single office.
				guojing_office_name.setTextColor(getResources().getColor(R.color.home_grid_text_color));
				guojing_office_address.setTextColor(getResources().getColor(R.color.home_grid_text_color));
			}
		});
	}

	/**
	 * 读取可办理业务的城市数据
	 */
	final void loadCityList(){
		if(!NetUtils.hasNetwork(getApplicationContext())){
			showShortToast(getString(R.string.network_unavailable));
		}else{
			this.requestUrl = "http://203.0.113.10/interface/third_party/guoJing.php";

			// Uses the shared demandParams, so its "action" replaces whatever an earlier call put
			// there; only action and token are set here.
			demandParams.put("action", "getGuojingLawCity");
			demandParams.put("token", CustomerApplication.token);

			HttpUtil.sendRequest(requestQueue, requestUrl, demandParams, new Callback<String>() {
				@Override
				public void onResponse(String content) {
					reply = content;
					try {
						JSONObject jsonObject = new JSONObject(reply);
						String statusStr = jsonObject.getString("status");
						if ("failure".equals(statusStr)){
							String reasonStr = jsonObject.getString("reason");
							if (getString(R.string.token_err_str).equals(reasonStr)){
								refreshToken("loadCityList");
							}else{
								showShortToast(reasonStr);
							}
						}else{

							// The old list is emptied and then replaced by the parsed one;
							// initCityPicker below builds a fresh picker over the new list.
							cityNames.clear();

							// message holds the city names as a JSON array in text, for example
							// ["A","B","C"] parses to three entries.
							String message = jsonObject.getString("message");
							Logger.log("CITY_LIST:" + message);
							Gson gson = new Gson();
							cityNames = gson.fromJson(message,
									new TypeToken<ArrayList<String>>() {
							}.getType());
							initCityPicker();
						}
					}catch (JSONException e){
						e.printStackTrace();
						Logger.log("JSONException:" + e.getMessage());
					}
				}
			});
		}
	}

	/**
	 * 读取办理机构列表
	 */
	final void loadOfficeList(){
		if(!NetUtils.hasNetwork(getApplicationContext())){
			showShortToast(getString(R.string.network_unavailable));
		}else{
			// Asks for the offices of reserveCity, so it must run after the city picker has stored
			// the choice; a token error retries it with the same city.
			Logger.log("getGuoJingOfficeList : " + reserveCity);
			requestUrl = "http://203.0.113.10/interface/third_party/guoJing.php";

			demandParams.put("action", "getGuojingLawAddress");
			demandParams.put("city", reserveCity);
			demandParams.put("token", CustomerApplication.token);

			HttpUtil.sendRequest(requestQueue, requestUrl, demandParams, new Callback<String>() {
				@Override
				public void onResponse(String content) {
					reply = content;
					try {
						JSONObject jsonObject = new JSONObject(reply);
						String statusStr = jsonObject.getString("status");
						if ("failure".equals(statusStr)){
							String reasonStr = jsonObject.getString("reason");
							if (getString(R.string.token_err_str).equals(reasonStr)){
								refreshToken("loadOfficeList");
							}else{
								showShortToast(reasonStr);
							}
						}else{
							String message = jsonObject.getString("message");
							Logger.log("OFFICE_LIST:" + message);
							// The message text goes to parseOfficeList, which fills offices and
							// then either builds the picker or fills in the single office.
							parseOfficeList(message);
						}
					}catch (JSONException e){
						e.printStackTrace();
						Logger.log("JSONException:" + e.getMessage());
					}
				}
			});
		}
	}

	/**
	 * Parses a JSON array of GuoJingOffice records into offices and copies their names into
	 * officeNames. With more than one office, the tab is shown and a new officePicker is built,
	 * leaving the current choice untouched. With exactly one, the tab is hidden and that office
	 * and its address are filled in at once. With none, only the tab is hidden and earlier values
	 * stay.
	 */
	public void parseOfficeList(String officeList){
		Gson gson = new Gson();
		offices = gson.fromJson(officeList, new TypeToken<List<GuoJingOffice>>() {
		}.getType());
		officeNames.clear();
		for (int i = 0; i < offices.size(); i++) {
			officeNames.add(offices.get(i).getOffice());
		}
		Logger.log("guoJingOffices size:"+ offices.size());

		if (offices.size() > 1){
			guojing_office_name_tab.setVisibility(View.VISIBLE);

			initOfficePicker();
		}else{
			guojing_office_name_tab.setVisibility(View.GONE);
			if (offices.isEmpty())
				return;
			reserveOffice = offices.get(0).getOffice();
			guojing_office_name.setText(reserveOffice);
			reserveAddress = offices.get(0).getAddress();
			guojing_office_address.setText(reserveAddress);

			guojing_office_name.setTextColor(getResources().getColor(R.color.home_grid_text_color));
			guojing_office_address.setTextColor(getResources().getColor(R.color.home_grid_text_color));
		}
	}

	/**
	 * Delivers results that submitCooperation and refreshToken post as messages, and runs the
	 * delayed finish from submitReserve. It reaches the activity through a weak reference, which
	 * handleMessage uses to finish it.
	 */
	class ActivityHandler extends Handler {
		private WeakReference<CooperationActivity> activityRef;

		public ActivityHandler(CooperationActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final CooperationActivity activity = activityRef.get();
			super.handleMessage(msg);
			// what 35 only shows the text; 36 shows it and then finishes the activity, closing the
			// form after a successful cooperation request.
			switch (msg.what) {
			case 35:
				showShortToast((String)msg.obj);
				break;
			case 36:
				/** 提交合作需求成功*/
				showShortToast((String)msg.obj);
				activity.finish();
				break;
			default:
				break;
			}
		}
	}
}
