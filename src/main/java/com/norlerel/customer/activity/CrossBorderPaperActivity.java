/*
 * Shows a two-pane list of sample cross-border documents that is built entirely in memory, with no
 * network request. initData fills titles with nine category names and maps every index in
 * papersByIndex to one shared list of nine papers. It then copies the entries for selectedPosition
 * into papers, and loadPaperList hands papers to a RecyclerView adapter. Item clicks in either
 * pane go to listener objects that receive this activity.
 */
package com.norlerel.customer.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.adapter.CrossBorderPaperApdater;
import com.norlerel.customer.easemob.adapter.TextAdapter;
import com.norlerel.customer.model.CrossBorderPaper;
import com.norlerel.customer.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.LinkedList;

public class CrossBorderPaperActivity extends BaseActivity implements BaseActivity.BarBackListener {

    @Bind(R.id.paper_mainlist)
    ListView paperMainlist;
    @Bind(R.id.paper_listcontent)
    RecyclerView paperListcontent;

    private TextAdapter textAdapter;
    private CrossBorderPaperApdater paperAdapter;

    /**
     * Index of the highlighted category. It starts at 0, and initData uses it for the list
     * highlight, for choosing which papers to show and for scrolling the ListView.
     */
    private int selectedPosition = 0;

    ArrayList<String> titles = new ArrayList<>();
    LinkedList<CrossBorderPaper> papers = new LinkedList<>();
    /**
     * Keyed by category index; every key holds the same LinkedList instance, so a change made
     * through one key shows under all of them.
     */
    SparseArray<LinkedList<CrossBorderPaper>> papersByIndex = new SparseArray<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_crossborderpaper);
        ButterKnife.bind(this);

        initView();
        initData();
    }


    @Override
    public void initView() {
        setOnBarBackClick(this);
        setTitle(getString(R.string.crossborderpaper_titile));

    }

    @Override
    public void initData() {
        String[] papertitles = new String[]{"跨境电商示范法规1", "跨境电商示范法规2", "跨境电商示范法规3", "跨境电商示范法规4",
                "跨境电商示范法规5", "跨境电商示范法规6", "跨境电商示范法规7", "跨境电商示范法规8", "跨境电商示范法规9"};

        LinkedList<CrossBorderPaper> crossBorderPapers = new LinkedList<>();
        crossBorderPapers.add(new CrossBorderPaper("补偿贸易购销合同", "2453", "补偿贸易合同，不同国籍在双方当事人就补偿贸易方式，方法，基本权利义务等问题签订的。。。"));
        crossBorderPapers.add(new CrossBorderPaper("船舶出售委托合同", "3453", "甲方委托乙方为甲方提供船舶出售信息中介服务，方法，基本权利义务等问题签订的。。。"));
        crossBorderPapers.add(new CrossBorderPaper("补偿贸易购销合同", "2453", "补偿贸易合同，不同国籍在双方当事人就补偿贸易方式，方法，基本权利义务等问题签订的。。。"));
        crossBorderPapers.add(new CrossBorderPaper("补偿贸易购销合同", "3453", "补偿贸易合同，不同国籍在双方当事人就补偿贸易方式，方法，基本权利义务等问题签订的。。。"));
        crossBorderPapers.add(new CrossBorderPaper("补偿贸易购销合同", "3453", "补偿贸易合同，不同国籍在双方当事人就补偿贸易方式，方法，基本权利义务等问题签订的。。。"));
        crossBorderPapers.add(new CrossBorderPaper("补偿贸易购销合同", "2453", "补偿贸易合同，不同国籍在双方当事人就补偿贸易方式，方法，基本权利义务等问题签订的。。。"));
        crossBorderPapers.add(new CrossBorderPaper("补偿贸易购销合同", "3453", "补偿贸易合同，不同国籍在双方当事人就补偿贸易方式，方法，基本权利义务等问题签订的。。。"));
        crossBorderPapers.add(new CrossBorderPaper("补偿贸易购销合同", "2453", "补偿贸易合同，不同国籍在双方当事人就补偿贸易方式，方法，基本权利义务等问题签订的。。。"));
        crossBorderPapers.add(new CrossBorderPaper("补偿贸易购销合同", "2453", "补偿贸易合同，不同国籍在双方当事人就补偿贸易方式，方法，基本权利义务等问题签订的。。。"));

        // With nine titles, indices 0 to 8 each map to crossBorderPapers, so any selection yields
        // the same nine entries.
        for (int i = 0; i < papertitles.length; i++) {
            titles.add(papertitles[i]);
            papersByIndex.put(i, crossBorderPapers);
        }
        textAdapter = new TextAdapter(CrossBorderPaperActivity.this,titles, R.mipmap.choose_item_selected,R.drawable.choose_eara_item_selector);
        textAdapter.setTextSize(13);
        // The highlight is set without a notify call; the adapter is attached to the ListView only
        // on the next line.
        textAdapter.setSelectedPositionNoNotify(selectedPosition);
        paperMainlist.setAdapter(textAdapter);
        textAdapter.setOnItemClickListener(new CrossBorderPaperItemClickListener(CrossBorderPaperActivity.this));
        // The bounds check keeps SparseArray.get from returning null for an index past the last
        // title, which addAll would reject with a NullPointerException.
        if (selectedPosition < titles.size()) {
            papers.addAll(this.papersByIndex.get(selectedPosition));
        }
        loadPaperList();
        // 默认选中第一个item
        paperMainlist.setSelection(selectedPosition);
    }

    /**
     * Builds a new adapter around papers, attaches a click listener that holds this activity, and
     * lays the items out vertically with zero spacing.
     */
    final void loadPaperList() {
        paperAdapter = new CrossBorderPaperApdater(papers);
        paperAdapter.setOnItemClickListener(new CrossBorderPaperOpenListener(CrossBorderPaperActivity.this));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        paperListcontent.setLayoutManager(llm);
        paperListcontent.setHasFixedSize(true);
        paperListcontent.setAdapter(paperAdapter);
        paperListcontent.addItemDecoration(new GridSpacingItemDecoration(0));
    }


    @Override
    public void onBackClick() {
        hideActivityKeyboard();
        finish();
    }

}
