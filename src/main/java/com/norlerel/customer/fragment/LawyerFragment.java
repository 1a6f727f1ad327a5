/*
 * Shows a paged, filterable list of lawyers fetched over HTTP, with pull-to-refresh, load-more and
 * an empty placeholder. The current filter values are held in skillFilter, areaFilter and
 * sortFilter, and each list request sends them to requestLawyers together with pageNow. The filter
 * values come from three tab views for skill, region and sort. onLawyersLoaded takes a JSON
 * response and, depending on loadingMore, either replaces lawyerList or appends to it.
 * refreshAdapter and updateEmptyState then redraw the list and reset the loading state. A location
 * event from EventBus resets to page 0 and reloads the list for the reported city.
 */
package com.norlerel.customer.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.adapter.LawyerListAdapter;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.model.LawyerListModel;
import com.norlerel.customer.view.LawCategoryView;
import com.norlerel.customer.view.LawyerSortView;
import com.norlerel.customer.view.RegionPickerView;
import com.norlerel.customer.view.View_ExpandTabView;
import com.norlerel.customer.view.decoration.GridSpacingItemDecoration;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.norlerel.customer.tools.ToastUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment showing the lawyer list
 */

public class LawyerFragment extends Fragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    public static final String DEFAULT_TAG = "FOUR";
    /**
     * Static, so it is shared by every instance. It is set in onAttach and used for resources,
     * toasts and the network check, so those calls need the fragment to be attached first.
     */
    static FragmentActivity activity;
    View_ExpandTabView expandTabView;
    LawCategoryView skillView;
    RegionPickerView areaView;
    LawyerSortView sortView;

    private View rootView;

    // UI controls
    private PullLoadMoreRecyclerView lawyerListView;
    private FrameLayout noDataLayout;
    /**
     * The order must match the tab order given to expandTabView: index 0 is skill, 1 is region and
     * 2 is sort. indexOfView relies on this order to find a tab position.
     */
    private ArrayList<View> filterViews = new ArrayList<View>();
    // list adpater associated with lawyerListView
    private LawyerListAdapter lawyerAdapter;
    // variables used to filter lawyer list
    String skillFilter, areaFilter, sortFilter;

    //property for network request
    private Map<String, String> requestParams = new HashMap<String, String>();
    /**
     * A separate map for the token swap request, so requestParams keeps its list query keys.
     */
    private Map<String, String> tokenParams = new HashMap<String, String>();
    /**
     * Shared by requestLawyers and refreshToken; each one overwrites it before sending.
     */
    private String requestUrl;
    private RequestQueue requestQueue;
    String responseCode;
    String responseData;

    List<LawyerListModel> lawyerList = new ArrayList<LawyerListModel>();
    /**
     * Zero-based page index sent as pageNow. onRefresh and onUserLocation reset it to 0, and
     * onLoadMore increments it.
     */
    int pageNow = 0; // default page number starts 0
    /**
     * When true, the next parsed response is appended to lawyerList and the existing adapter is
     * reused. updateEmptyState clears it after every load attempt.
     */
    boolean loadingMore = false; // used to determined whether dataset is to be enlarged

    // tag used to track page uri
    private final String pageName = "LawyerFragment";

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.activity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null rootView means the view survived an earlier onDestroyView. It is returned
        // without reloading, but EventBus must be registered again because onDestroyView
        // unregistered it.
        if (rootView != null) {
            EventBus.getDefault().register(this);
            return rootView;
        } else {
            rootView = inflater.inflate(R.layout.fragment_lawyer, null);
            // initialize request queue used for network connections
            requestQueue = CustomerApplication.requestQueue;
            // register event
            EventBus.getDefault().register(this);

            // The order matters: initViews creates the filter views and noDataLayout that
            // loadInitialData and bindFilterListeners then use.
            initViews();
            loadInitialData();
            bindFilterListeners();

            return rootView;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Brings the list and placeholder visibility back in line with lawyerList on every resume,
        // and stops any pull indicator.
        updateEmptyState();
        MobclickAgent.onPageStart(pageName); //统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }
    @Override
    public void onDestroyView() {

        try {
            // Detaches the cached view from its old parent so onCreateView can return it again and
            // it can be added to a new container.
            if (rootView != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        } catch (Exception e) {

        }
        super.onDestroyView();

        //unregister event
        EventBus.getDefault().unregister(this);
    }

    public void initViews() {
        lawyerListView = (PullLoadMoreRecyclerView) rootView.findViewById(R.id.lawyer_rv);
        lawyerListView.setLinearLayout();
        lawyerListView.setColorSchemeResources(R.color.custom_main_color);
        lawyerListView.setOnPullLoadMoreListener(this);
        lawyerListView.getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(55, 55, true, true));


        noDataLayout = (FrameLayout) rootView.findViewById(R.id.nodata_layout);

        expandTabView = (View_ExpandTabView) rootView.findViewById(R.id.expandtab_view);
        skillView = new LawCategoryView(getActivity());
        areaView = new RegionPickerView(getActivity());
        sortView = new LawyerSortView(getActivity());
        filterViews.add(skillView);
        filterViews.add(areaView);
        filterViews.add(sortView);
        ArrayList<String> filterTexts = new ArrayList<String>();
        filterTexts.add(activity.getResources().getString(R.string.lawyer_skill_section));
        filterTexts.add(activity.getResources().getString(R.string.lawyer_area_section));
        filterTexts.add(activity.getResources().getString(R.string.lawyer_sort_section));
        // Tab i shows filterTexts[i] and opens filterViews[i]. The titles start as the section
        // names, and updateTabTitle later replaces them with the chosen value.
        expandTabView.setTabs(filterTexts, filterViews);
        expandTabView.setTitle(filterTexts.get(0), 0);
        expandTabView.setTitle(filterTexts.get(1), 1);
        expandTabView.setTitle(filterTexts.get(2), 2);
        // Each filter starts from its view's initial display text; loadInitialData then overwrites
        // areaFilter.
        skillFilter = skillView.getShowText();
        areaFilter = areaView.getShowText();
        sortFilter = sortView.getShowText();

    }

    /**
     * Get user location from cache, then request the first page of lawyers
     */
    public void loadInitialData(){
        // Replaces the initial area text with the cached location. An empty result keeps the
        // region view's default selection, and requestLawyers then sends a fixed default city
        // value.
        areaFilter = PreferenceUtil.getString(getActivity(), "location", "");
        if(!TextUtils.isEmpty(areaFilter)){
            areaView.setSelectByCity(areaFilter);
        }
        requestLawyers(skillFilter, areaFilter, sortFilter, String.valueOf(pageNow));

        noDataLayout.setOnClickListener(new LawyerNoDataClickListener(this));
    }

    public void refreshAdapter(){
        // A response that is not a load-more has replaced lawyerList with a new object, so a new
        // adapter is built around it. Appended pages reuse the existing adapter, which already
        // holds the same list.
        if(!loadingMore){
            lawyerAdapter = new LawyerListAdapter(lawyerList);
            lawyerAdapter.setOnItemClickListener(new LawyerItemClickListener(this));
            lawyerListView.setAdapter(lawyerAdapter);
        }
        updateEmptyState();
    }
    /**
     * Ends any load attempt, whether it succeeded or not. It notifies the adapter, stops the
     * refresh or load-more indicator, clears loadingMore, and shows noDataLayout instead of the
     * list when lawyerList is empty.
     */
    final void updateEmptyState(){
        if(lawyerAdapter != null){
            lawyerAdapter.notifyDataSetChanged();
        }
        lawyerListView.setPullLoadMoreCompleted();
        loadingMore = false;
        if(lawyerList.size() == 0){
            noDataLayout.setVisibility(View.VISIBLE);
            lawyerListView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            lawyerListView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onRefresh() {
        // pull down to refresh data
        loadingMore = false;
        pageNow = 0;
        requestLawyers(skillFilter, areaFilter, sortFilter, String.valueOf(0));
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;

        Logger.log("lawyerList.size is:" + lawyerList.size());
        // Pages are treated as 20 items each, so a multiple of 20 means the last page was full and
        // another page is requested. For example, 40 items with pageNow 1 requests page 2, while
        // 37 items means a short last page, so loading stops. An empty list also passes this test.
        if(lawyerList.size() % 20 == 0){
            Logger.newLine();
            pageNow++;
            requestLawyers(skillFilter, areaFilter, sortFilter, String.valueOf(pageNow));
        } else {
            // There is nothing more to fetch, but this call still stops the load-more indicator.
            updateEmptyState();
            Logger.log("no more data");
            loadingMore = false;
        }

    }

    /**
     * Get remote lawyer list data
     * @param skill skill
     * @param region region
     * @param sort sort method
     * @param page page number
     */
    final void requestLawyers(String skill, String region, String sort, String page){
        // With no network the request is skipped, but updateEmptyState still runs so the pull
        // indicator stops and loadingMore is cleared.
        if (!com.easemob.util.NetUtils.hasNetwork(activity.getApplicationContext())) {
            ToastUtil.show(activity.getApplicationContext(), getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            updateEmptyState();
        } else {
            Logger.log("getLawyerList,"+skill+","+region+","+sort+","+page);

            requestUrl = "http://203.0.113.10/interface/getPersonalInfo.php";
            //parse parameters
            requestParams.put("action", "getAllLawyerInfo");
            requestParams.put("lawyerSkill", skill);
            // A null or empty region is sent as a fixed default value instead of an empty string.
            requestParams.put("lawyerCity", TextUtils.isEmpty(region) ? "不限" : region);
            requestParams.put("sortMethod", sort);
            requestParams.put("pageNow", page);
            requestParams.put("token", CustomerApplication.token);

            HttpUtil.request(requestQueue, requestUrl, requestParams,
                    new LawyerListCallback(this, skill, region, sort, page));
        }
    }

    /**
     * Parse the lawyer list json and refresh the adapter
     * @param jsonResponse json response
     */
    public void onLawyersLoaded(String jsonResponse) {
        Gson gson = new Gson();
        // loadingMore is read here before refreshAdapter and updateEmptyState reset it. It decides
        // both whether the response is appended or replaces the list, and whether the adapter is
        // rebuilt.
        if(loadingMore){
            List<LawyerListModel> list = gson.fromJson(jsonResponse, new LawyerListTypeToken(this).getType());

            lawyerList.addAll(list);
            Logger.log("list.size is:"+list.size()+"lawyerList.size is:"+lawyerList.size());
        } else {
            // The old list is emptied before it is replaced, and refreshAdapter then binds a new
            // adapter to the newly parsed list.
            lawyerList.clear();
            lawyerList = gson.fromJson(jsonResponse, new LawyerPageTypeToken(this).getType());
            Logger.log("new data length is :"+lawyerList.size());
        }
        refreshAdapter();
    }


    // region filter events
    private void bindFilterListeners() {
        //——————————————————————————————————————————————————filter————————————————————————————————————————————————
        skillView.setOnSelectListener(new LawyerTypeSelectListener(this));
        areaView.setOnSelectListener(new LawyerRegionSelectListener(this));
        sortView.setOnSelectListener(new LawyerSortSelectListener(this));
    }
    //——————————————————————————————————————————————————filter————————————————————————————————————————————————
    //定位用户当前的区域成功后，地域条件的默认值才为用户当前地区

    final void updateTabTitle(View v, String text){
        // Every selection collapses the open filter panel. The tab is renamed only when the view
        // is one of filterViews and its text has changed.
        expandTabView.collapse();//收起展开
        int position = indexOfView(v);
        if((position >= 0) && !(expandTabView.getTitle(position).equals(text))){
            expandTabView.setTitle(text, position);
        }
    }

    private int indexOfView(View view){
        // Compares by reference rather than with equals, so only the exact view instances added in
        // initViews match; any other view gives -1.
        for(int i = 0; i < filterViews.size(); i++){
            if(filterViews.get(i) == view) return i;
        }
        return -1;
    }
    //——————————————————————————————————————————————————filter————————————————————————————————————————————————


    //access user token
    public void refreshToken(){
        // Offline handling here is the same as in requestLawyers.
        if (!com.easemob.util.NetUtils.hasNetwork(activity.getApplicationContext())) {
            ToastUtil.show(activity.getApplicationContext(), getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            updateEmptyState();
        } else {
            responseCode = "";
            requestUrl = "http://203.0.113.10/interface/token.php";
            // Uses tokenParams rather than requestParams, so the stored list query keys are left
            // unchanged.
            tokenParams.put("action", "swapToken");
            tokenParams.put("token", CustomerApplication.token);
            HttpUtil.request(requestQueue, requestUrl, tokenParams, new LawyerTokenRetryCallback(this));
        }

    }
    //receives the user's current location
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLocation(Event.UserLoaction userLoaction) {
        // Delivered on the main thread, so the views can be changed directly. The region selection
        // and areaFilter follow the reported city, and the list restarts from page 0.
        Logger.log("..."+userLoaction.getCity());

        areaView.setSelectByCity(userLoaction.getCity());
        areaFilter = userLoaction.getCity();
        pageNow = 0;
        requestLawyers(skillFilter, userLoaction.getCity(), sortFilter, String.valueOf(0));
        Logger.log(skillFilter+userLoaction.getCity()+sortFilter);
    }


}
