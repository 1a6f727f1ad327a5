/*
 * Shows a list of lawyers handed over by the starting screen. onCreate sets the layout and binds
 * lawyerRv through ButterKnife. initData then reads the parcelable list from the intent extras,
 * logs each lawyer id and builds the RecyclerView with a LinearLayoutManager and a
 * LawyerListAdapter. Last, initView sets the bar title and a back handler that finishes the
 * activity.
 */
package com.norlerel.customer.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.adapter.LawyerListAdapter;
import com.norlerel.customer.model.LawyerListModel;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LawyerListActivity extends BaseActivity implements BaseActivity.BarBackListener{
    @Bind(R.id.lawyer_rv)
    RecyclerView lawyerRv;

    private LawyerListAdapter adapter;
    List<LawyerListModel> lawyerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_lawyerlist);
        // Must run before initData, because initRecyclerView dereferences lawyerRv, which stays
        // null until bound.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void initView() {
        setTitle("匹配律师");
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {
        // The caller must put a parcelable list under the key "list". The extras bundle and the
        // list are used without a null check, so a missing one throws here or in the loop.
        lawyerList = getIntent().getExtras().getParcelableArrayList("list");
        for(LawyerListModel model:lawyerList){
            Logger.log(model.getLawyerId());
            Logger.log("=================================");
        }
        initRecyclerView();
    }

    public void initRecyclerView(){
        adapter = new LawyerListAdapter(lawyerList);
        adapter.setOnItemClickListener(new LawyerListClickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lawyerRv.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes can skip a full relayout.
        lawyerRv.setHasFixedSize(true);
        lawyerRv.setAdapter(adapter);

        //添加分割线
        lawyerRv.addItemDecoration(new GridSpacingItemDecoration(0));
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
