/*
 * Receives the home banner response and reports the outcome to HomeFragment's handler through the
 * Message it was given. Code "201" stores the data string in fragment.responseData, passes it to
 * onBannersLoaded, then posts what=1 with the raw response as obj. Any other code goes to onError,
 * which falls back to fragment.getBanners() and posts what=1 if that list is non-empty, or what=2
 * with the load-error text if it is empty.
 */
package com.norlerel.customer.fragment;

import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class HomeBannerCallback implements ResultListener {

    final HomeFragment fragment;
    final Message message;

    HomeBannerCallback(final HomeFragment target, final Message msg) {
        fragment = target;
        message = msg;
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject json = new JSONObject(response);
            // questionStatus is a fragment field that the other home callbacks also write, so it
            // holds whichever response was handled last.
            fragment.questionStatus = json.getString("code");
            if (fragment.questionStatus.equals("201")) {
                fragment.responseData = json.getString("data");
                fragment.onBannersLoaded(fragment.responseData);
                Logger.log(fragment.responseData);
                message.what = 1;
                message.obj = response;
                fragment.handler.sendMessage(message);
            } else {
                onError(response);
            }
        } catch (JSONException jse) {
            // Unparsable JSON or a missing "code" or "data" key ends here and posts what=2 without
            // trying the fallback list.
            message.what = 2;
            message.obj = fragment.getResources().getString(R.string.loaddata_error);
            fragment.handler.sendMessage(message);
        }
    }

    @Override
    public void onError(String response) {
        Logger.log(response);
        // The fallback list replaces the static HomeFragment.banners, and on the what=1 path obj
        // is left as it was.
        HomeFragment.banners = fragment.getBanners();
        if (HomeFragment.banners.size() > 0) {
            message.what = 1;
        } else {
            message.what = 2;
            message.obj = fragment.getResources().getString(R.string.loaddata_error);
        }
        fragment.handler.sendMessage(message);
    }
}
