/*
 * Wraps Volley for the app's form POSTs. FormRequest carries the parameters and decodes the reply,
 * and each request method builds one, logs the URL and parameters, and adds it to the given queue.
 * request reports to a ResultListener and sendRequest to a Callback. The other methods read the
 * app's version, check text and phone numbers, and download images.
 */
package com.norlerel.customer.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norlerel.customer.callback.ResultListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Form requests to the backend, and the small checks that go with them.
 */
public class HttpUtil {

    /** A POST with form parameters whose reply is read as UTF-8 text. */
    public static class FormRequest extends StringRequest {

        private final Map<String, String> params;

        public FormRequest(String url, Map<String, String> params, Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {
            super(Method.POST, url, listener, errorListener);
            this.params = params;
        }

        @Override
        protected Map<String, String> getParams() {
            return params;
        }

        @Override
        protected Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
            // The body is decoded as UTF-8 whatever charset the reply declares, and the cache
            // entry is built from the reply's headers.
            return Response.success(new String(response.data, java.nio.charset.StandardCharsets.UTF_8),
                    com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        }
    }

    public interface Callback<T> {
        void onResponse(T content);
    }

    public static void request(RequestQueue requestQueue, String url, Map<String, String> params, ResultListener listener) {
        // Passes a null tag, so this request has no tag to cancel it by.
        request(requestQueue, url, params, listener, null);
    }

    /** The tag lets a screen cancel its requests when it closes. */
    public static void request(RequestQueue requestQueue, String url, Map<String, String> params, ResultListener listener, String tag) {
        Logger.log(url + " " + params);
        Request<String> request = new FormRequest(url, params, listener::onFinish,
                error -> listener.onError(String.valueOf(error.getMessage())));
        request.setTag(tag);
        requestQueue.add(request);
    }

    public static void sendRequest(RequestQueue requestQueue, String url, Map<String, String> params, Callback<String> callback) {
        Logger.log(url + " " + params);
        // Failures only go to the log: the callback runs on success alone.
        requestQueue.add(new FormRequest(url, params, callback::onResponse,
                error -> Logger.error(url + " " + error)));
    }

    public static void addRequest(RequestQueue requestQueue, Request<?> request) {
        requestQueue.add(request);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty name when the package lookup fails; getVersionCode returns 0
            // in the same case.
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isEmpty(String text) {
        // True for null as well as for an empty string.
        return TextUtils.isEmpty(text);
    }

    /** 手机号: 11 digits starting with 1. */
    public static boolean isMobileNumber(String phone) {
        // matches needs the whole string to fit, so "12345678901" passes while a leading "+" or a
        // twelfth digit fails; null gives false.
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Downloads an image; it blocks, so callers run it off the main thread. Null when it cannot be read. */
    public static Bitmap downloadBitmap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // try-with-resources closes the stream before the finally block disconnects;
            // decodeStream returns null for data it cannot decode.
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // A malformed URL is an IOException too, so it also ends here and returns null.
            Logger.log(url + " " + e);
            return null;
        }
    }
}
