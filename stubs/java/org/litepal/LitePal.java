// Stand-in for LitePal (org.litepal): keeps the app context and opens the app's SQLite database "onetq.db".
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    /** Stores the application context; a later call (a new Application) opens the database afresh. */
    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            // The name is fixed here; LitePal reads it from litepal.xml.
            database = context.openOrCreateDatabase("onetq.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }
}
