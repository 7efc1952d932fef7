package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow (not served by the registries here): where each query starts. Every value
 * is bound as a parameter.
 */
public class SQLite {

    public static Select select() {
        return new Select("*");
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }

    public static <T> Insert<T> insert(Class<T> table) {
        return new Insert<>(table);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }
}
