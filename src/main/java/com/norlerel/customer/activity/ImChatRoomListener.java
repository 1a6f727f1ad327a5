/*
 * Reacts to events for the chat room open in the chat activity, whose room id is held in
 * chatUsername. The screen closes when that room is destroyed. It also closes, after leaving the
 * room, when the current user is the one kicked. Join and exit events are ignored.
 */
package com.norlerel.customer.activity;

import com.easemob.chat.EMChatManager;

class ImChatRoomListener implements com.easemob.EMChatRoomChangeListener {
    final ImChatActivity activity;

    ImChatRoomListener(ImChatActivity imChatActivity) {
        this.activity = imChatActivity;
    }

    public void onChatRoomDestroyed(String roomId, String roomName) {
        if (roomId.equals(this.activity.chatUsername)) {
            this.activity.finish();
        }
    }

    public void onMemberJoined(String roomId, String participant) {
    }

    public void onMemberExited(String roomId, String roomName, String participant) {
    }

    public void onMemberKicked(String roomId, String roomName, String participant) {
        // Both checks must hold, so a kick of another member, or in another room, leaves the
        // screen open.
        if (roomId.equals(this.activity.chatUsername) && EMChatManager.getInstance().getCurrentUser().equals(participant)) {
            EMChatManager.getInstance().leaveChatRoom(this.activity.chatUsername);
            this.activity.finish();
        }
    }
}
