package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow (not served by the registries here): conditions joined by AND.
 */
public class ConditionGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        sql.append(')');
    }

    /**
     * Appends " WHERE" and the conditions, or nothing when there are none.
     */
    void appendWhere(StringBuilder sql, List<Object> args) {
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            appendConditionToQuery(sql, args);
        }
    }
}
