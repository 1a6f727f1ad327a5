/*
 * Shows a grid whose content, title, item layout and click listener depend on the "dataType"
 * extra: twelve question types for "questionType", nine cooperation types for "cooperationType".
 * The models live in a static list shared by every instance, which initData clears and refills
 * each time it runs. The back bar, the hardware back key and finishWithSelection all end the
 * screen the same way. The question-type screen returns result code 1 with an empty "type", and
 * the cooperation screen returns no result. Any other dataType leaves the grid empty and keeps the
 * screen open on back.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.adapter.MyHomeGridViewAdapter;
import com.norlerel.customer.model.CooperationModel;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.View_HomeGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：问题类型，合作类型选择
 */
public class QuestionTypeSelectActivity extends BaseActivity implements BaseActivity.BarBackListener {

    @Bind(R.id.question_type_gridview)
    View_HomeGridView questionTypeGridview;

    /**
     * Because it is static, a new instance clearing and refilling it also changes the list an
     * earlier instance's adapter was given.
     */
    static List<CooperationModel> items = new ArrayList<>();
    private String dataType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_question_type);
        ButterKnife.bind(this);
        // The caller must pass "dataType", because initData, onBackClick, onKeyDown and
        // finishWithSelection switch on it without a null check.
        dataType = getIntent().getStringExtra("dataType");
        Logger.log(dataType);
        // initView only wires the back bar here; the title is set later in initData according to
        // dataType.
        initView();
        initData();
    }

    @Override
    public void initView() {
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {
        switch (dataType) {
            case "questionType": {
                // Clearing first stops repeated launches from appending duplicates to the shared
                // static list.
                items.clear();
                setTitle(R.string.question_type_title);
                CooperationModel itemModel = new CooperationModel("1", getString(R.string.question_type_str1), R.mipmap.qtype1);
                CooperationModel itemModel1 = new CooperationModel("2", getString(R.string.question_type_str2), R.mipmap.qtype2);
                CooperationModel itemModel2 = new CooperationModel("3", getString(R.string.question_type_str3), R.mipmap.qtype3);
                CooperationModel itemModel3 = new CooperationModel("4", getString(R.string.question_type_str4), R.mipmap.qtype4);
                CooperationModel itemModel4 = new CooperationModel("5", getString(R.string.question_type_str5), R.mipmap.qtype5);
                CooperationModel itemModel5 = new CooperationModel("6", getString(R.string.question_type_str6), R.mipmap.qtype6);
                CooperationModel itemModel6 = new CooperationModel("7", getString(R.string.question_type_str7), R.mipmap.qtype7);
                CooperationModel itemModel7 = new CooperationModel("8", getString(R.string.question_type_str8), R.mipmap.qtype8);
                CooperationModel itemModel8 = new CooperationModel("9", getString(R.string.question_type_str9), R.mipmap.qtype9);
                CooperationModel itemModel9 = new CooperationModel("10", getString(R.string.question_type_str10), R.mipmap.qtype10);
                CooperationModel itemModel10 = new CooperationModel("11", getString(R.string.question_type_str11), R.mipmap.qtype11);
                // The twelfth model has an empty title and only its image.
                CooperationModel itemModel11 = new CooperationModel("12", "", R.mipmap.qtype12);
                // items was just cleared, so its size is 0 and the guard passes; the twelve models
                // go in with ids "1" to "12" in order.
                if (items.size() <= 11) {
                    items.add(itemModel);
                    items.add(itemModel1);
                    items.add(itemModel2);
                    items.add(itemModel3);
                    items.add(itemModel4);
                    items.add(itemModel5);
                    items.add(itemModel6);
                    items.add(itemModel7);
                    items.add(itemModel8);
                    items.add(itemModel9);
                    items.add(itemModel10);
                    items.add(itemModel11);
                }
                // Question types use question_type_item and QuestionTypeItemClickListener;
                // cooperation types below use home_grid_item and QuestionTypeSelectClickListener.
                questionTypeGridview.setAdapter(new MyHomeGridViewAdapter(this, R.layout.question_type_item, items));
                questionTypeGridview.setOnItemClickListener(new QuestionTypeItemClickListener(this));
                break;
            }
            case "cooperationType": {
                items.clear();
                setTitle(R.string.homefragment_cooperation_title);
                CooperationModel itemModel0 = new CooperationModel("0", getString(R.string.cooperation_str0), R.mipmap.c0);
                CooperationModel itemModel1 = new CooperationModel("1", getString(R.string.cooperation_str1), R.mipmap.c1);
                CooperationModel itemModel2 = new CooperationModel("2", getString(R.string.cooperation_str2), R.mipmap.c2);
                CooperationModel itemModel3 = new CooperationModel("3", getString(R.string.cooperation_str3), R.mipmap.c3);
                CooperationModel itemModel4 = new CooperationModel("4", getString(R.string.cooperation_str4), R.mipmap.c4);
                CooperationModel itemModel5 = new CooperationModel("5", getString(R.string.cooperation_str5), R.mipmap.c5);
                CooperationModel itemModel6 = new CooperationModel("6", getString(R.string.cooperation_str6), R.mipmap.c6);
                CooperationModel itemModel7 = new CooperationModel("7", getString(R.string.cooperation_str7), R.mipmap.c7);
                CooperationModel itemModel8 = new CooperationModel("8", getString(R.string.cooperation_str8), R.mipmap.c8);
                // Same pattern with nine models, ids "0" to "8"; the cleared list again makes the
                // guard pass.
                if (items.size() <= 8) {
                    items.add(itemModel0);
                    items.add(itemModel1);
                    items.add(itemModel2);
                    items.add(itemModel3);
                    items.add(itemModel4);
                    items.add(itemModel5);
                    items.add(itemModel6);
                    items.add(itemModel7);
                    items.add(itemModel8);
                }
                questionTypeGridview.setAdapter(new MyHomeGridViewAdapter(this, R.layout.home_grid_item, items));
                questionTypeGridview.setOnItemClickListener(new QuestionTypeSelectClickListener(this));
                break;
            }
        }
    }

    @Override
    public void onBackClick() {
        switch (dataType) {
            case "questionType":
                // Result code 1 matches the type case in QuestionSubmitActivity.onActivityResult,
                // and the empty "type" makes that activity keep its previous choice.
                setResult(1, new Intent().putExtra("type", ""));
                finish();
                break;
            case "cooperationType":
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // The back key is always consumed (flag stays true), even when dataType matches neither
        // case; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (dataType) {
                case "questionType":
                    setResult(1, new Intent().putExtra("type", ""));
                    finish();
                    break;
                case "cooperationType":
                    finish();
                    break;
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * 结束选择并返回
     */
    public void finishWithSelection() {
        // Returns the same empty "type" as the back paths, so no chosen value is passed back
        // through this method.
        switch (dataType) {
            case "questionType":
                setResult(1, new Intent().putExtra("type", ""));
                finish();
                break;
            case "cooperationType":
                finish();
                break;
        }
    }
}
