package com.norlerel.customer.network;

import com.android.volley.VolleyError;

/**
 * The answer to a request sent with DataLoader, with the request's action.
 */
public interface ResponseListener {

    /**
     * action is the request's "action" parameter, or null when it had none.
     */
    void onResponse(String response, String action);

    void onError(VolleyError error, String action);
}
