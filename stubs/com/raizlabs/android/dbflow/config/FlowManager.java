package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Stand-in for DBFlow (not served by the registries here). init() loads the app's registration
 * class, GeneratedDatabaseHolder, which names each database and creates the adapter of each
 * table; queries then find a table's adapter here.
 */
public final class FlowManager {
    private static final String DATABASE_HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static DatabaseHolder databaseHolder;

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        try {
            databaseHolder = (DatabaseHolder) Class.forName(DATABASE_HOLDER).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + DATABASE_HOLDER, e);
        }
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init() has not run");
        }
        return config.getContext();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = databaseHolder == null ? null : databaseHolder.getModelAdapter(table);
        if (adapter == null) {
            throw new IllegalArgumentException("No table is registered for " + table.getName());
        }
        return adapter;
    }
}
