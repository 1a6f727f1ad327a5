// Stand-in for LitePal's Connector: opens the app's "litepal.db" SQLite database for the Context given to
// LitePalApplication.initialize (a new Context, as after an app restart, opens it afresh).
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

public class Connector {

    private static SQLiteDatabase database;
    private static Context openedFor;

    public static synchronized SQLiteDatabase getDatabase() {
        Context context = LitePalApplication.getContext();
        if (database == null || openedFor != context) {
            if (database != null) {
                database.close();
            }
            // The name is fixed here, where LitePal takes it from litepal.xml.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            openedFor = context;
        }
        return database;
    }
}
