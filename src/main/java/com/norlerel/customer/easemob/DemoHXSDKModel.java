/*
 * Reads and writes four boolean chat preferences through PreferenceUtil, each under its own key.
 * The getters fall back to true when a key has never been written. HXNotifier calls these getters
 * on every alert, so a change takes effect at the next one.
 */
package com.norlerel.customer.easemob;

import android.content.Context;

import com.norlerel.customer.tools.PreferenceUtil;

/**
 * The chat settings of the settings screen (new-message alert, sound, vibration, speaker), kept in
 * the app's preferences; all on by default.
 */
public class DemoHXSDKModel {
    /**
     * Used for every preference read and write; HXSDKHelper passes the context it is initialised
     * with.
     */
    private final Context context;

    public DemoHXSDKModel(Context context) {
        this.context = context;
    }

    /**
     * Master switch: when it is false, HXNotifier neither vibrates nor plays a tone, whatever the
     * other settings say.
     */
    public boolean getSettingMsgNotification() {
        return PreferenceUtil.getBoolean(context, "setting_msg_notification", true);
    }

    public void setSettingMsgNotification(boolean enable) {
        PreferenceUtil.putBoolean(context, "setting_msg_notification", enable);
    }

    public boolean getSettingMsgSound() {
        return PreferenceUtil.getBoolean(context, "setting_msg_sound", true);
    }

    public void setSettingMsgSound(boolean enable) {
        PreferenceUtil.putBoolean(context, "setting_msg_sound", enable);
    }

    public boolean getSettingMsgVibrate() {
        return PreferenceUtil.getBoolean(context, "setting_msg_vibrate", true);
    }

    public void setSettingMsgVibrate(boolean enable) {
        PreferenceUtil.putBoolean(context, "setting_msg_vibrate", enable);
    }

    public void setSettingMsgSpeaker(boolean enable) {
        PreferenceUtil.putBoolean(context, "setting_msg_speaker", enable);
    }
}
