package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Stand-in for DBFlow (not served by the registries here): a column as it stands in a query.
 */
public interface IProperty {

    String getQuery();
}
