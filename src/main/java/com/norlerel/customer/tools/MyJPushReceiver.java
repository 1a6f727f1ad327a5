/*
 * Receives JPush broadcasts and dispatches on the intent action. Custom messages are forwarded as
 * an in-app broadcast while MainActivity is visible, stored under the msgid preference, and may
 * open ChatActivity. Notifications are parsed from their JSON extras, and the fragment value
 * decides the action. Both notification handlers send logged-out users to AppLoginActivity and,
 * for onUnionPaySuccess, call onPaySuccess on the live UnionPayActivity instance; only an opened
 * notification otherwise starts MainActivity with the fragment. Other actions are only logged.
 */
package com.norlerel.customer.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.activity.ChatActivity;
import com.norlerel.customer.activity.MainActivity;
import com.norlerel.customer.activity.UnionPayActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
    	
        Bundle bundle = intent.getExtras();
        // Every received action is logged with all its extras before dispatch.
        Logger.log("[MyReceiver] onReceive - " + intent.getAction() + ", extras: "
                + bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
        	Logger.log("[MyReceiver] 接收Registration Id : "
                    + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
                .getAction())) {
        	// Any broadcast to the visible main screen goes out before the message is saved under
        	// msgid and before any chat screen starts.
        	handleMessageReceived(context, bundle);
            Logger.log("接收到推送下来的自定义消息:");
            PreferenceUtil.putString(context, "msgid", bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // ChatActivity is started only when the iseasemoblogin flag is set; NEW_TASK is
            // required because a receiver context has no activity task.
            boolean isEasemobLogin = PreferenceUtil.getBoolean(context,"iseasemoblogin",false);
            if (isEasemobLogin) {
                Intent chatIntent = new Intent();
                chatIntent.setClass(context.getApplicationContext(), ChatActivity.class);
                chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                chatIntent.putExtra("optionType", "");
                context.getApplicationContext().startActivity(chatIntent);
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
                .getAction())) {
            Logger.log("[MyReceiver] 接收到推送下来的通知");
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Logger.log("[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
            // A missing extra defaults to "{}", which holds no fragment key, so the handler's
            // getString throws and the JSONException is only logged.
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA, "{}");
        	handleNotificationReceived(context, bundle, extras);

        	
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
                .getAction())) {
        	Logger.log("用户打开了通知");
        	// An opened notification also forwards its message to the visible main screen before
        	// acting on the fragment.
        	handleMessageReceived(context, bundle);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA, "{}");
            Logger.log(extras.isEmpty() ? "empty" : "not empty");
            handleNotificationOpened(context, bundle, extras);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
                .getAction())) {
        	Logger.log("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        	
        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
        	// Read from the intent itself rather than the bundle, with false when the extra is
        	// absent.
        	boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        	Logger.log("[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
        	Logger.log("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read with its matching getter: the notification ID as an int, the connection
        // flag as a boolean, and everything else as a string.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
            	sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // Forwards the pushed message as a broadcast while the main screen is visible
    private void handleMessageReceived(Context context,Bundle bundle) {

        // Nothing is sent unless MainActivity reports itself visible through its static flag.
        if(MainActivity.isVisible){
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Intent msgIntent = new Intent("com.norlerel.customer.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // Extras are attached only when they parse as a JSON object with at least one key; a
            // parse failure is ignored, and the broadcast still carries the message.
            if (!HttpUtil.isEmpty(extras)) {
                try {
                    JSONObject extrasJson = new JSONObject(extras);
                    if (extrasJson != null && extrasJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                        Logger.log(extras);
                    }
                } catch (JSONException e) {

                }
            }
            context.sendBroadcast(msgIntent);
        }

    }

    private void handleNotificationReceived(Context context, Bundle bundle, String jsondata) {
       try {
           JSONObject json =new JSONObject(jsondata);

           // getString throws JSONException when fragment is absent, which ends this method
           // through the catch below.
           String method = json.getString("fragment");
           Logger.log(method);
           boolean islogin= PreferenceUtil.getBoolean(context,"islogin",false);
           // Logged-out users get the login screen as a new launcher task; the fragment is then
           // not acted on.
           if(!islogin){
               Intent intent = new Intent(Intent.ACTION_MAIN);
               intent.addCategory(Intent.CATEGORY_LAUNCHER);
               intent.setClass(context, AppLoginActivity.class);
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
               context.startActivity(intent);
           }else {
                if (method.equals("onUnionPaySuccess")) {
                    Logger.log("UnionPayActivity.instance != null");
                    // The static instance is null when no UnionPayActivity is alive, and the
                    // payment event is then dropped.
                    if(UnionPayActivity.instance != null) {
                        UnionPayActivity.instance.onPaySuccess();
                    }
                }

           }
       }catch (JSONException ex){
           Logger.log(ex.toString());

       }

    }

    private void handleNotificationOpened(Context context, Bundle bundle, String jsondata) {
        try {
                JSONObject json = new JSONObject(jsondata);
                String method = json.getString("fragment");
                Logger.log(method);
                boolean islogin= PreferenceUtil.getBoolean(context,"islogin",false);
                if(!islogin){
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setClass(context, AppLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(intent);
                }else{
                    if (method.equals("onUnionPaySuccess")) {
                        Logger.log("UnionPayActivity.instance != null");
                        if(UnionPayActivity.instance != null) {
                            UnionPayActivity.instance.onPaySuccess();
                        }

                    }else {
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    // Adds fragment into the received bundle, so MainActivity gets every original
                    // push extra plus this key.
                    bundle.putString("fragment", method);
                    mainIntent.putExtras(bundle);
                    // CLEAR_TOP removes any activities above an existing MainActivity in its task;
                    // NEW_TASK is required when starting from a receiver context.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                    Logger.log(method+"UnionPayActivity.instance != null"+UnionPayActivity.instance);

                }
            }

        }catch (JSONException ex){
            Logger.log(ex.toString());

        }

    }


}
