/* Stand-in for ActiveAndroid (not served by any registry): what the query package may use of the store. */
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class QueryAccess {

    private QueryAccess() {
    }

    public static SQLiteDatabase database(Class<? extends Model> type) {
        return ActiveAndroid.database(type);
    }

    public static Model read(Class<? extends Model> type, Cursor cursor) {
        return ActiveAndroid.read(type, cursor);
    }
}
