package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Stand-in for DBFlow (not served by the registries here): a column of a table, from which
 * conditions are made.
 */
public abstract class BaseProperty<T> implements IProperty {
    protected final String columnName;

    protected BaseProperty(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return columnName;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(columnName, "=", value);
    }

    public Operator<T> is(T value) {
        return eq(value);
    }
}
