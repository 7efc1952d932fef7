/*
 * Unlike DBFlow's ModelAdapter, this stub has no insert, save, update or delete of its own.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow (not served by the registries here): maps one model class to its table.
 * Each adapter joins its database, which creates the table from getCreationQuery().
 */
public abstract class ModelAdapter<TModel> {
    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
        // Registers itself with its database here; in DBFlow the generated database class adds
        // each adapter.
        databaseDefinition.addModelAdapter(this);
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract BaseProperty getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, TModel model);

    public abstract void bindToContentValues(ContentValues values, TModel model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, TModel model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, TModel model);

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(TModel model);

    public abstract TModel newInstance();
}
