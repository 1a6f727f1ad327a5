/*
 * Parses a lawyer list reply as JSON and branches on its code string, writing responseCode and
 * responseData onto the shared LawyerFragment. A 201 reply hands the data to onLawyersLoaded. A
 * 202 reply steps the page back and either toasts or empties the list. A 304 reply starts a token
 * refresh, and 309 opens login. A transport error only updates the empty state, and a JSON error
 * is only logged.
 */
package com.norlerel.customer.fragment;

import android.content.Intent;

import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the lawyer list response. The request's filters and page are kept with it.
 */
class LawyerListCallback implements ResultListener {

    final LawyerFragment fragment;
    final String typeId;
    final String regionId;
    final String sortId;
    final String pageIndex;

    LawyerListCallback(LawyerFragment fragment, String typeId, String regionId, String sortId, String pageIndex) {
        this.fragment = fragment;
        this.typeId = typeId;
        this.regionId = regionId;
        this.sortId = sortId;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onFinish(String responseFromServer) {
        Logger.log(responseFromServer);
        try {
            JSONObject jsonObject = new JSONObject(responseFromServer);
            // getString throws JSONException if "code" is missing, and the catch below only logs
            // it. A code outside the four handled ones falls through with no change on screen.
            fragment.responseCode = jsonObject.getString("code");
            if (fragment.responseCode.equals("201")) {
                fragment.responseData = jsonObject.getString("data");
                fragment.onLawyersLoaded(fragment.responseData);
            } else if (fragment.responseCode.equals("202")) {
                Logger.log("NO_MORE_DATA");
                // The shared page counter steps back by one but never below zero: pageNow 3
                // becomes 2, while 0 stays 0.
                if (fragment.pageNow != 0) fragment.pageNow--;
                // During a load-more the rows already shown are kept and only a toast appears. For
                // a fresh query, an empty result clears the list.
                if (fragment.loadingMore) {
                    ToastUtil.show(LawyerFragment.activity, "没有更多数据了。");
                } else {
                    fragment.lawyerList.clear();
                }
                fragment.updateEmptyState();
            } else if (fragment.responseCode.equals("304")) {
                Logger.log("TOKEN_OVERDUE");
                // The reply's data is not read; the fragment's refreshToken handles the expired
                // token.
                fragment.refreshToken();
            } else if (fragment.responseCode.equals("309")) {
                Logger.log("TOKEN_ERROR");
                // An invalid token is not retried: the login screen opens.
                fragment.updateEmptyState();
                fragment.startActivity(new Intent(LawyerFragment.activity, AppLoginActivity.class));
            }
        } catch (JSONException jsonException) {
            Logger.log(jsonException.toString());
        }
    }

    @Override
    public void onError(String error) {
        Logger.log(error);
        // A failed request changes no list data; only the empty-state view is updated.
        fragment.updateEmptyState();
    }
}
