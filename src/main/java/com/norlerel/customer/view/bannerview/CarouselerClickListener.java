package com.norlerel.customer.view.bannerview;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norlerel.customer.activity.WebViewActivity;
import com.norlerel.customer.model.BannerModel;

/**
 * Opens the tapped banner's link (link_url) in the web page screen, titled with its text; a
 * banner without a link opens nothing.
 */
class CarouselerClickListener implements View.OnClickListener {
    final BannerModel banner;

    CarouselerClickListener(BannerModel banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty is true for null and for "", so neither opens a screen.
        if (!TextUtils.isEmpty(banner.getLink_url())) {
            v.getContext().startActivity(new Intent(v.getContext(), WebViewActivity.class)
                    .putExtra("url", banner.getLink_url())
                    .putExtra("name", banner.getPhoto_abstract()));
        }
    }
}
