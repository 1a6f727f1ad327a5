package com.norlerel.customer.easemob.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norlerel.customer.easemob.domain.User;

import java.util.List;

/**
 * Keeps the chat contacts in the chat database.
 */
public class UserDao {
    private final Context context;

    public UserDao(Context context) {
        this.context = context;
    }

    /** The helper of the user signed in now: a DAO may outlive a login. */
    private DbOpenHelper helper() {
        return DbOpenHelper.getInstance(context);
    }

    /** Replaces the stored contacts with these. */
    public void saveContactList(List<User> users) {
        // The delete and the inserts share one transaction: if any step throws, the old contacts
        // are kept.
        SQLiteDatabase db = helper().getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(DbOpenHelper.CONTACT_TABLE, null, null);
            // An empty list leaves the table empty.
            for (User user : users)
                saveContact(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void saveContact(User user) {
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("nick", user.getNick());
        // replace rather than insert, so a row that conflicts with an existing one overwrites it
        // instead of failing.
        helper().getWritableDatabase().replace(DbOpenHelper.CONTACT_TABLE, null, values);
    }

    public void deleteContact(String username) {
        // Removes every row with this username.
        helper().getWritableDatabase().delete(DbOpenHelper.CONTACT_TABLE, "username = ?", new String[]{username});
    }
}
