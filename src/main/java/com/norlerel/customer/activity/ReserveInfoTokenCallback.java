package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a token refresh for reserve information. The data is re-requested only with a new token
 * ("201").
 */
class ReserveInfoTokenCallback implements ResultListener {
    final ReserveInformationActivity activity;

    ReserveInfoTokenCallback(ReserveInformationActivity reserveInformationActivity){
        this.activity = reserveInformationActivity;
    }

    @Override
    public void onFinish(String result) {
        Logger.log(result);
        try{
            JSONObject jsonResponse = new JSONObject(result);
            activity.responseCode = jsonResponse.getString("code");
            if(activity.responseCode.equals("201")){
                CustomerApplication.token = jsonResponse.getString("token");
                PreferenceUtil.putString(activity,"token",CustomerApplication.token);
                Logger.log( "new token received");
            }else{
                // A failed refresh ends here: the old token would only answer "304" again.
                return;
            }
            activity.requestReserveInfo();
        }catch (JSONException e){
            Logger.log(  e.toString());
        }
    }

    @Override
    public void onError(String result) {
        Logger.log(result);
    }

}
