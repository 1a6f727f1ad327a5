/*
 * Shows the detail page of one product. On creation it posts a product query built from Intent
 * extras; once the response is parsed it fills the header, lawyer and service views and swaps the
 * no-data layout for the content. The "dataType" extra picks how the JSON is parsed and whether
 * the executing-lawyer section appears. Clicks then retry loading, open a consult dialog, start
 * payment with the selected lawyer, open a lawyer profile, or switch between the two executing
 * lawyers. Requests go out through HttpUtil with callback objects built from this activity, and
 * ProductDetailHandler reacts to two message codes while holding the activity only weakly.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.model.LegalProtectProduct;
import com.norlerel.customer.model.NonLitigationProduct;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;
import com.norlerel.customer.view.MessageDialog;
import com.norlerel.customer.view.SmoothCheckBox;
import com.easemob.chat.EMChatManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own back-bar listener, so both the toolbar back action and the hardware back key end
 * in finish().
 */
public class ProductDetailActivity extends BaseActivity implements
		BaseActivity.BarBackListener {
	/**
	 * Hidden by parseProductDetail once data arrives. Tapping it calls requestProductDetail again,
	 * so it also serves as the retry target after a failed or offline load.
	 */
	@Bind(R.id.nodata_layout)
	FrameLayout nodataLayout;

	@Bind(R.id.pd_topimg)
	ImageView pdTopimg;
	@Bind(R.id.pd_consult_btn)
	TextView pdConsultBtn;
	@Bind(R.id.pd_buy_btn)
	TextView pdBuyBtn;
	@Bind(R.id.pd_btn_ll)
	LinearLayout pdBtnLl;

	/**
	 * Header views filled for every known product type by parseProductDetail: the name, brief
	 * introduction, image and price.
	 */
	@Bind(R.id.product_img)
	SimpleDraweeView productImg;
	@Bind(R.id.pd_title)
	TextView pdTitle;
	@Bind(R.id.product_name_layout)
	LinearLayout productNameLayout;
	@Bind(R.id.pd_price)
	TextView pdPrice;
	@Bind(R.id.product_price_layout)
	LinearLayout productPriceLayout;
	@Bind(R.id.pd_price2_title)
	TextView pdPrice2Title;
	/**
	 * After parsing, pdPrice2 gets a strike-through paint flag, but no method in this class sets
	 * its text.
	 */
	@Bind(R.id.pd_price2)
	TextView pdPrice2;
	@Bind(R.id.pd_title2)
	TextView pdTitle2;

	@Bind(R.id.pd_step_title)
	TextView pdStepTitle;
	@Bind(R.id.pd_step_title2)
	TextView pdStepTitle2;
	@Bind(R.id.pd_step_title_layout)
	LinearLayout pdStepTitleLayout;
	@Bind(R.id.pd_step_str1)
	TextView pdStepStr1;
	@Bind(R.id.pd_step_str2)
	TextView pdStepStr2;
	@Bind(R.id.pd_step_str3)
	TextView pdStepStr3;
	@Bind(R.id.pd_step3)
	LinearLayout pdStep3;
	@Bind(R.id.pd_step_str4)
	TextView pdStepStr4;
	@Bind(R.id.pd_step4)
	LinearLayout pdStep4;
	@Bind(R.id.pd_step_str5)
	TextView pdStepStr5;
	@Bind(R.id.pd_step5)
	LinearLayout pdStep5;
	@Bind(R.id.pd_step_str6)
	TextView pdStepStr6;
	@Bind(R.id.pd_step6)
	LinearLayout pdStep6;
	@Bind(R.id.pd_step_str7)
	TextView pdStepStr7;
	@Bind(R.id.pd_step7)
	LinearLayout pdStep7;
	@Bind(R.id.service_step_layout)
	LinearLayout serviceStepLayout;


	@Bind(R.id.pd_service_title)
	TextView pdServiceTitle;
	@Bind(R.id.pd_service_tv)
	TextView pdServiceTv;
	@Bind(R.id.pd_service_str1)
	TextView pdServiceStr1;
	@Bind(R.id.pd_service_str2)
	TextView pdServiceStr2;
	@Bind(R.id.pd_service_str3)
	TextView pdServiceStr3;
	@Bind(R.id.pd_service_str4)
	TextView pdServiceStr4;
	@Bind(R.id.pd_service_str5)
	TextView pdServiceStr5;
	@Bind(R.id.pd_service5)
	LinearLayout pdService5;
	@Bind(R.id.service_contain_layout)
	LinearLayout serviceContainLayout;

	/**
	 * Executing-lawyer slots, filled only for the legal-protection product. Slot 1 shows the
	 * secondary lawyer and slot 2 the third lawyer; the whole section, pdExecutelawyerLayout, is
	 * hidden for the other two product types.
	 */
	@Bind(R.id.pd_executelawyer_title)
	TextView pdExecutelawyerTitle;
	@Bind(R.id.pd_executelawyer1_img)
	SimpleDraweeView pdExecutelawyer1Img;
	@Bind(R.id.pd_executelawyer1_name)
	TextView pdExecutelawyer1Name;
	@Bind(R.id.pd_executelawyer1_introduce)
	TextView pdExecutelawyer1Introduce;
	@Bind(R.id.pd_executelawyer1_content_layout)
	LinearLayout pdExecutelawyer1ContentLayout;
	@Bind(R.id.pd_executelawyer1_layout)
	LinearLayout pdExecutelawyer1Layout;

	@Bind(R.id.pd_executelawyer2_img)
	SimpleDraweeView pdExecutelawyer2Img;
	@Bind(R.id.pd_executelawyer2_name)
	TextView pdExecutelawyer2Name;
	@Bind(R.id.pd_executelawyer2_introduce)
	TextView pdExecutelawyer2Introduce;
	@Bind(R.id.pd_executelawyer2_content_layout)
	LinearLayout pdExecutelawyer2ContentLayout;
	@Bind(R.id.pd_executelawyer2_layout)
	LinearLayout pdExecutelawyer2Layout;

	@Bind(R.id.pd_executelawyer_layout)
	LinearLayout pdExecutelawyerLayout;

	/**
	 * Main lawyer block, filled for every known product type. Tapping pdLawyercontentLayout opens
	 * that lawyer's profile.
	 */
	@Bind(R.id.pd_lawyer_title)
	TextView pdLawyerTitle;
	@Bind(R.id.pd_lawyer_img)
	SimpleDraweeView pdLawyerImg;
	@Bind(R.id.pd_lawyer_name)
	TextView pdLawyerName;
	@Bind(R.id.pd_lawyer_introduce)
	TextView pdLawyerIntroduce;
	@Bind(R.id.pd_lawyer_layout)
	LinearLayout pdLawyerLayout;
	@Bind(R.id.pd_lawyercontent_layout)
	LinearLayout pdLawyercontentLayout;
	@Bind(R.id.pd_lawyer_skilltitle)
	TextView pdLawyerSkilltitle;
	@Bind(R.id.pd_lawyer_skill)
	TextView pdLawyerSkill;
	@Bind(R.id.service_lawyer_layout)
	LinearLayout serviceLawyerLayout;

	@Bind(R.id.pd_paper_title)
	TextView pdPaperTitle;
	@Bind(R.id.lawyerpaper_list_layout)
	LinearLayout lawyerpaperListLayout;
	@Bind(R.id.paper_list_layout)
	LinearLayout paperListLayout;
	@Bind(R.id.paper_contain_layout)
	LinearLayout paperContainLayout;
	@Bind(R.id.main_scroll)
	ScrollView mainScroll;
	@Bind(R.id.pdcontent_layout)
	RelativeLayout pdcontentLayout;

	/**
	 * The SmoothCheckBox of each slot and its RelativeLayout wrapper select the same lawyer.
	 * onClick checks one box and unchecks the other, which keeps the pair exclusive.
	 */
	@Bind(R.id.pd_executelawyer1_cb)
	SmoothCheckBox pdExecutelawyer1Cb;
	@Bind(R.id.pd_executelawyer1_cbrl)
	RelativeLayout pdExecutelawyer1Cbrl;
	@Bind(R.id.pd_executelawyer2_cb)
	SmoothCheckBox pdExecutelawyer2Cb;
	@Bind(R.id.pd_executelawyer2_cbrl)
	RelativeLayout pdExecutelawyer2Cbrl;

	/**
	 * Shared Volley queue taken from CustomerApplication in onCreate. Every request in this class
	 * goes through it.
	 */
	private RequestQueue requestQueue;
	ProductDetailHandler handler;
	private String requestUrl;
	private String userId;
	String pendingId;
	private String pendingText;
	private String pendingTitle;
	private String pendingUrl;
	String responseCode;
	private String questionId;
	private String questionStatus;
	private String productType;
	/**
	 * majorLawyerId, lawyerName and lawyerHeadUrl describe the main lawyer for the profile link.
	 * lawyerId is the lawyer sent with a purchase: it starts as the secondary lawyer for
	 * legal-protection products and then follows the checkbox choice.
	 */
	private String majorLawyerId;
	private String lawyerName;
	private String lawyerId;
	private String lawyerHeadUrl;
	/**
	 * productName, totalFee and unit are set by parseProductDetail and read by the price label and
	 * the buy click. They stay null until a product has been parsed.
	 */
	private String productName;
	private String totalFee;
	private String unit;
	private LegalProtectProduct legalProtectProduct;
	private NonLitigationProduct nonLitigationProduct;
	MessageDialog consultDialog;
	/**
	 * The parameter maps are fields reused across calls. A repeated request overwrites the same
	 * keys instead of adding new ones.
	 */
	private Map<String, String> productParams = new HashMap<String, String>();
	private Map<String, String> tokenParams = new HashMap<String, String>();
	private Map<String, String> consultParams = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before ButterKnife.bind, because binding looks up every
		// @Bind id in it.
		setContentLayout(R.layout.activityt_productdetail);
		ButterKnife.bind(this);
		requestQueue = CustomerApplication.requestQueue;
		// Created before initData because requestProductDetail obtains its Message from this
		// handler.
		handler = new ProductDetailHandler(this);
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

	@Override
	public void initView() {
		setTitle(R.string.pd_title);
		setOnBarBackClick(this);
		// Pre-selects slot 1 to match parseProductDetail, which sets lawyerId to the secondary
		// lawyer for legal-protection products.
		pdExecutelawyer1Cb.setChecked(true);
	}

	@Override
	public void initData() {
		// productType is the switch key in parseProductDetail and is also sent as a request
		// parameter. A value that matches no case leaves every product field unset.
		productType = getIntent().getStringExtra("dataType");
		requestProductDetail();
	}

	@Override
	public void onBackClick() {
		finish();
	}

	private void requestProductDetail() {
		// The progress dialog is shown first. Within this method only the offline path dismisses
		// it, and it returns without sending anything.
		showProgressDialog(R.string.progressdialog_loading);
		if (!com.easemob.util.NetUtils.hasNetwork(this)) {
			dismissProgressDialog();
			ToastUtil.show(this,
					getString(R.string.network_unavailable),
					Toast.LENGTH_SHORT);
			return;
		}
		// The message comes from this activity's handler and is passed to the load callback
		// together with the activity.
		Message message = handler.obtainMessage();
		productParams.put("action", "getProductDetail");
		// A missing productId or name extra is sent as an empty string, so the request always
		// carries the same four keys.
		productParams.put("productId",
				getIntent().hasExtra("productId") ? getIntent().getStringExtra("productId") : "");
		productParams.put("productName", getIntent().hasExtra("name") ? getIntent().getStringExtra("name") : "");
		productParams.put("productType", productType);
		HttpUtil.request(requestQueue, "http://203.0.113.10/interface/product.php",
				productParams, new ProductDetailLoadCallback(this, message));
	}

	final void parseProductDetail(String response) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		// Needs a non-null productType, since a switch on a null String throws
		// NullPointerException. Each case parses the same response into a model type and copies
		// the ids, names and price into the fields that the click handlers use later.
		switch (productType) {
		case "法律保障服务":
			legalProtectProduct = gson.fromJson(
					response,
					new LegalProtectProductType(ProductDetailActivity.this)
							.getType());
			// lawyerId starts as the secondary lawyer, matching the box that initView pre-checks.
			// majorLawyerId is the main lawyer shown in the pdLawyer views.
			lawyerId = legalProtectProduct.getSecondaryLawyerId();
			majorLawyerId = legalProtectProduct.getMajorLawyerId();
			lawyerHeadUrl = legalProtectProduct.getMajorLawyerHead();
			lawyerName = legalProtectProduct.getMajorLawyerName();
			productName=legalProtectProduct.getName();
			totalFee=legalProtectProduct.getActualPrice();
			unit=legalProtectProduct.getUnit();

			pdTitle.setText(legalProtectProduct.getName());
			pdTitle2.setText(legalProtectProduct.getBriefIntroduction());
			productImg.setImageURI(Uri.parse(legalProtectProduct.getImage()));
			pdLawyerName.setText(legalProtectProduct.getMajorLawyerName());
			pdLawyerIntroduce.setText(legalProtectProduct
					.getMajorLawyerSelfIntroduction());
			pdLawyerImg.setImageURI(Uri.parse(legalProtectProduct
					.getMajorLawyerHead().replace("\\", "")));
			pdExecutelawyer1Img.setImageURI(Uri.parse(legalProtectProduct
					.getSecondaryLawyerHead().replace("\\", "")));
			pdExecutelawyer2Img.setImageURI(Uri.parse(legalProtectProduct
					.getThirdLawyerHead().replace("\\", "")));
			pdServiceTv.setText(legalProtectProduct.getServiceContent());
			// Each slot's name gets a fixed label prefix, and its introduction places the years of
			// practice and the skill name between fixed text pieces.
			pdExecutelawyer1Name.setText("执行律师  "
					+ legalProtectProduct.getSecondaryLawyerName());
			pdExecutelawyer2Name.setText("执行律师  "
					+ legalProtectProduct.getThirdLawyerName());
			pdExecutelawyer1Introduce.setText("执业"
					+ legalProtectProduct.getSecondaryProfessionalLife()
					+ "年，擅长" + legalProtectProduct.getSecondarySkillName());
			pdExecutelawyer2Introduce.setText("执业"
					+ legalProtectProduct.getThirdProfessionalLife() + "年，擅长"
					+ legalProtectProduct.getThirdSkillName());
			break;

		// Non-litigation and cross-border products share the NonLitigationProduct model and differ
		// only in the Type helper. With a single lawyer, lawyerId and majorLawyerId get the same
		// id, and the executing-lawyer section is hidden.
		case "非诉讼业务":
			nonLitigationProduct = gson.fromJson(
					response,
					new NonLitigationProductType(ProductDetailActivity.this)
							.getType());

			lawyerId=nonLitigationProduct.getLawyerId();
			majorLawyerId=nonLitigationProduct.getLawyerId();
			// The head URL here comes from getOutUrl and is stored without stripping backslashes.
			// The profile click strips them when it passes the URL on.
			lawyerHeadUrl=nonLitigationProduct.getOutUrl();
			lawyerName=nonLitigationProduct.getLawyerName();
			productName=nonLitigationProduct.getName();
			totalFee=nonLitigationProduct.getActualPrice();
			unit=nonLitigationProduct.getUnit();

			pdExecutelawyerLayout.setVisibility(View.GONE);

			pdTitle.setText(nonLitigationProduct.getName());
			pdTitle2.setText(nonLitigationProduct.getBriefIntroduction());
			productImg.setImageURI(Uri.parse(nonLitigationProduct.getImage()));
			pdLawyerName.setText(nonLitigationProduct.getLawyerName());
			pdLawyerIntroduce.setText(nonLitigationProduct.getLawyerSelfIntroduction());
			pdLawyerImg.setImageURI(Uri.parse(nonLitigationProduct
					.getOutUrl()));
			pdServiceTv.setText(nonLitigationProduct.getServiceContent());
			break;

		case "跨境电商":
			nonLitigationProduct = gson.fromJson(
					response,
					new CrossBorderProductType(ProductDetailActivity.this)
							.getType());

			lawyerId=nonLitigationProduct.getLawyerId();
			majorLawyerId=nonLitigationProduct.getLawyerId();
			lawyerHeadUrl=nonLitigationProduct.getOutUrl();
			lawyerName=nonLitigationProduct.getLawyerName();
			productName=nonLitigationProduct.getName();
			totalFee=nonLitigationProduct.getActualPrice();
			unit=nonLitigationProduct.getUnit();

			pdExecutelawyerLayout.setVisibility(View.GONE);

			pdTitle.setText(nonLitigationProduct.getName());
			pdTitle2.setText(nonLitigationProduct.getBriefIntroduction());
			productImg.setImageURI(Uri.parse(nonLitigationProduct.getImage()));
			pdLawyerName.setText(nonLitigationProduct.getLawyerName());
			pdLawyerIntroduce.setText(nonLitigationProduct.getLawyerSelfIntroduction());
			pdLawyerImg.setImageURI(Uri.parse(nonLitigationProduct
					.getOutUrl()));
			pdServiceTv.setText(nonLitigationProduct.getServiceContent());
			break;

		// The default case sets nothing, so the lines after the switch rely on totalFee and unit
		// already holding values.
		default:
			break;
		}
		Logger.log("productName :"+productName+"...totalFee :"+totalFee);
		// Drops every ".00" from the price. For example, totalFee "1200.00" with unit "year" gives
		// "1200/year", while "99.50" stays "99.50/year".
		pdPrice.setText(totalFee.replace(".00", "")+ "/" + unit);
		// setFlags replaces the paint's whole flag set with just the strike-through flag.
		pdPrice2.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);

		pdTitle2.setVisibility(View.VISIBLE);

		// These two visibility changes come last, so the content becomes visible only after every
		// view above has been filled.
		nodataLayout.setVisibility(View.GONE);
		pdcontentLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Handles each id the view binder gives a listener. The executing-lawyer cases read
	 * legalProtectProduct directly, and only the legal-protection parse case fills that field.
	 */
	@OnClick({ R.id.nodata_layout,R.id.pd_consult_btn, R.id.pd_buy_btn,
			R.id.pd_executelawyer1_img,
			R.id.pd_executelawyer1_content_layout, R.id.pd_executelawyer1_cb,
			R.id.pd_executelawyer1_cbrl, R.id.pd_executelawyer2_img,
			R.id.pd_executelawyer2_content_layout, R.id.pd_executelawyer2_cb,
			R.id.pd_executelawyer2_cbrl, R.id.pd_lawyercontent_layout })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.nodata_layout:
			requestProductDetail();
			break;
		case R.id.pd_consult_btn:
			showConsultDialog();
			break;
		case R.id.pd_buy_btn:
			// A user who is not logged in goes to AppLoginActivity and nothing is carried over. A
			// logged-in buy passes a fresh order number and whichever lawyer lawyerId currently
			// holds.
			if (CustomerApplication.loggedIn) {
				Intent intent = new Intent(ProductDetailActivity.this,
						PayMethodSelectActivity.class);
				intent.putExtra("orderId", generateOrderNo());
				intent.putExtra("lawyerId", lawyerId);
				intent.putExtra("totalFee", totalFee);
				intent.putExtra("productName", productName);
				intent.putExtra("productType", productType);
				startActivity(intent);
			} else {
				Intent intent = new Intent(ProductDetailActivity.this,
						AppLoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.pd_executelawyer1_img:
		case R.id.pd_executelawyer1_content_layout:
			if (CustomerApplication.loggedIn) {
				Intent intent = new Intent();
				intent.putExtra("lawyerId",legalProtectProduct.getSecondaryLawyerId());
				intent.putExtra("lawyerName", legalProtectProduct.getSecondaryLawyerName());
				intent.putExtra("lawyerImg",
						legalProtectProduct.getSecondaryLawyerHead().replace("\\", ""));
				intent.setClass(ProductDetailActivity.this, LawyerInfoActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(ProductDetailActivity.this,
						AppLoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.pd_executelawyer1_cb:
		case R.id.pd_executelawyer1_cbrl:
			// Selecting slot 1 changes only lawyerId and the two boxes. Nothing is sent until buy
			// is tapped.
			lawyerId = legalProtectProduct.getSecondaryLawyerId();
			pdExecutelawyer1Cb.setChecked(true);
			pdExecutelawyer2Cb.setChecked(false);
			break;
		case R.id.pd_executelawyer2_img:
		case R.id.pd_executelawyer2_content_layout:
			if (CustomerApplication.loggedIn) {
				Intent intent = new Intent();
				intent.putExtra("lawyerId", legalProtectProduct.getThirdLawyerId());
				intent.putExtra("lawyerName", legalProtectProduct.getThirdLawyerName());
				intent.putExtra("lawyerImg",
						legalProtectProduct.getThirdLawyerHead().replace("\\", ""));
				intent.setClass(ProductDetailActivity.this, LawyerInfoActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(ProductDetailActivity.this,
						AppLoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.pd_executelawyer2_cb:
		case R.id.pd_executelawyer2_cbrl:
			lawyerId = legalProtectProduct.getThirdLawyerId();
			pdExecutelawyer1Cb.setChecked(false);
			pdExecutelawyer2Cb.setChecked(true);
			break;
		case R.id.pd_lawyercontent_layout:
			if (CustomerApplication.loggedIn) {
				Intent intent = new Intent();
				intent.putExtra("lawyerId", majorLawyerId);
				intent.putExtra("lawyerName", lawyerName);
				// Backslashes are stripped here because the non-litigation and cross-border cases
				// store lawyerHeadUrl unstripped.
				intent.putExtra("lawyerImg", lawyerHeadUrl.replace("\\", ""));
				intent.setClass(ProductDetailActivity.this, LawyerInfoActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(ProductDetailActivity.this,
						AppLoginActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Uses the same string resource for the title and the body. The OK button is labelled with a
	 * literal, and both buttons use listener objects built from this activity.
	 */
	private void showConsultDialog() {
		consultDialog = new MessageDialog(this,
				getString(R.string.dialog_gotoconsult_title));
		consultDialog.setContentText(getString(R.string.dialog_gotoconsult_title));
		consultDialog.setCancelButton(getString(R.string.dialog_cancle),
				new ProductDetailDismissListener(this));
		consultDialog.setOkButton("拨打", new ConsultDialListener(
				this));
		consultDialog.show();
	}
	

	/**
	 * Builds a 10-character MMddHHmmss timestamp, appends a random int and keeps the first 15
	 * characters. For example, 0315142530 with 123456789 gives 031514253012345, while a negative
	 * int such as -98765432 keeps its minus sign and gives 0315142530-9876.
	 */
	public String generateOrderNo() {
		SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
		String nowTime = sdf.format(new Date());
		Random rand = new Random();
		String randNo = nowTime + rand.nextInt();
		return randNo.substring(0, 15);
	}

	/**
	 * Sends the stored token to the token endpoint with action swapToken, using the application
	 * context for the network check and the toast. When offline it only shows the toast.
	 */
	public void swapToken() {
		if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
			ToastUtil.show(getApplicationContext(),
					getString(R.string.network_unavailable),
					Toast.LENGTH_SHORT);
			return;
		}
		responseCode = "";
		requestUrl = "";
		requestUrl = "http://203.0.113.10/interface/token.php";
		tokenParams.put("action", "swapToken");
		tokenParams.put("token",
				CustomerApplication.token);
		HttpUtil.request(requestQueue, requestUrl, tokenParams,
				new ProductDetailTokenCallback(this));
	}

	/**
	 * Asks the consult endpoint for the user's question state, keyed by the chat username and the
	 * current token. When offline it only shows a toast.
	 */
	final void checkQuestionStatus() {
		if (!com.easemob.util.NetUtils.hasNetwork(ProductDetailActivity.this)) {
			ToastUtil.show(ProductDetailActivity.this,
					getString(R.string.network_unavailable),
					Toast.LENGTH_SHORT);
			return;
		}
		responseCode = "";
		userId = CustomerApplication.getUsername();
		requestUrl = "http://203.0.113.10/interface/consult.php";
		consultParams.put("action", "checkQuestionStatus");
		consultParams.put("userId", userId);
		consultParams.put("token",
				CustomerApplication.token);
		HttpUtil.request(requestQueue, requestUrl, consultParams,
				new ProductDetailQuestionStatusCallback(this));
	}

	/**
	 * Status "2" opens QuestionSubmitActivity, and any other value opens ChatActivity with
	 * optionType closeDialog. If either key is missing, getString throws JSONException, which is
	 * only printed, so no screen opens.
	 */
	final void handleQuestionStatus(String response) {
		try {
			JSONObject json = new JSONObject(response);
			questionId = json.getString("question_id");
			questionStatus = json.getString("question_status");
			Logger.log(questionStatus);
			if (questionStatus.equals("2")) {
				Intent intent = new Intent(ProductDetailActivity.this,
						QuestionSubmitActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(ProductDetailActivity.this,
						ChatActivity.class);
				intent.putExtra("optionType", "closeDialog");
				startActivity(intent);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the page and returns true, so the key is consumed. Other keys fall through
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reads the activity through a WeakReference, so get() may return null once the activity has
	 * been collected.
	 */
	class ProductDetailHandler extends Handler {
		private WeakReference<ProductDetailActivity> activityRef;

		public ProductDetailHandler(ProductDetailActivity activity) {
			activityRef = new WeakReference<ProductDetailActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			ProductDetailActivity activity = activityRef.get();
			super.handleMessage(msg);
			switch (msg.what) {

			// Code 27 shows the message text, clears the logger, then logs in to the chat server
			// only when a username is stored. An empty username skips the login.
			case 27:
				ToastUtil.show(activity, (String) msg.obj,
						Toast.LENGTH_LONG);
				Logger.clear();
				if (!"".equals(CustomerApplication.getUsername())) {
					EMChatManager.getInstance().login(CustomerApplication.getUsername(),
							"default", new ProductDetailLoginCallback(this, activity));
				}
				break;
			// Code 36 shows the text and closes the page. Any other code is ignored.
			case 36:
				Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_LONG)
						.show();
				activity.finish();
				break;
			default:
				break;
			}
		}
	}
}
