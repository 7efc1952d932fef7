package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Stand-in for DBFlow (not served by the registries here): an open SQLite database that runs SQL
 * with its values bound as parameters.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor rawQuery(String sql, List<Object> args) {
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(args.get(i));
        }
        return database.rawQuery(sql, selectionArgs);
    }

    public void execSQL(String sql, List<Object> args) {
        database.execSQL(sql, args.toArray());
    }
}
