/*
 * Sets up the app's shared services when the process starts and keeps the login state that screens
 * share. onCreate sets the instance first, installs the crash handler, builds the single Volley
 * queue (every URL it sends passes through rewriteUrl) and the DataLoader on that queue, and
 * starts the image, database, push, SMS and chat SDKs. It then restores token, login flag and
 * username from preferences. The static fields stay readable from any screen, and updateLoginState
 * writes them back to preferences and posts a LoginEvent. A list of registered activities lets
 * callers finish the screens of one class or all of them.
 */
package com.norlerel.customer;

import android.app.Activity;
import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.easemob.EMCallBack;
import com.norlerel.customer.easemob.DemoHXSDKHelper;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.network.DataLoader;
import com.norlerel.customer.tools.CrashHandler;
import com.norlerel.customer.tools.PreferenceUtil;

import cn.jpush.android.api.JPushInterface;
import cn.smssdk.SMSSDK;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the login state, the one request queue and the open screens.
 */
public class CustomerApplication extends Application {

    /** The server setting: when set, the backend's addresses are sent to this base instead. */
    public static final String SERVER_PROPERTY = "customer.server";
    /**
     * The prefixes rewriteUrl looks for, tried in this order; the first match wins.
     */
    private static final String[] SERVER_BASES = {"http://203.0.113.10", "http://203.0.113.1", "https://api.weixin.qq.com"};

    /**
     * Holds "token" until onCreate reads the stored value or setToken replaces it;
     * updateLoginState stores whatever this holds at that moment.
     */
    public static String token = "token";
    public static boolean loggedIn;
    /**
     * Null until onCreate runs; every request of the app goes through this one queue.
     */
    public static RequestQueue requestQueue;
    public static DataLoader appComponent;

    /**
     * Set at the start of onCreate; the static setters pass it to PreferenceUtil as their context,
     * so they need onCreate to have run.
     */
    private static CustomerApplication instance;
    private static String username = "";

    /**
     * Screens added by addActivity, in order; add does not check for duplicates, so one screen can
     * appear twice.
     */
    private final List<Activity> activities = new ArrayList<>();
    private final DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The handler is initialised before it becomes the default, so uncaught exceptions on any
        // thread reach an initialised handler.
        CrashHandler.getInstance().init(this);
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        // HurlStack calls rewriteUrl on each request's URL before it connects, so the server
        // setting applies to every request on this queue.
        requestQueue = Volley.newRequestQueue(this, new HurlStack(CustomerApplication::rewriteUrl));
        appComponent = new DataLoader(requestQueue);
        // Fresco uses Java buffer memory and the Java transcoder with native code turned off, so
        // images decode without the native libraries.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
        LitePalApplication.initialize(this);
        JPushInterface.init(this);
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        hxSDKHelper.onInit(this);
        // Without a stored value the token stays "token", and loggedIn stays false.
        token = PreferenceUtil.getString(this, "token", "token");
        loggedIn = PreferenceUtil.getBoolean(this, "islogin", false);
        username = PreferenceUtil.getString(this, "username", "");
    }

    static String rewriteUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            for (String base : SERVER_BASES) {
                if (url.startsWith(base + "/")) {
                    return server + url.substring(base.length());
                }
            }
        }
        // Reached when the property is unset or empty, or when no base matches.
        return url;
    }

    public static CustomerApplication getInstance() {
        return instance;
    }

    public static String getUsername() {
        return username;
    }

    public static void setToken(String newToken) {
        token = newToken;
        PreferenceUtil.putString(instance, "token", newToken);
    }

    /** Keeps the login state and user id, stores them for the next start and tells the screens. */
    public static void updateLoginState(boolean isLogin, String userId) {
        loggedIn = isLogin;
        username = userId;
        // The flag, the user id and the current token are all persisted, so the next onCreate
        // restores this login.
        PreferenceUtil.putBoolean(instance, "islogin", isLogin);
        PreferenceUtil.putString(instance, "username", userId);
        PreferenceUtil.putString(instance, "token", token);
        // Posted after the fields and preferences change, so subscribers that read the static
        // fields see the new state.
        EventBus.getDefault().post(new Event.LoginEvent(isLogin));
    }

    public static RequestQueue getSharedRequestQueue() {
        return requestQueue;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Drops the screens of this class from the list, finishing those still open. */
    public void finishActivitiesOf(Class<?> cls) {
        // Loops over a copy so that removing from the list during the loop does not break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: subclasses of cls are kept.
            if (activity.getClass() == cls) {
                activities.remove(activity);
                // Screens already finishing are only dropped from the list.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Finishes every listed screen, then empties the list in one step.
     */
    public void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public void setHXId(String hxId) {
        hxSDKHelper.setHXId(hxId);
    }

    public void setPassword(String password) {
        hxSDKHelper.setPassword(password);
    }

    /** Leaves the chat account; callback may be null. */
    public void logout(EMCallBack callback) {
        hxSDKHelper.logout(callback);
    }
}
