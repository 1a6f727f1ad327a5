/*
 * Makes a new image view for each banner page as the pager asks for it and removes it when the
 * pager drops the page. The view itself is the page's key, so isViewFromObject checks identity.
 */
package com.norlerel.customer.view.bannerview;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norlerel.customer.model.BannerModel;

import java.util.List;

/**
 * One page per banner: its image (out_url), which opens its link when tapped.
 */
class CarouselerAdapter extends PagerAdapter {
    private final List<BannerModel> banners;

    CarouselerAdapter(List<BannerModel> banners) {
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerModel banner = banners.get(position);
        SimpleDraweeView image = new SimpleDraweeView(container.getContext());
        // Backslashes are removed from out_url before it is parsed into a Uri.
        image.setImageURI(Uri.parse(banner.getOut_url().replace("\\", "")));
        // The banner's text becomes the image's content description, used by accessibility
        // services.
        image.setContentDescription(banner.getPhoto_abstract());
        image.setOnClickListener(new CarouselerClickListener(banner));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
