/* Stand-in for ActiveAndroid (not served by any registry): a row of the table its class names. */
package com.activeandroid;

public abstract class Model {

    Long id;

    public final Long getId() {
        return id;
    }

    /**
     * A save announces no content change, unlike the library, which notifies its ContentProvider
     * URI for the table.
     */
    public final Long save() {
        android.database.sqlite.SQLiteDatabase db = ActiveAndroid.database(getClass());
        String table = ActiveAndroid.tableName(getClass());
        if (id == null) {
            id = db.insert(table, null, ActiveAndroid.values(this));
        } else {
            db.update(table, ActiveAndroid.values(this), "Id = ?", new String[]{String.valueOf(id)});
        }
        return id;
    }

    public final void delete() {
        if (id == null) return;
        ActiveAndroid.database(getClass()).delete(ActiveAndroid.tableName(getClass()), "Id = ?", new String[]{String.valueOf(id)});
        id = null;
    }
}
