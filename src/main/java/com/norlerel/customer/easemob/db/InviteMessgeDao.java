/*
 * Each method fetches the helper afresh and maps InviteMessage to rows of the invitation table and
 * back. saveMessage inserts, updateMessage changes columns of one row by id, deleteMessage removes
 * rows by sender, and getMessagesList reads all rows. Status is stored as the ordinal of
 * InviteMesageStatus, so reordering the enum's constants would change the meaning of rows already
 * stored.
 */
package com.norlerel.customer.easemob.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.norlerel.customer.easemob.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps contact invitations and their answers in the chat database, newest first.
 */
public class InviteMessgeDao {
    private final Context context;

    public InviteMessgeDao(Context context) {
        this.context = context;
    }

    /** The helper of the user signed in now: a DAO may outlive a login. */
    private DbOpenHelper helper() {
        return DbOpenHelper.getInstance(context);
    }

    public void saveMessage(InviteMessage message) {
        ContentValues values = new ContentValues();
        values.put("username", message.getFrom());
        values.put("reason", message.getReason());
        // For example, the third constant is saved as 2; getMessagesList indexes values() with it.
        values.put("status", message.getStatus().ordinal());
        values.put("time", message.getTime());
        // id is left out: AUTOINCREMENT assigns it, and because ids only grow, the id DESC read
        // gives insertion order newest first.
        helper().getWritableDatabase().insert(DbOpenHelper.INVITE_TABLE, null, values);
    }

    /** values: columns to change, e.g. "status" with the ordinal of the new InviteMesageStatus. */
    public void updateMessage(int id, ContentValues values) {
        helper().getWritableDatabase().update(DbOpenHelper.INVITE_TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }

    public void deleteMessage(String from) {
        // Removes every invitation from that user, not just one.
        helper().getWritableDatabase().delete(DbOpenHelper.INVITE_TABLE, "username = ?", new String[]{from});
    }

    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> messages = new ArrayList<InviteMessage>();
        // Ordered by id rather than time, since ids follow insertion order.
        Cursor cursor = helper().getReadableDatabase().query(DbOpenHelper.INVITE_TABLE, null, null, null, null, null, "id DESC");
        try {
            while (cursor.moveToNext()) {
                InviteMessage message = new InviteMessage();
                message.setId(cursor.getInt(cursor.getColumnIndex("id")));
                message.setFrom(cursor.getString(cursor.getColumnIndex("username")));
                message.setReason(cursor.getString(cursor.getColumnIndex("reason")));
                message.setStatus(InviteMessage.InviteMesageStatus.values()[cursor.getInt(cursor.getColumnIndex("status"))]);
                message.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                messages.add(message);
            }
        } finally {
            // Closed in finally, so an exception inside the loop still releases the cursor.
            cursor.close();
        }
        return messages;
    }
}
