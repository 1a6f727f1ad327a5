/*
 * Shows a list of images in a swipeable pager, with an "n/total" counter and a row of dots marking
 * the current page. onCreate reads the image list and start index from the intent, builds the
 * adapter, looks up the views, attaches the adapter and page listener, and draws the dots for the
 * start page. Each page change updates the counter and rebuilds the dots. The back text and the
 * back key both close the screen.
 */
package com.norlerel.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.adapter.PhotoPagerAdapter;
import com.norlerel.customer.easemob.utils.CommonUtils;
import com.norlerel.customer.view.HackyViewPager;
import com.norlerel.customer.view.MyPhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerActivity extends Activity implements View.OnClickListener,ViewTreeObserver.OnPreDrawListener{

	/**
	 * findViews fills this from the same id as the bound viewpager field; the methods below use
	 * this field and the other private view fields.
	 */
	private HackyViewPager viewPager;
	
	@Bind(R.id.viewpager)
	HackyViewPager viewpager;
	@Bind(R.id.ll_dots)
	LinearLayout llDots;
	@Bind(R.id.ll_bottom_all)
	LinearLayout llBottomAll;
	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.tv_pager)
	TextView tvPager;
	@Bind(R.id.rl_title)
	RelativeLayout rlTitle;
	@Bind(R.id.ll_root)
	LinearLayout llRoot;

    /**
     * Intent extra keys: the list of image paths and the index to open at.
     */
    public static String EXTRA_PIC_DATA_LIST = "PICDATALIST";
    public static String EXTRA_CURRENT_ITEM = "CURRENTITEM";
    public int currentItem;

    private PhotoPagerAdapter adapter;
    private List<String> imagePaths;
    private List<View> pageViews = new ArrayList<View>();
    private TextView backView;
    private TextView pagerText;

    private LinearLayout dotsLayout;

    private int initialIndex;

    private LinearLayout bottomLayout;

    private LinearLayout bottomAllLayout;

    private RelativeLayout titleLayout;

    private LinearLayout rootLayout;

    private String imageUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photopager);
        ButterKnife.bind(this);
        //接收传达的图片地址
        imageUri = getIntent().getStringExtra("imageUri");
        initImageData();

        findViews();
        setupViews();
        updateDots(initialIndex);
    }

    private void setupViews() {
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(initialIndex);
        updatePageText(initialIndex);
        backView.setOnClickListener(this);
        addPageChangeListener(viewPager);
        viewPager.getViewTreeObserver().addOnPreDrawListener(this);
    }

    private void initImageData() {
        Intent intent = getIntent();

        imagePaths = intent.getStringArrayListExtra(EXTRA_PIC_DATA_LIST);
        // With no list, the pager shows one page holding imageUri, even if that extra is null.
        if (imagePaths == null) {
            imagePaths = new ArrayList<String>();
            imagePaths.add(imageUri);
        }

        // Defaults to 0; the value is not checked against the list size.
        initialIndex = intent.getIntExtra(EXTRA_CURRENT_ITEM, 0);
        currentItem = initialIndex;
        adapter = new PhotoPagerAdapter(this, imagePaths);
    }

    private void findViews() {

        dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);

        bottomAllLayout = (LinearLayout) findViewById(R.id.ll_bottom_all);

        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);

        rootLayout = (LinearLayout) findViewById(R.id.ll_root);

        backView = (TextView) findViewById(R.id.tv_back);
        pagerText = (TextView) findViewById(R.id.tv_pager);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
    }


    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run only for the first draw after setup; returning true
        // lets that draw go ahead.
        viewPager.getViewTreeObserver().removeOnPreDrawListener(this);

        // Assumes the adapter's current page is a ViewGroup whose first child is a MyPhotoView.
        ViewGroup page = (ViewGroup) adapter.getCurrentView();
        final MyPhotoView current = (MyPhotoView) page.getChildAt(0);


        return true;
    }


    private void addPageChangeListener(final HackyViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int pos) {
                updatePageText(pos);
                updateDots(pos);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(final int pos) {

            }
        });
    }

    /**
     * Shows the one-based position: pos 0 with 3 images gives "1/3".
     */
    void updatePageText(int pos) {
        pagerText.setText((pos + 1) + "/" + imagePaths.size());
    }

    /**
     * Clears and recreates one dot per image on every call. The dot at position gets the selected
     * image, and so does the only dot when there is a single image. For example, position 1 of 3
     * gives normal, selected, normal.
     */
    final void updateDots(int position) {
        pageViews.clear();
        dotsLayout.removeAllViews();
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageView dotsImgView = new ImageView(PhotoPagerActivity.this);
            LinearLayout.LayoutParams params = null;
            if (position == i || imagePaths.size() == 1) {
                dotsImgView.setBackgroundResource(R.mipmap.type_selected);

            } else {
                dotsImgView.setBackgroundResource(R.mipmap.type_normal);
            }
            // Each dot is 5dp square with 2dp on each side, converted to pixels for this screen.
            params = new LinearLayout.LayoutParams(CommonUtils.convertDip2Px(this, 5),
                    CommonUtils.convertDip2Px(this, 5));
            params.setMargins(CommonUtils.convertDip2Px(this, 2), 0, CommonUtils.convertDip2Px(this, 2), 0);
            dotsLayout.addView(dotsImgView, params);
            pageViews.add(dotsImgView);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back text is registered with this listener, and it closes the screen.
        switch(v.getId()){
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }

    }
    
    @Override
    public void onBackPressed() {
        finish();
    }


}
