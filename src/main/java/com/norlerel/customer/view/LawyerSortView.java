/*
 * Sort-order panel that shows two labels in a ListView through TextAdapter, on the same layout as
 * the category panel but with the right-side background. showText holds the label of the current
 * choice. Taps are handled by a SortClickListener built with this view, and results go out through
 * the SelectListener registered here. Every constructor builds the view through initView.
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

public class LawyerSortView extends RelativeLayout implements Selectable{
	
	private Context context;
	private ListView listView;
	private String initialValue;
	private TextAdapter adapter;
	/**
	 * Only displayItems reach the adapter, and their order sets the row positions.
	 */
	final String[] displayItems = new String[]{"执业年限","推荐指数"};
	final String[] valueItems = new String[]{"执业年限","推荐指数","recommendStar","lawyerProfessionalLife"};

	/**
	 * Defaults to the first label until something replaces it.
	 */
	String showText = displayItems[0];
	public String getShowText(){
		return showText;
	}
	
	public LawyerSortView(Context context) {
		super(context);
		initView(context);
	}

	public LawyerSortView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LawyerSortView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_distance, this, true);
		this.setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_right));
		listView = (ListView) findViewById(R.id.listView);

		adapter = new TextAdapter(context, displayItems,
				R.drawable.choose_item_right,
				R.drawable.choose_eara_item_selector);
		adapter.setTextSize(17);

		// A match at index i highlights row i and takes displayItems[i] as the label.
		if (initialValue != null) {
			for (int i = 0; i < valueItems.length; i++) {
				if (valueItems[i].equals(initialValue)) {
					adapter.setSelectedPositionNoNotify(i);
					showText = displayItems[i];
					break;
				}
			}
		}
		// Leaves the first row highlighted before the adapter is attached to the list.
		adapter.setSelectedPositionNoNotify(0);
		listView.setAdapter(adapter);
		adapter.setOnItemClickListener(new SortClickListener(this));
		listView.setSelection(0);
	}

	/**
	 * Package-private so the click listener in this package can reach it.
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
