package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DBFlow (not served by the registries here): the adapter of each table, by model
 * class, as the app's registration class puts them.
 */
public abstract class DatabaseHolder {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();

    protected void putModelAdapter(ModelAdapter<?> modelAdapter) {
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }
}
