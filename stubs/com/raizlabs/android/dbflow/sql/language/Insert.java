/*
 * Builds one INSERT with each column value bound as a ? parameter, in order, and runs it on the
 * table's database.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow (not served by the registries here): INSERT of the given column values.
 */
public class Insert<T> {
    private final ModelAdapter<T> modelAdapter;
    private Operator<?>[] columnValues = new Operator<?>[0];

    Insert(Class<T> table) {
        this.modelAdapter = FlowManager.getModelAdapter(table);
    }

    public Insert<T> columnValues(Operator<?>... columnValues) {
        this.columnValues = columnValues;
        return this;
    }

    public void execute() {
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(modelAdapter.getTableName()).append('(');
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < columnValues.length; i++) {
            sql.append(i > 0 ? "," : "").append(columnValues[i].columnName());
            args.add(columnValues[i].value());
        }
        sql.append(") VALUES (");
        for (int i = 0; i < columnValues.length; i++) {
            sql.append(i > 0 ? ",?" : "?");
        }
        sql.append(')');
        modelAdapter.getDatabaseDefinition().getWritableDatabase().execSQL(sql.toString(), args);
    }
}
