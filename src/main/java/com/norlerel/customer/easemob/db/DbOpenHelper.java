/*
 * getInstance ties one cached helper to CustomerApplication.getUsername(). While that name stays
 * the same, all callers share the helper. When the name changes, the old helper is closed and a
 * helper for a database file named after the new user replaces it. onCreate makes both tables at
 * version 1.
 */
package com.norlerel.customer.easemob.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlerel.customer.CustomerApplication;

/**
 * The chat database of the signed-in user: contacts and contact invitations. One helper at a time,
 * opened again when another user has signed in.
 */
class DbOpenHelper extends SQLiteOpenHelper {
    static final String CONTACT_TABLE = "contacts";
    static final String INVITE_TABLE = "invite_messages";

    private static DbOpenHelper instance;
    private final String user;

    private DbOpenHelper(Context context, String user) {
        // For user "amy" the file is "amy_chat.db", so each user's data is kept apart.
        super(context, user + "_chat.db", null, 1);
        this.user = user;
    }

    /**
     * Synchronized so two threads cannot both close and replace the instance.
     */
    static synchronized DbOpenHelper getInstance(Context context) {
        String user = CustomerApplication.getUsername();
        if (instance == null || !instance.user.equals(user)) {
            if (instance != null)
                instance.close();
            instance = new DbOpenHelper(context.getApplicationContext(), user);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CONTACT_TABLE + " (username TEXT PRIMARY KEY, nick TEXT)");
        // status holds an enum ordinal and time a long.
        db.execSQL("CREATE TABLE " + INVITE_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, reason TEXT, status INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
