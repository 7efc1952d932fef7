package com.raizlabs.android.dbflow.structure.database;

/**
 * Stand-in for DBFlow (not served by the registries here): a compiled statement whose
 * placeholders are bound by 1-based index.
 */
public interface DatabaseStatement {

    void bindString(int index, String value);

    void bindNull(int index);

    void bindLong(int index, long value);
}
