/*
 * Closes CrossBorderActivity's progress dialog on each failure and passes the data string of a
 * successful supplier response to handleSupplierResponse.
 */
package com.norlerel.customer.activity;

import android.widget.Toast;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the supplier list response. Only code "201" shows the list; other codes and malformed
 * JSON end the loading as a network error does.
 */
class CrossBorderLoadCallback implements ResultListener {
    final CrossBorderActivity activity;

    CrossBorderLoadCallback(CrossBorderActivity crossBorderActivity) {
        activity = crossBorderActivity;
    }

    @Override
    public void onError(String errorMessage) {
        // Every failure path ends here, so the dialog is dismissed and the same loaddata_error
        // toast is shown. The errorMessage argument itself is never read.
        activity.dismissProgressDialog();
        Toast.makeText(activity, activity.getResources().getString(R.string.loaddata_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish(String response) {
        Logger.log(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when the code key is missing, which lands in the
            // catch below.
            if (jsonObject.getString("code").equals("201"))
            {
                // This callback does not dismiss the dialog on the success path.
                activity.handleSupplierResponse(jsonObject.getString("data"));
            }
            else
            {
                // The whole raw response is passed as the message, though onError does not read
                // it.
                onError(response);
            }
        }
        catch (JSONException e)
        {
            Logger.log(e.toString());
            onError(e.toString());
        }
    }
}
