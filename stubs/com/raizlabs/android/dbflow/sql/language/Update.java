package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow (not served by the registries here): UPDATE of the given column values on
 * the rows that match the conditions.
 */
public class Update<T> {
    private final ModelAdapter<T> modelAdapter;
    private SQLOperator[] values = new SQLOperator[0];
    private final ConditionGroup conditions = ConditionGroup.clause();

    Update(Class<T> table) {
        this.modelAdapter = FlowManager.getModelAdapter(table);
    }

    /**
     * Unlike DBFlow, whose set() returns a separate Set object that carries where(), this stub
     * chains set() and where() on Update itself.
     */
    public Update<T> set(SQLOperator... values) {
        this.values = values;
        return this;
    }

    public Update<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
        return this;
    }

    public void execute() {
        StringBuilder sql = new StringBuilder("UPDATE ").append(modelAdapter.getTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            sql.append(i > 0 ? "," : "");
            values[i].appendConditionToQuery(sql, args);
        }
        conditions.appendWhere(sql, args);
        modelAdapter.getDatabaseDefinition().getWritableDatabase().execSQL(sql.toString(), args);
    }
}
