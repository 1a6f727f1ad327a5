package com.norlerel.customer.callback;

/**
 * The answer to a request sent with HttpUtil: the reply text, or what went wrong.
 */
public interface ResultListener {

    /**
     * Called with the reply text.
     */
    void onFinish(String response);

    /**
     * Called with a description of the failure instead of a reply.
     */
    void onError(String error);
}
