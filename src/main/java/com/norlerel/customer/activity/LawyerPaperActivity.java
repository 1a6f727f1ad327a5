package com.norlerel.customer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.customer.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LawyerPaperActivity extends BaseActivity implements BaseActivity.BarBackListener{
    @Bind(R.id.lawyerpaper_img)
    SimpleDraweeView lawyerpaperImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_lawyerpaper);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        setOnBarBackClick(this);
        setTitle(getString(R.string.lawyerpaper_title));

    }

    @Override
    public void initData() {
        lawyerpaperImg.setImageURI(Uri.parse("res:///" + R.drawable.lawyer_paper));
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.lawyerpaper_img)
    public void onClick() {
        startActivity(new Intent(this,PhotoPagerActivity.class).putExtra("imageUri","res:///" + R.drawable.lawyer_paper));
    }
}
