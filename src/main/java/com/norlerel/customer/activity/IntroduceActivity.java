/*
 * Product introduction screen that shows a fixed list of four services with an icon, plus a title
 * bar with a back button. onCreate runs initViews before populateItems because populateItems adds
 * to the items list and uses the context and ListView that initViews sets up. onResume and onPause
 * report page start and end and session time to Umeng's MobclickAgent under the tag
 * "IntroduceActivity".
 */
package com.norlerel.customer.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norlerel.customer.R;
import com.norlerel.customer.adapter.IntroduceAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产品介绍
 */
public class IntroduceActivity extends Activity {
	
	/**
	 * Page name passed to MobclickAgent in onResume and onPause.
	 */
	private final String tag = "IntroduceActivity";
	private Context context;
	private ListView listView;
	private ImageView backButton,titleImage;
	private List<HashMap<String, String>> items;
	private IntroduceAdapter adapter;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduce);
		
		initViews();
		populateItems();
	}
	
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}
	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Each row is a map with "name", a localized string, and "image", the mipmap resource id
	 * turned into a decimal string by + "", which IntroduceAdapter receives as text.
	 */
	private void populateItems() {
		HashMap<String, String> itemOne = new HashMap<String, String>();
		itemOne.put("name", getString(R.string.main_consult));
		itemOne.put("image", R.mipmap.ic_new_main_consult + "");
		items.add(itemOne);
		
		HashMap<String, String> itemTwo = new HashMap<String, String>();
		itemTwo.put("name", getString(R.string.main_lawsuit));
		itemTwo.put("image", R.mipmap.ic_new_main_lawsuit + "");
		items.add(itemTwo);
		
		HashMap<String, String> itemThree = new HashMap<String, String>();
		itemThree.put("name", getString(R.string.main_paper));
		itemThree.put("image", R.mipmap.ic_new_main_paper + "");
		items.add(itemThree);
		
		HashMap<String, String> itemFour = new HashMap<String, String>();
		itemFour.put("name", getString(R.string.main_counselor));
		itemFour.put("image", R.mipmap.ic_new_main_counselor + "");
		items.add(itemFour);
		
		adapter = new IntroduceAdapter(items, context);
		listView.setAdapter(adapter);
	}

	private void initViews() {
		// Set first because populateItems passes this context to IntroduceAdapter.
		context = getApplicationContext();
		listView = (ListView) findViewById(R.id.introduce_lv);
		listView.setDividerHeight(0);
		
		titleImage = (ImageView) findViewById(R.id.bar_titleimg);
		titleImage.setVisibility(View.GONE);
		
		titleText = (TextView) findViewById(R.id.bar_title);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(R.string.service_agreement);
		
		backButton = (ImageView) findViewById(R.id.bar_back_btn);
		backButton.setOnClickListener(backListener);
		backButton.setVisibility(View.VISIBLE);
		
		// Created last in initViews; populateItems would throw a NullPointerException if it ran
		// first.
		items = new ArrayList<HashMap<String, String>>();
	}
	
	/**
	 * Field initializer runs at construction, so the listener exists before initViews attaches it.
	 */
	private View.OnClickListener backListener = new IntroduceBackClickListener(this); // 返回按钮点击事件
}
