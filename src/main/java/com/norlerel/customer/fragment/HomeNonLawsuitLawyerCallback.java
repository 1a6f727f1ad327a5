/*
 * Handles the non-lawsuit lawyer list response. On code "201" the data string is stored in
 * fragment.responseData and handed to onNonLawsuitLawyersLoaded. A parse failure or a network
 * error posts what=2 with the load-error text to the fragment's handler through the Message it was
 * given.
 */
package com.norlerel.customer.fragment;

import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class HomeNonLawsuitLawyerCallback implements ResultListener {

    final HomeFragment fragment;
    final Message message;

    HomeNonLawsuitLawyerCallback(final HomeFragment target, final Message msg) {
        fragment = target;
        message = msg;
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject json = new JSONObject(response);
            fragment.questionStatus = json.getString("code");
            // Any other code does nothing, so no message reaches the handler in that case.
            if (fragment.questionStatus.equals("201")) {
                fragment.responseData = json.getString("data");
                fragment.onNonLawsuitLawyersLoaded(fragment.responseData);
            }
        } catch (JSONException jse) {
            // Unparsable JSON or a missing "code" or "data" key lands here.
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
