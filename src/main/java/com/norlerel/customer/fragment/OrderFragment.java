/*
 * Shows the signed-in user's orders in a pull-to-refresh, load-more list filtered by four tabs,
 * and routes each per-order action from the list adapter either to another screen or to a
 * confirmation dialog. requestOrders posts the shared params map with a filter and page to the
 * order endpoint. parseOrders turns a JSON response into the static orderAllList, replacing it or
 * appending to it. refreshAdapter and updateListState then redraw the list and switch between it
 * and the empty view. Login state read from CustomerApplication decides whether the list or a
 * sign-in prompt is visible, and EventBus login, refresh and pay events restart loading from page
 * 0.
 */
package com.norlerel.customer.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.activity.EvaluateActivity;
import com.norlerel.customer.activity.InvoiceActivity;
import com.norlerel.customer.activity.LawyerInfoActivity;
import com.norlerel.customer.activity.OrderEvaluateActivity;
import com.norlerel.customer.activity.PayMethodSelectActivity;
import com.norlerel.customer.adapter.OrderListAdapter;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.model.OrderModel;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;
import com.norlerel.customer.view.MessageDialog;
import com.norlerel.customer.view.decoration.GridSpacingItemDecoration;
import com.easemob.util.NetUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class OrderFragment extends BaseFragment implements
		OrderListAdapter.OrderActionListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
	@Bind(R.id.order_all)
	RadioButton orderAll;
	@Bind(R.id.order_inprogress)
	RadioButton orderInprogress;
	@Bind(R.id.order_finish)
	RadioButton orderFinish;
	@Bind(R.id.order_cancel)
	RadioButton orderCancel;
	@Bind(R.id.orderline1)
	View orderline1;
	@Bind(R.id.orderline2)
	View orderline2;
	@Bind(R.id.orderline3)
	View orderline3;
	@Bind(R.id.orderline4)
	View orderline4;
	@Bind(R.id.odertitlelayout)
	LinearLayout odertitlelayout;
	@Bind(R.id.nodata_layout)
	FrameLayout nodataLayout;
	@Bind(R.id.unlogin_prompt_btn)
	TextView unloginPromptBtn;
	@Bind(R.id.orderall_rv)
	PullLoadMoreRecyclerView orderallRv;
	@Bind(R.id.unlogin_prompt_text)
	TextView unloginPromptText;
	@Bind(R.id.login_content)
	LinearLayout loginContent;
	@Bind(R.id.unlogin_content)
	LinearLayout unloginContent;
	public static final String THREE_TAG = "THREE";
	/**
	 * Static, so it is shared by every instance and by OrderHandler; it is set in onAttach and
	 * used as the context for toasts, dialogs and intents.
	 */
	static FragmentActivity activity;
	private View rootView;
	private String accessToken;
	/**
	 * Filter value sent as orderStatus; refresh and onLoadMore reuse it, so it always names the
	 * tab last requested.
	 */
	private String currentStatus;
	/**
	 * onCancelOrder compares the adapter's orderState against STATUS_UNPAID to choose between a
	 * cancel confirmation and an informational dialog.
	 */
	private static final String STATUS_UNPAID = "00";
	private static final String STATUS_PAID = "11";
	static final String STATUS_FINISHED = "20";
	static final String STATUS_CANCELLED = "90";
	private String userId;
	private final String TAG = "OrderFragment";
	MessageDialog dialog;
	/**
	 * Static, so a re-created fragment sees the previous orders; parseOrders may swap in a new
	 * list object, which is why refreshAdapter rebuilds the adapter on every non-append load.
	 */
	static List<OrderModel> orderAllList = new ArrayList<>();
	OrderListAdapter adapter;
	String responseData;
	/**
	 * Adapter position of the order last acted on from a list button; -1 until one has been.
	 */
	static int lastPosition = -1;
	String responseCode;
	private String url;
	/**
	 * One map reused by requestOrders and operateOrder, so keys accumulate: an order action also
	 * carries the last page, orderStatus and userId, and a list request carries the last orderId.
	 */
	private Map<String, String> params = new HashMap<>();
	private RequestQueue requestQueue;
	OrderHandler handler;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (FragmentActivity) activity;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached across view destruction, so later calls only rebind views
		// and re-register with EventBus (onDestroyView unregisters); initViews and initData are
		// skipped, keeping the current tab and list.
		if (rootView != null) {
			ButterKnife.bind(this, rootView);
			EventBus.getDefault().register(this);
			return rootView;
		}
		rootView = inflater.inflate(R.layout.fragment_orderall, null);
		ButterKnife.bind(this, rootView);
		requestQueue = CustomerApplication.requestQueue;
		// The handler must exist before operateOrder or swapTokenAndRetry run, since both call
		// obtainMessage on it.
		handler = new OrderHandler(this);
		EventBus.getDefault().register(this);
		initViews();
		initData();

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OrderFragment");
		// Login can change while other screens are in front, so the list or sign-in prompt is
		// re-chosen on every resume.
		updateLoginState();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OrderFragment");
	}

	@Override
	public void onDestroyView() {
		try {
			// Detaches the cached view from its old container so the next onCreateView can return
			// it; a view that still has a parent cannot be added to another. Any exception here,
			// such as a null parent, is swallowed.
			if (rootView != null) {
				((ViewGroup) rootView.getParent()).removeView(this.rootView);
			}
		}catch (Exception e){

		}
		super.onDestroyView();
		ButterKnife.unbind(this);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void initViews() {
		// List scrolls vertically, and both pull-to-refresh and load-more report back to this
		// fragment's onRefresh and onLoadMore.
		orderallRv.getRecyclerView().addItemDecoration(
				new GridSpacingItemDecoration(0, 55, true, true));
		orderallRv.setLinearLayout();
		orderallRv.setColorSchemeResources(R.color.custom_main_color);
		orderallRv.setOnPullLoadMoreListener(this);
	}

	@Override
	public void initData() {
		accessToken = CustomerApplication.token;

		// Resets the filter to all orders and moves the tab underline to the first tab before
		// loading page 0.
		currentStatus = "allOrder";
		userId = CustomerApplication.getUsername();
		orderline1.setVisibility(View.VISIBLE);
		orderline2.setVisibility(View.INVISIBLE);
		orderline3.setVisibility(View.INVISIBLE);
		orderline4.setVisibility(View.INVISIBLE);
		refresh();

	}

	public void refreshAdapter() {
		// When appending, the existing adapter is kept so the list does not jump back to the top;
		// otherwise a new adapter is built over the current orderAllList object.
		if (!loadingMore) {
			adapter = new OrderListAdapter(orderAllList, this);
			adapter.setOnItemClickListener(new OrderItemClickListener(this));
			orderallRv.setAdapter(adapter);
		}
		updateListState();



	}

	/**
	 * Shared end step for success and failure paths: stops the refresh or load-more indicator,
	 * clears loadingMore and shows the empty view exactly when orderAllList has no items.
	 */
	final void updateListState() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		orderallRv.setPullLoadMoreCompleted();
		loadingMore = false;
		if (orderAllList.size() == 0) {
			nodataLayout.setVisibility(View.VISIBLE);
			orderallRv.setVisibility(View.GONE);
		} else {
			nodataLayout.setVisibility(View.GONE);
			orderallRv.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 根据状态获取用户订单
	 */
	public void requestOrders(final String status, final String page) {
		// Offline: the toast and updateListState stop the spinner, and the list and currentStatus
		// stay as they were.
		if (!NetUtils.hasNetwork(activity)) {
			ToastUtil.show(activity,
					getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
			updateListState();
		} else {
			// Set before the response arrives so a refresh or load-more started meanwhile uses the
			// new filter.
			currentStatus = status;
			params.put("action", "getMyOrder");
			params.put("userId", CustomerApplication.getUsername());
			params.put("page", page);
			params.put("orderStatus", status);
			params.put("token", CustomerApplication.token);
			HttpUtil.request(requestQueue, "http://203.0.113.10/interface/order.php", params,
					new OrderListCallback(this, status, page));






		}
	}

	/**
	 * Informational dialog with yes and no buttons; its listeners get this fragment rather than an
	 * order id.
	 */
	public void showConfirmDialog(String text) {
		dialog = new MessageDialog(activity, text);
		dialog.setContentText(text);
		dialog.setCancelButton(getString(R.string.no),
				new OrderDialogCloseListener(this));
		dialog.setOkButton(getString(R.string.yes),
				new OrderDialogOkListener(this));
		dialog.show();
	}

	/**
	 * The OK listener carries the action name and order id; confirm, delete and cancel use
	 * "confirmMyOrder", "deleteMyOrder" and "cancelMyOrder".
	 */
	public void showOrderConfirmDialog(String msg, String action,
			String orderid) {
		dialog = new MessageDialog(activity, true);

		dialog.setContentText(msg);
		dialog.setCancelButton(R.string.dialog_cancle,
				new OrderDialogCancelListener(this));
		dialog.setOkButton(R.string.dialog_ok, new OrderDialogConfirmListener(
				this, action, orderid));
		dialog.show();
	}

	/**
	 * Posts one action for one order. OrderActionCallback receives the handler Message together
	 * with the action and id.
	 */
	final void operateOrder(final String action, final String orderid) {
		if (!NetUtils.hasNetwork(activity)) {
			ToastUtil.show(activity,
					getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
			updateListState();
		} else {
			Logger.log("" + action);
			final Message msg = handler.obtainMessage();
			url = "http://203.0.113.10/interface/order.php";
			params.put("orderId", orderid);
			params.put("action", action);
			params.put("token", CustomerApplication.token);
			HttpUtil.request(requestQueue, url, params, new OrderActionCallback(
					this, action, msg, orderid));
		}


	}

	/**
	 * Uses a local params map, so the shared map is untouched; retryType and both strings go
	 * unchanged to OrderTokenCallback.
	 */
	public void swapTokenAndRetry(final int retryType, final String actionOrStatus,
			final String orderIdOrPage) {
		if (!NetUtils.hasNetwork(activity)) {
			ToastUtil.show(activity,
					getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
			updateListState();
		} else {
			Map<String, String> params = new HashMap<String, String>();
			responseCode = "";
			final Message msg = handler.obtainMessage();
			url = "http://203.0.113.10/interface/token.php";
			params.put("action", "swapToken");
			params.put("token", CustomerApplication.token);

			HttpUtil.request(requestQueue, url, params, new OrderTokenCallback(
					this, retryType, actionOrStatus, orderIdOrPage, msg));

		}


	}

	@Override
	public void onRefresh() {
		refresh();
	}

	/**
	 * Page 0 with loadingMore false makes parseOrders replace the list. The request is skipped
	 * when logged out or when views are not bound, since orderallRv is null then.
	 */
	public void refresh() {
		page=0;
		loadingMore=false;
		updateLoginState();
		if (CustomerApplication.loggedIn && orderallRv != null)
		requestOrders(currentStatus,String.valueOf(page));


	}

	/**
	 * Re-chooses the list or sign-in panel and reloads the current filter from page 0 whenever
	 * login state changes.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginEvent(Event.LoginEvent event) {
		Logger.log("...on set login" + event.isLogin());
		updateLoginState();
		refresh();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOrderRefreshEvent(Event.OrderRefreshEvent event) {
		Logger.log("...on refresh order" + event.getOrderId());
		refresh();

	}
	/**
	 * Null checks are needed because onResume and events can arrive while views are unbound.
	 */
	public void updateLoginState() {
		if (CustomerApplication.loggedIn) {
			if (null != unloginContent) {
				unloginContent.setVisibility(View.GONE);
			}
			if (null != loginContent) {
				loginContent.setVisibility(View.VISIBLE);
			}
		} else {
			if (null != unloginContent) {
				unloginContent.setVisibility(View.VISIBLE);
			}
			if (null != unloginPromptText) {
				unloginPromptText.setText(R.string.unlogin_chatprompt);
			}
			if (null != loginContent) {
				loginContent.setVisibility(View.GONE);
			}

		}

	}
	/**
	 * Zero-based page sent as a string. loadingMore stays true from onLoadMore until the response
	 * is handled and tells parseOrders and refreshAdapter to append.
	 */
	int page=0;
	boolean loadingMore=false;
	@Override
	public void onLoadMore() {
		loadingMore=true;
		// pages hold 5 orders; a partial page means there is nothing more to load
		if (orderAllList.size()%5==0){
		Logger.log();
			page++;
		requestOrders(currentStatus, String.valueOf(page));}else {
			updateListState();
			Logger.log(orderAllList.size()+", no more data");
			loadingMore = false;
		}

	}
	/**
	 * Tab underline visibility is the selection state.
	 */
	@OnClick({R.id.order_all,R.id.order_inprogress,R.id.order_finish,R.id.order_cancel,R.id.unlogin_prompt_btn,R.id.nodata_layout})
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.nodata_layout:
				// Tapping the empty view reloads page 0 of the current filter.
				orderAllList.clear();
				page=0;
				requestOrders(currentStatus,"0");
				break;
			case R.id.order_all:
				// Tapping the active tab does nothing. Otherwise the list is cleared, page is
				// reset and the tab's own status string is requested before the underline moves.
				if (orderline1.getVisibility()==View.VISIBLE) break;
				orderAllList.clear();
				page=0;
				if (orderline1.getVisibility()!=View.VISIBLE)
				requestOrders("allOrder", "0");
				orderline1.setVisibility(View.VISIBLE);
				orderline2.setVisibility(View.INVISIBLE);
				orderline3.setVisibility(View.INVISIBLE);
				orderline4.setVisibility(View.INVISIBLE);
			break;
			case R.id.order_inprogress:
				if (orderline2.getVisibility()==View.VISIBLE) break;
				orderAllList.clear();
				page=0;
				if (orderline2.getVisibility()!=View.VISIBLE)
				requestOrders("inProgress", "0");
				orderline1.setVisibility(View.INVISIBLE);
				orderline2.setVisibility(View.VISIBLE);
				orderline3.setVisibility(View.INVISIBLE);
				orderline4.setVisibility(View.INVISIBLE);
			break;
			case R.id.order_finish:
				if (orderline3.getVisibility()==View.VISIBLE) break;
				orderAllList.clear();
				page=0;
				if (orderline3.getVisibility()!=View.VISIBLE)
				requestOrders("finished", "0");
				orderline1.setVisibility(View.INVISIBLE);
				orderline2.setVisibility(View.INVISIBLE);
				orderline3.setVisibility(View.VISIBLE);
				orderline4.setVisibility(View.INVISIBLE);
			break;
			case R.id.order_cancel:
				if (orderline4.getVisibility()==View.VISIBLE) break;
				orderAllList.clear();
				page=0;
				if (orderline4.getVisibility()!=View.VISIBLE)
				requestOrders("cancelled", "0");
				orderline1.setVisibility(View.INVISIBLE);
				orderline2.setVisibility(View.INVISIBLE);
				orderline3.setVisibility(View.INVISIBLE);
				orderline4.setVisibility(View.VISIBLE);
			break;

				case R.id.unlogin_prompt_btn:
					// Opens the login screen; a later LoginEvent reloads the list.
					Intent intent = new Intent();
					intent.setClass(activity, AppLoginActivity.class);
					startActivity(intent);
					break;
		}

	}
	 /**
	  * loadingMore decides the mode. When appending, one page is added to the existing list.
	  * Otherwise the list is replaced. An empty JSON array leaves the list empty, so
	  * updateListState shows the empty view.
	  */
	 final void parseOrders(String response)
	{
		Gson gson = new Gson();
		if (loadingMore) {
			List<OrderModel> temporaryList = gson
					.fromJson(response, new OrderPageTypeToken(this)
							.getType());
			orderAllList.addAll(temporaryList);
			Logger.log("temporaryList.size is:"+temporaryList.size()+"orderAllList.size is:"+orderAllList.size());

		} else {
			orderAllList.clear();
			// The reference is replaced by Gson's new list; the clear only empties the old object
			// the previous adapter held.
			orderAllList = gson
					.fromJson(response, new OrderListTypeToken(this)
							.getType());
		}
		// updateListState, reached through refreshAdapter, sets the final visibility of the empty
		// view and the list.
		if (nodataLayout!=null)
		nodataLayout.setVisibility(View.GONE);
		refreshAdapter();
	}

	@Override
	public void onEvaluateOrder(String orderId, String lawyerId, int position) {
		Logger.log(orderId + "," + lawyerId + "," + userId);
		Intent intent = new Intent(activity, OrderEvaluateActivity.class)
				.putExtra("orderId", orderId).putExtra("lawyerId", lawyerId);
		startActivity(intent);
		// Remembered after launching so the returning flow can find the item.
		lastPosition = position;
	}

	@Override
	public void onRequestInvoice(String orderId, String price, int position) {
		Logger.log("orderId is:"+orderId+"price is:"+price);
		Intent intent = new Intent(activity, InvoiceActivity.class)
				.putExtra("orderId", orderId).putExtra("price", price);
		startActivity(intent);
		lastPosition = position;
	}

	@Override
	public void onViewEvaluation(String orderid) {
		// The lawyer id is left empty here; only the order id identifies the evaluation.
		Intent intent = new Intent(activity, EvaluateActivity.class)
				.putExtra("lawyerId", "").putExtra("orderId", orderid);
		startActivity(intent);

	}

	@Override
	public void onConfirmOrder(String orderid, int position) {
		Logger.log("完成");
		showOrderConfirmDialog(getResources().getString(R.string.dialog_finish),
				"confirmMyOrder", orderid);
		lastPosition = position;
	}

	@Override
	public void onDeleteOrder(String orderid, int position) {

		Logger.log("删除");
		showOrderConfirmDialog(getResources().getString(R.string.dialog_delete),
				"deleteMyOrder", orderid);
		lastPosition = position;

	}

	@Override
	public void onExtendOrder(String orderState, String orderId) {
		Logger.log("延长");

	}

	@Override
	public void onCancelOrder(String orderId, String orderState, int position) {
		Logger.log("取消");
		// Only unpaid orders get a cancel request; any other state shows an explanatory dialog
		// instead.
		if (orderState.equals(STATUS_UNPAID)) {
			showOrderConfirmDialog(getString(R.string.dialog_cancel),
					"cancelMyOrder", orderId);
			lastPosition = position;
		} else {
			showConfirmDialog(getResources().getString(
					R.string.dialog_ordercancel_title));
		}

	}

	@Override
	public void onPayOrder(String orderid, String lawyerId, String productType,
			String productName, String totalFee, int position) {
		Logger.log("OrderFragment");
		Intent intent = new Intent(activity, PayMethodSelectActivity.class)
				.putExtra("orderId", orderid).putExtra("lawyerId", lawyerId)
				.putExtra("totalFee", totalFee)
				.putExtra("productName", productName)
				.putExtra("productType", productType);
		startActivity(intent);
		lastPosition = position;

	}

	@Override
	public void onAlreadyPaid() {
		showConfirmDialog(getString(R.string.dialog_orderpayment_title));
	}

	@Override
	public void onShowLawyer(String lawyerId, String nickName, String headImg) {
		// Backslashes are stripped from the image value, and a null or empty value becomes "".
		Intent intent = new Intent(activity, LawyerInfoActivity.class)
				.putExtra("lawyerId", lawyerId).putExtra("lawyerName", nickName)
				.putExtra("lawyerImg", TextUtils.isEmpty(headImg) ? "" : headImg.replace("\\", ""));

		startActivity(intent);
	}

	@Override
	protected void onFragmentReady() {
		// receiver and registerActions come from BaseFragment; three action names are registered
		// to OrderActionReceiver.
		receiver = new OrderActionReceiver(this);
		registerActions(receiver, "evaluateSuccess", "paySuccess", "loginSuccess");
	}



	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPayEvent(Event.PayEvent event) {
		Logger.log(orderAllList.size()+"..."+event.getPosition());
		// initData re-reads the token and user id, returns to the all-orders tab and reloads page
		// 0.
		initData();
	}

	/**
	 * Runs on the main thread. It holds the fragment weakly but, as an inner class, reaches the
	 * outer instance's methods and the static activity directly.
	 */
	class OrderHandler extends Handler {
		private WeakReference<OrderFragment> fragmentRef;
		public OrderHandler(OrderFragment fragment) {
			this.fragmentRef = new WeakReference<OrderFragment>(fragment);
		}
		@Override
		public void handleMessage(Message msg) {
			OrderFragment fragment = this.fragmentRef.get();
			super.handleMessage(msg);
			switch (msg.what) {

				// Code 2 falls through to 18: toast the string in msg.obj, end loading and show
				// the empty view if there are no orders. Code 11 only does the empty-view check;
				// code 17 only toasts.
				case 2:

				case 18:
					ToastUtil.show(activity, (String)msg.obj, Toast.LENGTH_SHORT);
					OrderFragment.this.updateListState();


					if (OrderFragment.orderAllList.size() == 0) {
						fragment.orderallRv.setVisibility(View.GONE);
						fragment.nodataLayout.setVisibility(View.VISIBLE);

					}
					break;
				case 11:
					if (OrderFragment.orderAllList.size() == 0) {
						fragment.orderallRv.setVisibility(View.GONE);
						fragment.nodataLayout.setVisibility(View.VISIBLE);

					}
					break;
				case 17:
					ToastUtil.show(activity, (String)msg.obj, Toast.LENGTH_SHORT);
					break;
				default:
					break;
			}
		}
	}

}
