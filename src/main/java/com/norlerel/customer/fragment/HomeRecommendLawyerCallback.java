/*
 * Handles the recommended lawyer response. On code "201" it hands the data string to
 * onLawyersLoaded, and any other code is dropped without a message. A parse failure or a network
 * error posts what=2 with the load-error text through the fragment's handler, using the Message
 * passed in.
 */
package com.norlerel.customer.fragment;

import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the recommended lawyer shown on the home page.
 */
class HomeRecommendLawyerCallback implements ResultListener {

    final HomeFragment fragment;
    final Message message;

    HomeRecommendLawyerCallback(final HomeFragment target, final Message msg) {
        fragment = target;
        message = msg;
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject json = new JSONObject(response);
            // questionStatus is a fragment field that the other home callbacks also overwrite.
            fragment.questionStatus = json.getString("code");
            if (fragment.questionStatus.equals("201")) {
                fragment.onLawyersLoaded(json.getString("data"));
            }
        } catch (JSONException jse) {
            // A response that cannot be parsed, or one missing the "code" or "data" key, ends
            // here.
            message.what = 2;
            message.obj = fragment.getResources().getString(R.string.loaddata_error);
            fragment.handler.sendMessage(message);
        }
    }

    @Override
    public void onError(String response) {
        message.what = 2;
        message.obj = fragment.getResources().getString(R.string.loaddata_error);
        fragment.handler.sendMessage(message);
    }
}
