package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow (not served by the registries here): a condition of a query.
 */
public interface SQLOperator {

    /**
     * Appends this condition to sql, with each value as a ? placeholder whose value is added to
     * args.
     */
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
