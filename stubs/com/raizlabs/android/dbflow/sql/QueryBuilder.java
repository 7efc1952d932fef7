package com.raizlabs.android.dbflow.sql;

/**
 * Stand-in for DBFlow (not served by the registries here): SQL name quoting.
 */
public class QueryBuilder {

    /**
     * Wraps a name in backticks unless it already is, so "id" and "`id`" both give "`id`".
     */
    public static String quoteIfNeeded(String name) {
        if (name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }
}
