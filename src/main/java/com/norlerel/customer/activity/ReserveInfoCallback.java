/*
 * Handles the reservation-information reply. Code "201" shows the returned data and binds the
 * re-apply bar text. Code "202" binds the apply bar text. Code "304" starts a token swap, and
 * "309" opens login. Other codes do nothing, and parse failures and transport errors are only
 * logged.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reserve information response. The "code" value is stored in the activity's responseCode
 * field.
 */
class ReserveInfoCallback implements ResultListener {
    final ReserveInformationActivity activity;

    ReserveInfoCallback(ReserveInformationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFinish(String result) {
        Logger.log("getGuoJingReserveInformation :" + result);
        try{
            JSONObject jsonResponse = new JSONObject(result);
            activity.responseCode = jsonResponse.getString("code");
            if(activity.responseCode.equals("201")){
                // showReserveInfo runs before the bar text is bound. If "data" is missing,
                // JSONException skips the binding as well.
                activity.showReserveInfo(jsonResponse.getString("data"));
                activity.bindBarTextClick(R.string.reserve_reapply_bartext);
            }else if(activity.responseCode.equals("202")){
                // On "202" no "data" is read; only the apply bar text is bound.
                activity.bindBarTextClick(R.string.reserve_apply_bartext);
            }else if(activity.responseCode.equals("304")){
                Logger.log("TOKEN_OVERDUE");
                // swapToken is the only step on "304"; the bar text stays unbound until a later
                // reply binds it.
                activity.swapToken();
            }else if(activity.responseCode.equals("309")){
                Logger.log("TOKEN_ERROR");
                // "309": the token is unknown, the user logs in again.
                activity.startActivity(new Intent(activity, AppLoginActivity.class));
            }
        }catch (JSONException e){
            Logger.logError(  );
        }
    }

    @Override
    public void onError(String result) {
        // A transport error binds no bar text and leaves responseCode unchanged.
        Logger.log(result);
    }
}
