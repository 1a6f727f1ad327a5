/*
 * Chat-room listener for the open chat that closes the screen when the current user is kicked or
 * the room is destroyed. Join and exit events are ignored.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.easemob.activity.ChatAllHistoryFragment;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.chat.EMChatManager;

class ChatRoomListener implements EMChatRoomChangeListener {
    final ChatActivity chatActivity;

    ChatRoomListener(ChatActivity activity) {
        chatActivity = activity;
    }

    @Override
    public void onMemberJoined(String roomId, String participant)
    {

    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant)
    {

    }

    @Override
    public void onMemberKicked(String roomId, String roomName, String username)
    {
        // The room id is compared with the chat target, so only events for the room shown on this
        // screen act.
        if(roomId.equals(chatActivity.toChatUsername))
        {
            String currentUser = EMChatManager.getInstance().getCurrentUser();
            // Kicks of other members are ignored; only the signed-in user's own kick leaves the
            // room and closes the screen.
            if(currentUser.equals(username))
            {
                EMChatManager.getInstance().leaveChatRoom(chatActivity.toChatUsername);
                chatActivity.finish();
                (new ChatAllHistoryFragment()).refresh();
            }
        }
    }

    @Override
    public void onChatRoomDestroyed(String roomId, String roomName)
    {
        // A destroyed room closes the screen without calling leaveChatRoom.
        if(roomId.equals(chatActivity.toChatUsername))
        {
            chatActivity.finish();
            (new ChatAllHistoryFragment()).refresh();
        }
    }

}
