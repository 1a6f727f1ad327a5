/*
 * Pages through a list of image URLs, inflating one zoomable photo view per page and loading its
 * URL, or showing a fixed drawable when the URL is empty. setPrimaryItem records the page now
 * shown, which getCurrentView returns. A tap on any photo finishes the hosting activity, so the
 * context must be a PhotoPagerActivity for the cast in onPhotoTap to succeed.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.norlerel.customer.R;
import com.norlerel.customer.activity.PhotoPagerActivity;
import com.norlerel.customer.view.MyPhotoView;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {

    private Context context;
    private List<String> urls;
    /**
     * Holds only the most recently instantiated page's photo view, which need not be the page on
     * screen.
     */
    private MyPhotoView photoView;
    private View currentView;

    public PhotoPagerAdapter(Context c, List<String> list) {
        urls = list;
        context = c;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return urls != null ? urls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is identified by its root view, which instantiateItem returns as the page
        // object.
        return view == o;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;
    }

    public View getCurrentView() {
        return currentView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.photopager_item, container, false);
        photoView = (MyPhotoView) view.findViewById(R.id.pv);
        photoView.setOnPhotoTapListener(this);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb);

        String url = urls.get(position);
        if (!TextUtils.isEmpty(url)) {
            photoView.loadImage(url, null);
        } else {
            photoView.setImageResource(R.drawable.home_youpin);
        }

        // The view must be added to the container before it is returned, as the pager expects.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the root view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        ((PhotoPagerActivity) context).finish();
    }

    public void onOutsidePhotoTap() {
    }
}
