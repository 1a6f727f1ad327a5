/*
 * Parses the lawsuit-lawyer reply and stores its code on the fragment. When the code is "201" it
 * passes the data string to onLawsuitLawyersLoaded. Malformed JSON or a failed request sends the
 * given message to the fragment's handler with what 2 and the load-error text.
 */
package com.norlerel.customer.fragment;

import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class HomeLawsuitLawyerCallback
        implements ResultListener
{final HomeFragment fragment;
    final Message message;

    HomeLawsuitLawyerCallback(HomeFragment homeFragment, Message msg) {
        fragment = homeFragment;
        message = msg;
    }

    public void onFinish(String responseStr)
    {
        Logger.debug(responseStr);
        try
        {
            JSONObject jsonObject = new JSONObject(responseStr);

            fragment.responseCode = jsonObject.getString("code");
            // Any other code is ignored without a message; only a parse failure or onError reports
            // an error.
            if (fragment.responseCode.equals("201"))
            {
                fragment.onLawsuitLawyersLoaded(jsonObject.getString("data"));
            }
        }
        catch (JSONException e)
        {
            message.what = 2;
            message.obj = fragment.getResources().getString(R.string.loaddata_error);
            fragment.handler.sendMessage(message);
        }
    }

    public void onError(String response)
    {
        message.what = 2;
        message.obj = fragment.getResources().getString(R.string.loaddata_error);
        fragment.handler.sendMessage(message);
    }
}
