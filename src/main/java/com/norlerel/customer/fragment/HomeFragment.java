/*
 * Builds the app's home screen: it binds the layout's views, fills a one-item grid, and on each
 * resume asks the server for any section that has not loaded yet. The sections are banners, one
 * recommended lawyer, one recommended product, and two horizontal lawyer lists. Each request goes
 * through HttpUtil on the application's shared Volley queue with a callback object that receives
 * this fragment. The on…Loaded methods parse the JSON with Gson, fill the views, and set a flag or
 * an adapter so loadMissingData skips that section next time. onClick routes taps to other screens
 * and sends some of them to login first. The host activity, the banner list and the recommendation
 * lists are static, so every instance shares them.
 */
package com.norlerel.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.activity.ChatActivity;
import com.norlerel.customer.activity.CrossBorderActivity;
import com.norlerel.customer.activity.FindLawyerActivity;
import com.norlerel.customer.activity.LawyerActivity;
import com.norlerel.customer.activity.LawyerInfoActivity;
import com.norlerel.customer.activity.ProductDetailActivity;
import com.norlerel.customer.activity.ProductListActivity;
import com.norlerel.customer.activity.QuestionSubmitActivity;
import com.norlerel.customer.adapter.HomeLawyerAdapter;
import com.norlerel.customer.adapter.MyHomeGridViewAdapter;
import com.norlerel.customer.model.BannerModel;
import com.norlerel.customer.model.CooperationModel;
import com.norlerel.customer.model.HomeLawyerModel;
import com.norlerel.customer.model.RecommendLawyer;
import com.norlerel.customer.model.RecommendProduct;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;
import com.norlerel.customer.view.LoadingDialog;
import com.norlerel.customer.view.MessageDialog;
import com.norlerel.customer.view.View_HomeGridView;
import com.norlerel.customer.view.bannerview.CarouselerView;
import com.norlerel.customer.view.decoration.SpaceItemDecoration;
import com.easemob.chat.EMChatManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class HomeFragment extends Fragment {

    public static final String TAB_TAG = "ONE";

    /**
     * Set in onAttach and used for toasts, network checks and navigation. It is static so the
     * static MessageHandler can reach it, and it keeps the last activity this class was attached
     * to.
     */
    static FragmentActivity activity;

    @Bind(R.id.consult_btn)
    ImageView consultBtn;
    @Bind(R.id.product_btn)
    ImageView productBtn;
    @Bind(R.id.paper_btn)
    ImageView paperBt;
    @Bind(R.id.lawsuit_btn)
    ImageView lawsuitBtn;
    @Bind(R.id.lawyerpaper_btn)
    ImageView lawyerpaperBtn;

    @Bind(R.id.mygridview)
    View_HomeGridView mygridview;

    @Bind(R.id.homefragment_lawsuit_rv)
    RecyclerView homefragmentLawsuitRv;

    @Bind(R.id.homefragment_unlawsuit_rv)
    RecyclerView homefragmentUnlawsuitRv;

    @Bind(R.id.home_findlawyer_ll)
    LinearLayout homeFindlawyerLl;
    @Bind(R.id.home_consult_ll)
    LinearLayout homeConsultLl;
    @Bind(R.id.home_insurance_ll)
    LinearLayout homeInsuranceLl;
    @Bind(R.id.roll_ad_view)
    CarouselerView rollAdView;
    @Bind(R.id.home_unlawsuit_ll)
    LinearLayout homeUnlawsuitLl;
    @Bind(R.id.home_lawsuit_ll)
    LinearLayout homeLawsuitLl;
    @Bind(R.id.home_crossborder_ll)
    RelativeLayout homeCrossborderLl;
    @Bind(R.id.home_lawyer_layout)
    LinearLayout homeLawyerLayout;
    @Bind(R.id.home_product_layout)
    LinearLayout homeProductLayout;
    @Bind(R.id.home_lawyer_img)
    SimpleDraweeView homeLawyerImg;
    @Bind(R.id.home_lawyer_name_tv)
    TextView homeLawyerNameTv;
    @Bind(R.id.home_lawyerstar)
    RatingBar homeLawyerstar;
    @Bind(R.id.home_lawyerprolife)
    TextView homeLawyerprolife;
    @Bind(R.id.home_lawyer_skill)
    TextView homeLawyerSkill;
    @Bind(R.id.home_product_img)
    SimpleDraweeView homeProductImg;
    @Bind(R.id.home_product_name)
    TextView homeProductName;
    @Bind(R.id.home_product_introduce)
    TextView homeProductIntroduce;

    MessageHandler handler;//用于接收服务器发送回来的消息
    MessageDialog dialog;

    /**
     * Replaced wholesale by each parse. The click handlers read only element 0.
     */
    private static List<RecommendLawyer> recommendLawyers = new ArrayList<>();
    private static List<RecommendProduct> recommendProducts = new ArrayList<>();
    private LoadingDialog progressDialog;
    private RequestQueue requestQueue;

    private String url;

    String responseCode;
    String retryAction;
    private String userId;
    /**
     * Filled by handleQuestionStatus from the status response.
     */
    String questionId, questionStatus;

    /**
     * Pixel gap between cards in the two horizontal lists. initSpacing sets it before either list
     * can be built.
     */
    private int itemSpacing;

    /**
     * A static nested class that holds only a weak reference, so a queued message does not keep
     * the fragment alive. fragmentRef.get() returns null once the fragment has been collected.
     */
    static class MessageHandler extends Handler {
        private WeakReference<HomeFragment> fragmentRef;

        public MessageHandler(HomeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeFragment fragment = fragmentRef.get();
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows the message text as a long toast. If a username is stored, it then logs
                // into the Easemob chat with that name, the password "default", and a listener
                // that gets this handler and the fragment.
                case 27:
                    Logger.log(CustomerApplication.getUsername());
                    ToastUtil.show(activity, (String) msg.obj, Toast.LENGTH_LONG);
                    if (!TextUtils.isEmpty(CustomerApplication.getUsername())) {
                        EMChatManager.getInstance().login(CustomerApplication.getUsername(), "default", new EasemobLoginListener(this, fragment));
                    }
                    break;
                case 2:
                    ToastUtil.show(activity, (String) msg.obj, Toast.LENGTH_SHORT);
                    break;
                // Draws the carousel only when the shared banner list has entries.
                case 1:
                    if (banners.size() > 0) {
                        fragment.showBanners();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private final String TAG="HomeFragment";

    /**
     * Each request type has its own map. The maps live as long as the fragment, so keys persist
     * between calls and put only overwrites them. For example, the isSatisfied and comment keys
     * that closeQuestion adds stay in consultParams for later status checks.
     */
    private Map<String, String> bannerParams = new HashMap<>();
    private Map<String, String> lawyerParams = new HashMap<>();
    private Map<String, String> consultParams = new HashMap<>();
    private Map<String, String> lawsuitParams = new HashMap<>();
    private Map<String, String> nonLawsuitParams = new HashMap<>();
    private Map<String, String> productParams = new HashMap<>();

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast requires a FragmentActivity host and throws ClassCastException for any other
        // Activity.
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {//保存fragment的状态，避免重绘
            // onDestroyView unbinds the views, so the cached view must be bound again. This early
            // return skips the handler and grid setup, which remain from the first creation.
            ButterKnife.bind(this, rootView);
            return rootView;
        }

        // Inflated with no parent. onDestroyView detaches the view from its container so it can be
        // attached again later.
        rootView = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, rootView);

        requestQueue = CustomerApplication.requestQueue;
        // Must exist before any loader runs, because each loader calls handler.obtainMessage().
        // onResume, and so loadMissingData, only runs after this method.
        handler = new MessageHandler(this);
        initSpacing();
        List<CooperationModel> gridItems = new ArrayList<>();
        // The grid holds a single cooperation entry with id "0", its title string and the c0 icon.
        gridItems.add(new CooperationModel("0", getString(R.string.homefragment_cooperation_title), R.mipmap.c0));
        mygridview.setAdapter(new MyHomeGridViewAdapter(activity, R.layout.home_grid_item, gridItems));
        mygridview.setOnItemClickListener(new HomeGridItemClickListener(this));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics for this page. onPause ends it under the same TAG.
        MobclickAgent.onPageStart(TAG);
        // Runs on every resume, so a section that failed or was skipped while offline is requested
        // again.
        loadMissingData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels a pending toast so it does not appear over the next screen.
        ToastUtil.cancel();
    }

    @Override
    public void onDestroyView() {
        try {
            // Detaches the cached root view from its parent so the next onCreateView can return it
            // into a new container. Any exception here, such as a missing parent, is swallowed.
            if (rootView != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        } catch (Exception e) {
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void initSpacing() {
        itemSpacing = getResources().getDimensionPixelSize(R.dimen.width_50);
    }

    /**
     * Banners, the lawyer and the product use flags that turn true only when a non-empty list is
     * parsed, so an empty reply is retried. The two lists instead check for an adapter, which is
     * set even for an empty list, so any parsed reply ends their reloading.
     */
    public void loadMissingData() {
        if (!bannerLoaded)
            loadBanners();
        if (!lawyerLoaded)
            loadRecommendLawyers();
        if (!productLoaded)
            loadRecommendProducts();
        if (homefragmentLawsuitRv.getAdapter() == null)
            loadLawsuitLawyers();
        if (homefragmentUnlawsuitRv.getAdapter() == null)
            loadNonLawsuitLawyers();
    }

    /**
     * ButterKnife routes taps on every listed id here.
     */
    @OnClick({R.id.consult_btn, R.id.lawsuit_btn, R.id.home_findlawyer_ll, R.id.home_crossborder_ll, R.id.home_insurance_ll, R.id.home_unlawsuit_ll, R.id.home_lawsuit_ll, R.id.home_consult_ll, R.id.home_lawyer_layout, R.id.home_product_layout,R.id.product_btn,R.id.paper_btn,R.id.lawyerpaper_btn})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Opens a product detail screen chosen by a display-name string and the non-litigation
            // data type, not by product id.
            case R.id.lawsuit_btn:
                intent = new Intent();
                intent.putExtra("name", getString(R.string.product_str61));
                intent.putExtra("dataType", getString(R.string.nonlitigation_str));
                intent.setClass(activity, ProductDetailActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.home_findlawyer_ll:
                startActivity(new Intent(activity, FindLawyerActivity.class));
                break;
            case R.id.home_insurance_ll:
                startActivity(new Intent(activity, ProductListActivity.class).putExtra("type", "insurance"));
                break;
            case R.id.home_unlawsuit_ll:
                startActivity(new Intent(activity, ProductListActivity.class).putExtra("type", "unlawsuit"));
                break;
            case R.id.home_lawsuit_ll:
                startActivity(new Intent(activity, LawyerActivity.class));
                break;
            // A logged-in user goes straight to chat with no question-status check, unlike
            // consult_btn.
            case R.id.home_consult_ll:
                if (CustomerApplication.loggedIn) {
                    userId = CustomerApplication.getUsername();
                    startActivity(new Intent(activity, ChatActivity.class).putExtra("optionType", "closeDialog"));
                } else {
                    startActivity(new Intent(activity, AppLoginActivity.class));
                }
                break;
            case R.id.home_crossborder_ll:
                startActivity(new Intent(activity, CrossBorderActivity.class));
                break;
            case R.id.home_lawyer_layout:
                if (recommendLawyers.size() != 0) {
                    if (CustomerApplication.loggedIn) {
                        startActivity(new Intent(activity, LawyerInfoActivity.class).
                                putExtra("lawyerId", recommendLawyers.get(0).getLawyerId()).
                                putExtra("lawyerName", recommendLawyers.get(0).getLawyerName()).
                                putExtra("lawyerImg", TextUtils.isEmpty(recommendLawyers.get(0).getLawyerHead()) ? ""
                                        : recommendLawyers.get(0).getLawyerHead().replace("\\", "")));
                    } else {
                        startActivity(new Intent(activity, AppLoginActivity.class));
                    }
                }
                break;
            case R.id.home_product_layout:
                // Passes the first recommended product's id and type. The tap is ignored while the
                // list is empty.
                if (recommendProducts.size() != 0)
                    startActivity(new Intent(activity, ProductDetailActivity.class).putExtra("productId", recommendProducts.get(0).getProductId()).
                            putExtra("dataType", recommendProducts.get(0).getProductType()));
                break;
            case R.id.consult_btn:
                // userId must be set before checkQuestionStatus, which sends it to the server.
                if (CustomerApplication.loggedIn) {
                    userId = CustomerApplication.getUsername();
                    checkQuestionStatus();
                } else {
                    startActivity(new Intent(activity, AppLoginActivity.class));
                }
                break;
            case R.id.product_btn:
                intent=new Intent();
                intent.setClass(activity, ProductListActivity.class);
                intent.putExtra("type", "insurance");
                activity.startActivity(intent);
                break;
            case R.id.paper_btn:
                intent = new Intent();
                intent.putExtra("name", getString(R.string.product_str5));
                intent.putExtra("dataType", getString(R.string.nonlitigation_str));
                intent.setClass(activity, ProductDetailActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.lawyerpaper_btn:
                intent = new Intent();
                intent.putExtra("name", getString(R.string.product_str7));
                intent.putExtra("dataType", getString(R.string.nonlitigation_str));
                intent.setClass(activity, ProductDetailActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog on every call. The "no" button goes to HomeDismissClickListener and the
     * "yes" button to the caller's listener.
     */
    public void showDialog(String text, View.OnClickListener okListener) {
        dialog = new MessageDialog(getActivity(), text);
        dialog.setContentText(text);
        dialog.setCancelButton(getString(R.string.no), new HomeDismissClickListener(this));
        dialog.setOkButton(getString(R.string.yes), okListener);
        if (dialog != null) {
            dialog.show();
        }
    }

    String responseData;
    String token;

    /**
     * Requires userId to be set first, as onClick does. The url field is shared by all loaders,
     * and each one writes it just before its own request.
     */
    final void checkQuestionStatus() {
        if (!com.easemob.util.NetUtils.hasNetwork(activity)) {
            ToastUtil.show(activity, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
        } else {
            responseData = "";
            url = "http://203.0.113.10/interface/consult.php";
            consultParams.put("action", "checkQuestionStatus");
            consultParams.put("userId", userId);
            consultParams.put("token", CustomerApplication.token);

            HttpUtil.request(requestQueue, url, consultParams, new HomeQuestionStatusCallback(this));
        }
    }


    final void handleQuestionStatus(String response) {
        // Both keys are required. If either is missing or the text is not JSON, getString or the
        // constructor throws JSONException, which is only printed, and no screen opens.
        try {
            JSONObject json = new JSONObject(response);
            questionId = json.getString("question_id");
            questionStatus = json.getString("question_status");
            Logger.log(questionStatus);
            // 问题状态为 2 时跳转到提交问题页面，否则继续对话
            if (questionStatus.equals("2")) {
                startActivity(new Intent(activity, QuestionSubmitActivity.class));
            } else {
                startActivity(new Intent(activity, ChatActivity.class).putExtra("optionType", "closeDialog"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the user's open question with isSatisfied "1" and an empty comment, using the same
     * shared consultParams map as checkQuestionStatus.
     */
    final void closeQuestion() {
        if (!com.easemob.util.NetUtils.hasNetwork(activity)) {
            ToastUtil.show(activity, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
        } else {
            responseData = "";
            url = "http://203.0.113.10/interface/consult.php";
            consultParams.put("action", "closeQuestion");
            consultParams.put("userId", userId);
            consultParams.put("isSatisfied", "1");
            consultParams.put("comment", "");
            consultParams.put("token", CustomerApplication.token);

            HttpUtil.request(requestQueue, url, consultParams, new HomeCloseQuestionCallback(this));
        }
    }

    /**
     * Shared with MessageHandler's case 1 and with showBanners.
     */
    static List<BannerModel> banners = new ArrayList<>();

    private boolean lawyerLoaded = false;

    /**
     * 获取首页律师信息
     */
    private void loadRecommendLawyers() {

        // When offline, only a toast is shown and lawyerLoaded stays false, so the next resume
        // tries again.
        if (!com.easemob.util.NetUtils.hasNetwork(activity)) {
            ToastUtil.show(activity, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
        } else {
            // The message comes from this fragment's handler and goes to the callback along with
            // the fragment.
            final Message msg = handler.obtainMessage();
            lawyerParams.put("action", "getRecommendLawyer");
            HttpUtil.request(requestQueue, "http://203.0.113.10/interface/product.php", lawyerParams, new HomeRecommendLawyerCallback(this, msg));
        }
    }

    final void onLawyersLoaded(String response) {
        Gson gson = new Gson();
        // Replaces the shared list, which onClick reads for the lawyer tap.
        recommendLawyers = gson.fromJson(response, new RecommendLawyerTypeToken(this).getType());
        if (recommendLawyers.size() != 0) {
            // Each field is set only when non-empty, so a missing value leaves the layout's
            // existing text or image.
            if (!TextUtils.isEmpty(recommendLawyers.get(0).getLawyerName()))
                homeLawyerNameTv.setText(recommendLawyers.get(0).getLawyerName());
            if (!TextUtils.isEmpty(recommendLawyers.get(0).getLawyerProfessionalLife()))
                homeLawyerprolife.setText(recommendLawyers.get(0).getLawyerProfessionalLife());
            if (!TextUtils.isEmpty(recommendLawyers.get(0).getLawyerSkillName()))
                homeLawyerSkill.setText("擅长领域：" + recommendLawyers.get(0).getLawyerSkillName());
            if (!TextUtils.isEmpty(recommendLawyers.get(0).getLawyerHead()))
                homeLawyerImg.setImageURI(Uri.parse(recommendLawyers.get(0).getLawyerHead().replace("\\", "")));
            // The star value is parsed as a float, so "4.5" becomes 4.5f. Non-numeric text throws
            // NumberFormatException here, before lawyerLoaded is set.
            if (!TextUtils.isEmpty(recommendLawyers.get(0).getRecommendStar()))
                homeLawyerstar.setStar(Float.parseFloat(recommendLawyers.get(0).getRecommendStar()));
            // Set only when at least one lawyer was parsed.
            lawyerLoaded = true;
        }

    }

    private boolean productLoaded = false;

    /**
     * 获取首页产品信息
     */
    private void loadRecommendProducts() {
        if (!com.easemob.util.NetUtils.hasNetwork(activity)) {
            ToastUtil.show(activity, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
        } else {
            final Message msg = handler.obtainMessage();
            productParams.put("action", "getRecommendProduct");
            HttpUtil.request(requestQueue, "http://203.0.113.10/interface/product.php", productParams, new HomeProductCallback(this, msg));
        }
    }

    final void onProductLoaded(String response) {
        Gson gson = new Gson();
        Logger.log(response);
        // Replaces the shared list that onClick reads for the product tap.
        recommendProducts = gson.fromJson(response, new RecommendProductTypeToken(this).getType());
        if (recommendProducts.size() != 0) {
            if (!TextUtils.isEmpty(recommendProducts.get(0).getProductName()))
                homeProductName.setText(recommendProducts.get(0).getProductName());
            if (!TextUtils.isEmpty(recommendProducts.get(0).getProductBriefIntroduction()))
                homeProductIntroduce.setText(recommendProducts.get(0).getProductBriefIntroduction());
            if (!TextUtils.isEmpty(recommendProducts.get(0).getProductImage()))
                homeProductImg.setImageURI(Uri.parse(recommendProducts.get(0).getProductImage().replace("\\", "")));
            // Set only when at least one product was parsed, so an empty reply is requested again
            // on the next resume.
            productLoaded = true;
        }
    }

    /**
     * Backing lists for the two horizontal rows. They are static, so they are shared across
     * instances.
     */
    static List<HomeLawyerModel> lawsuitLawyers = new ArrayList<>();
    static List<HomeLawyerModel> nonLawsuitLawyers = new ArrayList<>();

    private void loadLawsuitLawyers() {
        if (!com.easemob.util.NetUtils.hasNetwork(activity)) {
            ToastUtil.show(activity, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
        } else {
            final Message msg = handler.obtainMessage();
            // Both lawyer lists use this endpoint and the same action. Only recommendType tells
            // them apart.
            url = "http://203.0.113.10/interface/getPersonalInfo.php";
            lawsuitParams.put("action", "recommendLawyers");
            lawsuitParams.put("recommendType", "lawsuit");
            HttpUtil.request(requestQueue, url, lawsuitParams, new HomeLawsuitLawyerCallback(this, msg));
        }
    }

    private void loadNonLawsuitLawyers() {
        if (!com.easemob.util.NetUtils.hasNetwork(activity)) {
            ToastUtil.show(activity, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
        } else {
            final Message msg = handler.obtainMessage();
            url = "http://203.0.113.10/interface/getPersonalInfo.php";
            nonLawsuitParams.put("action", "recommendLawyers");
            nonLawsuitParams.put("recommendType", "nonLawsuit");
            HttpUtil.request(requestQueue, url, nonLawsuitParams, new HomeNonLawsuitLawyerCallback(this, msg));
        }
    }

    /**
     * Builds the horizontal lawsuit row. Setting the adapter is what stops loadMissingData from
     * requesting it again.
     */
    final void onLawsuitLawyersLoaded(String response) {
        Gson gson = new Gson();
        lawsuitLawyers = gson.fromJson(response, new HomeLawsuitLawyerListTypeToken(this).getType());
        Logger.log(lawsuitLawyers.size() + "");
        HomeLawyerAdapter adapter = new HomeLawyerAdapter(lawsuitLawyers);
        adapter.setOnItemClickListener(new HomeLawsuitLawyerClickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homefragmentLawsuitRv.setLayoutManager(layoutManager);
        homefragmentLawsuitRv.setHasFixedSize(true);
        homefragmentLawsuitRv.setAdapter(adapter);
        // Each call adds another decoration. It normally runs once per RecyclerView, because the
        // cached root view keeps the adapter across view recreation.
        homefragmentLawsuitRv.addItemDecoration(new SpaceItemDecoration(itemSpacing));
    }

    /**
     * Mirrors onLawsuitLawyersLoaded for the non-lawsuit row, with its own list, click listener
     * and RecyclerView.
     */
    final void onNonLawsuitLawyersLoaded(String response) {
        Gson gson = new Gson();
        nonLawsuitLawyers = gson.fromJson(response, new HomeNonLawsuitLawyerListTypeToken(this).getType());
        Logger.log(nonLawsuitLawyers.size() + "");
        HomeLawyerAdapter adapter = new HomeLawyerAdapter(nonLawsuitLawyers);
        adapter.setOnItemClickListener(new HomeNonLawsuitLawyerClickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homefragmentUnlawsuitRv.setLayoutManager(layoutManager);
        homefragmentUnlawsuitRv.setHasFixedSize(true);
        homefragmentUnlawsuitRv.setAdapter(adapter);
        homefragmentUnlawsuitRv.addItemDecoration(new SpaceItemDecoration(itemSpacing));
    }

    public void swapToken() {
        if (!com.easemob.util.NetUtils.hasNetwork(activity)) {
            ToastUtil.show(activity, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
        } else {
            // A local map shadows the consultParams field, so the token swap neither reads nor
            // changes the consult keys.
            Map<String, String> consultParams = new HashMap<>();
            responseData = "";
            final Message msg = handler.obtainMessage();
            url = "http://203.0.113.10/interface/token.php";
            consultParams.put("action", "swapToken");
            consultParams.put("token", CustomerApplication.token);
            HttpUtil.request(requestQueue, url, consultParams, new HomeTokenRefreshCallback(this, msg));
        }
    }

    public List<BannerModel> getBanners() {
        Logger.logStart();
        // Reads every stored BannerModel row through LitePal.
        List<BannerModel> outputList = DataSupport.findAll(BannerModel.class);
        return outputList;
    }

    private boolean bannerLoaded = false;

    final void onBannersLoaded(String response) {
        Gson gson = new Gson();
        // Empties the old list object before the field is pointed at the newly parsed list.
        banners.clear();
        banners = gson.fromJson(response, new HomeBannerListTypeToken(this).getType());
        Logger.log(banners.size() + "...bannerModle size");
        // An empty reply leaves bannerLoaded false and the stored rows untouched.
        if (banners.size() > 0) {
            bannerLoaded = true;
            // Kept for getBanners(), the fallback when the next load fails.
            DataSupport.deleteAll(BannerModel.class);
            for (BannerModel banner : banners)
                banner.save();
        }
    }

    private void loadBanners() {
        if (!com.easemob.util.NetUtils.hasNetwork(activity)) {
            ToastUtil.show(activity, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
        } else {
            // The message goes to the banner callback. MessageHandler's case 1 calls showBanners
            // once banners exist.
            final Message msg = handler.obtainMessage();
            url = "http://203.0.113.10/interface/banner.php";
            bannerParams.put("action", "getBanner");
            HttpUtil.request(requestQueue, url, bannerParams, new HomeBannerCallback(this, msg));
        }
    }

    public void showBanners() {
        // Hands the shared banner list to the carousel. Its only caller here is MessageHandler's
        // case 1.
        rollAdView.setImageResources(banners);
    }

}
