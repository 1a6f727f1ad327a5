package com.norlerel.customer.network;

import com.android.volley.RequestQueue;
import com.norlerel.customer.tools.HttpUtil;

import java.util.Map;

/**
 * Sends a form request and hands its reply back together with the request's "action".
 */
public class DataLoader {

    private final RequestQueue requestQueue;

    public DataLoader(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void request(String url, Map<String, String> params, ResponseListener listener) {
        // The action is read before sending, so each reply carries its own request's action even
        // when requests share a listener. It is null if params has no "action".
        String action = params.get("action");
        // The map is not copied. Volley reads it when the request runs, so later changes to it are
        // sent.
        requestQueue.add(new HttpUtil.FormRequest(url, params,
                response -> listener.onResponse(response, action),
                error -> listener.onError(error, action)));
    }
}
