// Stand-in for Mob's SMSSDK: sends no text message; it makes a 4-digit code per phone, which a test or the start
// driver reads with SMSSDK.getSentCode(phone), and checks submitted codes against it. Results reach the registered
// EventHandlers on a background thread, as the real SDK's do.
package cn.smssdk;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();
    private static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private static final Random random = new Random();

    /** Starts a fresh session: no handlers, no codes. */
    public static void initSDK(Context context, String appKey, String appSecret) {
        handlers.clear();
        codes.clear();
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /** "Sends" a new code to the phone; the handlers get RESULT_COMPLETE. */
    public static void getVerificationCode(String country, String phone) {
        codes.put(phone, String.format("%04d", random.nextInt(10000)));
        deliver(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
    }

    /** RESULT_COMPLETE with {country, phone} when the code is the one last sent to the phone, else RESULT_ERROR. */
    public static void submitVerificationCode(String country, String phone, String code) {
        if (code != null && code.equals(codes.get(phone))) {
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("country", country);
            data.put("phone", phone);
            deliver(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            deliver(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("验证码错误"));
        }
    }

    /** The code last sent to the phone, or null: what the user would read in the text message. */
    public static String getSentCode(String phone) {
        return codes.get(phone);
    }

    private static void deliver(final int event, final int result, final Object data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(event, result, data);
                }
            }
        }).start();
    }
}
