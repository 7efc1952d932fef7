package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Stand-in for DBFlow (not served by the registries here): an INTEGER column holding a long.
 */
public class LongProperty extends BaseProperty<Long> {

    public LongProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Operator<Long> greaterThanOrEq(long value) {
        return new Operator<>(columnName, ">=", value);
    }
}
