package com.norlerel.customer.easemob.applib.controller;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.easemob.chat.EMMessage;
import com.norlerel.customer.easemob.DemoHXSDKModel;

/**
 * Alerts the user to a new message or invitation, as the chat settings allow.
 */
public class HXNotifier {
    private final Context context;
    private final DemoHXSDKModel model;

    HXNotifier(Context context, DemoHXSDKModel model) {
        this.context = context;
        this.model = model;
    }

    /** message: the new message, or null for an invitation. */
    public void onNewMsg(EMMessage message) {
        viberateAndPlayTone(message);
    }

    /** message may be null (an invitation). */
    public void viberateAndPlayTone(EMMessage message) {
        // The master switch silences both vibration and sound.
        if (!model.getSettingMsgNotification())
            return;
        if (model.getSettingMsgVibrate())
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 180, 80, 120}, -1);
        if (model.getSettingMsgSound()) {
            Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // No tone is set on some devices.
            if (ringtone != null)
                ringtone.play();
        }
    }
}
