package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Stand-in for DBFlow (not served by the registries here): SELECT of all columns or of the row
 * count.
 */
public class Select {
    private final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(columns, FlowManager.getModelAdapter(table));
    }
}
