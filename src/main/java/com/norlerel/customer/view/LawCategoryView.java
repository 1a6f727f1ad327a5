/*
 * Drop-down panel that lists legal categories in a ListView through a TextAdapter, with each label
 * paired by index with a numeric code. Taps go to CategoryClickListener, which sets showText and
 * passes the code and label to the SelectListener registered here. Every constructor builds the
 * view through initView.
 */
package com.norlerel.customer.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norlerel.customer.R;
import com.norlerel.customer.easemob.adapter.TextAdapter;
import com.norlerel.customer.tools.Selectable;

public class LawCategoryView extends RelativeLayout implements Selectable {
    private Context context;
    private ListView listView;
    private String initialValue;
    private TextAdapter adapter;
    /**
     * categories and categoryCodes are parallel arrays: index i of one matches index i of the
     * other, so they must keep the same length and order.
     */
    final String[] categories = {"不限", "劳动人事", "婚姻家庭", "房地产", "道路交通", "债权债务", "企业运营", "知识产权",
            "刑事辩护", "行政诉讼"};
    final String[] categoryCodes = {"1", "2", "3", "4", "5", "6", "7", "8",
            "9", "10"};
    /**
     * Label for the current choice; it starts at the first category and CategoryClickListener
     * overwrites it.
     */
    String showText = categories[0];

    public String getShowText() {
        return showText;
    }

    public LawCategoryView(Context context) {
        super(context);
        initView(context);
    }

    public LawCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LawCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_distance, this, true);
        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_left));
        listView = (ListView) findViewById(R.id.listView);

        adapter = new TextAdapter(context, categories, R.drawable.choose_item_right,R.drawable.choose_eara_item_selector);
        adapter.setTextSize(17);

        // Looks up a code to pre-select; a code that is not in categoryCodes leaves showText at
        // the first category.
        if (initialValue != null) {
            for (int i = 0; i < categoryCodes.length; i++) {
                if (categoryCodes[i].equals(initialValue)) {
                    adapter.setSelectedPositionNoNotify(i);
                    showText = categories[i];
                    break;
                }
            }
        }
        // Highlights the first row without an adapter refresh; setAdapter below lays the list out
        // afterwards.
        adapter.setSelectedPositionNoNotify(0);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CategoryClickListener(this));
        listView.setSelection(0);
    }

    /**
     * Package-private so CategoryClickListener can read it; while null, taps are ignored.
     */
    SelectListener selectListener;

    public void setOnSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onPanelShown() {
    }

    @Override
    public void onPanelHidden() {
    }


    public interface SelectListener {
        void onSelected(String code, String text);
    }
}
