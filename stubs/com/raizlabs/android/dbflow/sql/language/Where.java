package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow (not served by the registries here): a SELECT on one table with its
 * conditions and order; rows are loaded through the table's adapter.
 */
public class Where<T> {
    private final String columns;
    private final ModelAdapter<T> modelAdapter;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private String orderBy = "";

    Where(String columns, ModelAdapter<T> modelAdapter) {
        this.columns = columns;
        this.modelAdapter = modelAdapter;
    }

    public Where<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
        return this;
    }

    /**
     * Each call replaces the earlier order, unlike DBFlow, whose Where keeps every orderBy() call
     * as a further sort key.
     */
    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy = " ORDER BY " + property.getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    public List<T> queryList() {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = query(modelAdapter.getDatabaseDefinition().getWritableDatabase())) {
            while (cursor.moveToNext()) {
                T model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Returns the first row, or null when none matches.
     */
    public T querySingle() {
        // Loads every matching row and keeps the first; DBFlow's Where adds LIMIT 1 before reading
        // one row.
        List<T> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * For a count query: whether the count is above 0.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        try (Cursor cursor = query(wrapper)) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    private Cursor query(DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns)
                .append(" FROM ").append(modelAdapter.getTableName());
        List<Object> args = new ArrayList<>();
        conditions.appendWhere(sql, args);
        sql.append(orderBy);
        return wrapper.rawQuery(sql.toString(), args);
    }
}
