/*
 * Handles the reply to the legal-protection product list request. A JSON reply with code "201"
 * passes its "data" string to the activity. A transport error dismisses the progress dialog and
 * shows a short load-error toast.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ProductListLoadCallback implements ResultListener {
    final ProductListActivity activity;

    ProductListLoadCallback(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public void onFinish(String result) {
        Logger.log( result);
        try{
            JSONObject jsonResponse = new JSONObject(result);
            // Any other code is ignored. A reply that is not JSON, or that lacks "code" or "data",
            // throws JSONException, which is only logged. In neither case is the progress dialog
            // dismissed here.
            if(jsonResponse.getString("code").equals("201")){
                activity.onLegalProtectResponse(jsonResponse.getString("data"));
            }
        }catch (JSONException e){
            Logger.log( e.toString());
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.dismissProgressDialog();
        activity.showShortToast(activity.getResources().getString(R.string.loaddata_error));
    }
}
