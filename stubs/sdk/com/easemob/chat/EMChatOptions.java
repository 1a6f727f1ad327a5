// Stands in for the Easemob 2 SDK class EMChatOptions.
package com.easemob.chat;

/**
 * Flags are only stored; this stub shows no notifications and plays no sound, unlike the SDK.
 */
public class EMChatOptions {
    boolean notificationEnable = true;
    boolean noticeBySound = true;
    boolean noticedByVibrate = true;
    boolean useSpeaker = true;

    public void setNotificationEnable(boolean enable) {
        notificationEnable = enable;
    }

    public void setNoticeBySound(boolean enable) {
        noticeBySound = enable;
    }

    public void setNoticedByVibrate(boolean enable) {
        noticedByVibrate = enable;
    }

    public void setUseSpeaker(boolean enable) {
        useSpeaker = enable;
    }
}
