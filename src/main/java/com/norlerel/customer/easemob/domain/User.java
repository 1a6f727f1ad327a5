package com.norlerel.customer.easemob.domain;

/**
 * A chat contact: the chat user name, a nick to show, the header letter the contact list groups by
 * and the unread count (used by the "item_new_friends" row for new invitations).
 */
public class User {
    private String username;
    private String nick;
    /**
     * UserDao stores only username and nick, so header and unreadMsgCount are not persisted.
     */
    private String header;
    private int unreadMsgCount;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }
}
