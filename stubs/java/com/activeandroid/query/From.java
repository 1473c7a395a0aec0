/* Stand-in for ActiveAndroid (not served by any registry): a query on one table, values as parameters. */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.QueryAccess;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> type;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    /**
     * Only executeSingle sets limit, and there is no orderBy, offset or join as in the library's
     * From.
     */
    private String limit;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... values) {
        if (where.length() > 0) where.append(" AND ");
        where.append('(').append(clause).append(')');
        for (Object value : values) {
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = QueryAccess.database(type);
        String table = ActiveAndroid.tableName(type);
        String selection = where.length() > 0 ? where.toString() : null;
        String[] selectionArgs = args.toArray(new String[0]);
        List<T> rows = new ArrayList<>();
        if (delete) {
            db.delete(table, selection, selectionArgs);
            // A delete gives an empty list here and announces no change, where the library's
            // execute returns null after notifying its ContentProvider.
            return rows;
        }
        try (Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null, limit)) {
            while (cursor.moveToNext()) {
                rows.add((T) QueryAccess.read(type, cursor));
            }
        }
        return rows;
    }

    public <T extends Model> T executeSingle() {
        limit = "1";
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
