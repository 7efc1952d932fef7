package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow (not served by the registries here): one SQLite database, opened on first
 * use in FlowManager's context, with each of its tables created from its adapter's creation query.
 */
public class DatabaseDefinition {
    private final String databaseName;
    private final int databaseVersion;
    private final List<ModelAdapter<?>> modelAdapters = new ArrayList<>();
    private DatabaseWrapper writableDatabase;

    public DatabaseDefinition(String databaseName, int databaseVersion) {
        this.databaseName = databaseName;
        this.databaseVersion = databaseVersion;
    }

    public void addModelAdapter(ModelAdapter<?> modelAdapter) {
        modelAdapters.add(modelAdapter);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (writableDatabase == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(FlowManager.getContext(), databaseName + ".db", null, databaseVersion) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (ModelAdapter<?> modelAdapter : modelAdapters) {
                        db.execSQL(modelAdapter.getCreationQuery());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Creation queries skip existing tables, so this only adds new ones.
                    onCreate(db);
                }
            };
            writableDatabase = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return writableDatabase;
    }
}
