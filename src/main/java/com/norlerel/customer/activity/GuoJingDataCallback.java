/*
 * Loads the city names for the reservation picker. On 201 it appends each element's "city" from
 * the "data" array to cityNames and then builds the city picker. 304 refreshes the token under
 * "getGuojingLawCity", which loads the list again, and 309 calls loadCityList directly.
 */
package com.norlerel.customer.activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

class GuoJingDataCallback implements ResultListener {
    final CooperationActivity activity;

    GuoJingDataCallback(CooperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        Logger.debug("getGuoJingDataList :" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.reply = jsonObject.getString("code");
            if (activity.reply.equals("201")) {
                // The array is parsed from the string form of "data". Names are appended to
                // whatever cityNames already holds.
                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject cityObject = (JSONObject) jsonArray.get(i);
                    activity.cityNames.add(cityObject.get("city").toString());
                    Logger.debug(cityObject.get("city").toString());
                }
                activity.initCityPicker();
            } else if (activity.reply.equals("304")) {
                Logger.debug("TOKEN_OVERDUE");
                activity.refreshToken("getGuojingLawCity");
            } else if (activity.reply.equals("309")) {
                Logger.debug("TOKEN_ERROR");
                activity.loadCityList();
            }
        } catch (JSONException e) {
            Logger.debug(e.toString());
        }
    }

    @Override
    public void onError(String error) {
        Logger.debug(error);
    }
}
