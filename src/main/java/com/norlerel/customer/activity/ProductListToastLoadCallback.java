/*
 * Handles the reply to the non-litigation product list request. A JSON reply with code "201" hands
 * its "data" string to the activity's non-litigation handler. A transport error dismisses the
 * progress dialog and shows a short load-error toast.
 */
package com.norlerel.customer.activity;

import android.widget.Toast;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ProductListToastLoadCallback implements ResultListener {
    final ProductListActivity activity;

    ProductListToastLoadCallback(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public void onFinish(String result) {
        Logger.log( result);
        try{
            JSONObject jsonResponse = new JSONObject(result);
            // Other codes and malformed replies, including a missing "code" or "data", only reach
            // the log. The progress dialog stays up in those cases.
            if(jsonResponse.getString("code").equals("201")){
                activity.onNonLitigationResponse(jsonResponse.getString("data"));
            }
        }catch (JSONException e){
            Logger.log( e.toString());
        }
    }

    @Override
    public void onError(String result) {
        activity.dismissProgressDialog();
        // The toast is built with Toast directly, not through the activity's showShortToast
        // helper.
        Toast.makeText(activity,activity.getResources().getString(R.string.loaddata_error),Toast.LENGTH_SHORT).show();
    }
}
