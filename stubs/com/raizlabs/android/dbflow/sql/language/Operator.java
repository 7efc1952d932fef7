package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow (not served by the registries here): a column compared with one value, such
 * as `date`>=?. With "=" it also serves as a column value of an insert or an update.
 */
public class Operator<T> implements SQLOperator {
    private final String columnName;
    private final String operation;
    private final T value;

    public Operator(String columnName, String operation, T value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    public String columnName() {
        return columnName;
    }

    public T value() {
        return value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(columnName).append(operation).append('?');
        args.add(value);
    }
}
