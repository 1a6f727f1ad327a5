/*
 * Shows a single-choice list whose entries depend on the "dataType" intent extra: eleven entries
 * for "professional" and four for "prolife", each list starting with the same entry. onCreate
 * reads the extra and fills options in initData, then initView titles the screen and hands options
 * to a ProfessionalAdapter. Item clicks go to ProfessionalSelectItemClickListener. The back bar
 * returns an empty selection under a result code that tells the caller which list was shown.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.adapter.ProfessionalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：专业领域，从业时间的选择
 */
public class ProfessionalSelectActivity extends BaseActivity implements BaseActivity.BarBackListener {

    @Bind(R.id.professional_lv)
    ListView professionalLv;

    List<String> options = new ArrayList<>();
    String dataType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_professional_select);
        ButterKnife.bind(this);
        // The caller must supply "dataType", because initData switches on it and initView calls
        // equals on it, neither with a null check.
        dataType = getIntent().getStringExtra("dataType");
        // initData runs first so options is already filled when initView passes it to the adapter.
        initData();
        initView();
    }

    @Override
    public void initView() {
        // Only "prolife" picks the prolife title; "professional" and any other value get the
        // lawsuit title.
        setTitle(dataType.equals("prolife") ? R.string.findlawyer_prolife_title : R.string.findlawyer_lawsuit_title);
        setOnBarBackClick(this);
        professionalLv.setAdapter(new ProfessionalAdapter(this, options));
        professionalLv.setOnItemClickListener(new ProfessionalSelectItemClickListener(this));
    }

    @Override
    public void initData() {
        // Any value other than the two cases leaves options empty, so the list shows nothing.
        switch (dataType) {
            case "professional":
                options.clear();
                options.add("不限");
                options.add("劳动人事");
                options.add("婚姻家庭");
                options.add("房地产");
                options.add("道路交通");
                options.add("民事");
                options.add("债权债务");
                options.add("企业运营");
                options.add("知识产权");
                options.add("刑事辩护");
                options.add("行政诉讼");
                break;
            case "prolife":
                options.clear();
                options.add("不限");
                options.add("5年以下");
                options.add("5-10年");
                options.add("10年以上");
                break;
        }
    }

    @Override
    public void onBackClick() {
        // Code 1 with an empty "professionalType", or code 2 with an empty "prolifeType", lets the
        // caller tell the lists apart. For any other dataType the back bar does nothing and the
        // activity stays open.
        switch (dataType) {
            case "professional":
                setResult(1, new Intent().putExtra("professionalType", ""));
                finish();
                break;
            case "prolife":
                setResult(2, new Intent().putExtra("prolifeType", ""));
                finish();
                break;
        }
    }
}
